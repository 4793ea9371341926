/*
 * Drives the help screen by turning requests into view updates. Once a view is attached, it
 * listens for service config update events on the event bus and refreshes the view's list on the
 * Android main thread. The list load and form submit requests run through RxSchedulers.ioToMain
 * and report back to the view. Each request shows a loading dialog first and closes it on either
 * success or error. Every Rx subscription is passed to addSubscription.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.service;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.HelpListPageBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.UpdateServiceConfigEvent;

import com.prirara.identification.photo.idphoto.BasePresenter;
import com.prirara.identification.photo.idphoto.ErrorHandlingObserver;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class HelpPresenter extends BasePresenter<HelpContract.View2> implements HelpContract.Presenter {

    @Override
    public void attachView(HelpContract.View2 viewInterface) {
        // The base attach runs first, so the event subscription starts only after the base
        // presenter has the view.
        super.attachView(viewInterface);
        subscribeConfigEvent();
    }

    public final void subscribeConfigEvent() {
        // Events are moved to the Android main thread because onConfigUpdated calls into the view.
        addSubscription(EventBusHelper.getInstance().toObservable(UpdateServiceConfigEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConfigUpdated));
    }

    private void onConfigUpdated(UpdateServiceConfigEvent event) throws Exception {
        //服务配置更新后刷新界面
        view.refreshList();
    }

    @Override
    public void submitForm(String name, String mobile) {
        // The dialog opens before the request starts. Both onError and onNext close it, so it is
        // closed whether the save fails or is rejected.
        view.showLoadingDialog();
        addSubscription(
                config.saveSettings(name, mobile)
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<BaseResponse>(view) {
                            @Override
                            public void onError(Throwable throwable) {
                                // The base observer handles the error with the view first. This
                                // override only adds closing the loading dialog.
                                super.onError(throwable);
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                view.dismissLoadingDialog();
                                // Only status 1 closes the page. Any other status shows the
                                // server's message and leaves the form open for another try.
                                if (baseResponse.getStatus()==1){
                                    view.showToast(baseResponse.getMsg());
                                    view.finishPage();
                                }else {
                                    view.showToast(baseResponse.getMsg());
                                }
                            }
                        })
        );
    }

    @Override
    public void loadHelpList(String page, String time) {
        view.showLoadingDialog();
        addSubscription(config.getHelpListPage(page,time)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<List<HelpListPageBean>>(view) {

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(List<HelpListPageBean> helpListPageBeanList) {
                        view.dismissLoadingDialog();
                        view.showHelpList(helpListPageBeanList);
                    }

                })
        );
    }
}
