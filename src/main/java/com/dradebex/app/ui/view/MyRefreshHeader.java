package com.dradebex.app.ui.view;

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

/**
 * The chat screen's pull indicator, used both above the message list (older history) and below it
 * (reload latest): a small spinner that grows with the pull and spins while loading.
 */
public class MyRefreshHeader extends FrameLayout implements RefreshHeader, RefreshFooter {

    private final ProgressBar progressBar;

    public MyRefreshHeader(Context context) {
        this(context, null);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (10 * density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(INVISIBLE);
        int size = (int) (20 * density);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset) {
        // Grows in with the pull and is full size once releasing would start loading.
        float scale = Math.min(1f, percent);
        progressBar.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
        progressBar.setScaleX(scale);
        progressBar.setScaleY(scale);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout) {
        progressBar.setScaleX(1f);
        progressBar.setScaleY(1f);
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onFinish(@NonNull RefreshLayout layout, boolean success) {
        progressBar.setVisibility(INVISIBLE);
    }
}
