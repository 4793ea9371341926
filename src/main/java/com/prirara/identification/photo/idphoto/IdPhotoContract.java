/*
 * Groups the view and presenter interfaces for the ID-photo screens, pairing each view with a
 * presenter typed on it through BasePresenter2. Views receive picked pictures, scanned cards,
 * loaded images, save results and permission outcomes. Presenters take picture pairs or download
 * requests.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.scaner.CardScanBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;

public interface IdPhotoContract {
  public  interface ScanResultListener extends BaseView {
        void onPicSelected(PicBean picBean);

        void onCardScanned(CardScanBean cardScanBean);
    }

    /**
     * Presenter bound to a ScanResultListener view; it receives two picked pictures together with
     * an int value.
     */
    public interface PicPairCallback extends BasePresenter2<ScanResultListener> {
        void onPicPairSelected(PicBean picBean1, PicBean picBean2, int i);
    }

    /**
     * 改尺寸页（ChangeSizeActivity）由 IdPhotoPresenter7 驱动。
     */
    interface IIdPhotoView extends BaseView {
        void showRegisterWritePermissionsSuccess(View v);

        void loadSourceImage(FileBean fileBean);

        void dismissAdPopup();

        void scanMediaFile(String mergeSavePath);

        void onSaveSuccess();

        void onPhotoResult(PhotoResultBean photoResultBean);
    }

    interface IIdPhotoPresenter extends BasePresenter2<IIdPhotoView> {
    }

    /**
     * 网页页（CommonWebviewActivity）的权限回调，由 PhotoPermissionPresenter 驱动。
     */
    interface PermissionView extends BaseView {
        void showRegisterCameraPermissionsSuccess();

        void showRegisterReadWritePermissionsSuccess();

        void showRegisterReadWritePermissionsFail();
    }

    interface DownloadContract extends BasePresenter2<PermissionView> {
        void downloadApk(String sourcePath);
    }
}
