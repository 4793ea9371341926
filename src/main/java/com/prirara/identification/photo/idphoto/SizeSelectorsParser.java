/*
 * Reads the picture and video size attributes from a TypedArray and builds one selector for each.
 * Every attribute that is present adds one filter. The filters in each group are combined with
 * SizeFilters.and, and a group with no filters falls back to SizeFilters.biggest. Both selectors
 * are set once in the constructor, and the getters only return them.
 */
package com.prirara.identification.photo.idphoto;

import android.content.res.TypedArray;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 从TypedArray中读取图片和视频尺寸的筛选条件，分别组合成一个选择器；
 * 没有任何条件时使用最大尺寸的选择器。
 */
public class SizeSelectorsParser {

    public SizeFilter pictureSizeSelector;
    public SizeFilter videoSizeSelector;

    public SizeSelectorsParser(@NonNull TypedArray a) {
        // The capacity of 3 is only a starting size. The list grows if more attributes are set, up
        // to nine filters.
        List<SizeFilter> pictureFilters = new ArrayList<>(3);
        int minWidth = R.styleable.CameraView_cameraPictureSizeMinWidth;
        // A numeric filter is added only when hasValue reports the attribute as set. The default
        // of 0 given to getInteger therefore never stands in for an unset attribute.
        if (a.hasValue(minWidth)) {
            pictureFilters.add(SizeFilters.minWidth(a.getInteger(minWidth, 0)));
        }
        int maxWidth = R.styleable.CameraView_cameraPictureSizeMaxWidth;
        if (a.hasValue(maxWidth)) {
            pictureFilters.add(SizeFilters.maxWidth(a.getInteger(maxWidth, 0)));
        }
        int minHeight = R.styleable.CameraView_cameraPictureSizeMinHeight;
        if (a.hasValue(minHeight)) {
            pictureFilters.add(SizeFilters.minHeight(a.getInteger(minHeight, 0)));
        }
        int maxHeight = R.styleable.CameraView_cameraPictureSizeMaxHeight;
        if (a.hasValue(maxHeight)) {
            pictureFilters.add(SizeFilters.maxHeight(a.getInteger(maxHeight, 0)));
        }
        int minArea = R.styleable.CameraView_cameraPictureSizeMinArea;
        if (a.hasValue(minArea)) {
            pictureFilters.add(SizeFilters.minArea(a.getInteger(minArea, 0)));
        }
        int maxArea = R.styleable.CameraView_cameraPictureSizeMaxArea;
        if (a.hasValue(maxArea)) {
            pictureFilters.add(SizeFilters.maxArea(a.getInteger(maxArea, 0)));
        }
        int ratio = R.styleable.CameraView_cameraPictureSizeAspectRatio;
        if (a.hasValue(ratio)) {
            // The aspect ratio comes from a string attribute parsed by SizeRatio.parse, and it is
            // passed with 0 as the second argument.
            pictureFilters.add(SizeFilters.aspectRatio(SizeRatio.parse(a.getString(ratio)), 0));
        }
        // smallest and biggest are read as booleans that default to false, so only an explicit
        // true adds a filter. If both are true, both filters are added.
        boolean smallest = a.getBoolean(R.styleable.CameraView_cameraPictureSizeSmallest, false);
        if (smallest) {
            pictureFilters.add(SizeFilters.smallest());
        }
        boolean biggest = a.getBoolean(R.styleable.CameraView_cameraPictureSizeBiggest, false);
        if (biggest) {
            pictureFilters.add(SizeFilters.biggest());
        }
        // Example: if only a minimum width of 1000 is set, the selector is and over that one
        // filter. If no attribute is set, the selector is biggest alone.
        pictureSizeSelector = pictureFilters.isEmpty() ?
                SizeFilters.biggest() :
                SizeFilters.and(pictureFilters.toArray(new SizeFilter[0]));

        // The video block repeats the picture steps with the video attribute indices, reusing the
        // same local variables.
        List<SizeFilter> videoFilters = new ArrayList<>(3);
        minWidth = R.styleable.CameraView_cameraVideoSizeMinWidth;
        if (a.hasValue(minWidth)) {
            videoFilters.add(SizeFilters.minWidth(a.getInteger(minWidth, 0)));
        }
        maxWidth = R.styleable.CameraView_cameraVideoSizeMaxWidth;
        if (a.hasValue(maxWidth)) {
            videoFilters.add(SizeFilters.maxWidth(a.getInteger(maxWidth, 0)));
        }
        minHeight = R.styleable.CameraView_cameraVideoSizeMinHeight;
        if (a.hasValue(minHeight)) {
            videoFilters.add(SizeFilters.minHeight(a.getInteger(minHeight, 0)));
        }
        maxHeight = R.styleable.CameraView_cameraVideoSizeMaxHeight;
        if (a.hasValue(maxHeight)) {
            videoFilters.add(SizeFilters.maxHeight(a.getInteger(maxHeight, 0)));
        }
        minArea = R.styleable.CameraView_cameraVideoSizeMinArea;
        if (a.hasValue(minArea)) {
            videoFilters.add(SizeFilters.minArea(a.getInteger(minArea, 0)));
        }
        maxArea = R.styleable.CameraView_cameraVideoSizeMaxArea;
        if (a.hasValue(maxArea)) {
            videoFilters.add(SizeFilters.maxArea(a.getInteger(maxArea, 0)));
        }
        ratio = R.styleable.CameraView_cameraVideoSizeAspectRatio;
        if (a.hasValue(ratio)) {
            videoFilters.add(SizeFilters.aspectRatio(SizeRatio.parse(a.getString(ratio)), 0));
        }
        smallest = a.getBoolean(R.styleable.CameraView_cameraVideoSizeSmallest, false);
        if (smallest) {
            videoFilters.add(SizeFilters.smallest());
        }
        biggest = a.getBoolean(R.styleable.CameraView_cameraVideoSizeBiggest, false);
        if (biggest) {
            videoFilters.add(SizeFilters.biggest());
        }
        // The same empty-list fallback applies, so videoSizeSelector is never null after
        // construction.
        videoSizeSelector = videoFilters.isEmpty() ?
                SizeFilters.biggest() :
                SizeFilters.and(videoFilters.toArray(new SizeFilter[0]));
    }

    /**
     * Both getters return selectors that the constructor assigned on every path, which supports
     * their NonNull annotations.
     */
    @NonNull
    public SizeFilter getVideoSizeSelector() {
        return videoSizeSelector;
    }

    @NonNull
    public SizeFilter getPictureSizeSelector() {
        return pictureSizeSelector;
    }
}
