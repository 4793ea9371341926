/*
 * Immutable holder tying a size index to a float width and height, all set once in the
 * constructor.
 */
package com.prirara.identification.photo.idphoto;

/**
 * 尺寸规格，封装索引和宽高度
 */
public class SizeSpec {
    /** 尺寸索引标识 */
    public final int sizeIndex;
    /** 宽度 */
    public final float width;
    /** 高度 */
    public final float height;

    public SizeSpec(int sizeIndex, float width, float height) {
        this.sizeIndex = sizeIndex;
        this.width = width;
        this.height = height;
    }
}
