// Stand-in for RongCloud IMKit's SmartRefreshLayout: a pull-to-refresh container around one content
// view (from XML). Pulling down while the content is at its top shows the header and, released past the
// header's height, calls OnRefreshListener.onRefresh; pulling up at the content's end does the same
// with the footer and OnLoadMoreListener.onLoadMore. finishRefresh()/finishLoadMore() slide them away.
package io.rong.imkit.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import io.rong.imkit.widget.refresh.api.RefreshComponent;
import io.rong.imkit.widget.refresh.api.RefreshFooter;
import io.rong.imkit.widget.refresh.api.RefreshHeader;
import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;
    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader header;
    private RefreshFooter footer;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private final int touchSlop;
    private final int minTrigger;
    private int state = IDLE;
    private int spinner;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minTrigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    // ------------------------------------------------------------------ RefreshLayout

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            if (header != null) {
                header.onFinish(this, true);
            }
            state = IDLE;
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            if (footer != null) {
                footer.onFinish(this, true);
            }
            state = IDLE;
            animateTo(0);
        }
        return this;
    }

    // ------------------------------------------------------------------ layout

    /** Header/footer views declared in XML become the header (first) and footer (next). */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (footer == null && child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            }
        }
    }

    private boolean isComponent(View child) {
        return (header != null && child == header.getView()) || (footer != null && child == footer.getView());
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isComponent(child)) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int vPadding = getPaddingTop() + getPaddingBottom();
        int contentWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        // wrap_content takes the content's own height (bounded by an AT_MOST limit), like a FrameLayout.
        int contentHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - vPadding), heightMode);
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : vPadding;
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            content.measure(contentWidthSpec, contentHeightSpec);
            if (heightMode != MeasureSpec.EXACTLY) {
                height = content.getMeasuredHeight() + vPadding;
                if (heightMode == MeasureSpec.AT_MOST) {
                    height = Math.min(height, heightSize);
                }
            }
        }
        int componentHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != content && child.getVisibility() != GONE) {
                child.measure(contentWidthSpec, componentHeightSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (header != null && child == header.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (footer != null && child == footer.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
        applySpinner();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    // ------------------------------------------------------------------ pulling

    private int trigger(RefreshComponent component) {
        int h = component == null ? 0 : component.getView().getMeasuredHeight();
        return Math.max(h, minTrigger);
    }

    private boolean canPullDown() {
        View content = content();
        return enableRefresh && refreshListener != null && state == IDLE
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = content();
        return enableLoadMore && loadMoreListener != null && state == IDLE
                && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    if (dy > 0 && canPullDown()) {
                        state = PULL_DOWN;
                        dragging = true;
                        downY += touchSlop;
                    } else if (dy < 0 && canPullUp()) {
                        state = PULL_UP;
                        dragging = true;
                        downY -= touchSlop;
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return state == IDLE && (canPullDown() || canPullUp());
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy0 = ev.getY() - downY;
                    if (dy0 > touchSlop && canPullDown()) {
                        state = PULL_DOWN;
                        dragging = true;
                    } else if (dy0 < -touchSlop && canPullUp()) {
                        state = PULL_UP;
                        dragging = true;
                    }
                    return dragging;
                }
                int offset = (int) ((ev.getY() - downY) * DRAG_RATE);
                if (state == PULL_DOWN) {
                    setSpinner(Math.max(0, offset), true);
                } else if (state == PULL_UP) {
                    setSpinner(Math.min(0, offset), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    private void release() {
        if (state == PULL_DOWN) {
            int trigger = trigger(header);
            if (spinner >= trigger) {
                state = REFRESHING;
                animateTo(trigger);
                if (header != null) {
                    header.onStartAnimator(this);
                }
                refreshListener.onRefresh(this);
            } else {
                state = IDLE;
                animateTo(0);
            }
        } else if (state == PULL_UP) {
            int trigger = trigger(footer);
            if (-spinner >= trigger) {
                state = LOADING;
                animateTo(-trigger);
                if (footer != null) {
                    footer.onStartAnimator(this);
                }
                loadMoreListener.onLoadMore(this);
            } else {
                state = IDLE;
                animateTo(0);
            }
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(250);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> setSpinner((Integer) a.getAnimatedValue(), false));
        animator.start();
    }

    private void setSpinner(int value, boolean isDragging) {
        spinner = value;
        applySpinner();
        if (value >= 0 && header != null) {
            header.onMoving(isDragging, value / (float) trigger(header), value);
        }
        if (value <= 0 && footer != null) {
            footer.onMoving(isDragging, -value / (float) trigger(footer), -value);
        }
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        if (state == IDLE) {
            setSpinner(0, false);
        }
        super.onDetachedFromWindow();
    }
}
