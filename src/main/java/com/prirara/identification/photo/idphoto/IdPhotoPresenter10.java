/*
 * Lets the user bring in pictures from the album, a single path or raw camera bytes, and then runs
 * OCR on them to build a document. recognizePics first creates a document record and then feeds
 * the pictures one at a time through processPicBean, which crops, shrinks, sends the image for
 * recognition and saves the text through saveScanResult. When the last result arrives it reports
 * usage for VIP users or opens the purchase screen for others. attachView must run before events
 * are handled, because it subscribes to the take-pictures and finish events. The
 * storage-permission helpers choose between a hint popup, a confirm dialog and a go-to-settings
 * prompt, using counters kept in shared preferences.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.GeneralScanBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.AddUserAppNum1Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FolderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBDocumentUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBFileUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBFolderUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.TakePicturesUpdataEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.UpdataDocumentListEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;

import com.blankj.utilcode.util.ImageUtils;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class IdPhotoPresenter10 extends BasePresenter<IdPhotoContract.IdPhotoView> implements IdPhotoContract.Presenter {
    /**
     * Created lazily by showPermissionDialog and then reused, so a new listener is set on the same
     * instance each time.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Hint popup created lazily by showWritePermissionDialog; requestWritePermission dismisses it
     * whenever a permission result comes back.
     */
    public PermissionApplyHintPop selectDialog;


    public static void queryFolders(SafeEmitter2 emitter) throws Exception {
        // Emits every folder for the current user id as one list and then completes, so
        // loadFolders gets a single onNext.
        emitter.onNext(DBFolderUtils.queryAllFolderByUserId(UserManager.getUserId()));
        emitter.onComplete();
    }

    /**
     * The folderId parameter gets the documentId from recognizePics, so each recognised page is
     * saved under the document created there.
     */
    public static Long saveScanResult(PicBean picBean, long folderId,
                                GeneralScanBean scanBean) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Joins the recognised lines in order and ends each one with a newline, so two lines "A"
        // and "B" give "A\nB\n"; an empty result gives an empty string.
        for (int j = 0; j < scanBean.getWords_result().size(); j++) {
            sb.append(scanBean.getWords_result().get(j).getWords());
            sb.append("\n");
        }
        //清空OCR图片目录
        FileUtils.clearDir(FileDirs.tmpOcrDir());

        // Saves the source path, the processed path, the crop points JSON and the joined text, and
        // returns the Long that the insert gives back.
        return DBFileUtils.inster(picBean.getSrcPicPath(),
                picBean.getOpPicPath(),
                picBean.getCropPic4PonitJson(),
                folderId,
                sb.toString());
    }

    private Observable processPicBean(AtomicInteger picIndex, long documentId, final PicBean srcPicBean) throws Exception {
        String originalImagePath;
        // A non-empty crop-points JSON means the user marked corners, so the picture is cropped
        // into a new file and that file is used from here on.
        if (!TextUtils.isEmpty(srcPicBean.getCropPic4PonitJson())) {
            originalImagePath = FileDirs.image2TextImageFilePath();
            // 1,图片裁剪
            Point[] points = PointJsonUtils.fromJson(srcPicBean.getCropPic4PonitJson(),
                    PointJsonUtils.arrayTypeOf(Point.class));
            ImageCropper.getInstance().crop(srcPicBean.getSrcPicPath(), points, originalImagePath);
            // Records the cropped file on the bean, so saveScanResult stores it as the processed
            // picture path.
            srcPicBean.setOpPicPath(originalImagePath);
        } else {
            originalImagePath = srcPicBean.getSrcPicPath();
        }
        //更新文档缩略图
        if (picIndex.getAndIncrement() == 1) {
            DBDocumentUtils.updataDocumentThumb(documentId, originalImagePath);
        }

        String srcFileNameForOcr;
        // A file above StorageConfig.MAX_SIZE_A_BYTES is copied into the OCR temp directory before
        // it is encoded; smaller files are sent as they are.
        if (FileUtils.getFileSize(originalImagePath) > StorageConfig.MAX_SIZE_A_BYTES) {
            srcFileNameForOcr = ImageCopier.copyImage(view.getViewContext_2(), originalImagePath,
                    FileDirs.tmpOcrDir(), FileDirs.imageFileName());
        } else {
            srcFileNameForOcr = originalImagePath;
        }

        // 2，图片识别
        return ApiClient.scanGeneral(ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(srcFileNameForOcr)),
                IdcClassifyConstants.CLASSIFY_TYPES[0]).compose(RxSchedulers.handleScanResult())
                .map(generalScanBean -> saveScanResult(srcPicBean, documentId, generalScanBean));
    }
    /**
     * Copies each album file that has a non-empty path and still exists on disk into the camera
     * directory; any other entries are skipped without notice.
     */
    private ObservableSource2 buildPicBeans(ArrayList albumFiles) throws Exception {
        List<PicBean> beans = new ArrayList<>();
        for (int i = 0; i < albumFiles.size(); i++) {
            String path = ((AlbumFile)albumFiles.get(i)).getPath();
            if (!TextUtils.isEmpty(path) && FileUtils.isFileExists(path)) {
                String imagePath = ImageCopier.copyImage(view.getViewContext_2(), path, FileDirs.image2TextCameraDir(), FileDirs.imageBaseFileName());
                PicBean picBean = new PicBean(imagePath, "", "", 0);
                beans.add(picBean);
            }
        }
        // If no file was usable the stream fails with code -13 instead of emitting an empty list,
        // so onAlbumSelected reaches onError.
        if (ListUtils.isEmpty(beans)) {
            return Observable.error(new LocalDisposeException("图片数据异常", -13));
        }
        return Observable.just(beans);
    }

    public static String saveBytesAsJpeg(byte[] bytes) throws Exception {
        // Decodes the whole byte array from offset 0 and writes it as a JPEG to a new file path,
        // which is then returned for display.
        Bitmap bitmap = ImageUtils.getBitmap(bytes,0);
        String outputImagePath = FileDirs.image2TextImageFilePath();
        ImageUtils.save(bitmap, outputImagePath, Bitmap.CompressFormat.JPEG);
        return outputImagePath;
    }

    /**
     * Single-path version of buildPicBeans: it emits the path of the copied file, or the same -13
     * error when the path is empty or missing.
     */
    private ObservableSource2 buildPicBean(String path) throws Exception {
        if (!TextUtils.isEmpty(path) && FileUtils.isFileExists(path)) {
            String imagePath = ImageCopier.copyImage(view.getViewContext_2(), path, FileDirs.image2TextCameraDir(), FileDirs.imageBaseFileName());
            return Observable.just(imagePath);
        }
        return Observable.error(new LocalDisposeException("图片数据异常", -13));
    }

    private void onFinishActyEvent(FinishActyEvent event) throws Exception {
        view.finishActy(event.getActyStr());
    }

    private void onTakePicturesEvent(TakePicturesUpdataEvent event) throws Exception {
        view.showPaths(event.getPathsData());
    }

    @Override
    public void onImageBytesReceived(byte[] bytes) {
        // Runs the JPEG write through the ioToMain schedulers and passes the saved path to
        // showImagePath; on failure the base observer is given the "执行失败" message.
        addSubscription(Observable.just(bytes).map(imageBytes -> saveBytesAsJpeg(imageBytes)).compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view, "执行失败"){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(String value) {
                        view.dismissLoadingDialog();
                        view.showImagePath(value);
                    }
                }));
    }

    @Override
    public void onAlbumSelected(ArrayList<AlbumFile> albumFiles) {
        // The loading dialog is dismissed in both onNext and onError, so it closes whether or not
        // any picture was usable.
        view.showLoadingDialog();
        addSubscription(Observable.just(albumFiles).flatMap(files -> buildPicBeans(files)).compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<List<PicBean>>(view){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(List<PicBean> list) {
                        view.dismissLoadingDialog();
                        view.showPicBeans(list);
                    }
                }));
    }

    @Override
    public void onPathSelected(String path) {
        view.showLoadingDialog();
        // Same flow as onAlbumSelected for one path: copy it, then show the copied path or report
        // the -13 error.
        addSubscription(Observable.just(path).flatMap(selectedPath -> buildPicBean(selectedPath)).compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(String imagePath) {
                        view.dismissLoadingDialog();
                        view.showPath(imagePath);
                    }
                }));
    }


    public void reportUserAppNum(int size) {
        // The same code 101 is used as the flag sent to the server and as the type for the local
        // usage record in onNext.
        String flag = String.valueOf(101);
        // retryOnError is applied after result handling, so a failed call is retried before
        // onError is called.
        addSubscription(ApiClient.addUserAppNum1(flag, size)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.retryOnError())
                .subscribeWith(new ErrorHandlingObserver<AddUserAppNum1Bean>(view) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only guests get the fallback: they are sent to login, and the count is
                        // still added locally and announced. A logged-in user whose report fails
                        // gets only the base error handling.
                        if (!UserManager.isLoggedIn()) {
                            // 游客情况
                            LoginNavigator.navigateToLogin(size);
                            // 保存扫描次数
                            UserManager.addFreeCount(size);
                            EventBusHelper.getInstance().post(new UpdataUserInfoEvent());
                        }
                    }

                    @Override
                    public void onNext(AddUserAppNum1Bean data) {
                        // 保存扫描次数
                        UserManager.addFreeCount(size);
                        // 发送更新信息通知
                        EventBusHelper.getInstance().post(new UpdataUserInfoEvent());
                        // 保存使用记录
                        AccountNumSaver.saveAccountNumByType(101, data);
                    }
                }));
    }

    @Override
    public void attachView(IdPhotoContract.IdPhotoView view) {
        // The view must be attached before subscribing, because both event handlers call methods
        // on it.
        super.attachView(view);
        subscribeEvents();
    }

    public final void subscribeEvents() {
        // Both event streams are observed on the UI scheduler, since their handlers update the
        // view directly.
        addSubscription(EventBusHelper.getInstance()
                .toObservable(TakePicturesUpdataEvent.class)
                .observeOn(SchedulerProvider.ui())
                .subscribe(this::onTakePicturesEvent));

        addSubscription(EventBusHelper.getInstance()
                .toObservable(FinishActyEvent.class)
                .observeOn(SchedulerProvider.ui())
                .subscribe(this::onFinishActyEvent));
    }

    public void onWriteClick(View clickView) {
        // With every needed permission already granted, the view goes straight on with the click;
        // otherwise the explanation or settings flow starts first.
        if (!PermissionFlags.hasAllPermissions()) {
            //没有存储权限先申请存储权限
            showWritePermissionDialog(clickView);
        } else {
            //已有存储权限
            view.showRegisterWritePermissionsSuccess(clickView);
        }
    }

    public final void requestWritePermission(View clickView) {
        addSubscription(rxPermissions.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showPermissionError();
                    }

                    @Override
                    public void onNext(PermissionResult result) {
                        // The hint popup is closed before branching, so it does not stay open over
                        // the result, whatever that result is.
                        if (selectDialog != null) {
                            selectDialog.dismiss();
                        }
                        if (result.granted) {
                            // 已获取存储权限
                            view.showRegisterWritePermissionsSuccess(clickView);
                        } else if (result.neverAskAgain) {
                            // When the user chose never-ask-again, the counter is set to 1 instead
                            // of being incremented, and the refusal flag is set so the next click
                            // shows the settings prompt.
                            SpUtil.putPreference("permission_readwrite_granted", 1);
                            SpUtil.putPreference("is_refuse_write_permission", true);
                        } else {
                            // 拒绝
                            int nums = (int) SpUtil.getPreference("permission_readwrite_granted", 0);
                            SpUtil.putPreference("permission_readwrite_granted", nums + 1);
                            FileNameUtils.showGoSettingDialog(view.getViewContext_2(),
                                    view.getViewContext_2().getResources().getString(R.string.permission_refuse_write_and_read));
                            SpUtil.putPreference("is_refuse_write_permission", true);
                        }
                    }
                }));

    }

    /* 显示权限说明对话框 */
    public void showWritePermissionDialog(View clickView) {
        // The flag set by requestWritePermission after a refusal decides, together with the
        // current read grant, whether asking again is skipped.
        boolean isRefuseWriteOnce = (boolean) SpUtil.getPreference("is_refuse_write_permission", false);
        new StringBuilder().append("rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):").append(rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)));
        // After an earlier refusal, with read access still missing, the user is sent to settings
        // instead of seeing the hint popup.
        if (!rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)) && isRefuseWriteOnce) {
            FileNameUtils.showGoSettingDialog(view.getViewContext_2(),
                    view.getViewContext_2().getResources().getString(R.string.permission_refuse_write_and_read));
        } else {
            if (selectDialog == null) {
                selectDialog = new PermissionApplyHintPop(view.getViewContext_2(), PermissionFlags.storageDialogConfig());
            }
            // The listener is set again on every call, so Confirm requests permission for the
            // current clickView and not for the one from the first call.
            selectDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
                @Override
                public void onConfirm() {
                    requestWritePermission(clickView);
                }

                @Override
                public void onCancel() {

                }
            });
            selectDialog.showPopupWindow();
        }
    }

    public void showPermissionDialog(View clickView) {
        // Built once with the "取消" and "好的" buttons; both callbacks dismiss it, and only confirm
        // goes on to request the permission.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(view.getViewContext_2(),
                    view.getViewContext_2().getString(R.string.permission_write_and_read), "取消", "好的");
        }
        confirmDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                requestWritePermission(clickView);
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void recognizePics(List<PicBean> srcPicBeanList, String folderName, long folderId) {
        // An empty list gives no onNext, so the progress dialog closes in onComplete with no
        // report and no document id shown, although the document record was already created.
        int totalCount = srcPicBeanList.size();
        // Starts at 1 and only onNext advances it, so a value of 1 means no result has been
        // delivered yet.
        AtomicInteger counter = new AtomicInteger(1);
        // Advanced by processPicBean for each picture it handles, so only the first one sets the
        // thumbnail.
        AtomicInteger picIndex = new AtomicInteger(1);
        view.showWheelProgressDialog(0, "正在识别");
        // The document row is inserted before any picture is handled, so each saved page can point
        // at documentId.
        long documentId = DBDocumentUtils.inster(folderName, folderId, "");
        // concatMap handles the pictures strictly one after another and in order, which keeps the
        // thumbnail choice and the progress count correct. The first error stops the rest, while
        // pages already saved are kept.
        addSubscription(Observable.fromIterable(srcPicBeanList).concatMap(picBean -> processPicBean(picIndex, documentId, picBean)).compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Long>(view) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.closeWheelProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.closeWheelProgressDialog();
                    }

                    @Override
                    public void onNext(Long value) {
                        // With 3 pictures the third result finds the counter at 3, so the usage
                        // report or purchase screen, the list refresh and showDocumentId happen
                        // once and only then.
                        if (counter.get() == totalCount) {
                            if (UserManager.isVip()) {
                                // 上报使用次数
                                reportUserAppNum(totalCount);
                            } else {
                                // 去往购买界面
                                LoginNavigator.navigateToPurchase(totalCount);
                            }
                            EventBusHelper.getInstance().post(new UpdataDocumentListEvent(true));
                            view.showDocumentId(documentId);
                        }
                        // Progress is the share of finished pictures: with 3 pictures the first
                        // result shows 33 and "1/3", and the last shows 100 and "3/3".
                        int precent = (int)(counter.get()/(double)totalCount * 100);
                        view.showWheelProgressDialog(precent, "正在识别"+counter.get()+"/"+totalCount);
                        counter.incrementAndGet();
                    }
                }));
    }

    @Override
    public void loadFolders(){
        // The folder query runs through ioToMain, and the single list it emits is handed to
        // showFolders.
        addSubscription(Observable.create(emitter-> queryFolders(emitter)).compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<List<FolderBean>>(null) {
                    @Override
                    public void onNext(List<FolderBean> list) {
                        view.showFolders(list);
                    }
                }));
    }
}
