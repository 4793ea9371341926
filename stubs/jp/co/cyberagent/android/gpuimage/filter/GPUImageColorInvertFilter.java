// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage): the colour-invert filter, named for GPUImage.setFilter.
// Its OpenGL rendering is not available here (see GPUImage).
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageColorInvertFilter extends GPUImageFilter {
}
