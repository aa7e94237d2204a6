/*
 * Base click listener that passes a click to onMultiClick only when 500 ms or more have passed
 * since the last accepted click.
 */
package com.dradebex.app.utils;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {

    /**
     * 两次点击按钮之间的点击间隔不能少于500毫秒
     */
    private static final int TIME = 500;
    // 记录最后一次点击的时间
    private static long lastClickTime;

    public abstract void onMultiClick(View v);

    // 是否是快速点击
    public static boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        // lastClickTime is static, so all listeners share one window: a click within 500 ms of an
        // accepted click on any view is dropped. Dropped clicks leave the time unchanged.
        if (0 < timeD && timeD < TIME) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public void onClick(View v) {
        // 判断不是双击那么就是有效点击
        if (!isFastDoubleClick()) {
            onMultiClick(v);
        }
    }

}
