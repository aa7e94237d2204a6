/*
 * A RecyclerView whose bottom fading-edge strength is fixed at zero; everything else comes from
 * RecyclerView.
 */
package com.dradebex.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RtcConversationRecyclerView extends RecyclerView {

    public RtcConversationRecyclerView(Context context) {
        super(context);
    }

    public RtcConversationRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RtcConversationRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //关闭底部的渐隐边缘
    @Override
    protected float getBottomFadingEdgeStrength() {
        // Zero means no fade is drawn at the bottom; the top edge still uses RecyclerView's own
        // strength.
        return 0;
    }
}
