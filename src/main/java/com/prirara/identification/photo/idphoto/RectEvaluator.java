package com.prirara.identification.photo.idphoto;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent rectangles. The calculation is simply a matter of
 * calculating the "left" value between the start left/top/right/bottom and end
 * left/top/right/bottom, then using that value in the new Rect to be returned.
 */
public class RectEvaluator implements TypeEvaluator<Rect> {

    /**
     * When null, a new Rect is returned on every evaluate call. When non-null,
     * mRect is a mutable Rect that is returned from every evaluate call. mRect
     * should not be mutated outside of the evaluate() method, or the worst
     * sorts of bugs will pop up
     */
    public Rect mRect;

    /**
     * Construct a RectEvaluator that returns a new Rect on every evaluate call.
     * To use an existing Rect, use {@link #RectEvaluator(android.graphics.Rect)} instead.
     */
    public RectEvaluator() {
    }

    /**
     * Constructs a RectEvaluator that modifies and returns <code>reuseRect</code>
     * from {@link #evaluate(float, android.graphics.Rect, android.graphics.Rect)} calls. Note: Do NOT
     * modify <code>reuseRect</code> outside of {@link #evaluate(float, android.graphics.Rect, android.graphics.Rect)}.
     * Failure to do so may yield some of the worst sorts of bugs you have
     * ever seen.
     *
     * @param reuseRect A Rect to be modified and returned by evaluate.
     */
    public RectEvaluator(Rect reuseRect) {
        // Stored by reference, not copied. Passing null gives the same behaviour as the no-arg
        // constructor.
        mRect = reuseRect;
    }

    /**
     * This function returns the result of linearly interpolating the start and
     * end Rect values, with <code>fraction</code> representing the proportion
     * between the start and end values. The calculation is a simple parametric
     * calculation on each of the separate components in the Rect objects
     * (left, top, right, and bottom).
     * <p/>
     * <p>If {@link #RectEvaluator(android.graphics.Rect)} was used to construct this RectEvaluator,
     * the object returned will be the <code>reuseRect</code> passed into the constructor.</p>
     *
     * @param fraction   The fraction from the starting to the ending values
     * @param startValue The start Rect, where <code>fraction</code> = 0 means
     *                   that this object will be returned
     * @param endValue   The end Rect, where <code>fraction</code> = 1 means
     *                   that this object will be returned
     * @return A Rect that is calculated to be the linear interpolation between
     * <code>startValue</code> and <code>endValue</code>.
     */
    @Override
    public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
        // The (int) cast truncates toward zero: start 0, end 10, fraction 0.25 gives 2, while
        // start 10, end 0 gives 10 + (int)(-2.5) = 8. A fraction outside 0..1 extrapolates, since
        // nothing clamps it.
        int left = startValue.left + (int) ((endValue.left - startValue.left) * fraction);
        int top = startValue.top + (int) ((endValue.top - startValue.top) * fraction);
        int right = startValue.right + (int) ((endValue.right - startValue.right) * fraction);
        int bottom = startValue.bottom +
                (int) ((endValue.bottom - startValue.bottom) * fraction);
        // With a reuse Rect, every call returns the same instance. A result kept from an earlier
        // frame is overwritten by the next call, so callers needing it later must copy it.
        if (mRect == null) {
            return new Rect(left, top, right, bottom);
        } else {
            mRect.set(left, top, right, bottom);
            return mRect;
        }
    }
}
