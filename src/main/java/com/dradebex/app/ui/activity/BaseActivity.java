/*
 * Base activity that forces a full-screen, immersive, portrait window and keeps a static reference
 * to the latest created or resumed activity. It also routes incoming virtual call events. While
 * the activity is between onStart and onStop it receives sticky VirtualNotifyEvent posts, and each
 * one is either shown at once in VirtualNotifyActivity, posted as a system notification when the
 * app is in the background, queued in the Administrator queue, or refused through CoreMisc. On
 * resume, if no call or payment is in progress, a task posted one second later shows one queued
 * call, or else the static aivBean. onPause cancels that task, so it only fires if the activity
 * stays resumed for the full second.
 */
package com.dradebex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dradebex.app.bean.aiv.AivBean;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.broadcast.NotificationDeleteReceiver;
import com.dradebex.app.system.AppManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.Administrator;
import com.dradebex.app.utils.CmdProgress;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.PermissionUtil;
import com.dradebex.app.utils.event.VirtualNotifyEvent;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Log tag shared by the lifecycle logging of every subclass.
     */
    private final String tag = "ttt";
    public static String jumpURL = "";
    public static int targetId = 0;

    /**
     * Strong static reference, overwritten in onCreate and again in onResume, so it points at the
     * most recently created or resumed activity. getCurContext returns it, and the delayed resume
     * task uses it as the context for starting VirtualNotifyActivity.
     */
    private static Activity mActivity;
    private static WeakReference<Activity> weakActivity;
    /**
     * Created during construction, so it is bound to that thread's Looper. It only carries the
     * delayed queue-drain task, and onPause clears it.
     */
    Handler handler = new Handler();

    /**
     * Single pending call, shown by the resume task only when the Administrator queue is empty. It
     * is reset to null after every run of that task and when resume finds a call or payment in
     * progress.
     */
    public static AivBean aivBean = null;


    public static Activity getCurContext() {
        return mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyLog.d(tag, this + "onCreate");
        super.onCreate(savedInstanceState);
        weakActivity = new WeakReference<>(BaseActivity.this);
        mActivity = BaseActivity.this;
        // These window changes run before any subclass calls setContentView after super.onCreate,
        // which requestWindowFeature requires.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // IMMERSIVE_STICKY hides the navigation bar again automatically after the user swipes it
        // into view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // On API 28 and later, SHORT_EDGES lets the layout extend into the display cutout area;
        // older versions have no such field.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//刷海全面屏沉浸式需要加上
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
        // Orientation is locked here, so onConfigurationChanged only logs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Registers with AppManager; finish() removes the activity again.
        AppManager.getInstance().addActivity(mActivity);
    }


    @Override
    protected void onStart() {
        MyLog.d(tag, this + "onStart");
        super.onStart();
        // The guard prevents a second registration, which EventBus rejects with an exception.
        // Because the subscriber is sticky, registering also delivers any pending
        // VirtualNotifyEvent immediately.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        MyLog.d(tag, this + "onResume");
        super.onResume();
        // The activity comes back to the front here, so later launches from the delayed task use
        // it as their context.
        mActivity = BaseActivity.this;
        // This is checked now and again inside the task, because a call or payment can start
        // during the one-second delay.
        if (!CmdProgress.isCalling(this) && !CmdProgress.isPaying(this)) {
            Runnable mRunnable = new Runnable() {
                @Override
                public void run() {
                    // Queued calls take priority. The static aivBean is considered only when the
                    // queue is empty, and a busy state leaves the queue untouched until the next
                    // resume.
                    if (!Administrator.getInstance().getAivQueue().isEmpty()) {
                        if (CmdProgress.isCalling(BaseActivity.this)) {
                            MyLog.d("通话中");
                        } else if (CmdProgress.isPaying(BaseActivity.this)) {
                            MyLog.d("支付中");
                        } else {
                            AivBean queuedBean = Administrator.getInstance().getAivQueue().poll();
                            if (queuedBean == null) {
                                MyLog.d("aivBean is null");
                                return;
                            }
                            Intent intent = new Intent(mActivity, VirtualNotifyActivity.class);
                            intent.putExtra("anchor", queuedBean.getAnchor());
                            intent.putExtra("uri", queuedBean.getUrl());
                            intent.putExtra("media_id", queuedBean.getMedia_id());
                            intent.putExtra("record_id", queuedBean.getRecord_id());
                            intent.putExtra("call_type", queuedBean.getCall_type());
                            intent.putExtra("open_voice", queuedBean.isOpen_voice());
                            intent.putExtra("video_time", queuedBean.getVideo_time());
                            mActivity.startActivity(intent);
                        }
                    } else {
                        if (aivBean != null) {
                            Intent intent = new Intent(mActivity, VirtualNotifyActivity.class);
                            intent.putExtra("anchor", aivBean.getAnchor());
                            intent.putExtra("uri", aivBean.getUrl());
                            intent.putExtra("media_id", aivBean.getMedia_id());
                            intent.putExtra("record_id", aivBean.getRecord_id());
                            intent.putExtra("call_type", aivBean.getCall_type());
                            intent.putExtra("open_voice", aivBean.isOpen_voice());
                            intent.putExtra("video_time", aivBean.getVideo_time());
                            mActivity.startActivity(intent);
                        }
                    }
                    // The static pending call is discarded after each run whether it was shown or
                    // not, so it is offered at most once.
                    aivBean = null;
                }
            };
            // Delay of 1000 ms; onPause removes the task if the user leaves sooner.
            handler.postDelayed(mRunnable, 1000);
        } else {
            // A pending call that arrives while a call or payment is in progress is dropped rather
            // than kept for later.
            aivBean = null;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        MyLog.d(tag, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            MyLog.d(tag, "竖屏");
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            MyLog.d(tag, "横屏");
        }
    }

    @Override
    public void finish() {
        super.finish();
        AppManager.getInstance().finishActivity(this);
    }


    @Override
    protected void onPause() {
        MyLog.d(tag, this + "onPause");
        super.onPause();
        if (handler != null) {
            // Passing null removes every pending callback and message, including the delayed
            // queue-drain task.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onStop() {
        MyLog.d(tag, this + "onStop");
        super.onStop();
        // Unregistering when the activity stops leaves new sticky events undelivered until the
        // next activity's onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        MyLog.d(tag, this + "onDestroy");
        super.onDestroy();
    }

    public BaseActivity() {
    }

    /**
     * 监听触摸
     *
     * @param event The motion event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    /**
     * The event is delivered on the main thread, and because it is sticky it also arrives if it
     * was posted before this activity registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onVirtualNotifyEvent(VirtualNotifyEvent virtualNotifyEvent) {
        if (virtualNotifyEvent == null) {
            return;
        }
        AivBean aivBean = virtualNotifyEvent.getAivBean();
        AnchorDetailBean anchor = aivBean.getAnchor();
        String uri = aivBean.getUrl();
        int media_id = aivBean.getMedia_id();
        int record_id = aivBean.getRecord_id();
        int call_type = aivBean.getCall_type();
        boolean openVoice = aivBean.isOpen_voice();
        int video_time = aivBean.getVideo_time();
        int dispatch_type = aivBean.getDispatch_type();
        // The anchor id must be a numeric string; otherwise parseInt throws NumberFormatException.
        int anchorId = Integer.parseInt(anchor.getData().getId());
        // Removing the sticky event ensures that activities registering later do not handle the
        // same call again.
        EventBus.getDefault().removeStickyEvent(virtualNotifyEvent);

        if (CmdProgress.isCalling(this)) {
            MyLog.d("CmdProgress", "不在空闲状态(不显示来电)");
            // A call is queued only when call_type is not 3 and the queue's max size is non-zero;
            // otherwise it is refused. The reason code is 3 while calling, 5 while paying and 6
            // when notifications are not permitted.
            if (call_type != 3 && Administrator.getInstance().getAivQueue().getMaxSize() != 0) {
                enQueue(aivBean);
            } else {
                CoreMisc.refuse(media_id, anchorId, record_id, dispatch_type, 3);
            }
        } else if (CmdProgress.isPaying(this)) {
            MyLog.d("CmdProgress", "支付中(不显示来电)");
            if (call_type != 3 && Administrator.getInstance().getAivQueue().getMaxSize() != 0) {
                enQueue(aivBean);
            } else {
                CoreMisc.refuse(media_id, anchorId, record_id, dispatch_type, 5);
            }
        } else {
            MyLog.d("CmdProgress", "显示来电-->");
            Intent intent = new Intent(this, VirtualNotifyActivity.class);
            intent.putExtra("anchor", anchor);
            intent.putExtra("uri", uri);
            intent.putExtra("media_id", media_id);
            intent.putExtra("record_id", record_id);
            intent.putExtra("call_type", call_type);
            intent.putExtra("open_voice", openVoice);
            intent.putExtra("video_time", video_time);

            // In the background, a notification replaces the direct activity launch.
            if (MyApp.getInstance().isBack()) {
                MyLog.d("CmdProgress", "app在后台，显示通知-->");
                if (PermissionUtil.checkNotifySetting(MyApp.context)) {
                    MyLog.d("CmdProgress", "有通知权限-->");
                    // This delete intent carries the bean, so NotificationDeleteReceiver gets the
                    // call data when the notification is dismissed.
                    Intent intent_notification_deleted = new Intent(this,
                            NotificationDeleteReceiver.class);//通知被删除时触发
                    intent_notification_deleted.setAction("aida.NOTIFICATION_DELETED");
                    intent_notification_deleted.putExtra("aiv_bean", aivBean);

                    // The lambda handed to showBasicNotification puts the same bean into the
                    // queue.
                    CmdProgress.showBasicNotification(MyApp.context, intent, intent_notification_deleted, () -> {
                        enQueue(aivBean);
                    });
                } else {//无通知权限，入队列或拒绝
                    if (call_type != 3 && Administrator.getInstance().getAivQueue().getMaxSize() != 0) {
                        enQueue(aivBean);
                    } else {
                        CoreMisc.refuse(media_id, anchorId, record_id, dispatch_type, 6);
                    }
                }
            } else {
                // In the foreground, VirtualNotifyActivity opens immediately.
                startActivity(intent);
            }
        }
    }

    /**
     * Shared by the event handler and the notification callback; it only hands the bean to the
     * Administrator queue.
     */
    public void enQueue(AivBean aivBean) {
        MyLog.d("入队等待");
        Administrator.getInstance().getAivQueue().enqueue(aivBean);
    }

}
