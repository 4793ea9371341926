/*
 * Lets the editor content be turned in 90-degree steps and mirrored by animating the view's own
 * rotation and scale, so the view's transform is the only editing state kept. The animating flag,
 * switched by AnimatingFlagListener, makes rotate and flip requests do nothing while such an
 * animation runs. transformBitmapFile later reads that same rotation and scale and applies them to
 * an image decoded from a file.
 */
package cn.daltaro.zldkj.baselibrary.scaner.widget.piceditor.functions.rotate;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.prirara.identification.photo.idphoto.BitmapUtils;

public class RotateFrameLayout extends FrameLayout {
    public static final int NORMAL_SCALE = 1;
    public static final int FLIPPED_SCALE = -1;

    public static final int ROTATE_STEP = 90;
    public static final int ANIMATION_DURATION = 200;

    // Set while a rotate/reset animation runs; further rotate and flip requests are ignored meanwhile.
    public boolean animating;

    public RotateFrameLayout(Context context) {
        super(context);
    }

    public RotateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public float getRotate() {
        return getRotation();
    }

    public boolean isHorizontallyFlipped() {
        // The comparison is exact, so a scale caught mid-flip, such as -0.4, counts as not
        // flipped.
        return getScaleX() == FLIPPED_SCALE;
    }

    public boolean isVerticallyFlipped() {
        return getScaleY() == FLIPPED_SCALE;
    }

    public boolean isDefaultTransform() {
        return getScaleX() == NORMAL_SCALE
                && getScaleY() == NORMAL_SCALE
                && getRotation() % 360 == 0;
    }

    public void resetTransform() {
        setScaleX(NORMAL_SCALE);
        setScaleY(NORMAL_SCALE);
        setRotation(0);
    }

    public void animateResetTransform() {
        animate()
                .scaleX(NORMAL_SCALE)
                .scaleY(NORMAL_SCALE)
                .rotation(0)
                .setDuration(ANIMATION_DURATION)
                .setListener(new AnimatingFlagListener())
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    public Bitmap transformBitmapFile(String filePathSrc) {
        Bitmap bitmapSrc = BitmapFactory.decodeFile(filePathSrc);
        Matrix matrix = new Matrix();
        // Scale is applied before rotation, so the mirroring happens on the image's own axes
        // before it is turned.
        matrix.postScale(getScaleX(), getScaleY());
        matrix.postRotate(getRotate());

        Bitmap bmpRet = Bitmap.createBitmap(bitmapSrc,
                0,
                0,
                bitmapSrc.getWidth(),
                bitmapSrc.getHeight(),
                matrix,
                true);
        // createBitmap can return the source bitmap itself, so the source is recycled only when a
        // separate bitmap was produced.
        if (bmpRet != bitmapSrc) {
            BitmapUtils.recycle(bitmapSrc);
        }
        return bmpRet;
    }

    public void animateRotateLeft() {
        if (animating) {
            return;
        }

        // rotationBy adds to the current angle, so from 90 this ends at 0 and from 0 at -90.
        animate()
                .rotationBy(-ROTATE_STEP)
                .setDuration(ANIMATION_DURATION)
                .setListener(new AnimatingFlagListener())
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    public void animateRotateRight() {
        if (animating) {
            return;
        }

        animate()
                .rotationBy(ROTATE_STEP)
                .setDuration(ANIMATION_DURATION)
                .setListener(new AnimatingFlagListener())
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    public void animateFlipHorizontal() {
        if (animating) {
            return;
        }

        animate()
                .scaleX(-getScaleX())
                .setDuration(ANIMATION_DURATION)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    public void animateFlipVertical() {
        if (animating) {
            return;
        }

        animate()
                .scaleY(-getScaleY())
                .setDuration(ANIMATION_DURATION)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    /**
     * Keeps the outer animating flag in step with the animation's lifetime; a cancel clears it
     * just as an end does, so later requests are not blocked.
     */
    public class AnimatingFlagListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
            animating = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animating = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            animating = false;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
