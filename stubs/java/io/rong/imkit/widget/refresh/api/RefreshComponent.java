// Stand-in for the refresh-layout component contract of RongCloud IMKit's refresh widget: a view shown
// above (header) or below (footer) the content that follows the pull and the refresh/load state.
package io.rong.imkit.widget.refresh.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshComponent {

    @NonNull
    View getView();

    /**
     * The pull moved: percent = offset / trigger height (>= 1 means releasing now starts the action).
     */
    void onMoving(boolean isDragging, float percent, int offset);

    /** Refresh (header) or load-more (footer) started. */
    void onStartAnimator(@NonNull RefreshLayout layout);

    /** Refresh or load-more finished; the component slides away afterwards. */
    void onFinish(@NonNull RefreshLayout layout, boolean success);
}
