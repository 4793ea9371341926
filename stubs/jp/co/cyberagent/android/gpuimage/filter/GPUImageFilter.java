// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage): the filter a GPUImage applies. Its
// OpenGL rendering is not available here (see GPUImage); this is the plain no-change filter.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
}
