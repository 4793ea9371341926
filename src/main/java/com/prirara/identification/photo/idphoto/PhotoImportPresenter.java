/*
 * Drives the photo import screen: it loads ad banners and photo colour options from dataManager,
 * imports picked album images into a new document in the local database, downloads and installs
 * APK files, and walks the user through camera and storage permission requests. attachView must
 * run first, because it builds the PermissionRequester that every permission path uses and
 * subscribes to the login, logout, user info, ad dislike and service config events that refresh
 * the view. A permission request starts at onCameraClick or checkWritePermission, passes through a
 * hint popup or a go-to-settings dialog, and ends in requestCameraPermission or
 * requestWritePermission, which report back to the view. Refusals are stored in SpUtil
 * preferences, so a later click can go straight to the settings dialog.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetAdBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoColorBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBDocumentUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBFileUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.adevent.HomeFragmentAdDislikeEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.LoginEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.LogoutEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.UpdataDocumentListEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.UpdateServiceConfigEvent;

import com.blankj.utilcode.util.ImageUtils;
import com.yanzhenjie.album.AlbumFile;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoImportPresenter extends BasePresenter<PhotoImportContract.PhotoImportView> implements PhotoImportContract.PhotoImportPresenter {
    /**
     * Created in attachView; the permission methods dereference it, so they must not be called
     * before the view is attached.
     */
    public PermissionRequester rxPermissions;
    /**
     * Created lazily on the first showCameraPermissionDialog and reused after that; both
     * permission result callbacks dismiss it if it exists.
     */
    public PermissionApplyHintPop cameraDialog;
    /**
     * Created lazily on the first showWritePermissionDialog and reused after that, just like
     * cameraDialog.
     */
    public PermissionApplyHintPop writeDialog;
    /**
     * Created lazily by showPermissionDialog, with its text swapped on every call according to the
     * requested type.
     */
    public ConfirmDialog permissionDialog;

    @Override
    public void attachView(PhotoImportContract.PhotoImportView view) {
        super.attachView(view);
        // The view's context is cast to FragmentActivity, so any view attached here must be backed
        // by one, or the cast throws.
        rxPermissions = new PermissionRequester((FragmentActivity) view.getViewContext());
        // Each call adds another set of event subscriptions, so attaching twice without clearing
        // them would make every event refresh the view twice.
        subscribeEvents();
    }

    private void onLogout(LogoutEvent event) throws Exception {
        view.refreshUserInfo();
    }

    private void onLogin(LoginEvent event) throws Exception {
        view.refreshUserInfo();
    }

    private void onUserInfoUpdated(UpdataUserInfoEvent event) throws Exception {
        view.refreshUserInfo();
    }

    private void onAdDisliked(HomeFragmentAdDislikeEvent event) throws Exception {
        view.refreshAds();
    }

    private void onServiceConfigUpdated(UpdateServiceConfigEvent event) throws Exception {
        view.refreshServiceConfig();
    }

    /**
     * Builds the fallback banner list that loadAds shows when the ad request fails: a single type
     * 4 item with id "1" and an empty jump URL.
     */
    public final List<GetAdBean> createDefaultAds() {
        List<GetAdBean> ads = new ArrayList<>();
        GetAdBean bean = new GetAdBean();
        bean.setId("1");
        bean.setType(4);
        bean.setPic_url("http://res.vendor.example/pictext/images/banner/banner1.png");
        bean.setJump_url("");
        ads.add(bean);
        return ads;
    }

    @Override
    public void loadAds() {
        // Requests ads with the argument "2" and passes the resulting list to the view.
        addSubscription(dataManager.getAds("2")
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.applyList())
                .subscribeWith(new ErrorHandlingObserver<List<GetAdBean>>(null) {
                    @Override
                    public void onNext(List<GetAdBean> ads) {
                        PhotoImportPresenter.this.view.showAds(ads);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure the view still gets a banner: after the base error handling
                        // it receives the one-item list from createDefaultAds.
                        PhotoImportPresenter.this.view.showAds(createDefaultAds());
                    }
                }));
    }

    public void loadPhotoColors() {
        // Errors are not overridden here, so a failed request leaves the colour list unshown and
        // gets only the base observer's handling.
        addSubscription(dataManager.getPhotoColors()
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.applyList())
                .subscribeWith(new ErrorHandlingObserver<List<PhotoColorBean>>(null) {
                    @Override
                    public void onNext(List<PhotoColorBean> photoColorBeans) {
                        PhotoImportPresenter.this.view.showPhotoColors(photoColorBeans);
                    }
                }));
    }


    /**
     * Opens the system installer for a file in AppConstants3.DOWNLOAD_DIR. The fileName is
     * appended directly to that directory, so the directory string must end with a separator.
     */
    public void installApk(String fileName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri fileUri;
        String rootPath = AppConstants3.DOWNLOAD_DIR;
        //7.0以上安装要加权限，否则解析不到
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(rootPath + fileName);
            fileUri = FileProvider.getUriForFile(view.getViewContext(), AppInitializer.getApplication().getPackageName() + ".fileprovider", file);
            // setFlags replaces any earlier flags, so the read grant is added afterwards; without
            // it the installer could not open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fileUri = Uri.parse("file://" + rootPath + fileName);
        }
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        view.getViewContext().startActivity(intent);
    }


    /**
     * The View parameter shadows the presenter's view field: this.view is the screen contract and
     * view is the clicked widget, passed back unchanged.
     */
    @Override
    public void onCameraClick(View view) {
        if (PermissionFlags.isCameraGranted()) {
            this.view.showRegisterCameraPermissionsSuccess(view);
        } else {
            showCameraPermissionDialog(view);
        }
    }


    /**
     * Asks for CAMERA and handles the three outcomes: granted, denied but still askable, or denied
     * permanently.
     */
    public final void requestCameraPermission(View view) {
        addSubscription(rxPermissions.requestEachCombined(
                Manifest.permission.CAMERA)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ErrorHandlingObserver<PermissionResult>(this.view) {
                    @Override
                    public void onNext(PermissionResult permission) {
                        // Both popups are dismissed whatever the result, because either one may
                        // still be showing when the system dialog returns.
                        if (cameraDialog != null) {
                            cameraDialog.dismiss();
                        }

                        if (writeDialog != null) {
                            writeDialog.dismiss();
                        }
                        if (permission.granted) {
                            // Permission is granted

                            PhotoImportPresenter.this.view.showRegisterCameraPermissionsSuccess(view);
                        } else if (permission.shouldShowRationale) {
                            // Denied permission without ask never again
                            SpUtil.putPreference("permission_camera_granted", 1);
                            // The refusal flag makes showCameraPermissionDialog open the settings
                            // dialog next time, instead of the hint popup, while the permission
                            // stays ungranted.
                            SpUtil.putPreference("is_refuse_camera_permission", true);

                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            int nums = (int) SpUtil.getPreference("permission_camera_granted", 0);
                            SpUtil.putPreference("permission_camera_granted", nums + 1);
                            SpUtil.putPreference("is_refuse_camera_permission", true);
                            // A permanent refusal can no longer be requested in the app, so the
                            // user is sent to the system settings with the camera refusal text.
                            AppLinks.showGoSettingDialog(PhotoImportPresenter.this.view.getViewContext(),
                                    PhotoImportPresenter.this.view.getViewContext().getResources().getString(R.string.permission_refuse_camera));

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // If the request stream fails, the view is told through the error callback
                        // and still gets the clicked widget.
                        PhotoImportPresenter.this.view.showRegisterCameraPermissionsErro(view);
                    }
                }));
    }

    @Override
    public void downloadApk(String fileName) {
        // The local name comes from CurrencyHelper.getFileName, while the download itself uses the
        // full fileName argument.
        String apkFileName = CurrencyHelper.getFileName(fileName);
        String path = AppConstants3.DOWNLOAD_DIR + apkFileName;
        // Any older file at the target path is deleted before a fresh download starts.
        if (FileHelper.exists(path)) {
            FileHelper.delete(path);
        }

        view.showToast("正在下载...");
        addSubscription(RxObservable.download(fileName)
                .subscribeOn(RxSchedulers.ioScheduler())
                .subscribe(downloadResult -> onDownloadProgress(apkFileName, downloadResult), this::onDownloadError));
    }

    @Override
    public void importAlbumFiles(final ArrayList<AlbumFile> albumFiles, String docName) {

        // The loading dialog stays up until onNext or onError dismisses it.
        view.showLoadingCustomMsgDialog("请稍等，正在导入中...");

        addSubscription(Observable.just(albumFiles)
                .map(files -> insertImportedFiles(docName, albumFiles, files))
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ErrorHandlingObserver<Long>(view, "执行失败") {
                    @Override
                    public void onNext(Long documentId) {
                        PhotoImportPresenter.this.view.dismissLoadingCustomDialog();
                        // 刷新列表
                        EventBusHelper.getInstance().post(new UpdataDocumentListEvent(true));
                        PhotoImportPresenter.this.view.showImportResult(documentId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        PhotoImportPresenter.this.view.dismissLoadingCustomDialog();
                    }
                }));
    }

    /**
     * Creates one document named docName followed by the formatted current time for the current
     * user, then adds one file row per album file. The files argument is the same list passed
     * through map and is not read.
     */
    private Long insertImportedFiles(String docName, ArrayList<AlbumFile> albumFiles, ArrayList<AlbumFile> files) throws Exception {
        long documentId = DBDocumentUtils.inster(docName + TimeUtils.formatTime(System.currentTimeMillis()), UserManager.getUserId(), "");
        for (int i = 0; i < albumFiles.size(); i++) {
            String postfix;
            String filePath;
            // A non-zero EXIF rotation means the image must be decoded and rotated before it is
            // stored.
            int degree = BitmapUtils.readPictureDegree(albumFiles.get(i).getPath());
            if (degree != 0) {
                Bitmap bitmap = ImageUtils.getBitmap(albumFiles.get(i).getPath());
                // Rotates about the bitmap centre, for example (540, 960) for a 1080 x 1920 image,
                // so the content turns in place.
                Bitmap bm = ImageUtils.rotate(bitmap, degree, bitmap.getWidth() / (float) 2, bitmap.getHeight() / (float) 2);
                postfix = FileDirs.imageBaseFileName();
                // The rotated image is saved as a JPEG under the name from imageBaseFileName, and
                // that path is what gets stored.
                ImageUtils.save(bm, postfix, Bitmap.CompressFormat.JPEG);
                // Both bitmaps are recycled once saved, because a full-size decode per file would
                // otherwise pile up memory over a long import.
                BitmapUtils.recycle(bm);
                BitmapUtils.recycle(bitmap);
                filePath = postfix;
            } else {
                try {
                    // Unrotated images are copied into image2TextCameraDir under a new name from
                    // imageFileName.
                    filePath = BitmapUtils.copyUriToFile(view.getViewContext(), albumFiles.get(i).getPath(), FileDirs.image2TextCameraDir(), FileDirs.imageFileName());
                    FileHelper.copyFile(albumFiles.get(i).getPath(), filePath);
                } catch (Exception e) {
                    // A failed copy skips the file completely, so it gets no database row.
                    continue;
                }

            }

            // Every stored file is linked to the new document id.
            DBFileUtils.inster(filePath, "", "", 0, documentId, 0);

            // The thumbnail is set only for index 0, so if the first file is skipped by the
            // continue above, no later file becomes the thumbnail.
            if (i == 0) {
                DBDocumentUtils.updataDocumentThumb(documentId, filePath);
            }

        }
        return documentId;
    }

    /**
     * The storage counterpart of onCameraClick: the view is told at once if storage access is
     * already granted, and the permission dialog flow runs otherwise.
     */
    public void checkWritePermission(View view) {
        if (PermissionFlags.isStorageGranted()) {
            this.view.showRegisterWritePermissionsSuccess(view);
        } else {
            showWritePermissionDialog(view);
        }


    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE and handles the results like requestCameraPermission, but
     * keeps no refusal counter.
     */
    public final void requestWritePermission(View view) {
        addSubscription(rxPermissions.requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ErrorHandlingObserver<PermissionResult>(this.view) {
                    @Override
                    public void onNext(PermissionResult permission) {
                        if (cameraDialog != null) {
                            cameraDialog.dismiss();
                        }

                        if (writeDialog != null) {
                            writeDialog.dismiss();
                        }

                        if (permission.granted) {
                            // Permission is granted

                            PhotoImportPresenter.this.view.showRegisterWritePermissionsSuccess(view);
                        } else if (permission.shouldShowRationale) {
                            // Denied permission without ask never again
                            SpUtil.putPreference("is_refuse_write_permission", true);
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            SpUtil.putPreference("is_refuse_write_permission", true);
                            // A permanent refusal sends the user to the system settings with the
                            // read and write refusal text.
                            AppLinks.showGoSettingDialog(PhotoImportPresenter.this.view.getViewContext(),
                                    PhotoImportPresenter.this.view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PhotoImportPresenter.this.view.showRegisterWritePermissionsErro(view);
                    }
                }));
    }

    /**
     * 显示权限申请dialog
     */
    public void showCameraPermissionDialog(View view) {
        // The stored refusal flag decides whether the hint popup can help or only the settings
        // page can.
        boolean isfuse = (boolean) SpUtil.getPreference("is_refuse_camera_permission", false);
        new StringBuilder().append("rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):").append(rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE));
        // The settings dialog opens only when the camera is still denied and an earlier refusal
        // was recorded; otherwise the hint popup is shown.
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA) && isfuse) {
            AppLinks.showGoSettingDialog(this.view.getViewContext(), PhotoImportPresenter.this.view.getViewContext().getResources().getString(R.string.permission_refuse_camera));
            return;
        }

        if (cameraDialog == null) {

            cameraDialog = new PermissionApplyHintPop(this.view.getViewContext(), PermissionFlags.cameraDialogConfig());

        }
        // The listener is set again on every call, so confirming always requests the permission
        // for the widget passed most recently.
        cameraDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
            @Override
            public void onConfirm() {

                requestCameraPermission(view);
            }

            @Override
            public void onCancel() {

            }
        });
        cameraDialog.showPopupWindow();
    }

    public void showWritePermissionDialog(View view) {
        boolean isfuse = (boolean) SpUtil.getPreference("is_refuse_write_permission", false);
        new StringBuilder().append("rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):").append(rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE));
        // This gate checks READ_EXTERNAL_STORAGE, while the request itself asks for
        // WRITE_EXTERNAL_STORAGE.
        if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isfuse) {
            AppLinks.showGoSettingDialog(this.view.getViewContext(), PhotoImportPresenter.this.view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
            return;
        }
        if (writeDialog == null) {

            writeDialog = new PermissionApplyHintPop(this.view.getViewContext(), PermissionFlags.storageDialogConfig());
        }
        writeDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
            @Override
            public void onConfirm() {

                requestWritePermission(view);
            }

            @Override
            public void onCancel() {

            }
        });
        writeDialog.showPopupWindow();
    }

    /**
     * type 0 chooses the camera text and request; any other value chooses the storage text and
     * request.
     */
    public void showPermissionDialog(View view, int type) {
        if (permissionDialog == null) {
            permissionDialog = new ConfirmDialog(this.view.getViewContext(), this.view.getViewContext().getString(R.string.permission_camera), "取消", "好的");
        }

        if (type == 0) {
            permissionDialog.setContentText(this.view.getViewContext().getString(R.string.permission_camera));
        } else {
            permissionDialog.setContentText(this.view.getViewContext().getString(R.string.permission_write_and_read));
        }
        permissionDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // The dialog is dismissed before the request starts, so the system permission
                // prompt is not hidden behind it.
                permissionDialog.dismiss();
                if (type == 0) {
                    requestCameraPermission(view);
                } else {
                    requestWritePermission(view);
                }
            }

            @Override
            public void onCancel() {
                permissionDialog.dismiss();

            }
        });
        permissionDialog.show();
    }

    /**
     * 下载进度回调，下载完成后若为apk则安装
     *
     * @param getFileName    文件名
     * @param downloadResult 下载结果
     * @throws Exception 异常
     */
    private void onDownloadProgress(String getFileName, DownloadResult downloadResult) throws Exception {
        // Treats the download as finished only when the downloaded amount equals the total;
        // earlier progress emissions are ignored.
        if (downloadResult.getDownloaded() == downloadResult.getTotal()) {
            view.showToast("下载完成");
            String extension = CurrencyHelper.getExtension(getFileName);
            // Only files whose extension is exactly "apk" are handed to installApk; other finished
            // downloads only show the toast.
            if (extension.equals("apk"))
                installApk(getFileName);
        }
    }

    private void onDownloadError(Throwable t) throws Exception {
        view.showToast("下载失败");
    }

    /**
     * Each handler is observed on SchedulerProvider.ui(), because every handler calls a view
     * refresh method.
     */
    public final void subscribeEvents() {
        addSubscription(EventBusHelper.getInstance().toObservable(LogoutEvent.class)
                .observeOn(SchedulerProvider.ui())
                .subscribe(this::onLogout));
        addSubscription(EventBusHelper.getInstance().toObservable(LoginEvent.class)
                .observeOn(SchedulerProvider.ui())
                .subscribe(this::onLogin));
        addSubscription(EventBusHelper.getInstance().toObservable(UpdataUserInfoEvent.class)
                .observeOn(SchedulerProvider.ui())
                .subscribe(this::onUserInfoUpdated));
        addSubscription(EventBusHelper.getInstance().toObservable(HomeFragmentAdDislikeEvent.class)
                .observeOn(SchedulerProvider.ui())
                .subscribe(this::onAdDisliked));
        addSubscription(EventBusHelper.getInstance().toObservable(UpdateServiceConfigEvent.class)
                .observeOn(SchedulerProvider.ui())
                .subscribe(this::onServiceConfigUpdated));
    }
}
