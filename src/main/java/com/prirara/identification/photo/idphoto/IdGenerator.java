/*
 * Returns a fixed 0 on every call; it keeps no counter or other state.
 */
package com.prirara.identification.photo.idphoto;

/**
 * 新建图片（PicBean）的编号。PicBean 把它记为图片的滤镜，编辑页按它选中滤镜（0~6），
 * 所以新图片都从 0（原图）开始。
 */
public class IdGenerator {

    public static int nextId() {
        return 0;
    }
}
