/*
 * Scrolls a bitmap endlessly across the view along one axis, wrapping its end back to its start.
 * Start sizes the drawing area from the window's visible frame plus the navigation bar height,
 * crops the image on the fixed axis and sends the first message to a main-thread Handler. Each
 * message invalidates the view and reschedules itself 50 ms later, and each onDraw draws the
 * current slice and then advances the offset. Attaching restarts that loop and detaching stops it,
 * while the offset fields keep their values between draws.
 */
package com.dradebex.app.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.dradebex.app.utils.MyLog;

/**
 *  可循环滚动背景的View。
 *  继承自View，非ImageView。所以没有ScaleType等属性。
 */
public class MarqueeImageView extends View {
    /**
     * Chooses the scrolling axis: onDraw only changes nowX when this is true and only changes nowY
     * when it is false.
     */
    private boolean isHorizontal = true;
    Bitmap back;
    int nowX = 0;
    int nowY = 0;
    /**
     * Pixels advanced per draw. With one draw per 50 ms message, this comes to about 40 px per
     * second.
     */
    int speed = 2;
    /**
     * Visible size set by Start. On the fixed axis it is cropped to the image. On the scrolling
     * axis the image must be at least this large, or the wrapped slice in onDraw goes out of
     * bounds.
     */
    int vw,vh;
    int backWidth,backHeight;
    public MarqueeImageView(Context context) {
        super(context);
    }

    public MarqueeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始动画
     * @param bitmap 背景图片
     * @param window 窗口
     * @param isHorizontal 是否横排
     */
    public void Start(Bitmap bitmap, Window window, boolean isHorizontal){
        this.isHorizontal = isHorizontal;
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int navigationBarHeight = 0;
        int resourceId = window.getContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = window.getContext().getResources().getDimensionPixelSize(resourceId);
        }

        vh = rect.height();
        vw = rect.width();

        MyLog.d("window width "+rect.width());
        MyLog.d("window height "+rect.height());
        MyLog.d("result "+navigationBarHeight);

        // The navigation bar height is added to the visible frame height. navigationBarHeight stays 0 when the
        // dimen resource is not found.
        vh = vh + navigationBarHeight;

        // The image is cropped to the view size on the axis that does not scroll. An image smaller
        // than the view on that axis is drawn at its own size there.
        if (isHorizontal) {
            vh = Math.min(vh, bitmap.getHeight());
            back = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), vh);
        } else {
            vw = Math.min(vw, bitmap.getWidth());
            back = Bitmap.createBitmap( bitmap, 0, 0, vw, bitmap.getHeight());
        }

        backWidth = back.getWidth();
        backHeight = back.getHeight();

        // Only this first message is sent here; the handler callback keeps the loop going from
        // then on.
        handler.sendEmptyMessage(DrawStartFlag);
    }

    private final static int DrawStartFlag = 0x123;
    final Handler handler =  new Handler(Looper.getMainLooper(),new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if(msg.what== DrawStartFlag){
                invalidate();
                // Re-posting from inside the callback keeps the animation running. The loop stops
                // only when removeMessages clears the queued message.
                handler.sendEmptyMessageDelayed(DrawStartFlag,50);
            }
            return  false;
        }
    });

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (back != null) {
            // Clearing first keeps a single loop when Start already queued a message before the
            // view was attached.
            handler.removeMessages(DrawStartFlag);
            handler.sendEmptyMessage(DrawStartFlag);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(DrawStartFlag);
        super.onDetachedFromWindow();
    }

    /**
     * Start must run before the first draw, since back is used without a null check. Example,
     * horizontal, with backWidth 1000, vw 400 and nowX 800: renderWidth is 200, which is less than
     * vw. Columns 800–999 are drawn at x 0 and columns 0–199 at x 200, filling all 400 px.
     */
    @Override
    protected void onDraw(Canvas canvas) {
            if (isHorizontal) {
                int renderWidth = backWidth - nowX;
                if (vw <= renderWidth) {
                    Bitmap curWidthPicture = Bitmap.createBitmap(back, nowX, 0, vw, vh);
                    canvas.drawBitmap(curWidthPicture, 0, 0, null);
                } else {
                    Bitmap curWidthPicture = Bitmap.createBitmap(back, nowX, 0, renderWidth, vh);
                    canvas.drawBitmap(curWidthPicture, 0, 0, null);
                    Bitmap nextBitmap = Bitmap.createBitmap(back, 0, 0, vw - renderWidth, vh);
                    canvas.drawBitmap(nextBitmap, renderWidth, 0, null);
                }
                // Wraps to 0 once the next step would reach backWidth. This keeps nowX in
                // 0..backWidth-1, so renderWidth is always at least 1.
                if(nowX+speed>=backWidth)
                    nowX=0;
                else
                    nowX+=speed;
            } else {
                int renderHeight = backHeight - nowY;
                if (vh <= renderHeight) {
                    Bitmap curHeightPicture = Bitmap.createBitmap(back, 0, nowY, vw, vh);
                    canvas.drawBitmap(curHeightPicture, 0, 0, null);
                } else {
                    Bitmap curHeightPicture = Bitmap.createBitmap(back, 0, nowY, vw, renderHeight);
                    canvas.drawBitmap(curHeightPicture,0,0,null);
                    Bitmap nextBitmap = Bitmap.createBitmap(back, 0, 0, vw, vh - renderHeight);
                    canvas.drawBitmap(nextBitmap, 0, renderHeight, null);
                }
                // The same wrap rule on the vertical axis keeps renderHeight positive.
                if(nowY+speed>=backHeight)
                    nowY=0;
                else
                    nowY+=speed;
            }
    }


}
