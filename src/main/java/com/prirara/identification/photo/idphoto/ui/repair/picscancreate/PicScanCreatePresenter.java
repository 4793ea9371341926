/*
 * Handles the scan-and-create entry screen. Each action starts an Rx chain, registers it through
 * addSubscription, runs it via RxSchedulers.ioToMain and reports the result to the view. submit
 * asks for storage read and write together, and scanPhoto asks for the camera. checkStandard
 * queries the server and picks a view callback by status, and buyVip fetches a random comment and
 * copies its content. attachView has to run before the other methods because every observer and
 * the finish-event handler call the view.
 */
package com.prirara.identification.photo.idphoto.ui.repair.picscancreate;

import android.Manifest;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.GetCommentRandomBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CheckStandardBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;

import com.prirara.identification.photo.idphoto.BasePresenter;
import com.prirara.identification.photo.idphoto.ErrorHandlingObserver;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.PermissionResult;
import com.prirara.identification.photo.idphoto.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 扫描制作入口页的 presenter：提交先要读写权限，再要相机权限；之后查询制作标准，
 * 开通会员时取一条好评文案供复制。
 */
public class PicScanCreatePresenter extends BasePresenter<PicScanCreateContract.View2>
        implements PicScanCreateContract.Presenter {

    @Override
    public void attachView(PicScanCreateContract.View2 view) {
        // The base attach runs before the subscription below, so the view is in place before any
        // finish event can reach the lambda.
        super.attachView(view);
        // Any FinishActyEvent posted on the app's event bus is moved to the main thread and handed
        // to the view with its activity string, so the view can react to finish requests that
        // start elsewhere.
        addSubscription(EventBusHelper.getInstance().toObservable(FinishActyEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> this.view.onFinishRequested(event.getActyStr())));
    }

    @Override
    public void submit() {
        // requestEachCombined folds both storage permissions into one result, so granted is true
        // only when both were granted. A denial makes no view call at all; only an error reaches
        // ErrorHandlingObserver.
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

    @Override
    public void scanPhoto() {
        // Asks for the camera alone. As in submit, a refusal is silent here and only the granted
        // case reaches the view.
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

    @Override
    public void buyVip() {
        // handleResult is composed after ioToMain, so onNext receives the comment bean itself
        // rather than a response wrapper, unlike checkStandard, which reads the status itself.
        addSubscription(config.getRandomComment()
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<GetCommentRandomBean>(view) {
                    @Override
                    public void onNext(GetCommentRandomBean bean) {
                        view.copyToClipboard(bean.getContent());
                    }
                }));
    }

    /**
     * 状态 1 可以制作，-99 需引导开通会员，其它状态提示服务器的消息。
     */
    @Override
    public void checkStandard(String standardId) {
        // The loading shown here is dismissed on both paths below: in onNext before branching, and
        // in onError after the base handling.
        view.showLoading7();
        addSubscription(config.checkStandard(standardId)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<BaseResponse<CheckStandardBean>>(view) {
                    @Override
                    public void onError(Throwable e) {
                        // Keeps the base error handling and adds the dismissal; without it the
                        // loading shown before the request would stay up after a failure.
                        super.onError(e);
                        view.dismissLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<CheckStandardBean> response) {
                        view.dismissLoading();
                        // The raw BaseResponse is kept so -99 can be told apart from other
                        // statuses. For example, a status of 0 falls to the last branch and shows
                        // the server's msg as a toast.
                        if (response.getStatus() == 1) {
                            view.onStandardChecked(response.getData());
                        } else if (response.getStatus() == -99) {
                            view.showStandardVipGuide(response.getData());
                        } else {
                            view.showToast(response.getMsg());
                        }
                    }
                }));
    }
}
