/*
 * Camera action whose final apply runs the parent's request setup first, then hands one metering
 * region, or null, to the subclass's applyMetering.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public abstract class MeteringAction extends CameraAction {

    public boolean meteringEnabled;

    public MeteringAction(boolean meteringEnabled) {
        this.meteringEnabled = meteringEnabled;
    }

    @Override
    public final void apply(@NonNull CaptureRequestBuilder builder) {
        super.apply(builder);
        MeteringRectangle meteringRectangle;
        if (meteringEnabled) {
            // When metering is enabled, the region is the whole active pixel array with weight 0,
            // the platform's METERING_WEIGHT_DONT_CARE. An active array of Rect(0, 0, 4000, 3000)
            // gives a rectangle over that same area. When metering is disabled, applyMetering gets
            // null.
            Rect sensorArraySize = readCharacteristic(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect());
            meteringRectangle = new MeteringRectangle(sensorArraySize, 0);
        } else {
            meteringRectangle = null;
        }
        applyMetering(builder, meteringRectangle);
    }

    /**
     * 计量应用
     */
    public abstract void applyMetering(
            @NonNull CaptureRequestBuilder builder,
            @Nullable MeteringRectangle areas);
}
