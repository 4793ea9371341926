/*
 * Drives remote photo requests, cache cleanup and sign-out for a MainContract.View2 page. Each
 * request comes from config, is run off the main thread and delivered back on it through
 * RxSchedulers.ioToMain, and is registered with addSubscription. loadConfig and logout form one
 * chain. loadConfig shows the loading dialog and calls the logout endpoint. However that call
 * ends, it clears stored user info and calls logout, which fetches the common config list and then
 * dismisses the dialog and finishes the page.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.CommonListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.qq.CreateBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.qq.VResBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.LogoutEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.GetServiceConfigEvent;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public class MainPresenter2 extends BasePresenter<MainContract.View2> implements MainContract.Presenter {
    /**
     * Sends the spec name, dpi, background hex and code to createBaiduTask. The CreateBean result
     * is ignored, so success changes nothing on the view.
     */
    @Override
    public void createPhoto(String specName, int dpi, String bgHex, int code) {
        // 1. 执行创建照片请求
        addSubscription(config.createBaiduTask(specName, dpi, bgHex, code)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleBaiduResult())
                .subscribeWith(new ErrorHandlingObserver<CreateBean>(null) {
                    @Override
                    public void onNext(CreateBean createBean) {
                        // 结果不做处理
                    }
                }));
    }

    /**
     * Passes the code to getVRes and discards the VResBean result, so success changes nothing on
     * the view.
     */
    @Override
    public void verifyPhoto(String verifyCode) {
        // 2. 执行验证照片请求
        addSubscription(config.getVRes(verifyCode)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleBaiduResult())
                .subscribeWith(new ErrorHandlingObserver<VResBean>(null) {
                    @Override
                    public void onNext(VResBean vResBean) {
                        // 结果不做处理
                    }
                }));
    }

    /**
     * Signs the user out rather than loading config. The dialog shown here is dismissed only
     * inside logout. Both the success and error branches call logout after clearing stored user
     * info, so the dialog closes however the request ends.
     */
    @Override
    public void loadConfig() {
        // 1. 显示加载框
        view.showLoadingDialog();
        // 2. 执行网络请求
        addSubscription(config.logout()
                .compose(RxSchedulers.ioToMain())
                .subscribe(response -> {
                    // 这里是服务器返回的
                    SpUtil.clearUserInfo();
                    // 执行服务器退出的逻辑
                    logout();
                }, throwable -> {
                    // 这里是服务器返回的异常
                    SpUtil.clearUserInfo();
                    // 执行服务器退出逻辑
                    logout();
                }));
    }

    @Override
    public void clear() {
        // Observable.create runs the deletion on the io thread. An exception thrown inside this
        // lambda goes to the observer's error path, so the toast appears only when the deletion
        // completes without throwing.
        addSubscription(Observable.<Boolean>create(st -> {
                    FileUtils.deleteDir(AppInitializer.getApplication()
                            .getExternalFilesDir("tmp").getAbsolutePath() + File.separator);
                    st.onNext(true);
                    st.onComplete();
                }).compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Boolean>(null) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.showToast("清除缓存成功");
                    }
                }));
    }


    public void logout() {
        // LogoutEvent is posted before the config request starts, so listeners hear of the
        // sign-out even if that request later fails.
        EventBusHelper.getInstance().post(new LogoutEvent());
        addSubscription(config.getCommonList()
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<List<CommonListBean>>(null) {
                    @Override
                    public void onNext(List<CommonListBean> gResBean) {
                        // On success the refreshed common configs are saved before the page
                        // finishes, and GetServiceConfigEvent is posted only after saving.
                        view.dismissLoadingDialog();
                        SpUtil.saveCommonConfigs(gResBean);
                        view.showToast("退出登录成功");
                        view.finishPage();
                        // 发个通用的事件过去
                        EventBusHelper.getInstance()
                                .post(new GetServiceConfigEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure shows the same toast and finishes the page, but it saves no
                        // configs and posts no GetServiceConfigEvent.
                        super.onError(e);
                        view.dismissLoadingDialog();
                        view.showToast("退出登录成功");
                        view.finishPage();
                    }
                }));
    }
}
