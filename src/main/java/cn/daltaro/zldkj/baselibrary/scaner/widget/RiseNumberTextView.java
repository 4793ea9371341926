/*
 * Animates the text from fromNumber to toNumber with a ValueAnimator each time start runs.
 * setRange and setDuration only store values, so they must come before start to take effect.
 */
package cn.daltaro.zldkj.baselibrary.scaner.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A number that counts up from one value to another over a set duration when started.
 */
public class RiseNumberTextView extends AppCompatTextView {

    private int fromNumber;
    private int toNumber;
    /**
     * In milliseconds; only the next start reads it.
     */
    private long duration = 1000L;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(int from, int to) {
        fromNumber = from;
        toNumber = to;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        // A new animator is made on every call. ofInt produces whole numbers only, and a range
        // whose end is lower than its start counts down.
        ValueAnimator animator = ValueAnimator.ofInt(fromNumber, toNumber);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> setText(String.valueOf(animation.getAnimatedValue())));
        animator.start();
    }
}
