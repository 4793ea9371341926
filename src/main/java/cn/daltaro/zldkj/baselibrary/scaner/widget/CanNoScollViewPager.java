/*
 * ViewPager that, while noScroll is set, declines touch both when deciding whether to intercept
 * and when handling it. A drag therefore neither starts nor continues a swipe, while
 * setCurrentItem still changes pages.
 */
package cn.daltaro.zldkj.baselibrary.scaner.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off (setNoScroll(true)); pages still change through
 * setCurrentItem.
 */
public class CanNoScollViewPager extends ViewPager {

    /**
     * Public and read on every touch event, so a change takes effect from the next event.
     */
    public boolean noScroll = false;

    public CanNoScollViewPager(Context context) {
        super(context);
    }

    public CanNoScollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits: with noScroll on, super is never asked, so the pager never takes the
        // gesture from its children.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
