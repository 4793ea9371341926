/*
 * Draws a spinner made of twelve capsule-shaped marks around the centre that turns in steps. The
 * animator calls onAnimationUpdate, which snaps its value to multiples of 30 degrees, stores it in
 * rotationAngle and invalidates the drawable. draw then rebuilds the mark path only when the
 * bounds size changed, rotates to rotationAngle, and stamps the path twelve times. start registers
 * this listener before starting, and stop removes listeners and cancels, so start can run again
 * afterwards.
 */
package com.prirara.identification.photo.idphoto;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class RotatingDotsDrawable extends PaintedDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    private final static int NUMBER_OF_DOTS = 12;
    /**
     * Cache the size dotsPath was built for, so the path is rebuilt only after a resize.
     */
    public int lastWidth = 0, lastHeight = 0;

    public ValueAnimator animator;

    public Path dotsPath;

    public int rotationAngle = 0;

    public RotatingDotsDrawable() {
        dotsPath = new Path();

        // Runs from 30 to 3600 over ten seconds, which is ten turns. A null interpolator gives
        // linear motion, and the animation restarts forever.
        animator = ValueAnimator.ofInt(360 / NUMBER_OF_DOTS, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();

        int width = b.width();
        int height = b.height();

        // The mark radius is width/22 but at least 1; a width of 220 gives 10.
        float ratius = Math.max(1.f, ((float) width / 22.f));

        if (lastWidth != width || lastHeight != height) {
            dotsPath.reset();
            // For width 220 and radius 10, the capsule spans x 170 to 210 at the vertical centre,
            // with rounded ends from the two circles.
            dotsPath.addCircle(width - ratius, height / 2.f, ratius, Path.Direction.CW);
            dotsPath.addRect(width - 5 * ratius, (height / 2.f) - ratius, width - ratius, (height / 2.f) + ratius, Path.Direction.CW);
            dotsPath.addCircle(width - 5 * ratius, height / 2.f, ratius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();

        canvas.rotate(rotationAngle, width / 2.f, height / 2.f);

        for (int i = 0; i < NUMBER_OF_DOTS; i++) {
            // The alpha starts at 85 for the first mark and rises by 17 for each later one, giving
            // the marks a fading tail.
            paint.setAlpha((i + 5) * 17);
            // Rotations add up on the canvas, so mark i lands at rotationAngle + 30*(i+1) degrees.
            canvas.rotate(360 / NUMBER_OF_DOTS, width / 2.f, height / 2.f);
            canvas.drawPath(dotsPath, paint);
        }

        // Undoes all the rotations so later drawing on the canvas is not turned.
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // For example, a value of 47 gives 47/30 = 1, so rotationAngle becomes 30.
        int animationValue = (int) animation.getAnimatedValue();

        // snap the rotation to whole dot steps
        rotationAngle = (animationValue / (360 / NUMBER_OF_DOTS)) * (360 / NUMBER_OF_DOTS);

        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard keeps the update listener from being added twice while the animator runs.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Removing the update listener here is why start adds it again on every fresh start.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
