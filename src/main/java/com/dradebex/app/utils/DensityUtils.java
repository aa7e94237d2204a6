/*
 * Converts between dp and pixels using the display density, and builds a RecyclerView decoration
 * for an evenly spaced grid. Both conversions round to the nearest whole number. The decoration
 * calls dip2px on every layout pass to turn its dp spacing into pixels.
 */
package com.dradebex.app.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DensityUtils {
    /**
     * dip转为PX
     */
    public static int dip2px(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number: 10dp
        // at density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dipValue * density + 0.5f);
    }

    /**
     * PX转为dip
     */
    public static int px2dip(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Uses the same rounding in reverse: 28px at density 2.75 is about 10.18, plus 0.5 and
        // cast gives 10.
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * 设置RecyclerView 等分布局 列间距和行间距
     */
    public static RecyclerView.ItemDecoration setDecoration(final int mSpanCount, final int column, final int row) {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int spacingInPx = dip2px(view.getContext(), column);//列间距
                int spacingRow = dip2px(view.getContext(), row);//行间距
                int itemPosition = parent.getChildAdapterPosition(view);
                // From here on, column is the item's column index and hides the parameter, which
                // above this line meant the column spacing in dp.
                int column = itemPosition % mSpanCount;
                // Each gap is split so that every cell gives up the same width. With 3 spans and
                // 30px spacing, the columns get left/right offsets of 0/20, 10/10 and 20/0.
                // Neighbouring cells are then 30px apart, and the outer edges stay at 0.
                outRect.left = column * spacingInPx / mSpanCount;
                outRect.right = spacingInPx - (column + 1) * spacingInPx / mSpanCount;
                // Only items after the first row get top spacing, so the first row sits flush with
                // the top of the list.
                if (itemPosition >= mSpanCount) {
                    outRect.top = spacingRow;
                }
            }
        };
    }
}
