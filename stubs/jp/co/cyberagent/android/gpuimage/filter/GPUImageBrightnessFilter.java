// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage): the brightness filter (-1 to 1, 0 keeps
// the picture), named for GPUImage.setFilter. Its OpenGL rendering is not available here (see GPUImage).
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    public GPUImageBrightnessFilter(float brightness) {
    }
}
