// Stand-in for RongCloud IMKit's RongRefreshHeader: the kit's small refresh indicator, usable as header
// and footer — a spinner that fills in with the pull and spins while refreshing/loading.
package io.rong.imkit.widget.refresh.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import io.rong.imkit.widget.refresh.api.RefreshFooter;
import io.rong.imkit.widget.refresh.api.RefreshHeader;
import io.rong.imkit.widget.refresh.api.RefreshLayout;

public class RongRefreshHeader extends FrameLayout implements RefreshHeader, RefreshFooter {

    private final ProgressBar progressBar;

    public RongRefreshHeader(Context context) {
        this(context, null);
    }

    public RongRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(INVISIBLE);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset) {
        progressBar.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
        float scale = Math.min(1f, percent);
        progressBar.setScaleX(scale);
        progressBar.setScaleY(scale);
        progressBar.setAlpha(scale);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout) {
        progressBar.setVisibility(VISIBLE);
        progressBar.setScaleX(1f);
        progressBar.setScaleY(1f);
        progressBar.setAlpha(1f);
    }

    @Override
    public void onFinish(@NonNull RefreshLayout layout, boolean success) {
        progressBar.setVisibility(INVISIBLE);
    }
}
