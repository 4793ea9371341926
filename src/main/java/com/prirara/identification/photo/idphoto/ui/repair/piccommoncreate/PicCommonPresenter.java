/*
 * Drives the AI repair entry screen. While attached, it shows each FinishActyEvent as an error
 * message. It requests storage and then camera permissions in two separate calls, both triggered
 * by the view, and fetches the check standard for a type id. Each outcome goes back to the view
 * through its own callback, and every stream is registered through addSubscription.
 */
package com.prirara.identification.photo.idphoto.ui.repair.piccommoncreate;

import android.Manifest;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CheckStandardBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;

import com.prirara.identification.photo.idphoto.BasePresenter;
import com.prirara.identification.photo.idphoto.ErrorHandlingObserver;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.PermissionResult;
import com.prirara.identification.photo.idphoto.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * AI 修复入口页的 presenter：提交先要读写权限，startRepair 再要相机权限，之后按类型查询制作标准。
 */
public class PicCommonPresenter extends BasePresenter<PicCommonCreateContract.PicCommonCreateView> {

    @Override
    public void attachView(PicCommonCreateContract.PicCommonCreateView view) {
        // super runs first, so this.view is set before the event stream below can use it.
        super.attachView(view);
        // Each FinishActyEvent posted on the bus is shown as an error message with its getActyStr
        // text, delivered on the main thread.
        addSubscription(EventBusHelper.getInstance().toObservable(FinishActyEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> this.view.showErrorMessage(event.getActyStr())));
    }

    public void submit() {
        // Both storage permissions are requested in one call. When a result is not granted,
        // nothing is called on the view.
        addSubscription(rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {
                    @Override
                    public void onNext(PermissionResult result) {
                        if (result.granted) {
                            view.showRegisterReadWritePermissionsSuccess();
                        }
                    }
                }));
    }

    public void startRepair() {
        // Asks only for the camera; results that are not granted are dropped without telling the
        // view.
        addSubscription(rxPermissions.requestEach(Manifest.permission.CAMERA)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {
                    @Override
                    public void onNext(PermissionResult result) {
                        if (result.granted) {
                            view.showRegisterCameraPermissionsSuccess();
                        }
                    }
                }));
    }

    /**
     * 状态 1 标准可用，-99 标准需会员，其它状态提示服务器的消息。
     */
    public void loadCheckStandard(String checkTypeId) {
        // Progress is shown before the request and hidden on both the reply path and the error
        // path.
        view.showProgress();
        addSubscription(config.checkStandard(checkTypeId)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<BaseResponse<CheckStandardBean>>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideProgress();
                    }

                    @Override
                    public void onNext(BaseResponse<CheckStandardBean> response) {
                        view.hideProgress();
                        if (response.getStatus() == 1) {
                            view.showCheckStandardSuccess(response.getData());
                        } else if (response.getStatus() == -99) {
                            view.showCheckStandardFail(response.getData());
                        } else {
                            view.showToast(response.getMsg());
                        }
                    }
                }));
    }
}
