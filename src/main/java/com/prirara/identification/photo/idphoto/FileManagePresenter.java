/*
 * Runs a document screen's file operations off the main thread and reports the results to the
 * attached view: OCR of page images, ZIP and PDF export, copying images to a folder, importing
 * album pictures, and sorting, loading and deleting pages. Most public methods show a dialog, wrap
 * the work in an Observable scheduled with RxSchedulers.ioToMain, and hand the subscription to
 * addSubscription. The observer then dismisses the dialog and calls back into the view. attachView
 * must run first, because it sets the inherited view and subscribes to three event-bus events that
 * forward list, finish and file-status changes to that view. Static helpers do the database and
 * file work and either return a value or push it through an emitter.
 */
package com.prirara.identification.photo.idphoto;

import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.GeneralScanBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.AddUserAppNum1Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBFileUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.file.FileUpdateEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.UpdataDocumentListEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.UpdataFileListEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;
import cn.daltaro.zldkj.baselibrary.scaner.job.ScanFilterJob;

import com.birbit.android.jobqueue.TagConstraint;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every method reads the view field inherited from BasePresenter, so calls made before attachView
 * have no view to report to.
 */
public class FileManagePresenter extends BasePresenter<FileManageContract.View> implements FileManageContract.Presenter {

    /**
     * Joins the text of each words_result entry, adding a newline after each one, and stores it
     * against the file id. For entries "A" and "B" the stored text is "A\nB\n"; an empty result
     * stores an empty string. It then clears the OCR temp directory and returns the id, so the OCR
     * stream emits one id per recognized file.
     */
    private static Long saveOcrContent(FileBean fileBean, GeneralScanBean scanBean) throws Exception {
        StringBuilder smb = new StringBuilder();
        for (int i = 0; i < scanBean.getWords_result().size(); i++) {
            // Each entry is cast to WordsResultBean to read its recognized words.
            smb.append(((GeneralScanBean.WordsResultBean) scanBean.getWords_result().get(i))
                    .getWords());
            smb.append("\n");
        }
        // The database is written before the temp directory is cleared, so a failed update leaves
        // any compressed copy in place.
        DBFileUtils.updataOcrContentByFileId(fileBean.getFileId(), smb.toString());
        // Removes the compressed copy that buildOcrObservable may have written into this
        // directory.
        FileUtils.clearDir(FileDirs.tmpOcrDir());
        return fileBean.getFileId();
    }

