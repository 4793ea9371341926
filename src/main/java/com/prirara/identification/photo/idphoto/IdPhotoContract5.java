/*
 * Declares the MVP view and presenter for a photo-processing screen. The presenter takes either
 * two bitmaps, or a photo path with PhotoPoint lists, a float and optionally a MyPhotoView. It
 * reports back through the view's loading, template-list, error and progress methods.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Bitmap;

import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.SignatureTemplateBean;
import cn.daltaro.zldkj.baselibrary.scaner.widget.MyPhotoView;

import java.util.List;

public interface IdPhotoContract5 {

    /** MVP 契约 - 照片处理 */
    interface ProcessView extends BaseView {
        void showLoading();
        void showTemplates(List<SignatureTemplateBean> templates);
        void showError(String error);
        void showProgress(int progress);
    }

    interface ProcessPresenter extends BasePresenter2<ProcessView> {
        void processBitmaps(Bitmap source, Bitmap watermark);
        void reset();
        void applyTemplate(String photoPath, List<PhotoPoint> points, float fallback);
        void applyTemplateToView(String filePath, List<PhotoPoint> masks, float ratio, MyPhotoView view);
    }
}
