/*
 * Presenter that writes an image into a directory and then reports the new file's path to the
 * attached SaveView. saveFile copies an existing file and saveBitmap encodes a Bitmap; both do the
 * file work on an IO thread through an Observable and deliver the path on the main thread. A
 * loading dialog is shown before the work starts and is dismissed on success or error, with an
 * empty path treated as failure. Attaching a view also subscribes to app-wide FinishActyEvent
 * broadcasts, which close the view.
 */
package com.prirara.identification.photo.idphoto.ui.repair.picresultpreview;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;

import com.blankj.utilcode.util.ImageUtils;
import com.prirara.identification.photo.idphoto.BasePresenter;
import com.prirara.identification.photo.idphoto.ErrorHandlingObserver;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.FileNameUtil;
import com.prirara.identification.photo.idphoto.FileUtils;
import com.prirara.identification.photo.idphoto.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SavePhotoActivity extends BasePresenter<SaveContract.SaveView> {
    /**
     * fileExport is the source file to copy and dir is the destination directory.
     */
    public void saveFile(final String fileExport, final String dir) {
        view.showLoadingCustomMsgDialog("正在保存相册");
        // The subscription is registered through addSubscription, so the copy's result is tied to
        // this presenter's subscription handling.
        addSubscription(Observable.<String>create(emitter -> copyImageFile(dir, fileExport, emitter))
                .compose(RxSchedulers.<String>ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(null) {
                    @Override
                    public void onError(Throwable t) {
                        // The base observer handles the error first, and then the dialog is closed
                        // so it doesn't stay on screen.
                        super.onError(t);
                        view.dismissLoadingCustomDialog();
                    }

                    @Override
                    public void onNext(String path) {
                        view.dismissLoadingCustomDialog();
                        // The static helpers emit "" rather than an error when writing fails, so
                        // an empty path here means the save failed.
                        if (!TextUtils.isEmpty(path)) {
                            view.showSavedPath(path);
                        } else {
                            view.showToast("保存失败");
                        }
                    }
                }));
    }

    @Override
    public void attachView(SaveContract.SaveView mView) {
        super.attachView(mView);
        subscribeFinishEvent();
    }

    public final void subscribeFinishEvent() {
        // The finish event can be posted from any thread, so it is moved to the main thread before
        // it touches the view.
        addSubscription(EventBusHelper.getInstance().toObservable(FinishActyEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onFinishEvent(event)));
    }

    private void onFinishEvent(FinishActyEvent event) throws Exception {
        // The event's string is passed to the view unchanged.
        view.closeWithResult(event.getActyStr());
    }

    /**
     * Same flow as saveFile, except the Bitmap is encoded to a new file instead of copying an
     * existing one.
     */
    public void saveBitmap(final Bitmap bitmap, final String dir) {
        view.showLoadingCustomMsgDialog("正在保存相册");
        addSubscription(Observable.<String>create(emitter -> saveBitmapToFile(dir, bitmap, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(null) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingCustomDialog();
                    }

                    @Override
                    public void onNext(String path) {
                        view.dismissLoadingCustomDialog();
                        if (!TextUtils.isEmpty(path)) {
                            view.showSavedPath(path);
                        } else {
                            view.showToast("保存失败");
                        }
                    }
                }));
    }

    // Intentionally does nothing.
    public void setSize(int width, int height) {}

    // Emits the saved path, or an empty string when saving fails.
    public static void saveBitmapToFile(String dir, Bitmap bitmap, ObservableEmitter<String> emitter) throws Exception {
        // The directory is created before the path is built so that the write has a parent folder.
        FileUtils.createDir(dir);
        // The path is plain string concatenation, so dir needs a trailing separator or the file
        // name is glued onto the directory's own name.
        String exportFile = dir + FileNameUtil.imageFileName();
        // PNG is lossless, so the saved file keeps every pixel of the bitmap.
        if (ImageUtils.save(bitmap, exportFile, Bitmap.CompressFormat.PNG)) {
            emitter.onNext(exportFile);
        } else {
            emitter.onNext("");
        }
    }

    // Emits the copied path, or an empty string when copying fails.
    public static void copyImageFile(String dir, String fileExport, ObservableEmitter<String> emitter) throws Exception {
        FileUtils.createDir(dir);
        String exportFile = dir + FileNameUtil.imageFileName();
        // Copying fails with a false result, which becomes the empty-string signal that the
        // subscriber reads as failure.
        if (FileUtils.copyFile(fileExport, exportFile)) {
            emitter.onNext(exportFile);
        } else {
            emitter.onNext("");
        }
    }
}
