/*
 * Saves ID photos to storage and reports photo usage to the server for a PhotoOutputContract view.
 * attachView subscribes to finish events. The two save methods show a loading dialog, do the file
 * work inside an Observable routed through localIoMain, and emit exactly one string: the new file
 * path on success or an empty string on failure. onNext then dismisses the dialog and either shows
 * the path or a failure toast. addUserAppNum maps the photo type to a server type code and credits
 * the free count locally. Every subscription goes through addSubscription, so the base presenter
 * holds them all.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.AddUserAppNum1Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;

import com.blankj.utilcode.util.ImageUtils;

public class PhotoSavePresenter2 extends BasePresenter<PhotoOutputContract.OutputView> {

    @Override
    public void attachView(PhotoOutputContract.OutputView mView) {
        super.attachView(mView);
        // Each attach adds another finish-event subscription through addSubscription, alongside
        // the save and report subscriptions.
        registerFinishEvent();
    }

    public final void registerFinishEvent() {
        addSubscription(EventBusHelper.getInstance().toObservable(FinishActyEvent.class)
                .observeOn(SchedulerProvider.ui()).subscribe(new Consumer<FinishActyEvent>() {
                    @Override
                    public void accept(FinishActyEvent appEvent) throws Exception {
                        onFinishEvent(appEvent);
                    }
                }));
    }

    private void onFinishEvent(FinishActyEvent appEvent) throws Exception {
        // The text carried by the finish event is shown to the user as a message.
        view.showMessage(appEvent.getActyStr());
    }

    public void savePhotoToAlbum(final String photoPath, final String photoDir) {
        // The dialog stays up until onNext or onError dismisses it, so both paths must call
        // dismissLoadingCustomDialog.
        view.showLoadingCustomMsgDialog("正在保存相册");
        addSubscription(Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(@NonNull SafeEmitter2<String> stringSafeEmitter) throws Exception {
                // The copy runs inside create, so it runs on whatever scheduler localIoMain
                // selects rather than on the calling thread.
                copyPhotoFile(photoDir, photoPath, stringSafeEmitter);
            }
        }).compose(RxTransformers.<String>localIoMain()).subscribeWith(new ErrorHandlingObserver<String>(null) {

            // This observer is built with null instead of the view, unlike the one in
            // addUserAppNum; after the base handling, only the dialog is closed.
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                view.dismissLoadingCustomDialog();
            }

            @Override
            public void onNext(String s) {
                view.dismissLoadingCustomDialog();
                // An empty string is the failure marker emitted by copyPhotoFile, so it shows a
                // toast rather than a path.
                if (!TextUtils.isEmpty(s)) {
                    view.showPhotoPath(s);
                } else {
                    view.showToast("保存失败");
                }
            }

        }));
    }

    private void copyPhotoFile(String photoDir, String photoPath, SafeEmitter2<String> stringSafeEmitter) throws Exception {
        // The directory and generated name are joined with no separator, so photoDir must already
        // end with one, e.g. a directory ending in "/" followed by the generated file name.
        String newPath = photoDir + FileNameUtil.imageFileName();
        if (FileUtils.copyFile(photoPath, newPath)) {
            stringSafeEmitter.onNext(newPath);
        } else {
            // A failed copy emits "" instead of an error, so onNext handles both outcomes and
            // onError is left for exceptions.
            stringSafeEmitter.onNext("");
        }
    }

    public void saveBitmap(final Bitmap bitmap, final String filePath) {
        view.showLoadingCustomMsgDialog("正在保存相册");
        addSubscription(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull SafeEmitter2<String> stringSafeEmitter) throws Exception {
                saveBitmapToFile(filePath, bitmap, stringSafeEmitter);
            }
        }).compose(RxTransformers.<String>localIoMain()).subscribeWith(new ErrorHandlingObserver<String>(null) {

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                view.dismissLoadingCustomDialog();
            }

            @Override
            public void onNext(String s) {
                view.dismissLoadingCustomDialog();
                if (!TextUtils.isEmpty(s)) {
                    // Only this save path scans the new file with MediaUtils; savePhotoToAlbum
                    // shows its path without scanning.
                    MediaUtils.scanFile(view.getViewContext(), s);
                    view.showPhotoPath(s);
                } else {
                    view.showToast("保存失败");
                }
            }

        }));
    }

    public static void saveBitmapToFile(String filePath, Bitmap bitmap, SafeEmitter2<String> stringSafeEmitter) throws Exception {
        // The target directory is created before the path is built, so a missing directory does
        // not make the save fail; being static, the method works with any emitter.
        FileUtils.createDir(filePath);
        String newPath = filePath + FileNameUtil.imageFileName();

        // The bitmap is written as PNG, and the boolean result chooses between emitting the path
        // or "".
        if (ImageUtils.save(bitmap, newPath, Bitmap.CompressFormat.PNG)) {
            stringSafeEmitter.onNext(newPath);
        } else {
            stringSafeEmitter.onNext("");
        }
    }

    public void addUserAppNum(int idPhotoType, final int num) {
        int type = 112;
        switch (idPhotoType) {
            case 4:
                type = 115;
                break;
            case 5:
                type = 116;
                break;
            case 2:
                type = 114;
                break;
            case 1:
                type = 113;
                break;
            // default sits above case 0 and falls into it, so any unlisted value maps to 112, e.g.
            // 3 gives 112, while 4 gives 115 and 1 gives 113.
            default:
            case 0:
                type = 112;
                break;
        }
        // A copy is needed because type is reassigned and the anonymous observer can only capture
        // an effectively final local.
        int finalType = type;
        // The server call gets type as a string, passes through handleResult and then ioMain, and
        // uses the view for error handling.
        addSubscription(apiClient.addUserAppNum(String.valueOf(type), num).compose(RxTransformers.<AddUserAppNum1Bean>handleResult()).compose(RxTransformers.<AddUserAppNum1Bean>ioMain()).subscribeWith(new ErrorHandlingObserver<AddUserAppNum1Bean>(view) {

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                // When the call fails and no user is logged in, num is saved to be added at next
                // login and is also credited locally at once; when a user is logged in, a failure
                // credits nothing.
                if (!UserManager.isLoggedIn()) {
                    //还未登录保存下次登录需补充张数
                    LoginNavigator.saveUnloginNum(num);
                    UserManager.addFreeCount(num);
                    EventBusHelper.getInstance().post(new UpdataUserInfoEvent());
                }
            }

            @Override
            public void onNext(AddUserAppNum1Bean bean) {
                // On success num is credited locally, the response is stored under finalType, and
                // UpdataUserInfoEvent tells subscribers to refresh user info.
                UserManager.addFreeCount(num);
                AccountNumSaver.saveAccountNumByType(finalType,bean);
                EventBusHelper.getInstance().post(new UpdataUserInfoEvent());
            }

        }));
    }
}
