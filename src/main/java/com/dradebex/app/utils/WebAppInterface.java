package com.dradebex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

public class WebAppInterface {

    private Context mContext;

    private Activity activity;

    /** Instantiate the interface with its hosting activity. */
    public WebAppInterface(Activity activity) {
        this.activity = activity;
    }

    /** Close the hosting activity from the web page. */
    @JavascriptInterface
    public void  back(){
        // Skips finishing when the page calls back after the activity has been destroyed.
        if(activity !=null && !activity.isDestroyed()){
            activity.finish();
        }
    }


}
