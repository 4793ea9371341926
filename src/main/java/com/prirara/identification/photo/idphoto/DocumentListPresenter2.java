/*
 * Runs document copy, delete, move and load work off the calling thread and reports results to the
 * attached view. Static worker methods do the database and file work and push one result through
 * an RxJava ObservableEmitter. Each presenter method wraps one of them in Observable.create,
 * applies RxSchedulers.ioToMain and registers the result with addSubscription. On success, copy,
 * delete and move post an UpdataDocumentListEvent and ask the view to refresh, while load hands
 * the grouped list to the view. Every public method uses mView at once, so it must be non-null
 * when they run.
 */
package com.prirara.identification.photo.idphoto;

import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.LocalDocumentBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.DocumentBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FolderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBDocumentUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBFileUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBFolderUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.UpdataDocumentListEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DocumentListPresenter2 extends BasePresenter<DocumentListContract.View> implements DocumentListContract.Presenter {

    /**
     * For each source document that has at least one file, inserts a new document with the same
     * name in the target folder and copies every file's images to freshly generated paths.
     * Documents with no files are skipped, so no empty copies are made. True is emitted once,
     * after all documents are done. An exception ends the loop with earlier copies kept and
     * reaches the observer's onError through Observable.create.
     */
    public static void copyDocuments(List<DocumentBean> list, long folderId, ObservableEmitter<Boolean> emitter) throws Exception {
        for (int i = 0; i < list.size(); i++) {
            DocumentBean item = list.get(i);
            List<FileBean> fileBeanList = DBFileUtils.queryFileBeanList(item.getDocumentId());
            if (!ListUtils.isEmpty(fileBeanList)) {
                long newDocumentId = DBDocumentUtils.inster(item.getDocumentName(), folderId, "");
                for (int j = 0; j < fileBeanList.size(); j++) {
                    String targetFilePath = FileNameUtil.image2TextImageFilePath();
                    FileUtils.copyFile(fileBeanList.get(j).getSrcImgPath(), targetFilePath);

                    // The processed image, if present, is copied too and becomes the thumbnail source
                    String OpImagePath = "";
                    // With no processed image, OcrImagePath stays on the source copy and
                    // OpImagePath stays empty, so the thumbnail falls back to the source copy.
                    String OcrImagePath = targetFilePath;
                    if (!TextUtils.isEmpty(fileBeanList.get(j).getOpImgPath())) {
                        OcrImagePath = FileNameUtil.image2TextImageFilePath();
                        OpImagePath = OcrImagePath;
                        FileUtils.copyFile(fileBeanList.get(j).getOpImgPath(), OpImagePath);
                    }
                    DBFileUtils.copyFile2Document(newDocumentId, fileBeanList.get(j), targetFilePath, OpImagePath);

                    // Only the first file of each copied document sets its thumbnail.
                    if (j == 0) {
                        DBDocumentUtils.updataDocumentThumb(newDocumentId, OcrImagePath);
                    }
                }
            }
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * All deletion happens in one database call; true is emitted only if that call returns without
     * throwing.
     */
    public static void deleteDocuments(List<DocumentBean> list, ObservableEmitter<Boolean> emitter) throws Exception {
        DBDocumentUtils.delDocuments(list);
        emitter.onNext(true);
        emitter.onComplete();
    }

    public static void moveDocuments(List<DocumentBean> list, long folderId, ObservableEmitter<Boolean> emitter) throws Exception {
        DBDocumentUtils.updataDocumentsFolder(list, folderId);
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * Builds one LocalDocumentBean per folder, in folder query order, including folders with zero
     * matching documents. Documents whose folder id matches no folder are left out. A null or
     * empty folder list yields an empty list. Each folder scans the whole document list, so the
     * cost is folders × documents.
     */
    public static void loadLocalDocuments(ObservableEmitter<List<LocalDocumentBean>> emitter) throws Exception {
        List<DocumentBean> documentList = DBDocumentUtils.queryDocument();
        List<FolderBean> folderList = DBFolderUtils.queryFolderByUserId();
        List<LocalDocumentBean> list = new ArrayList<>();
        if (folderList != null && folderList.size() > 0) {
            for (int i = 0; i < folderList.size(); i++) {
                LocalDocumentBean localDocumentBean = new LocalDocumentBean();
                List<DocumentBean> temp = new ArrayList<>();
                for (int j = 0; j < documentList.size(); j++) {
                    if (documentList.get(j).getFolderId() == folderList.get(i).getFolderId()) {
                        temp.add(documentList.get(j));
                    }
                }
                // Newest documents first
                Collections.sort(temp, (o1, o2) -> {
                    // Orders by descending create time; Collections.sort is stable, so documents
                    // with equal times keep their query order.
                    if (o1.getCreateTime() > o2.getCreateTime()) {
                        return -1;
                    } else if (o1.getCreateTime() == o2.getCreateTime()) {
                        return 0;
                    } else {
                        return 1;
                    }
                });
                localDocumentBean.setList(temp);
                // The file count is the number of documents matched to this folder, not a
                // separately stored value.
                localDocumentBean.setFolderFileNum(temp.size());
                localDocumentBean.setFolderId(folderList.get(i).getFolderId());
                localDocumentBean.setFolderName(folderList.get(i).getFolderName());
                list.add(localDocumentBean);
            }
        }
        emitter.onNext(list);
        emitter.onComplete();
    }

    @Override
    public void attachView(DocumentListContract.View view) {
        super.attachView(view);
    }

    @Override
    public void copy(List<DocumentBean> selectedDocuments, long folderId) {
        // The dialog is shown before the work starts and is dismissed in both onNext and onError.
        mView.showLoadingDialog();
        Observable<Boolean> observable = Observable.create(emitter -> {
            copyDocuments(selectedDocuments, folderId, emitter);
        });
        addSubscription(observable.compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Boolean>(mView) {
                    @Override
                    public void onError(Throwable throwable) {
                        // The superclass handler runs first; the dialog is dismissed and a failure
                        // toast is shown afterward.
                        super.onError(throwable);
                        mView.dismissLoadingDialog();
                        mView.showToast("执行失败");
                    }

                    @Override
                    public void onNext(Boolean o) {
                        mView.dismissLoadingDialog();
                        // The event is posted before the success toast and before refreshAfterCopy
                        // is called on this view.
                        EventBusHelper.getInstance().post(new UpdataDocumentListEvent(true));
                        mView.showToast("复制成功");
                        mView.refreshAfterCopy();
                    }
                }));

    }

    @Override
    public void delete(List<DocumentBean> selectedDocuments) {
        mView.showLoadingDialog();
        Observable<Boolean> observable = Observable.create(emitter -> {
            deleteDocuments(selectedDocuments, emitter);
        });
        addSubscription(observable.compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Boolean>(mView) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.dismissLoadingDialog();
                        mView.showToast("执行失败");
                    }

                    @Override
                    public void onNext(Boolean o) {
                        mView.dismissLoadingDialog();
                        EventBusHelper.getInstance().post(new UpdataDocumentListEvent(true));
                        mView.showToast("删除成功");
                        mView.refreshAfterDelete();
                    }
                }));
    }

    @Override
    public void loadDocuments(boolean showLoadingDialog) {
        // The flag is captured by the observer below, so the dialog is dismissed only when it was
        // shown here.
        if (showLoadingDialog) {
            mView.showLoadingDialog();
        }

        Observable<List<LocalDocumentBean>> observable = Observable.create(emitter -> {
            loadLocalDocuments(emitter);
        });
        addSubscription(observable.compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<List<LocalDocumentBean>>(mView, "加载文档失败") {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (showLoadingDialog) {
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onNext(List<LocalDocumentBean> document) {
                        if (showLoadingDialog) {
                            mView.dismissLoadingDialog();
                        }
                        mView.showDocumentList(document);
                    }
                }));
    }

    @Override
    public void move(List<DocumentBean> selectedDocuments, long folderId) {
        mView.showLoadingDialog();
        Observable<Boolean> observable = Observable.create(emitter -> {
            moveDocuments(selectedDocuments, folderId, emitter);
        });
        addSubscription(observable.compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Boolean>(mView) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.dismissLoadingDialog();
                        mView.showToast("执行失败");
                    }

                    @Override
                    public void onNext(Boolean o) {
                        mView.dismissLoadingDialog();
                        EventBusHelper.getInstance().post(new UpdataDocumentListEvent(true));
                        // Unlike copy and delete, a successful move shows no toast.
                        mView.refreshAfterMove();
                    }
                }));
    }

}
