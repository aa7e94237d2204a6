package com.dradebex.app.system;

import ai.cyrelio.analytics.DT;
import ai.cyrelio.analytics.DTAnalytics;
import ai.cyrelio.analytics.OnCyreLioIdListener;

import com.dradebex.app.utils.K;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.SP;

public class DTManger {
    private static DTManger instance;

    /**
     * Event names passed to postEvent(); changing a value changes the key that gets tracked.
     */
    public static final String bottomMatch="bottomMatch";
    public static final String bottomMessage="bottomMessage";

    public static final String homeFloatFirst="homeFloatFirst";
    public static final String homeVideo="homeVideo";
    public static final String homeMessage="homeMessage";

    public static final String hostDetailVideo="hostDetailVideo";
    public static final String hostDetailMessage="hostDetailMessage";

    public static final String matchButton="matchButton";
    public static final String matchCancel="matchCancel";

    public static final String messageDetail="messageDetail";
    public static final String messageDetailCoins="messageDetailCoins";
    public static final String messageDetailEmoji="messageDetailEmoji";
    public static final String messageDetailGift="messageDetailGift";
    public static final String messageDetailVIP="messageDetailVIP";
    public static final String messageDetailVideo="messageDetailVideo";
    public static final String messageDetailVoice="messageDetailVoice";

    public static final String aibConnect="aibConnect";
    public static final String aibConnectClose="aibConnectClose";
    public static final String aibConnectRecharge="aibConnectRecharge";
    public static final String aibPopup="aibPopup";
    public static final String aibHangup="aibHangup";

    public static final String aivConnect="aivConnect";
    public static final String aivPopup="aivPopup";
    public static final String aivHangup="aivHangup";

    private static final String channel = "";
    private static final boolean isDebug = true;

    public static String dt_app_id;
    public static String dt_server_url;
    public static String dt_id;

    private DTManger(){}

    public static DTManger getInstance(){
        if(instance==null){
            instance =new DTManger();
        }
        return instance;
    }

    public void init(){
        // If either field is null, both are reloaded from SP, overwriting a value that was already
        // set.
        if(dt_app_id==null|| dt_server_url==null){
            dt_app_id= SP.getS(K.dt_app_id);
            dt_server_url= SP.getS(K.dt_server_url);
        }
        MyLog.d(this,"DT init-->");
        DT.initSDK(MyApp.context, dt_app_id, dt_server_url, "gp", false, 3,false);
        DTAnalytics.getCyreLioId(new OnCyreLioIdListener() {
            @Override
            public void onCyreLioIdCompleted(String id) {
                // dt_id stays null until the SDK reports the id asynchronously, so reads right
                // after init() may see null.
                dt_id=id;
            }
        });
    }

    public void setAccountId(String id){
        DTAnalytics.setAccountId(id);
    }
    public void setAFId(String id){
        DTAnalytics.setAppsFlyerId(id);
    }
    public void postEvent(String key){
        DTAnalytics.track(key);
    }

    public void clear() {
        try {
            // Per the log message, this fails when the SDK is not initialized. The exception is
            // swallowed so clear() can be called before init().
            DTAnalytics.setAccountId("");
        }catch (Exception e){
            MyLog.d("dt未初始化");
        }
    }
}
