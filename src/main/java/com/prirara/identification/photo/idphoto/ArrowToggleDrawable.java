/*
 * Draws a three-bar icon that morphs into an arrow as a progress value moves from 0 to 1, styled
 * from theme attributes read once in the constructor. Each setter stores its value in a field or
 * in the shared Paint, and calls invalidateSelf only when the value actually changes. draw
 * rebuilds one reused Path on every call by interpolating lengths, angles and offsets with lerp.
 * It then translates and rotates the canvas about the horizontal center of the bounds before
 * stroking the path.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ArrowToggleDrawable extends Drawable {
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Retention(RetentionPolicy.SOURCE)
    public @interface InternalMarker {
    }

    /**
     * START and END fix the mirroring, while LEFT and RIGHT derive it from the layout direction in
     * draw; any other value takes the LEFT case.
     */
    public static final int POSITION_START = 0;
    public static final int POSITION_END = 1;
    public static final int POSITION_LEFT = 2;
    public static final int POSITION_RIGHT = 3;

    /**
     * The angle each arrow-head bar reaches at progress 1; setThickness also uses it to derive
     * thicknessOffset.
     */
    public static final float ARROW_ANGLE = (float) Math.toRadians(45.0);

    public final Paint paint = new Paint();
    public final Path path = new Path();
    /**
     * When spinBars is set, draw XORs this with the mirroring flag to pick the sign of the
     * rotation.
     */
    public boolean flipped = false;

    public float progress;
    public float gapBetweenBars;
    public float barLength;
    public float arrowHeadLength;
    public float arrowShaftLength;
    /**
     * Half the stroke width times cos 45°, recomputed by setThickness; draw uses it to trim the
     * shaft ends and to pull the head bars inward as progress grows.
     */
    public float thicknessOffset;

    /**
     * Fixed at construction and reported as both the intrinsic width and the intrinsic height.
     */
    public final int drawableSize;
    public int direction = POSITION_LEFT;
    public boolean spinBars;

    public ArrowToggleDrawable(Context context) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);

        // Attributes resolve from the theme's drawerArrowStyle with the base style as fallback;
        // any attribute still absent gets the default passed to its getter.
        final TypedArray array = context
                .getTheme()
                .obtainStyledAttributes(
                        null, R.styleable.DrawerArrowToggle, R.attr.drawerArrowStyle,
                        R.style.Base_Widget_AppCompat_DrawerArrowToggle);

        setColor(array.getColor(R.styleable.DrawerArrowToggle_color, 0));
        setThickness(array.getDimension(R.styleable.DrawerArrowToggle_thickness, 0));
        setSpinBars(array.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true));
        // The gap is rounded to whole pixels, as are barLength and arrowHeadLength below, while
        // the shaft length stays fractional.
        setGapBetweenBars(Math.round(array.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0)));

        drawableSize =
                array.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
        barLength =
                Math.round(array.getDimension(R.styleable.DrawerArrowToggle_barLength, 0));
        arrowHeadLength =
                Math.round(
                        array.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0));
        arrowShaftLength =
                array.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0);
        // Every attribute read must happen before this recycle.
        array.recycle();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawableSize;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawableSize;
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        final boolean rtl;

        // Whether the arrow is mirrored, from the direction setting and the layout direction
        switch (direction) {
            case POSITION_START:
                rtl = false;
                break;
            case POSITION_END:
                rtl = true;
                break;
            case POSITION_RIGHT:
                rtl = DrawableLayout.getLayoutDirection(this) == 0;
                break;
            case POSITION_LEFT:
            default:
                rtl = DrawableLayout.getLayoutDirection(this) == 1;
                break;
        }

        // A bar of this length at 45° spans arrowHeadLength both across and down; for example, a
        // head of 8 gives about 11.31.
        final float arrowHeadBarLength = (float) Math.sqrt(arrowHeadLength * arrowHeadLength * 2);
        // Each length moves linearly from barLength at progress 0 to its arrow value at 1; with
        // bar 18 and shaft 16, the shaft is 17 at progress 0.5.
        final float arrowHeadBarCurLength = lerp(barLength, arrowHeadBarLength, progress);
        final float arrowShaftCurLength = lerp(barLength, arrowShaftLength, progress);

        // The shaft is shortened at each end by a rounded share of thicknessOffset, reaching the
        // full offset at progress 1.
        final float arrowShaftCut = Math.round(lerp(0, thicknessOffset, progress));
        final float topBottomBarCurAngle = lerp(0, ARROW_ANGLE, progress);
        // The rotation sweeps 180 degrees, from -180 to 0 when not mirrored and from 0 to 180 when
        // mirrored.
        final float canvasRotate = lerp(rtl ? 0 : -180, rtl ? 180 : 0, progress);

        // At progress 0 the angle is 0, so the height is 0 and both head bars lie flat and
        // parallel to the shaft.
        final float arrowWidth =
                Math.round(arrowHeadBarCurLength * Math.cos(topBottomBarCurAngle));
        final float arrowHeight =
                Math.round(arrowHeadBarCurLength * Math.sin(topBottomBarCurAngle));

        path.rewind();

        // The head bars start one gap plus one stroke above and below the shaft, and at progress 1
        // they cross the center line by thicknessOffset.
        final float topBottomArrowOffset =
                lerp(
                        gapBetweenBars + paint.getStrokeWidth(),
                        -thicknessOffset,
                        progress);

        final float arrowEdge;
        // The path is built about the origin with the shaft centered on x = 0, and the canvas
        // translation places it later.
        arrowEdge = -arrowShaftCurLength / 2f;

        // The shaft is drawn first, then the two head bars as mirrored relative segments that both
        // start at the shaft's left end.
        path.moveTo(arrowEdge + arrowShaftCut, 0f);
        path.rLineTo(arrowShaftCurLength - (arrowShaftCut * 2), 0f);
        path.moveTo(arrowEdge, topBottomArrowOffset);
        path.rLineTo(arrowWidth, arrowHeight);
        path.moveTo(arrowEdge, -topBottomArrowOffset);
        path.rLineTo(arrowWidth, -arrowHeight);
        path.close();

        canvas.save();

        final float strokeWidth = paint.getStrokeWidth();
        final float barThickness = 3f * strokeWidth;
        // Integer division by 4 followed by multiplying by 2 rounds the offset down to an even
        // number; height 24, stroke 2 and gap 3 give (24 − 6 − 6) / 4 × 2 = 6.
        final int topBottomBarOffset =
                (int) (bounds.height() - barThickness - 2 * gapBetweenBars)
                / 4
                * 2;
        // With stroke 2 and gap 3 this is 6, so the example above puts the path center 12 below
        // the canvas origin.
        final float arrowCenterHeight = strokeWidth * 1.5f + gapBetweenBars;

        canvas.translate(
                bounds.centerX(),
                arrowCenterHeight + topBottomBarOffset
        );

        // The rotation angle is negated when exactly one of flipped and rtl is set; without
        // spinBars, a mirrored icon is only turned a fixed 180 degrees.
        if (spinBars) {
            boolean reverse = flipped ^ rtl;
            canvas.rotate(canvasRotate * (reverse ? -1 : 1));
        } else if (rtl) {
            canvas.rotate(180);
        }

        canvas.drawPath(path, paint);
        // Pairs with the save above so that the translation and rotation do not carry over to
        // later drawing.
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != paint.getAlpha()) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }


    public float getThickness() {
        return paint.getStrokeWidth();
    }

    /**
     * Besides the stroke width, this recomputes thicknessOffset; a width of 4 gives 2 × cos 45°,
     * about 1.41.
     */
    public void setThickness(float width) {
        if (paint.getStrokeWidth() != width) {
            paint.setStrokeWidth(width);
            thicknessOffset = (float) ((width / 2) * Math.cos(ARROW_ANGLE));
            invalidateSelf();
        }
    }

    @ColorValue
    public int getColor() {
        return paint.getColor();
    }

    public void setColor(@ColorValue int color) {
        if (color != paint.getColor()) {
            paint.setColor(color);
            invalidateSelf();
        }
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        if (direction != this.direction) {
            this.direction = direction;
            invalidateSelf();
        }
    }

    public float getGapBetweenBars() {
        return gapBetweenBars;
    }

    public void setGapBetweenBars(float gapBetweenBars) {
        if (gapBetweenBars != this.gapBetweenBars) {
            this.gapBetweenBars = gapBetweenBars;
            invalidateSelf();
        }
    }

    public final Paint getPaint() {
        return paint;
    }

    @ValueRange(from = 0.0, to = 1.0)
    public float getProgress() {
        return progress;
    }

    /**
     * Values outside 0..1 are stored as given and extrapolate every lerp in draw.
     */
    public void setProgress(@ValueRange(from = 0.0, to = 1.0) float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    public boolean isSpinBars() {
        return spinBars;
    }

    public void setSpinBars(boolean spinBars) {
        if (this.spinBars != spinBars) {
            this.spinBars = spinBars;
            invalidateSelf();
        }
    }

    public void setArrowHeadLength(float length) {
        if (arrowHeadLength != length) {
            arrowHeadLength = length;
            invalidateSelf();
        }
    }

    public void setArrowShaftLength(float length) {
        if (arrowShaftLength != length) {
            arrowShaftLength = length;
            invalidateSelf();
        }
    }

    public void setBarLength(float length) {
        if (barLength != length) {
            barLength = length;
            invalidateSelf();
        }
    }

    public void setFlipped(boolean flipped) {
        if (this.flipped != flipped) {
            this.flipped = flipped;
            invalidateSelf();
        }
    }

    public float getArrowShaftLength() {
        return arrowShaftLength;
    }

    public float getArrowHeadLength() {
        return arrowHeadLength;
    }

    public float getBarLength() {
        return barLength;
    }

    /**
     * t = 0 gives a and t = 1 gives b; for example, lerp(0, 180, 0.25) = 45.
     */
    public static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }
}
