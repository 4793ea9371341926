// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage). The served library
// (jp.co.cyberagent.android:gpuimage:2.1.0) renders filters with OpenGL ES, which Robolectric
// lacks, so it is not used. Here no GL is applied: getBitmapWithFilterApplied returns a copy of
// the input bitmap, whatever filter was set.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    public GPUImage(Context context) {
    }

    /** The filter is taken and not applied (no GL here). */
    public void setFilter(GPUImageFilter filter) {
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        return bitmap.copy(config, true);
    }
}
