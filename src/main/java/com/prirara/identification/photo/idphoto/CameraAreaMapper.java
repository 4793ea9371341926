package com.prirara.identification.photo.idphoto;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.engine.offset.Axis;
import com.otaliastudios.cameraview.engine.offset.Reference;

/**
 * Maps from actual view coordinates to Camera1 area coordinates.
 * Assumes that the camera {@link Camera.Area} ranges from -1000 to 1000.
 */
public class CameraAreaMapper implements AreaConverter<Camera.Area> {

    public final static String TAG = "a7";
    public final static CameraLogger LOGGER = CameraLogger.create(CameraAreaMapper.class.getSimpleName());

    public final int sensorOffset;
    public final YuvFrame viewSize;

    public CameraAreaMapper(@NonNull OffsetCalculator calculator,
                     @NonNull YuvFrame viewSize) {
        // Offsets between the view and the sensor reference frames
        this.sensorOffset =  -calculator.getOffset(
                Reference.SENSOR,
                Reference.VIEW,
                Axis.ABSOLUTE);
        this.viewSize = viewSize;
    }

    @NonNull @Override
    public PointF convertPoint(@NonNull PointF small) {
        // 1. Get the point between -1000 and +1000 on both axes.
        PointF scaled = new PointF();
        // Scales view pixels to the -1000..1000 range. With width 800, x = 0 gives -1000, x = 400
        // gives 0 and x = 800 gives 1000.
        scaled.x = (small.x / viewSize.getWidth()) * 2000F + -1000F;
        scaled.y = (small.y / viewSize.getHeight()) * 2000F + -1000F;

        // 2. Rotate the coordinates to the sensor reference frame.
        PointF rotated = new PointF();
        // The offset is in degrees and is stored negated in the constructor. For example, 90
        // becomes π/2 radians.
        double rad = ((double) sensorOffset) * Math.PI / 180d;
        // A standard 2D rotation by the angle: with 90 degrees, (1000, 0) becomes (0, 1000).
        rotated.x = (float) (scaled.x * Math.cos(rad) - scaled.y * Math.sin(rad));
        rotated.y = (float) (scaled.x * Math.sin(rad) + scaled.y * Math.cos(rad));

        LOGGER.v("scaled:", scaled, "rotated:", rotated);
        return rotated;
    }

    @NonNull
    @Override
    public Camera.Area convertArea(@NonNull RectF small, int weight) {
        Rect rect = new Rect();
        // The rectangle is only rounded to integer bounds, not scaled or rotated, so it must
        // already be in camera area space.
        small.round(rect);
        return new Camera.Area(rect, weight);
    }
}
