// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh, not served): a FrameLayout around the
// scrolling content. Dragging down while the content is at its top moves the content with the
// finger; released past 64dp it starts a refresh (the content stays moved down and the refresh
// listener is called), otherwise it springs back. finishRefresh(delay) ends the refresh after the
// delay and moves the content back. Loading more by pulling up is not offered here
// (setEnableLoadMore only records the setting).
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener onRefreshListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            refreshing = false;
            moveContent(0f);
        }, Math.max(0, delayed));
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private void moveContent(float offset) {
        View content = content();
        if (content != null) content.setTranslationY(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (refreshing || content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && !content.canScrollVertically(-1)) dragging = true;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) return false;
        float pulled = Math.max(0f, (ev.getY() - downY) / 2f);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                moveContent(pulled);
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (pulled >= triggerDistance) {
                    refreshing = true;
                    moveContent(triggerDistance);
                    if (onRefreshListener != null) onRefreshListener.onRefresh(this);
                } else {
                    // The content jumps straight back to rest here, whereas SmartRefreshLayout
                    // animates the rebound and shows its header view while pulling.
                    moveContent(0f);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                moveContent(0f);
                return true;
            default:
                return true;
        }
    }
}
