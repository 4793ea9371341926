/*
 * Saves scanned card images through DocumentContract and lists folders for its view. Each save
 * shows a loading dialog, then builds an Observable whose body runs one of the static routines,
 * applies RxSchedulers.applySchedulers, and registers the subscription with addSubscription.
 * Results reach the view through onSaved or onFoldersLoaded. attachView also subscribes to
 * ReMakeA4Event from EventBusHelper and forwards each event's card scan bean to the view.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.scaner.CardScanBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FolderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBDocumentUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBFileUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBFolderUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.ReMakeA4Event;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.UpdataDocumentListEvent;

import java.util.List;

public class DocumentPresenter extends BasePresenter<DocumentContract.DocumentView> implements DocumentContract.Presenter {

    @Override
    public void saveCardDocument(CardScanBean cardScanBean, String docName, long folderId) {
        // The dialog is dismissed in both onNext and onError, so a failed save does not leave it
        // showing; the failure text given to ErrorHandlingObserver reads "execution failed".
        view.showLoadingDialog();
        final   CardScanBean s=cardScanBean;
        final   long c=folderId;
        final  String i=docName;
        Observable<Long> longObservable = Observable.create(emitter -> insertDocumentWithCard(i, c, s,emitter));
        addSubscription(longObservable.compose(RxSchedulers.applySchedulers()).subscribeWith(new ErrorHandlingObserver<Long>(view, "执行失败") {

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.dismissLoadingDialog();
            }

            @Override
            public void onNext(Long id) {
                // Order: dismiss, broadcast UpdataDocumentListEvent(true), then pass the new
                // document id to onSaved.
                view.dismissLoadingDialog();
                EventBusHelper.getInstance().post(new UpdataDocumentListEvent(true));
                view.onSaved(id);
            }
        }));
    }

    @Override
    public void saveCardFile(CardScanBean cardScanBean, long folderId) {
        // Unlike saveCardDocument, no document is created and no UpdataDocumentListEvent is
        // posted; onSaved receives the folder id that insertCardFile emits.
        view.showLoadingDialog();
        final   CardScanBean s=cardScanBean;
        final   long c=folderId;
        Observable<Long> longObservable = Observable.create(emitter -> insertCardFile(s, c, emitter));
        addSubscription(longObservable.compose(RxSchedulers.applySchedulers()).subscribeWith(new ErrorHandlingObserver<Long>(view, "执行失败") {

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.dismissLoadingDialog();
            }

            @Override
            public void onNext(Long id) {
                view.dismissLoadingDialog();
                view.onSaved(id);
            }
        }));
    }
    /**
     * Runs as the Observable body: the document is created first because its id is needed for the
     * file record and the thumbnail. The originals of whichever picture beans are present are
     * deleted, while the A4 image stays, since it is the stored file.
     */
    public static  void insertDocumentWithCard(String docName,long folderId, CardScanBean cardScanBean,ObservableEmitter<Long> emitter) throws Exception {

        //  新建文档记录
        long docId = DBDocumentUtils.inster(docName, folderId, "");
        //  生成A4倒入记录
        DBFileUtils.inster(cardScanBean.getA4CardPath(), "", "", 0, docId, 1);
        //  删除原始数据
        if (cardScanBean.getFirstPicBean() != null) {
            FileUtils.deleteFile(cardScanBean.getFirstPicBean().getSrcPicPath());
            FileUtils.deleteFile(cardScanBean.getFirstPicBean().getOpPicPath());
        }
        if (cardScanBean.getSecondPicBean() != null) {
            FileUtils.deleteFile(cardScanBean.getSecondPicBean().getSrcPicPath());
            FileUtils.deleteFile(cardScanBean.getSecondPicBean().getOpPicPath());
        }

        // The thumbnail is set only after the file record exists, and the id is emitted last,
        // after every side effect has finished.
        DBDocumentUtils.updataDocumentThumb(docId, cardScanBean.getA4CardPath());
        emitter.onNext(docId);
        emitter.onComplete();
    }
    /**
     * Records the A4 image with folderId in the argument where insertDocumentWithCard passes a
     * document id, deletes the same originals, and emits folderId rather than a new record id.
     */
    public static  void insertCardFile(CardScanBean cardScanBean ,long folderId , ObservableEmitter<Long> emitter)  throws Exception {
        //  生成A4倒入记录
        DBFileUtils.inster(cardScanBean.getA4CardPath(), "", "", 0, folderId, 1);
        //  删除原始数据
        if (cardScanBean.getFirstPicBean() != null) {
            FileUtils.deleteFile(cardScanBean.getFirstPicBean().getSrcPicPath());
            FileUtils.deleteFile(cardScanBean.getFirstPicBean().getOpPicPath());
        }
        if (cardScanBean.getSecondPicBean() != null) {
            FileUtils.deleteFile(cardScanBean.getSecondPicBean().getSrcPicPath());
            FileUtils.deleteFile(cardScanBean.getSecondPicBean().getOpPicPath());
        }
        emitter.onNext(folderId);
        emitter.onComplete();
    }
    @Override
    public void attachView(DocumentContract.DocumentView view) {
        super.attachView(view);
        // Event forwarding starts only when a view is attached, and its subscription is registered
        // through addSubscription like the save calls.
        subscribeReMakeEvents();
    }

    public final void subscribeReMakeEvents() {
        // Delivery switches to SchedulerProvider.ui() before the handler calls into the view.
        addSubscription(EventBusHelper.getInstance().toObservable(ReMakeA4Event.class)
                .observeOn(SchedulerProvider.ui())
                .subscribe(this::onReMakeA4Event));
    }

    private void onReMakeA4Event(ReMakeA4Event event) throws Exception {
        view.onCardScanUpdated(event.getCardScanBean());
    }

    @Override
    public void loadFolders() {
        // Folders are queried for UserManager.getUserId() and emitted once to onFoldersLoaded; no
        // loading dialog is shown, and the observer gets null where the save calls pass the view.
        Observable<List<FolderBean>> longObservable = Observable.create(emitter -> {
            emitter.onNext(DBFolderUtils.queryAllFolderByUserId(UserManager.getUserId()));
            emitter.onComplete();
        });
        addSubscription(longObservable.compose(RxSchedulers.applySchedulers()).subscribeWith(new ErrorHandlingObserver<List<FolderBean>>(null) {

            @Override
            public void onNext(List<FolderBean> folders) {
                view.onFoldersLoaded(folders);
            }
        }));
    }
}
