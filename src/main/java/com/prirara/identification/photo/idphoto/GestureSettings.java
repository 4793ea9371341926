package com.prirara.identification.photo.idphoto;

import android.content.res.TypedArray;

import com.otaliastudios.cameraview.R;
import com.otaliastudios.cameraview.gesture.GestureAction;

/**
 * 手势设置类，存储不同类型手势的行为设置，包括点击、长按、捏合、以及水平和垂直滚动的操作。
 * 该类从 TypedArray 中读取手势设置，并提供方法来获取每种手势的行为。
 * <p>
 * 该类的主要作用是管理和存储与手势相关的行为设置，包含了点击、长按、捏合、水平滚动和垂直滚动等操作。
 * 它从 TypedArray 中读取配置并转换为相应的 `GestureAction` 枚举类型。
 */
public class GestureSettings {

    // 点击操作的设置，存储点击行为的整型值
    public int tapAction;

    // 长按操作的设置，存储长按行为的整型值
    public int longTapAction;

    // 捏合操作的设置，存储捏合行为的整型值
    public int pinchAction;

    // 水平滚动操作的设置，存储水平滚动行为的整型值
    public int scrollHorizontalAction;

    // 垂直滚动操作的设置，存储垂直滚动行为的整型值
    public int scrollVerticalAction;

    /**
     * 构造函数，用于初始化 GestureSettings 对象，从 TypedArray 中读取用户配置值。
     *
     * @param a TypedArray 对象，包含用户在 XML 布局文件中配置的手势行为值
     */
    public GestureSettings(@NonNull TypedArray a) {
        // 从 TypedArray 中获取点击操作的配置值，如果未定义则使用默认值
        tapAction = a.getInteger(R.styleable.CameraView_cameraGestureTap,
                GestureAction.DEFAULT_TAP.value());

        // 从 TypedArray 中获取长按操作的配置值，如果未定义则使用默认值
        longTapAction = a.getInteger(R.styleable.CameraView_cameraGestureLongTap,
                GestureAction.DEFAULT_LONG_TAP.value());

        // 从 TypedArray 中获取捏合操作的配置值，如果未定义则使用默认值
        pinchAction = a.getInteger(R.styleable.CameraView_cameraGesturePinch,
                GestureAction.DEFAULT_PINCH.value());

        // 从 TypedArray 中获取水平滚动操作的配置值，如果未定义则使用默认值
        scrollHorizontalAction = a.getInteger(R.styleable.CameraView_cameraGestureScrollHorizontal,
                GestureAction.DEFAULT_SCROLL_HORIZONTAL.value());

        // 从 TypedArray 中获取垂直滚动操作的配置值，如果未定义则使用默认值
        scrollVerticalAction = a.getInteger(R.styleable.CameraView_cameraGestureScrollVertical,
                GestureAction.DEFAULT_SCROLL_VERTICAL.value());
    }

    /**
     * 获取捏合操作的行为。
     *
     * @return 返回捏合操作对应的 `GestureAction` 枚举值，表示捏合时的行为。
     */
    public GestureAction getPinchAction() {
        // The raw int is kept and converted on every call, so a later write to the public field
        // changes what this returns.
        return toAction(pinchAction);
    }

    /**
     * 获取点击操作的行为。
     *
     * @return 返回点击操作对应的 `GestureAction` 枚举值，表示点击时的行为。
     */
    public GestureAction getTapAction() {
        return toAction(tapAction);
    }

    /**
     * 获取垂直滚动操作的行为。
     *
     * @return 返回垂直滚动操作对应的 `GestureAction` 枚举值，表示垂直滚动时的行为。
     */
    public GestureAction getScrollVerticalAction() {
        return toAction(scrollVerticalAction);
    }

    /**
     * 获取水平滚动操作的行为。
     *
     * @return 返回水平滚动操作对应的 `GestureAction` 枚举值，表示水平滚动时的行为。
     */
    public GestureAction getScrollHorizontalAction() {
        return toAction(scrollHorizontalAction);
    }

    /**
     * 将整型值转换为对应的 `GestureAction` 枚举类型。
     *
     * @param value 表示特定手势操作行为的整型值。
     * @return 返回与该整型值对应的 `GestureAction` 枚举类型。
     */
    public final GestureAction toAction(int value) {
        // Final, so every getter shares this one mapping. What comes back for an int that matches
        // no action is up to GestureAction.fromValue.
        return GestureAction.fromValue(value);
    }

    /**
     * 获取长按操作的行为。
     *
     * @return 返回长按操作对应的 `GestureAction` 枚举值，表示长按时的行为。
     */
    public GestureAction getLongTapAction() {
        // The stored value is either the XML attribute or the DEFAULT_LONG_TAP value read in the
        // constructor.
        return toAction(longTapAction);
    }
}
