// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage): the sketch filter, named for GPUImage.setFilter.
// Its OpenGL rendering is not available here (see GPUImage).
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSketchFilter extends GPUImageFilter {
}