    /**
     * Builds one OCR request per page: it picks the image path, shrinks the file if it is too
     * large, sends it Base64-encoded with the first OCR type, and maps the response through
     * saveOcrContent.
     */
    private Observable buildOcrObservable(final FileBean fileBean) throws Exception {
        String ocrPath;
        // Prefers the processed image and falls back to the source image when the processed path
        // is null or empty. exportZip and copyImagesToDir apply the same rule.
        if (!TextUtils.isEmpty(fileBean.getOpImgPath())) {
            ocrPath = fileBean.getOpImgPath();
        } else {
            ocrPath = fileBean.getSrcImgPath();
        }
        // Oversized images are compressed into the OCR temp dir before upload
        if (FileUtils.getFileSize(ocrPath) > AppConstants3.MAX_SIZE_A_BYTES) {
            // The compressed copy goes into tmpOcrDir, and saveOcrContent empties that directory
            // once the text is saved.
            ocrPath = BitmapUtils.compressImage(
                    view.getViewContext(), ocrPath, FileDirs.tmpOcrDir(), FileDirs.imageBaseFileName()
            );
        }
        return ApiClient.scanGeneral(
                ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(ocrPath)),
                IdcClassifyConstants.OCR_TYPES[0]
        ).compose(RxSchedulers.ioToMainMap())
                .map(scanBean -> saveOcrContent(fileBean, scanBean));
    }

    /**
     * Copies each album picture into the camera image directory under a fresh base name and
     * inserts a row with a new id under tableId. Entries with an empty path or a missing file are
     * skipped.
     */
    private void saveAlbumFilesToDb(List<AlbumFile> albumFiles, long tableId, SafeEmitter2<Long> emitter) throws Exception {
        for (int i = 0; i < albumFiles.size(); i++) {
            if (!TextUtils.isEmpty(albumFiles.get(i).getPath()) && FileUtils.isFileExists(albumFiles.get(i).getPath())) {
                // The inserted path is the copy returned by copyImage, not the album path, so the
                // row does not depend on the original picture staying in the album.
                DBFileUtils.inster(
                        BitmapUtils.copyImage(view.getViewContext(), albumFiles.get(i).getPath(),
                                FileDirs.image2TextCameraDir(), FileDirs.imageBaseFileName()),
                        "", "", IdGenerator.generateId(),
                        tableId, 0, 2
                );
            }
        }
        // Emitted once after the loop, even when every entry was skipped, so the view always gets
        // a single completion callback.
        emitter.onNext(tableId);
        emitter.onComplete();
    }

    /**
     * The loading dialog is dismissed on both success and error. onError calls super first so the
     * base observer's error handling still runs.
     */
    @Override
    public void exportZipFile(final List<FileBean> fileBeans, final String zipName) {
        view.showLoadingDialog();
        addSubscription(
                Observable.just(fileBeans)
                        .map(fileBeanList -> exportZip(zipName, fileBeanList))
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<String>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(String path) {
                                view.dismissLoadingDialog();
                                view.onExported(path);
                            }
                        })
        );
    }

    /**
     * Writes to zipDir plus the name plus ".zip", so "scan" becomes zipDir + "scan.zip". It adds
     * one path per bean, preferring the processed image. Unlike copyImagesToDir, it does not check
     * that each file exists before zipping.
     */
    private static String exportZip(String zipName, List<FileBean> fileBeans) throws Exception {
        String filePath = FileDirs.zipDir() + zipName + ".zip";
        List<String> filePaths = new ArrayList();
        for (int i = 0; i < fileBeans.size(); i++) {
            if (!TextUtils.isEmpty(fileBeans.get(i).getOpImgPath())) {
                filePaths.add(fileBeans.get(i).getOpImgPath());
            } else {
                filePaths.add(fileBeans.get(i).getSrcImgPath());
            }
        }
        ZipUtils.zipFiles(filePaths, filePath);
        return filePath;
    }

    /**
     * Same dialog pattern as exportZipFile. The path passed to onExported is the one exportPdf
     * returns.
     */
    @Override
    public void exportPdfFile(final List<FileBean> fileBeans, final String pdfFileName,
                              final String shareTitle, final String shareDesc) {
        view.showLoadingDialog();
        addSubscription(
                Observable.just(fileBeans)
                        .map(fileBeanList -> exportPdf(pdfFileName, shareTitle, shareDesc, fileBeanList))
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<String>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(String path) {
                                view.dismissLoadingDialog();
                                view.onExported(path);
                            }
                        })
        );
    }

    /**
     * Builds a PDF of all beans at FileDirs.pdfFilePath and passes that path to showSavedDir.
     */
    @Override
    public void saveAsImagesAlbum(List<FileBean> fileBeans) {
        view.showLoadingDialog();
        addSubscription(
                Observable.just(fileBeans)
                        .map(fileBeanList -> exportImagesToPdfPath(fileBeanList))
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<String>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(String path) {
                                view.dismissLoadingDialog();
                                view.showSavedDir(path);
                            }
                        })
        );
    }

    /**
     * concatMap runs the OCR requests one at a time in list order, so an error ends the stream and
     * later files are not sent. The counter starts at 1 and numbers each emitted id. The fileIds
     * list is passed to onRecognizeFinished unchanged.
     */
    @Override
    public void recognizeText(List<FileBean> fileBeans, List<Long> fileIds) {
        // With an empty list, count is 0 and onNext never runs, so no usage is recorded and
        // onComplete only closes the dialog.
        int count = fileBeans.size();
        AtomicInteger atomicInteger = new AtomicInteger(1);
        view.showWheelProgressDialog(0, "正在识别");
        addSubscription(
                Observable.fromIterable(fileBeans).concatMap(fileBean -> buildOcrObservable(fileBean))
                        .compose(RxSchedulers.ioToMain())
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
                            public void onNext(Long fileId) {
                                // The finish branch runs only for the last file's id. If any
                                // request fails, onError closes the dialog and no usage is
                                // counted. With count 3, the third callback records usage and
                                // reports completion, then shows 100.
                                if (atomicInteger.get() == count) {
                                    // Logged-in users report the page count to the server;
                                    // otherwise the count is stored locally through
                                    // LoginNavigator.
                                    if (UserManager.isLoggedIn()) {
                                        addUserAppNum(count);
                                    } else {
                                        LoginNavigator.saveUnloginCount(count);
                                    }
                                    view.onRecognizeFinished(fileIds);
                                }
                                // The division is done in double so it does not truncate to 0. For
                                // 2 of 3 the progress is (int)(0.666 × 100) = 66.
                                int progress = (int) ((((double) atomicInteger.get() / count)) * 100);
                                view.showWheelProgressDialog(progress, "正在识别" + atomicInteger.get() + "/" + count);
                                atomicInteger.incrementAndGet();
                            }
                        })
        );
    }

    /**
     * Persists the new order of the given list, then re-reads the table and shows what the
     * database returns rather than the caller's list.
     */
    @Override
    public void sortFileBeans(long tableId, final List<FileBean> fileBeans) {
        addSubscription(
                Observable.<List<FileBean>>create(emitter -> sortAndQueryFileBeans(fileBeans, tableId, emitter))
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<List<FileBean>>(view, "执行失败") {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(List<FileBean> fileBeans) {
                                view.showSortedFileBeans(fileBeans);
                            }
                        })
        );
    }

    /**
     * The sort update must come before the query so the emitted list reflects the new order.
     */
    private static void sortAndQueryFileBeans(List<FileBean> fileBeans, long tableId,
                                              SafeEmitter2<List<FileBean>> emitter) throws Exception {
        DBFileUtils.updataFileBeanListSort(fileBeans);
        emitter.onNext(DBFileUtils.queryFileBeanList(tableId));
        emitter.onComplete();
    }

    /**
     * No dialog is shown, and the observer receives null instead of the view, unlike the other
     * loaders.
     */
    @Override
    public void loadFileBeans(long tableId) {
        addSubscription(
                Observable.just(tableId)
                        .map(aLong -> queryFileBeansById(aLong))
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<List<FileBean>>(null) {
                            @Override
                            public void onNext(List<FileBean> fileBeans) {
                                view.showLoadedFileBeans(fileBeans);
                            }
                        })
        );
    }

    /**
     * showDialog is captured by the observer, so the dialog is dismissed only when it was shown.
     */
    @Override
    public void loadFileBeansWithDialog(long documentId, boolean showDialog) {
        if (showDialog) {
            view.showLoadingDialog();
        }
        addSubscription(
                Observable.just(documentId)
                        .map(aLong -> queryFileBeans(aLong))
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<List<FileBean>>(view, "执行失败") {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                e.printStackTrace();
                                if (showDialog) {
                                    view.dismissLoadingDialog();
                                }
                            }

                            @Override
                            public void onNext(List<FileBean> fileBeans) {
                                if (showDialog) {
                                    view.dismissLoadingDialog();
                                }
                                view.showFileBeans(fileBeans);
                            }
                        })
        );
    }

    private static List<FileBean> queryFileBeans(Long aLong) throws Exception {
        return DBFileUtils.queryFileBeanList(aLong);
    }

    /**
     * Tells the view whether at least one scan job was queued.
     */
    @Override
    public void markScanStatus(List<FileBean> fileBeans) {
        addSubscription(
                Observable.just(fileBeans).map(fileBeanList -> markScanFilterJobs(fileBeanList))
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<Boolean>(view) {
                            @Override
                            public void onNext(Boolean b) {
                                view.showScanFilterResult(b);
                            }
                        })
        );
    }

    // Restarts the job queue with a scan job for every file still waiting to be scanned
    private static Boolean markScanFilterJobs(List<FileBean> fileBeans) throws Exception {
        // Earlier jobs with the ScanFilterJob tag are cancelled before new ones are added, so a
        // repeat call does not stack a second set next to the first.
        AppInitializer.apiClient.cancelJobs(TagConstraint.ALL, ScanFilterJob.TAG);
        AppInitializer.apiClient.start();
        boolean isNeedWiat = false;
        int count = 0;
        for (FileBean fileBean : fileBeans) {
            // Only beans whose scan status equals 2 get a job.
            if (fileBean.getScanStatus() == 2) {
                count += 1;
                // The second argument counts down from the full list size, not from the number of
                // matching beans. With 5 beans and matches at two positions, the jobs get 4 and
                // then 3.
                AppInitializer.apiClient.addJob(new ScanFilterJob(fileBean.getFileId(), fileBeans.size() - count));
                isNeedWiat = true;
            }
        }
        // The result is false when no bean matched, and the view receives it through
        // showScanFilterResult.
        return isNeedWiat;
    }

    /**
     * On success a toast is shown. The value passed to onDeleted is the isTransfer flag echoed
     * back by deleteFileBeans, not a count or result of the deletion.
     */
    @Override
    public void deleteFiles(long dId, List<FileBean> fileBeans, boolean isTransfer) {
        view.showLoadingDialog();
        addSubscription(
                Observable.<Boolean>create(emitter -> deleteFileBeans(dId, fileBeans, isTransfer, emitter))
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<Boolean>(view, "执行失败") {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                e.printStackTrace();
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(Boolean deleted) {
                                view.dismissLoadingDialog();
                                view.showToast("删除成功");
                                view.onDeleted(deleted);
                            }
                        })
        );
    }

    /**
     * The flag is emitted only after delFileBeanList returns; an exception from it reaches the
     * observer's onError instead.
     */
    private static void deleteFileBeans(long dId, List<FileBean> fileBeans, boolean isTransfer,
                                        SafeEmitter2<Boolean> emitter) throws Exception {
        DBFileUtils.delFileBeanList(dId, fileBeans, isTransfer);
        emitter.onNext(isTransfer);
        emitter.onComplete();
    }

    /**
     * onError is overridden with an empty body and skips super, so a failure here produces no
     * callback at all.
     */
    @Override
    public void checkNoFileRemainingView() {
        addSubscription(
                Observable.<Boolean>create(emitter -> checkNoFileRemaining(emitter))
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<Boolean>(view) {
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                view.showNoFileRemaining(aBoolean);
                            }
                        })
        );
    }

    /**
     * Emits true only when the job queue holds zero jobs, meaning no scan job is pending or
     * running.
     */
    private static void checkNoFileRemaining(SafeEmitter2<Boolean> emitter) throws Exception {
        if (AppInitializer.apiClient.getJobCount() == 0) {
            emitter.onNext(true);
        } else {
            emitter.onNext(false);
        }
        emitter.onComplete();
    }

    private static List<FileBean> queryFileBeansById(Long tableId) throws Exception {
        return DBFileUtils.queryFileBeanList(tableId);
    }

    private static String exportImagesToPdfPath(List<FileBean> fileBeans) throws Exception {
        String path = FileDirs.pdfFilePath();
        PdfCreator.createPdf(path, fileBeans);
        return path;
    }

    /**
     * Writes the PDF to outPathDir plus the name plus ".pdf". For users without the privilege, it
     * makes sure the QR image exists, generating it from shareTitle if it is missing, then writes
     * a watermarked copy. The original is deleted and the copy is renamed to the original file
     * name. The method always returns filePath.
     */
    private static String exportPdf(String pdfFileName, String shareTitle, String shareDesc,
                                    List<FileBean> fileBeans) throws Exception {
        String filePath = FileDirs.outPathDir() + pdfFileName + ".pdf";
        PdfCreator.createPdf(filePath, fileBeans);
        // Without the privilege the PDF is rebuilt with a watermark and replaces the original
        if (!UserManager.isVip()) {
            String photoPath = AppConstants3.QRCODE_FILE_PATH;
            if (!FileUtils.isFileExists(photoPath)) {
                AppLinks.saveImage(shareTitle, photoPath);
            }
            // A timestamp name keeps the temp file separate from the output, so addWatermark can
            // read the original while writing the new file.
            String tmpPdfPath = FileDirs.outPathDir() + System.currentTimeMillis() + ".pdf";
            PdfCreator.addWatermark(filePath, tmpPdfPath, photoPath, shareDesc);
            // The original must be deleted before the rename so the temp file can take its name.
            FileUtils.deleteFile(filePath);
            FileUtils.renameFile(tmpPdfPath, pdfFileName + ".pdf");
        }
        return filePath;
    }

    /**
     * super.attachView runs first so view is set before any event listener can call it.
     */
    @Override
    public void attachView(FileManageContract.View view) {
        super.attachView(view);
        registerEventListeners();
    }

    /**
     * Each event is observed on the main thread because the handlers call view methods directly.
     * The subscriptions go through addSubscription like the rest of this class's work.
     */
    public final void registerEventListeners() {
        addSubscription(
                EventBusHelper.getInstance()
                        .toObservable(UpdataFileListEvent.class)
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribe(event -> onFileListUpdated(event))
        );
        addSubscription(
                EventBusHelper.getInstance()
                        .toObservable(FinishActyEvent.class)
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribe(event -> onFinishActivity(event))
        );
        addSubscription(
                EventBusHelper.getInstance()
                        .toObservable(FileUpdateEvent.class)
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribe(event -> onFileUpdated(event))
        );
    }

    private void onFinishActivity(FinishActyEvent event) throws Exception {
        // Passes the event's activity string through unchanged.
        view.finishActivity(event.getActyStr());
    }

    private void onFileListUpdated(UpdataFileListEvent event) throws Exception {
        view.refreshFileList();
    }

    private void onFileUpdated(FileUpdateEvent event) throws Exception {
        // Forwards the bean and status carried by the event without reading the database.
        view.updateFileStatus(event.fileBean, event.status);
    }

    /**
     * Reports appNum to the server under type 101 with the retry policy. On success it adds the
     * free count locally, posts UpdataUserInfoEvent and saves the returned account numbers. On
     * failure, users without the privilege still get the count recorded locally and the event
     * posted; for other users the error only goes to the base handler.
     */
    public void addUserAppNum(final int appNum) {
        addSubscription(
                ApiClient.addUserAppNum1(String.valueOf(101), appNum)
                        .compose(RxSchedulers.retryPolicy())
                        .compose(RxSchedulers.singleToMain())
                        .subscribeWith(new ErrorHandlingObserver<AddUserAppNum1Bean>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (!UserManager.isVip()) {
                                    LoginNavigator.saveUnloginCountOnError(appNum);
                                    UserManager.addFreeCount(appNum);
                                    EventBusHelper.getInstance().post(new UpdataUserInfoEvent());
                                }
                            }

                            @Override
                            public void onNext(AddUserAppNum1Bean addUserAppNum1Bean) {
                                UserManager.addFreeCount(appNum);
                                EventBusHelper.getInstance().post(new UpdataUserInfoEvent());
                                AccountNumSaver.saveAccountNumByType(101, addUserAppNum1Bean);
                            }
                        })
        );
    }

    @Override
    public void copyImages(String targerDir, List<FileBean> fileBeans) {
        view.showLoadingDialog();
        addSubscription(Observable.create(emitter -> copyImagesToDir(targerDir, fileBeans, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribe(result -> onSaveAlbumResult(result), error -> onSaveAlbumError(error)));
    }

    // Emits each copied path, then TRUE once all files are copied
    private static void copyImagesToDir(String targerDir, List<FileBean> fileBeans, SafeEmitter2<Object> emitter) throws Exception {
        // The target directory is created before any copy. Paths are built by plain concatenation,
        // so targerDir must end with a separator.
        FileUtils.createDir(targerDir);
        for (int i = 0; i < fileBeans.size(); i++) {
            String filePath;
            if (!TextUtils.isEmpty(fileBeans.get(i).getOpImgPath())) {
                filePath = fileBeans.get(i).getOpImgPath();
            } else {
                filePath = fileBeans.get(i).getSrcImgPath();
            }
            // Missing files are skipped silently, so fewer paths than beans may be emitted before
            // TRUE.
            if (FileUtils.isFileExists(filePath)) {
                // A new image file name is taken for each copy, so source names are not kept in
                // the target directory.
                String tmpPath = targerDir + FileDirs.imageFileName();
                FileUtils.copyFile(filePath, tmpPath);
                emitter.onNext(tmpPath);
            }
        }
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }

    /**
     * Each String path is reported through onSavedPath. Any other value is the end marker, which
     * closes the dialog and shows the success toast.
     */
    private void onSaveAlbumResult(Object result) throws Exception {
        if (result instanceof String) {
            view.onSavedPath((String) result);
        } else {
            view.dismissLoadingDialog();
            view.showToast("保存相册成功");
        }
    }

    /**
     * An error at any file ends the stream, closes the dialog and shows the failure toast, even if
     * earlier files were already copied.
     */
    private void onSaveAlbumError(Throwable throwable) throws Exception {
        view.dismissLoadingDialog();
        view.showToast("保存相册失败");
    }

    /**
     * Uses the custom-message dialog. On success it reports the table id and posts
     * UpdataDocumentListEvent(false) so listeners on the document list can refresh.
     */
    @Override
    public void importAlbumFiles(List<AlbumFile> albumFiles, long tableId) {
        view.showLoadingCustomMsgDialog("正在导入");
        addSubscription(
                Observable.<Long>create(emitter -> saveAlbumFilesToDb(albumFiles, tableId, emitter))
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<Long>(view, "执行失败") {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.dismissLoadingCustomDialog();
                            }

                            @Override
                            public void onNext(Long longTableId) {
                                view.dismissLoadingCustomDialog();
                                view.onImportFinished(longTableId);
                                EventBusHelper.getInstance().post(new UpdataDocumentListEvent(false));
                            }
                        })
        );
    }
}
