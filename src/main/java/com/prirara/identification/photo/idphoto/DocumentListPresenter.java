/*
 * Presenter for a document list screen that runs database, file-copy, OCR, PDF, zip and
 * camera-permission work off the main thread and reports results back to the view. Most actions
 * follow one pattern: show a loading or progress dialog, then build an RxJava chain whose blocking
 * work is a static helper called from Observable.create, map or flatMap, switch threads with
 * RxSchedulers.ioToMain, and register it with addSubscription. Each observer closes its dialog in
 * both onNext and onError. attachView also subscribes to event-bus events that forward folder,
 * document-list, edit and login state to the view. The two dialog fields are created once and
 * reused, and two ConfigPrefs keys record camera refusals between calls.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import android.text.TextUtils;
import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.GeneralScanBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.AddUserAppNum1Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.DocumentBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBDocumentUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBFileUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.LoginEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.LogoutEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.file.FolderSwitchEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.file.FolderUpdateEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.AddNewFolderEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.FileEditEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.UpdataDocumentListEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;

import com.yanzhenjie.album.AlbumFile;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DocumentListPresenter extends BasePresenter<FileContracts.FileView> implements FileContracts.FilePresenter {

    /**
     * Created on the first showPermissionRationale call and reused afterwards; its listener is
     * replaced on every call so that confirming requests permission for the View passed most
     * recently.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Created on the first showCameraPermissionDialog call and reused; requestCameraPermission
     * dismisses it as soon as a permission result arrives, if it exists.
     */
    public PermissionApplyHintPop actionDialog;



    // ====================== 文件列表状态 ======================

    /**
     * 查询文档中的文件，并筛选出未识别的文件
     */
    @Override
    public void deleteFolder(long folderId) {
        // The query runs in queryFileBeansForMove through flatMap, so onNext receives the whole
        // file list of the folder at once.
        view.showLoadingDialog();
        addSubscription(Observable.just(folderId)
                .flatMap(DocumentListPresenter::queryFileBeansForMove)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<List<FileBean>>(view){
                    @Override
                    public void onError(Throwable e) {
                       // The dialog is dismissed after the base error handling, so it also closes
                       // when the query fails.
                       super.onError(e);
                       view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(List<FileBean> beans) {
                        view.dismissLoadingDialog();
                        // With no files the view only gets a toast and onFilesLoaded is not
                        // called.
                        if (ListUtils.isEmpty(beans)){
                            view.showToast("文档为空");
                            return;
                        }

                        // Files whose ocrStatus is 0 are collected; for example five files with
                        // statuses 0, 1, 0, 1, 1 give a list of two.
                        List<FileBean> notOcrFileBeans = new ArrayList<FileBean>();
                        for (int i = 0;i<beans.size();i++){
                            if (beans.get(i).getOcrStatus()==0){
                                notOcrFileBeans.add(beans.get(i));
                            }
                        }

                        // The first argument is the size of the full list, not the filtered one,
                        // so with the example above the view gets 5 together with the two filtered
                        // files.
                        view.onFilesLoaded(beans.size(),notOcrFileBeans,folderId);

                    }
                }));

    }


    /**
     * Wraps the synchronous file query for a document id in a one-item Observable so it fits
     * flatMap; used by openFile.
     */
    public static ObservableSource<List<FileBean>> queryFileBeansForOcr(Long folderId) throws Exception {
        List<FileBean> fileBeans = DBFileUtils.queryFileBeanList(folderId);
        return Observable.just(fileBeans);
    }

    /**
     * Same query and wrapping as queryFileBeansForOcr; used by deleteFolder.
     */
    public static ObservableSource<List<FileBean>> queryFileBeansForMove(Long folderId) throws Exception {
        List<FileBean> fileBeans = DBFileUtils.queryFileBeanList(folderId);
        return Observable.just(fileBeans);
    }

    @Override
    public void moveDocuments(List<DocumentBean> documents, Long folderId) {

        view.showLoadingDialog();
        // Copies every given document into folderId through copyDocumentsBatch; any exception
        // thrown inside the create lambda is routed to onError by Observable.create.
        addSubscription(Observable.<Boolean>create(emitter->copyDocumentsBatch(documents,folderId,emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Boolean>(view){
                    @Override
                    public void onError(Throwable e) {
                     super.onError(e);
                     view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.onDocumentCopied();
                        view.showToast("复制成功");
                        view.dismissLoadingDialog();

                    }
                }));

    }


    /**
     * Copies each source document by creating a new document with the same name in the target
     * folder, then for each of its files copying the source image to a fresh path and inserting a
     * file row for that copy. Only getSrcImgPath is copied here, while copyDocumentFiles also
     * copies the processed image. A single true is emitted after all documents are handled.
     */
    public static void copyDocumentsBatch(List<DocumentBean> sourceDocuments,
                                          Long targetFolderId,
                                          ObservableEmitter<Boolean> emitter) throws Exception {
        for (DocumentBean sourceDocument : sourceDocuments) {
            List<FileBean> fileBeanList = DBFileUtils.queryFileBeanList(sourceDocument.getDocumentId());
            // An empty document stops the whole batch with error code -9; documents earlier in the
            // list stay copied and later ones are skipped. For example, with three documents where
            // the second is empty, only the first is copied.
            if (ListUtils.isEmpty(fileBeanList)){
                emitter.onError(new LocalDisposeException("文档为空",-9));
                emitter.onComplete();
                return;
            }
            // 创建新文档
            long newDocumentId = DBDocumentUtils.inster(sourceDocument.getDocumentName(), targetFolderId, "");
            String thumb;
            for (int i = 0; i < fileBeanList.size(); i++) {
                String srcImg = FileNameUtil.image2TextImageFilePath();
                FileUtils.copyFile(fileBeanList.get(i).getSrcImgPath(), srcImg);
                DBFileUtils.copyFile2Document(newDocumentId,fileBeanList.get(i), srcImg);
                // The copy of the first file becomes the new document's thumbnail.
                if (i==0){
                    thumb = srcImg;
                    DBDocumentUtils.updataDocumentThumb(newDocumentId,thumb);
                }
            }

        }
        emitter.onNext(true);
        emitter.onComplete();
    }



    @Override
    public void moveFiles(List<FileBean> fileBeans, long targetFolderId) {
        // Runs OCR on each file one after another; concatMap keeps results in list order, so the
        // counter matches the position of the file just finished.
        int totalNum = fileBeans.size();
        // Counts finished files starting at 1, so it already equals the position of the result
        // that onNext is handling.
        AtomicInteger current = new AtomicInteger(1);

        view.showWheelProgressDialog(0,"正在识别");

        addSubscription(Observable.fromIterable(fileBeans)
                .concatMap(this::recognizeFileObservable)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Long>(view){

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
                    public void onNext(Long aLong) {
                        // On the last result the usage count is reported when logged in, or a
                        // login prompt is shown otherwise, and the view is notified before the
                        // progress dialog gets its final update.
                        if (current.get() == totalNum) {
                            if (NetworkUtils.isLogin()) {
                                reportAppNum(totalNum);
                            } else {
                                LoginNavigator.promptLogin(totalNum);
                            }
                            view.onDeleteDone(targetFolderId);
                        }

                        // The cast to double keeps the division from truncating to 0; with 3 files
                        // the second result gives 2 / 3 * 100 = 66.67, shown as 66, and the third
                        // gives 100.
                        int percent = (int) ((double) current.get() / totalNum * 100);
                        view.showWheelProgressDialog(percent, "正在识别" + current.get() + "/" + totalNum);
                        // Incremented only after the progress text is built, so the text shows the
                        // count of finished files.
                        current.incrementAndGet();
                    }
                }));
    }

    private Observable<Long> recognizeFileObservable(FileBean fileBean) throws Exception {
        // The processed image is preferred whenever its path is non-empty; otherwise the source
        // image is sent.
        String filePath = !TextUtils.isEmpty(fileBean.getOpImgPath())? fileBean.getOpImgPath():fileBean.getSrcImgPath();

        // 文件过大时先压缩
        if(FileUtils.getFileSize(filePath) > AppConstants3.MAX_SIZE_A_BYTES){
            // Large files are compressed into tmpOcrDir, which saveOcrContent deletes after the
            // text is stored.
            filePath = ImageCopier.compressImageToDir(view.getViewContext_2(),
                    filePath,
                    FileNameUtil.tmpOcrDir(),
                    FileNameUtil.imageBaseFileName());
        }

        // 编码并请求API
        String base64Image = ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(filePath));
        // The image goes to the general scan API with the first classify parameter; handleResult
        // unwraps the response, and map stores the text and turns the result into the file id.
        return apiClient.scanGeneral(base64Image, IdcClassifyConstants.CLASSIFY_PARAMS[0])
                .compose(RxSchedulers.handleResult())
                .map(result -> saveOcrContent(fileBean, result));
    }

    /**
     * Joins every recognized words entry with a trailing newline, so entries "A" and "B" are
     * stored as "A\nB\n". The text is saved on the file's row, tmpOcrDir is removed, and the file
     * id is returned as the value for moveFiles' onNext.
     */
    public static Long saveOcrContent(FileBean fileBean, GeneralScanBean result) throws Exception {
        StringBuilder ocrText = new StringBuilder();
        for (int j = 0; j < result.getWords_result().size(); j++) {
            ocrText.append(result.getWords_result().get(j).getWords()).append("\n");
        }
        DBFileUtils.updataOcrContentByFileId(fileBean.getFileId(), ocrText.toString());
        FileUtils.deleteDir(FileNameUtil.tmpOcrDir());
        return fileBean.getFileId();
    }


    /**
     * 修改文档（移动到其他文件夹）
     * @param docId
     * @param targetFolderId
     */

    @Override
    public void renameFolder(long docId, Long targetFolderId) {
        view.showLoadingDialog();
        // Moves one document to targetFolderId by updating its folder in the database; on success
        // the view shows a toast and hides its empty view.
        addSubscription(Observable.<Boolean>create(emitter->moveDocumentToFolder(docId,targetFolderId,emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Boolean>(view){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Boolean bean) {
                        view.dismissLoadingDialog();
                        view.showToast("移动成功");
                        view.hideEmptyView();
                    }
                }));

    }

    /**
     * A single database update followed by one true value and completion; a thrown exception
     * reaches the observer's onError through Observable.create.
     */
    public static void moveDocumentToFolder(long docId, Long targetFolderId, ObservableEmitter<Boolean> emitter) throws Exception {
        DBDocumentUtils.updataDocumentFolder(docId,targetFolderId);
        emitter.onNext(true);
        emitter.onComplete();
    }

    @Override
    public void deleteDocument(long document) {
        view.showLoadingDialog();
        // Deletes one document by id; on success the view hides its empty view, unlike
        // deleteDocuments, which calls showLoading.
        addSubscription(Observable.<Boolean>create(emitter->deleteDocumentById(document,emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Boolean>(view){
                    @Override
                    public void onError(Throwable e) {
                       super.onError(e);
                       view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Boolean bean) {
                        view.dismissLoadingDialog();
                        view.showToast("删除成功");
                        view.hideEmptyView();
                    }
                }));
    }

    /**
     * Deletes the document row by id, then emits one true value and completes.
     */
    public static void deleteDocumentById(long document, ObservableEmitter<Boolean> emitter) throws  Exception{
        DBDocumentUtils.delDocumentBeanById(document);
        emitter.onNext(true);
        emitter.onComplete();
    }


    @Override
    public void deleteDocuments(List<DocumentBean> documentBeans) {
        view.showLoadingDialog();
        // The lambda calls the static two-argument overload with the emitter, not this instance
        // method; the two are told apart by their parameter lists.
        addSubscription(Observable.<Boolean>create(emitter->deleteDocuments(documentBeans,emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Boolean>(view){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Boolean bean) {
                        view.dismissLoadingDialog();
                        view.showToast("删除成功");
                        view.showLoading();
                    }
                }));

    }

    /**
     * Deletes every given document in one call to DBDocumentUtils.delDocuments, then emits one
     * true value.
     */
    public static void  deleteDocuments(List<DocumentBean> documentBeans, ObservableEmitter<Boolean> emitter) throws Exception {
        DBDocumentUtils.delDocuments(documentBeans);
        emitter.onNext(true);
        emitter.onComplete();
    }


    //============ 拷贝文档 ===============
    @Override
    public void renameDocument(DocumentBean bean, Long folderId) {

        view.showLoadingDialog();
        // Copies a single document into folderId through copyDocumentFiles and tells the view when
        // the copy is done.
        addSubscription(Observable.<Boolean>create(emitter->copyDocumentFiles(bean,folderId,emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Boolean>(view){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Boolean bean) {
                        view.onDocumentCopied();
                        view.showToast("复制成功");
                        view.dismissLoadingDialog();
                    }
                }));
    }



    /**
     * Creates a new document with the same name in folderId and copies every file of the source
     * document into it. The source image, and the processed image when one exists, are copied to
     * fresh paths before the file row is inserted.
     */
    public static void copyDocumentFiles(DocumentBean bean, Long folderId, ObservableEmitter<Boolean> emitter) throws Exception {
        List<FileBean> fileBeanList = DBFileUtils.queryFileBeanList(bean.getDocumentId());
        // An empty source document ends the copy with error code -9 before any new document is
        // created.
        if (ListUtils.isEmpty(fileBeanList)){
            emitter.onError(new LocalDisposeException("文档为空",-9));
            emitter.onComplete();
            return;
        }

        //新文档
        long newDocId = DBDocumentUtils.inster(
                bean.getDocumentName(), folderId, "");

        for (int i = 0; i < fileBeanList.size(); i++) {

            String thumb;

            String fpath = FileNameUtil.image2TextImageFilePath();
            FileUtils.copyFile(fileBeanList.get(i).getSrcImgPath(), fpath);
            // 如果原文件有处理后的图片，一并复制
            String optimizeImgPath = "";
            if (!TextUtils.isEmpty(fileBeanList.get(i).getOpImgPath())) {
                // 生成新的保存路径
                String newOptimizeImgPath = FileNameUtil.image2TextImageFilePath();
                FileUtils.copyFile(fileBeanList.get(i).getOpImgPath(), newOptimizeImgPath);
                optimizeImgPath = newOptimizeImgPath;
            }

            // The four-argument overload receives an empty string as the processed path when the
            // source file has no processed image.
            DBFileUtils.copyFile2Document(newDocId,fileBeanList.get(i), fpath, optimizeImgPath);

            if (i==0){
                // The thumbnail prefers the copied processed image; for example, a first file with
                // only a source image uses fpath.
                thumb = TextUtils.isEmpty(optimizeImgPath)?fpath:optimizeImgPath;
                DBDocumentUtils.updataDocumentThumb(newDocId,thumb);
            }

        }

        emitter.onNext(true);
        emitter.onComplete();
    }


    @Override
    public void copyFiles(List<FileBean> fileBeanList, long folderId) {
        view.showLoadingDialog();
        // Builds one PDF from the given files at a fresh path from FileNameUtil.pdfFilePath and
        // passes that path with folderId to onFolderCreated.
        addSubscription(Observable.just(fileBeanList)
               .map(DocumentListPresenter::exportPdfList)
               .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(String path) {
                        view.dismissLoadingDialog();
                        view.onFolderCreated(path,folderId);
                    }
                }));
    }


    /**
     * Writes the PDF synchronously and returns the path it was written to.
     */
    public static String exportPdfList(List<FileBean> fileBeanList) throws Exception{
        String path = FileNameUtil.pdfFilePath();
        PdfCreator.createPdf(path,fileBeanList);
        return path;
    }

    @Override
    public void shareFiles(List<FileBean> fileBeanList, String path) {
        view.showLoadingDialog();
        // Zips the images of the given files, using path as the archive's base name, and passes
        // the archive path to view.showError.
        addSubscription(Observable.just(fileBeanList)
                .map((beans)-> zipImages(path,beans))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        view.dismissLoadingDialog();
                        view.showError(s);
                    }
                }));
    }

    public static String zipImages(String path, List<FileBean> fileBeanList) throws Exception {
        // No separator is added, so the archive path is zipDir() followed directly by path and
        // then ".zip".
        String zipPath = FileNameUtil.zipDir()+path+".zip";
        List<String> files = new ArrayList<>();
        for (int i = 0; i < fileBeanList.size(); i++) {
            // The processed image is taken whenever its path is non-empty, without checking that
            // the file exists; otherwise the source image is taken.
            if (!TextUtils.isEmpty(fileBeanList.get(i).getOpImgPath())) {
                files.add(fileBeanList.get(i).getOpImgPath());
            }else{
                files.add(fileBeanList.get(i).getSrcImgPath());
            }
        }
        ZipUtils.zipFiles(files,zipPath);
        return zipPath;
    }


    @Override
    public void exportFiles(List<FileBean> fileBeanList, String name, String savePath, String originUrl) {
        view.showLoadingDialog();
        // Exports the files as a named PDF through exportPdf and passes the returned string to
        // view.showError.
        addSubscription(Observable.just(fileBeanList)
                .map((list)->exportPdf(name,savePath,originUrl,list))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        view.dismissLoadingDialog();
                        view.showError(s);
                    }
                }));
    }

    /**
     * Writes name + ".pdf" into outPathDir. For users without VIP status it makes sure the QR
     * image exists, writes a watermarked copy using the QR image and originURL, deletes the first
     * PDF and renames the copy to name + ".pdf". The returned value is always the pdfPath string
     * built at the start.
     */
    public static String exportPdf(String name, String savePath, String originURL, List<FileBean> list) throws Exception {
        String pdfPath = FileNameUtil.outPathDir()+name+".pdf";

        PdfCreator.createPdf(pdfPath,list);
        if(!NetworkUtils.isVipUser()){
            String qrcodePath = AppConstants3.QRCODE_FILE_PATH;
            // The QR image is saved from savePath only when missing, so later exports reuse the
            // stored file.
            if (!FileUtils.isFileExists(qrcodePath)){
                AppLinks.saveImage(savePath, qrcodePath);
            }
            // A timestamp name keeps the watermarked output apart from pdfPath while addWatermark
            // reads the original.
            String watermarkPdfPath = FileNameUtil.outPathDir()+System.currentTimeMillis()+".pdf";

            PdfCreator.addWatermark(pdfPath,watermarkPdfPath,qrcodePath,originURL);

            FileUtils.deleteFile(pdfPath);
            FileUtils.renameFile(watermarkPdfPath,name+".pdf");
        }

        return pdfPath;

    }


    @Override
    public void addAlbumFiles(ArrayList<AlbumFile> copyList) {
        view.showLoadingCustomMsgDialog("正在导入");
        // Imports the picked album images into a new document; on success an
        // UpdataDocumentListEvent(true) is posted and the new document id goes to onSaveSuccess.
        addSubscription(Observable.just(copyList)
                .map(list -> importAlbumFiles(list,copyList))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Long>(view,"执行失败"){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingCustomDialog();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        view.dismissLoadingCustomDialog();
                        EventBusHelper.getInstance().post(new UpdataDocumentListEvent(true));
                        view.onSaveSuccess(aLong);
                    }
                }));
    }


    /**
     * Creates a document named with a fixed prefix plus the formatted current time, copies each
     * picked image into the camera directory under a new name, and inserts a file row for each
     * copy. The first copy becomes the thumbnail, and the new document id is returned.
     */
    private Long importAlbumFiles(ArrayList<AlbumFile> copyList, ArrayList<AlbumFile> copyList1) throws Exception{
        String documentName = "图片扫描仪"+TimeUtils.formatTime(System.currentTimeMillis());

        long tmpDocumentId = DBDocumentUtils.inster(documentName, NetworkUtils.getUserId(),"");
        for (int i = 0; i < copyList.size(); i++) {
            String newFilePath = ImageCopier.copyImageToDir(view.getViewContext_2(),
                    copyList.get(i).getPath(),
                    FileNameUtil.image2TextCameraDir(),
                    FileNameUtil.imageBaseFileName());

            DBFileUtils.inster(newFilePath, "", "",
                    0, tmpDocumentId, 0);

            // Only the first image sets the thumbnail, so the thumbnail follows the order of
            // copyList.
            if(i == 0) {
                DBDocumentUtils.updataDocumentThumb(tmpDocumentId, newFilePath);
            }

        }
        return tmpDocumentId;
    }

    @Override
    public void openFile(long documentId, int position) {
        view.showLoadingDialog();

        // Loads the files of documentId; the position argument is passed to onFilesUpdated
        // unchanged, together with the list and the id.
        addSubscription(Observable.just(documentId)
                .flatMap(DocumentListPresenter::queryFileBeansForOcr)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<List<FileBean>>(view){

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(List<FileBean> beans) {
                        view.dismissLoadingDialog();
                        if (ListUtils.isEmpty(beans)){
                            view.showToast("文档为空");
                        }else {
                            view.onFilesUpdated(beans,position,documentId);
                        }

                    }
                }));

    }


    /**
     * 将文档图片保存到指定目录
     * @param fileName
     * @param fileBeanList
     */

    @Override
    public void renameFile(String fileName, List<FileBean> fileBeanList) {
        view.showLoadingDialog();
        // fileName is used as the output directory. The chain subscribes with two method
        // references instead of an ErrorHandlingObserver, so a failure is handled only by
        // onSaveError's toast.
        addSubscription(Observable.create(emitter->exportImagesToDirectory(fileName,fileBeanList,emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onSaveResult,this::onSaveError));
    }


    private void onSaveError(Throwable throwable) throws Exception {
        view.dismissLoadingDialog();
        view.showToast("保存相册失败");
    }

    /**
     * The emitter sends one String per copied image and a final Boolean true; each String goes to
     * showMessage, and the Boolean closes the dialog with the success toast. For example, three
     * files with one missing on disk give two messages and then the success toast.
     */
    private void onSaveResult(Object obj) throws Exception {
        if (obj instanceof String) {
            // 单张图片保存成功
            view.showMessage((String) obj);
        } else {
            view.dismissLoadingDialog();
            view.showToast("保存相册成功");
        }
    }

    /**
     * Creates the output directory, then copies one image per file into it and emits the new path
     * of each copy. The closing true is emitted even when no file was copied.
     */
    public static void exportImagesToDirectory(String outPathDir,
                                               List<FileBean> filePaths,
                                               ObservableEmitter<Object> emitter) throws Exception {
        FileUtils.createDir(outPathDir);

        for (int i = 0; i < filePaths.size(); i++) {
            String saveFilePath = filePaths.get(i).getSrcImgPath();
            // The processed image is used only if its path is non-empty and the file exists on
            // disk; otherwise the source image is tried.
            if (!TextUtils.isEmpty(filePaths.get(i).getOpImgPath())
                    && FileUtils.isFileExists(filePaths.get(i).getOpImgPath())) {
                // 优先使用处理后的图片
                saveFilePath = filePaths.get(i).getOpImgPath();
            }

            //复制到指定目录
            if (FileUtils.isFileExists(saveFilePath)) {

                // The destination is outPathDir followed directly by a generated file name, with
                // no separator added.
                String newFilePath = outPathDir + FileNameUtil.imageFileName();
                FileUtils.copyFile(saveFilePath, newFilePath);
                // 发射中间结果
                emitter.onNext(newFilePath);
            }

        }
        // 结束任务
        emitter.onNext(true);
        emitter.onComplete();

    }


    // ======================= 文件夹切换 ========================

    @Override
    public void attachView(FileContracts.FileView view) {
        // Each call also runs subscribeEvents, adding another set of event subscriptions through
        // addSubscription.
        super.attachView(view);
        subscribeEvents();
    }


    /**
     * Each event type is observed on the main thread and passed to one handler that updates the
     * view; no error consumer is given to these subscribe calls.
     */
    public final void subscribeEvents() {
        addSubscription(EventBusHelper.getInstance().toObservable(FolderSwitchEvent.class)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onFolderSwitchEvent));

        addSubscription(EventBusHelper.getInstance().toObservable(FolderUpdateEvent.class)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onFolderUpdateEvent));

        addSubscription(EventBusHelper.getInstance().toObservable(AddNewFolderEvent.class)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onAddNewFolderEvent));

        addSubscription(EventBusHelper.getInstance().toObservable(UpdataDocumentListEvent.class)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onDocumentListEvent));

        addSubscription(EventBusHelper.getInstance().toObservable(LogoutEvent.class)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onLogoutEvent));
        //登录
        addSubscription(EventBusHelper.getInstance().toObservable(LoginEvent.class)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onLoginEvent));

        addSubscription(EventBusHelper.getInstance().toObservable(FileEditEvent.class)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onFileEditEvent));
    }


    /**
     * The event's refresh flag is passed to setEditable.
     */
    private void onDocumentListEvent(UpdataDocumentListEvent event) throws Exception {
        view.setEditable(event.isRefreshFolder());
    }

    /**
     * The event's edit flag is passed to setRefreshing.
     */
    private void onFileEditEvent(FileEditEvent event) throws Exception {
        view.setRefreshing(event.isEdit());
    }

    private void onLogoutEvent(LogoutEvent event) throws Exception {
        view.showEmptyState();
    }

    private void onLoginEvent(LoginEvent event) throws Exception {
        view.hideLoading();
    }

    /**
     * Only events with fromType 0 reach the view; any other value is ignored.
     */
    private void onFolderSwitchEvent(FolderSwitchEvent event) throws Exception{
        if (event.getFromType()==0){
            view.onFolderSwitched(event);
        }
    }

    private void onFolderUpdateEvent(FolderUpdateEvent event) throws Exception{
        view.onFolderUpdated(event);
    }

    private void onAddNewFolderEvent(AddNewFolderEvent event) throws Exception{
        view.hideFolderLoading();
    }



    public final void requestCameraPermission(View mMenuView) {
        // On error the popup menu is shown for mMenuView; on a result the hint popup is dismissed
        // first and one of three branches runs, depending on the result's two flags.
        addSubscription(rxPermissions.ٴ(android.Manifest.permission.CAMERA)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<zi3>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showPopupMenu(mMenuView);
                    }

                    @Override
                    public void onNext(zi3 permissionResult) {
                        if (actionDialog != null) {
                            actionDialog.dismiss();
                        }
                        // The first flag lets the view go on with mMenuView. The second sets the
                        // counter to 1 and marks the refusal. Otherwise the counter is increased,
                        // the refusal is marked and the settings dialog opens. Both refusal
                        // branches set is_refuse_camera_permission, which
                        // showCameraPermissionDialog reads later.
                        if (permissionResult.对你笑呵呵因为我讲礼貌) {
                            // 授权成功
                            view.showRegisterCameraPermissionsSuccess(mMenuView);

                        } else if (permissionResult.老子明天不上班) {
                            // 拒绝
                            ConfigPrefs.putPreference("permission_camera_granted", 1);
                            ConfigPrefs.putPreference("is_refuse_camera_permission", true);
                        } else {
                            // 永久拒绝，引导去设置

                            int nums = (int) ConfigPrefs.getPreference("permission_camera_granted", 0);

                            // The stored count starts at 0 when absent, so a stored 1 becomes 2
                            // here.
                            ConfigPrefs.putPreference("permission_camera_granted", nums + 1);
                            ConfigPrefs.putPreference("is_refuse_camera_permission",true);
                            AppLinks.showGoSettingDialog(view.getViewContext_2(),
                                    view.getViewContext_2().getResources().getString(Resources2.Strings2.permission_refuse_camera));
                        }
                    }
                }));
    }


    public void reportAppNum(int accountNum) {
        // Reports accountNum with type code 101. On success the count is saved, user info is
        // refreshed and the response is stored under the same type code. On failure, users without
        // VIP status have the count recorded locally as an unlogged use, and user info is still
        // refreshed.
        addSubscription(apiClient.addUserAppNum1(String.valueOf(101), accountNum)
                .compose(RxSchedulers.ioOnly())
                .compose(RxSchedulers.mainOnly())
                .subscribeWith(new ErrorHandlingObserver<AddUserAppNum1Bean>(this.view) {
                    @Override
                    public void onNext(AddUserAppNum1Bean bean) {
                        NetworkUtils.saveAccountNum(accountNum);
                        EventBusHelper.getInstance().post(new UpdataUserInfoEvent());
                        AccountNumSaver.saveAccountNumByType(101, bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!NetworkUtils.isVipUser()) {
                            LoginNavigator.saveUnloginNum(accountNum);
                            NetworkUtils.saveAccountNum(accountNum);
                            EventBusHelper.getInstance().post(new UpdataUserInfoEvent());
                        }
                    }
                })

        );
    }


    // ======================= 相机权限处理 ========================
    public void showCameraPermissionDialog(View view) {
        // Read with a default of false, so nothing is treated as refused until
        // requestCameraPermission has stored a refusal.
        boolean isRefuseCameraPermission = (Boolean) ConfigPrefs.getPreference("is_refuse_camera_permission", false);

        new StringBuilder().append("rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):")
                .append(rxPermissions.isGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE));


        // With camera not granted and a refusal recorded, the settings dialog opens directly and
        // the hint popup is not shown again.
        if (!rxPermissions.isGranted(android.Manifest.permission.CAMERA) && isRefuseCameraPermission){
            AppLinks.showGoSettingDialog(this.view.getViewContext_2(),
                    this.view.getViewContext_2().getResources().getString(Resources2.Strings2.permission_refuse_camera));
            return;
        }


        // The View parameter shadows the presenter's view field, which is why this.view supplies
        // the context here.
        if (actionDialog == null) {
            actionDialog = new PermissionApplyHintPop(this.view.getViewContext_2(), PermissionFlags.cameraDialogConfig());
        }

        // The listener is set on every call so that confirming requests permission for the current
        // View; cancelling does nothing.
        actionDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
            @Override
            public void onConfirm() {
                requestCameraPermission(view);
            }

            @Override
            public void onCancel() {
            }
        });

        actionDialog.showPopupWindow();
    }




    public void showPermissionRationale(View view) {

        // Created once with the camera permission text and two button labels, then reused.
        if (confirmDialog ==null){
            confirmDialog = new ConfirmDialog(this.view.getViewContext_2(),
                    this.view.getViewContext_2().getString(Resources2.Strings2.permission_camera),"取消","好的");
        }

        // Both buttons dismiss the dialog; only confirm goes on to request the permission for the
        // given View.
        confirmDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                requestCameraPermission(view);
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();

            }
        });

        confirmDialog.show();
    }

    public void openCamera(View view) {
        // When the permission is already granted the view proceeds at once; otherwise the hint
        // popup or the settings dialog is shown.
        if (PermissionFlags.isCameraGranted()) {
            this.view.showRegisterCameraPermissionsSuccess(view);
        } else {
            showCameraPermissionDialog(view);
        }
    }




}
