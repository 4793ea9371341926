/*
 * FilterListCallback, a BaseView, receives either a loaded list of PicFilterBean or an error
 * message; ImageSaveCallback is a BasePresenter2 typed with FilterListCallback and receives a
 * ready Bitmap and a saved path with its Context.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.graphics.Bitmap;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.PicFilterBean;

import java.util.List;

public interface ScanCallbacks3 {
    interface FilterListCallback extends BaseView{
        void onFiltersLoaded(List<PicFilterBean> beans);
        void onFilterError(String message);
    }

    interface  ImageSaveCallback extends BasePresenter2<FilterListCallback> {
        void onBitmapReady(Bitmap bitmap);
        void onImageSaved(Context context, String path);
    }
}
