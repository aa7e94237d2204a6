/*
 * Provides a floating animated gift button that can be dragged around the screen and tapped to
 * open a gift dialog. init reads the screen size, builds the GiftAdapter from the cached G.gift
 * or, when nothing is cached, from the G.getGiftList callback, and starts the animation.
 * onTouchEvent pauses the animation on press and moves the view with the finger, clamped to the
 * screen. On release it resumes the animation and opens the dialog only for a short, unmoved tap;
 * setText forwards text to the last dialog.
 */
package com.dradebex.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.dradebex.app.ui.adapter.GiftAdapter;
import com.dradebex.app.ui.dialog.GiftDialog;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.G;
import com.airbnb.lottie.LottieAnimationView;

public class GiftView extends LottieAnimationView {
    private static final int TIME = 300;
    /**
     * Static, so it is shared by every GiftView; it holds the press time, which the release
     * compares against the 300 ms limit.
     */
    private static long lastClickTime;//lastClickTime：上次点击的时间
    private int lastX;
    private int lastY;
    /**
     * Press position in screen coordinates; unlike lastX and lastY these do not move with the
     * view, so they measure the whole drag.
     */
    private float downRawX;
    private float downRawY;
    private GiftDialog dialog;//礼物窗口
    private GiftAdapter adapter;//礼物列表
    private int windowWidth;
    private int windowHeight;
    private int anchor_id;
    private Context context;

    /**
     * Passed to each new GiftDialog; stays empty unless setCall_id is called.
     */
    private String call_id = "";

    public void setContext(Context context) {
        this.context = context;
    }

    public GiftView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void setCall_id(String call_id) {
        this.call_id = call_id;
    }

    public void setAnchor_id(int anchor_id) {
        this.anchor_id = anchor_id;
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public GiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Read once here; dragging stays clamped to these values even if the screen size later
        // changes.
        windowWidth = CoreMisc.getScreenWidth(context);
        windowHeight = CoreMisc.getScreenHeight(context);
        if (G.gift == null) {
            // The adapter stays null until this callback runs, so an early tap opens nothing.
            G.getGiftList(giftBean -> {
                adapter = new GiftAdapter(giftBean.getData().getList(), getContext());
            });
        } else {
            adapter = new GiftAdapter(G.gift.getData().getList(), getContext());
        }
        playAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int X = (int) event.getX();
        int Y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下
                lastX = X;
                lastY = Y;
                lastClickTime = System.currentTimeMillis();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // The animation is paused while the finger is down and resumed on release.
                cancelAnimation();
                break;
            case MotionEvent.ACTION_MOVE://移动
                //手指移动距离
                int dx = X - lastX;
                int dy = Y - lastY;
                // lastX and lastY stay at the press point in view coordinates, and the view moves
                // under the finger, so each move's offset is only the step since the previous
                // move.
                float x = dx + getX();
                float y = dy + getY();
                //这里做了限制，使得view无法跑到制定区域以外
                if (x < 0) x = 0;
                // For example, on a 1080 px wide screen a 200 px wide view is kept between x 0 and
                // 880.
                if (x > windowWidth - getWidth()) x = windowWidth - getWidth();
                if (y < 0) y = 0;
                if (y > windowHeight - getHeight()) y = windowHeight - getHeight();
                setX(x);//View相对布局的X轴距离
                setY(y);
                break;
            case MotionEvent.ACTION_UP://抬起
                playAnimation();
                // A tap is a release within 300 ms that stayed within the touch slop of the press.
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                boolean dragged = Math.abs(event.getRawX() - downRawX) > slop
                        || Math.abs(event.getRawY() - downRawY) > slop;
                if (!dragged && (System.currentTimeMillis() - lastClickTime) < TIME) {
                    showGiftDialog();
                }
                // Runs on every release, drag or tap; returning true for every action keeps the
                // MOVE and UP events coming to this view.
                performClick();
                break;
            default:
        }
        return true;
    }

    /**
     * 显示礼物Dialog
     */
    private void showGiftDialog() {
        // Before the gift list has loaded there is nothing to show.
        if (context == null || adapter == null) {
            return;
        }
        // A tap while the dialog is showing does nothing; otherwise each tap creates a new dialog
        // and replaces the reference.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new GiftDialog(context, adapter, anchor_id, call_id);
        dialog.show();
    }

    /**
     * Does nothing until a dialog has been created; only the last created dialog receives the
     * text.
     */
    public void setText(String gift, TextView.BufferType type) {
        if (dialog != null) {
            dialog.setText(gift, type);
        }
    }
}
