/*
 * Fixes the context, blocks cancelling, sizes the window through dip2px and guards show against a
 * finishing or destroyed Activity. Subclasses inflate their layout and then call setWindow or
 * setFullWindow. On dismiss the base polls DialogManager's shared PriorityQueue and posts the head
 * dialog's show to the main thread. It does this at most once per show.
 */
package com.dradebex.app.ui.dialog.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.dradebex.app.R;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.MyLog;

import java.util.PriorityQueue;

/**
 * Base for the app dialogs. They cannot be cancelled by default, and the first dismiss after each
 * show shows the next dialog waiting in DialogManager's queue.
 */
public class BaseCustomDialog extends Dialog {
    public Context context;
    /**
     * Static, so one flag covers every instance: any show sets it and any dismiss clears it, even
     * while another dialog is still up.
     */
    public static boolean isShowing=false;
    /**
     * Defaults to 99 and is read through getPriority by whatever orders DialogManager's
     * PriorityQueue.
     */
    public int priority = 99;
    /**
     * Reset in show and set by the first dismiss. Repeated dismiss calls during one showing, such
     * as a close tap followed by a network callback, poll the queue only once.
     */
    private boolean queueAdvanced = false;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public BaseCustomDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // Forces non-cancelable for every theme.
        this.setCancelable(false);
    }

    protected BaseCustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        // Overrides the cancelable argument just passed to super, so back presses never cancel.
        this.setCancelable(false);
    }

    public int getPriority() {
        return priority;
    }

    public BaseCustomDialog(Context context) {
        // Uses R.style.fullDialog as the default theme.
        this(context, R.style.fullDialog);
    }

    @Override
    public void dismiss() {
        isShowing=false;
        try {
            // Failures from super.dismiss are logged and swallowed, so the queue step below still
            // runs.
            super.dismiss();
        } catch (Exception e) {
            MyLog.d("dialog dismiss exception-->" + e);
        }
        if (queueAdvanced) {
            return;
        }
        queueAdvanced = true;
        PriorityQueue<BaseCustomDialog> queue = DialogManager.getInstance().getQueue();
        MyLog.d("队列中等待弹窗数-->" + queue.size());
        if (queue.isEmpty()) {
            return;
        }
        // poll removes the head, so the same queued dialog is not shown twice.
        BaseCustomDialog dialog = queue.poll();
        if(dialog!=null){
            // The post lands on the main looper, so show runs on the UI thread after this dismiss
            // has returned. The extra thread only performs the post.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // show(Context) ignores its argument, so the queued dialog uses its own
                        // context.
                        dialog.show(context);
                    });
                }
            }).start();
        }

    }

    /**
     * Clears the decor padding and writes width and height, passed through DensityUtils.dip2px,
     * into the window attributes.
     */
    public void setWindow(int width, int height) {
        View decorView = getWindow().getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = DensityUtils.dip2px(context, height);
        params.width = DensityUtils.dip2px(context, width);
    }
    public void setFullWindow(){
        View view = getWindow().getDecorView();
        view.setPadding(0,0,0,0);
        //设置显示全屏
        view.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE ) ;
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.height = WindowManager.LayoutParams.MATCH_PARENT;
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Assigns the flags outright, replacing any window flags set earlier.
        attr.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_FULLSCREEN |  WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // layoutInDisplayCutoutMode exists only from API 28 (P).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //设置窗口可以延伸至刘海区域
            attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    @Override
    public void show() {
        try {
            // When the context fails the check, nothing is shown and both flags keep their earlier
            // values.
            if(isContextValid(context)){
                isShowing=true;
                queueAdvanced = false;
                MyLog.d("Dialog",getClass().getName()+" isShowing");
                super.show();
            }
        } catch (Exception e) {
            MyLog.d("show dialog failed e-->" + e);
        }

    }

    public  void show(Context context){
        this.show();
    }

    /**
     * An Activity is valid unless it is finishing or destroyed. A null context is invalid, and any
     * other non-null Context is accepted.
     */
    public boolean isContextValid(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }
        } else if (context == null) {
            return false;
        }
        return true;
    }
}
