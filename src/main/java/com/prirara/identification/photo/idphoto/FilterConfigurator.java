/*
 * Sets one GPUImage filter by its index in the filter list, replacing any filter set before.
 */
package com.prirara.identification.photo.idphoto;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

/**
 * GPUImage 滤镜：3 省墨，4 灰度，5 素描，6 反色（与滤镜列表的序号一致）
 */
public class FilterConfigurator {

    public static void configure(GPUImage gpuImage, int type) {
        switch (type) {
            case 3:
                // 0.25 on GPUImage's brightness scale, where 0 leaves the image unchanged,
                // lightens the image so it uses less ink.
                gpuImage.setFilter(new GPUImageBrightnessFilter(0.25f));
                break;
            case 4:
                gpuImage.setFilter(new GPUImageGrayscaleFilter());
                break;
            case 5:
                gpuImage.setFilter(new GPUImageSketchFilter());
                break;
            case 6:
                gpuImage.setFilter(new GPUImageColorInvertFilter());
                break;
            default:
                // Any other type, including 0 to 2, gets the plain pass-through filter, which also
                // removes an earlier effect.
                gpuImage.setFilter(new GPUImageFilter());
                break;
        }
    }
}
