/*
 * Lets the album library show pictures through Glide. The AlbumFile overload passes the file's
 * path to the string overload, which loads it into the ImageView with Glide bound to that view's
 * context.
 */
package com.prirara.identification.photo.idphoto;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * 相册（Album）的图片加载器：用 Glide 显示相册中的图片与视频缩略图
 */
public class Interceptor2 implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
