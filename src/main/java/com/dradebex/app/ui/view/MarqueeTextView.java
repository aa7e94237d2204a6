/*
 * A TextView whose marquee scrolling is driven only by isMarqueeEnable. It reports focus from that
 * flag and passes the flag, not the real value, to the superclass on window and view focus
 * changes. The text therefore scrolls while the flag is set, whatever the actual focus is.
 */
package com.dradebex.app.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 *  人为控制跑马灯效果开始结束的TextView
 */
public class MarqueeTextView extends AppCompatTextView {
    private boolean isMarqueeEnable=false;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMarqueeEnable(boolean isStart){
        if(isMarqueeEnable!=isStart){
            isMarqueeEnable=isStart;
            if(isStart){
                setEllipsize(TextUtils.TruncateAt.MARQUEE);
            }else {
                setEllipsize(TextUtils.TruncateAt.END);
            }
            // The override below ignores this argument. The call only makes the superclass
            // re-check focus with the new flag.
            onWindowFocusChanged(isStart);
        }
    }

    public void setFocus(){
        // Passes true, but the override substitutes the flag, so this cannot start scrolling while
        // the marquee is disabled.
        onWindowFocusChanged(true);
    }

    public boolean isMarqueeEnable(){
        return  isMarqueeEnable;
    }

    @Override
    public boolean isFocused() {
        return isMarqueeEnable;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(isMarqueeEnable, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(isMarqueeEnable);
    }
}
