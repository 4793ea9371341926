/*
 * Feeds the home screen's AboutUsView with data fetched through apiClient: goods, soft updates,
 * refund counts, unread feedback, chat message ids and user details. Each request is registered
 * through addSubscription, and each onNext writes to the view or to SpUtil preferences. attachView
 * must come before any load, because every callback dereferences view, and attaching also
 * subscribes to seven event-bus types that forward login, logout, profile, version, feedback, ad
 * and service-config changes to the view on the main thread. Storage permission runs through
 * checkWritePermission, showPermissionDialog and requestWritePermission. These three share
 * permissionDialog and the "is_refuse_write_permission" preference.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import android.Manifest;
import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.UserDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.UnReadFeedbackCountBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.UserRefundNumBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.SoftUpdateBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.qq.CreateBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.qq.VResBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.tencent.TxTalkBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.adevent.MyFragmentAdDislikeEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.LoginEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.LogoutEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.AppHaveNewVersionEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.FeedBackReadEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.UpdateServiceConfigEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<AboutUsContract.AboutUsView> implements AboutUsContract.Presenter {
    /**
     * Created the first time showPermissionDialog takes its dialog branch and reused after that.
     * It stays null if that branch never ran, for example when storage was already granted in
     * checkWritePermission.
     */
    public PermissionApplyHintPop permissionDialog;

    /**
     * These private handlers are reached only through the subscriptions in subscribeEvents and run
     * on the main thread. Each ignores its event's payload and only triggers a view refresh.
     */
    private void onLoginEvent(LoginEvent event) throws Exception {
        view.showLoggedInState();
    }

    private void onUserInfoUpdated(UpdataUserInfoEvent event) throws Exception {
        view.loadUserInfo();
    }

    private void onLogoutEvent(LogoutEvent event) throws Exception {
        view.showLoggedOutState();
    }

    private void onNewVersionEvent(AppHaveNewVersionEvent event) throws Exception {
        view.readUpdateStatus();
    }

    private void onFeedBackReadEvent(FeedBackReadEvent event) throws Exception {
        // Zeroes the shown count locally instead of asking the server again through
        // loadUnreadFeedbackCount.
        view.showCount(0);
    }

    private void onAdDislikeEvent(MyFragmentAdDislikeEvent event) throws Exception {
        view.showEmpty();
    }

    private void onServiceConfigEvent(UpdateServiceConfigEvent event) throws Exception {
        // Asks the view to reload its refund list. It does not call loadRefundNum from here.
        view.loadRefundList();
    }

    @Override
    public void loadGoodList() {
        // Passes the int 1 as the string "1". The observer is built with null instead of the view,
        // like the other observers here that pass null.
        addSubscription(apiClient.getGoodList(1 + "")
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<GoodListBean>(null) {
                    @Override
                    public void onNext(GoodListBean listBean) {
                        view.showGoodList(listBean);

                    }
                })
        );
    }

    @Override
    public void loadTalkMessages(boolean onlySaveIds) {
        // Logged-out users get no request, so neither the preferences nor the view change.
        if (!UserManager.isLoggedIn()) {
            return;
        }
        // The stored token is read with an empty-string default and sent with the fixed count 10
        // and the current user id.
        String tannelId = (String) SpUtil.getPreference("tx_yzf_token", "");
        // There is no handleResult step here, so onNext receives the whole TxTalkBean and unwraps
        // getData() itself.
        addSubscription(apiClient.getTxTalkList(tannelId, 10, UserManager.getUserId())
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<TxTalkBean>(null) {
                    // Overriding onError with an empty body means a failed fetch changes nothing
                    // and reaches neither the base handler nor the view.
                    @Override
                    public void onError(Throwable e) {
                        // Failures are ignored here.
                    }

                    @Override
                    public void onNext(TxTalkBean talkBean) {
                        // The timestamp is stored before parsing, so it is saved even when no
                        // message qualifies.
                        SpUtil.putPreference("click_service_sucess_time", System.currentTimeMillis());
                        List<String> msgIdList = new ArrayList<>();
                        List<String> msgs = talkBean.getData().getMsgs();
                        for (int i = 0; i < msgs.size(); i++) {
                            // Each entry in msgs is a JSON string, decoded on its own into a
                            // TalkBean.
                            TxTalkBean.TalkBean child = JsonUtils.fromJson(msgs.get(i), TxTalkBean.TalkBean.class);
                            String msgId = child.getMsgId();
                            String type = child.getMsgType();
                            String from = child.getFrom();

                            // Keeps only text messages whose sender is none of the four listed
                            // forms. The comparison is exact, so "Sys" or "Ai" would pass this
                            // filter.
                            if (type.equals("text") && !from.equals("sys") && !from.equals("ai") && !from.equals("AI") && !from.equals("SYS")) {
                                msgIdList.add(msgId);
                            }
                        }
                        // Only the first qualifying id in server order is used. For msgs [sys
                        // text, user text "a", user text "b"], the id "a" is chosen.
                        if (msgIdList.size() > 0) {
                            // onlySaveIds decides where that id goes: into "tx_yzf_last_id_1" or
                            // to view.onServiceIdLoaded, never both.
                            if (onlySaveIds) {
                                SpUtil.putPreference("tx_yzf_last_id_1", msgIdList.get(0));
                            } else {
                                view.onServiceIdLoaded(msgIdList.get(0));
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void loadSoftUpdate() {
        addSubscription(apiClient.getSoftUpdate()
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<SoftUpdateBean>(null) {
                    @Override
                    public void onNext(SoftUpdateBean updateBean) {
                        view.showSoftUpdate(updateBean);
                    }
                })
        );
    }

    @Override
    public void attachView(AboutUsContract.AboutUsView view) {
        // The view is set by super.attachView before the event subscriptions start, so a handler
        // that fires right away has a view to call. Each attachView call adds another full set of
        // event subscriptions.
        super.attachView(view);
        subscribeEvents();
    }

    public void loadRefundNum() {
        addSubscription(apiClient.getUserRefundNums()
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<List<UserRefundNumBean>>(null) {
                    @Override
                    public void onNext(List<UserRefundNumBean> refundNumBeans) {
                        view.showRefundList(refundNumBeans);
                    }
                })
        );
    }

    /**
     * Each of the seven streams is registered through addSubscription alongside the network calls
     * and is switched to the main thread before its handler runs.
     */
    public final void subscribeEvents() {
        addSubscription(EventBusHelper.getInstance().toObservable(LoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginEvent));
        addSubscription(EventBusHelper.getInstance().toObservable(UpdataUserInfoEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserInfoUpdated));
        addSubscription(EventBusHelper.getInstance().toObservable(LogoutEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLogoutEvent));
        addSubscription(EventBusHelper.getInstance().toObservable(AppHaveNewVersionEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNewVersionEvent));
        addSubscription(EventBusHelper.getInstance().toObservable(FeedBackReadEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFeedBackReadEvent));
        addSubscription(EventBusHelper.getInstance().toObservable(MyFragmentAdDislikeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAdDislikeEvent));
        addSubscription(EventBusHelper.getInstance().toObservable(UpdateServiceConfigEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onServiceConfigEvent));
    }

    //检查读写权限
    public void checkWritePermission(View targetView) {
        // With storage already granted, success is reported directly and no dialog or request is
        // shown.
        if (PermissionFlags.isStorageGranted()) {
            view.showRegisterWirtePermissionsSuccess(targetView);
        } else {
            //弹窗控制
            showPermissionDialog(targetView);
        }
    }

    public final void requestWritePermission(View targetView) {
        // requestEach emits a PermissionResult for each requested permission. Only
        // WRITE_EXTERNAL_STORAGE is asked for, so one result is handled per request.
        addSubscription(rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {
                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first, then the view's network-error state is
                        // shown.
                        super.onError(e);
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(PermissionResult permission) {
                        // The hint dialog is closed before the result is handled. The null check
                        // covers a call made without the dialog ever being created.
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                        if (permission.granted) {
                            view.showRegisterWirtePermissionsSuccess(targetView);
                        } else if (permission.shouldShowRationale) {
                            // A denial that can still be asked again only sets the flag and shows
                            // nothing. The next showPermissionDialog then opens the settings
                            // prompt, unless read permission is granted.
                            SpUtil.putPreference("is_refuse_write_permission", true);
                        } else {
                            // A permanent denial shows the settings prompt right away and also sets
                            // the refusal flag, so later checks skip the explanation dialog.
                            String tip = view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read);
                            FileNameUtils.showGoSettingDialog(view.getViewContext(), tip);
                            SpUtil.putPreference("is_refuse_write_permission", true);
                        }
                    }
                })
        );
    }

    public void showPermissionDialog(View anchorView) {
        // The flag defaults to false, so a first-time user always gets the explanation dialog.
        boolean isRefuseWritePermission = (boolean) SpUtil.getPreference("is_refuse_write_permission", false);
        // Traced cases: flag false gives the dialog; flag true with read granted also gives the
        // dialog; flag true with read not granted gives the settings prompt.
        if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) || !isRefuseWritePermission) {
            if (permissionDialog == null) {
                List<PermissionItem> permissionMessage = PermissionFlags.storageDialogConfig();
                permissionDialog = new PermissionApplyHintPop(view.getViewContext(), permissionMessage);
            }
            // The listener is replaced on every show, so a reused dialog confirms with the current
            // anchorView and not the one from its first showing.
            permissionDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
                @Override
                public void onConfirm() {
                    // Confirm starts the system request. Cancel only closes, leaving the flag and
                    // the permission state unchanged.
                    requestWritePermission(anchorView);
                }

                @Override
                public void onCancel() {

                }
            });
            permissionDialog.showPopupWindow();
        } else {
            String tip = view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read);
            FileNameUtils.showGoSettingDialog(view.getViewContext(), tip);
        }
    }

    @Override
    public void loadUnreadFeedbackCount() {
        // With no network the request is skipped entirely and the shown count keeps its old value.
        if (!UserManager.isNetworkAvailable()) {
            return;
        }
        addSubscription(apiClient.getUnreadFeedbackCount()
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(
                        new ErrorHandlingObserver<UnReadFeedbackCountBean>(view) {
                            @Override
                            public void onError(Throwable t) {
                                // Only prints the stack trace, without calling super.onError, so
                                // the view receives no error callback.
                                t.printStackTrace();
                            }

                            @Override
                            public void onNext(UnReadFeedbackCountBean unReadFeedbackCountBean) {
                                // The success time is stored before the count is pushed to the
                                // view.
                                SpUtil.putPreference("click_feedback_sucess_time", System.currentTimeMillis());
                                view.showCount(unReadFeedbackCountBean.getUser_unread_feedback_count());
                            }
                        }
                ));
    }

    @Override
    public void createRecord(String srcPath, int recordType, String recordResultPath, int compressImgQuality) {
        // This uses handleBaiduResult instead of handleResult. onNext is empty, so the created
        // record is dropped and only the request itself takes effect.
        addSubscription(apiClient.createBaiduTask(srcPath, recordType, recordResultPath, compressImgQuality)
                .compose(RxSchedulers.handleBaiduResult())
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(
                        new ErrorHandlingObserver<CreateBean>(null) {
                            @Override
                            public void onNext(CreateBean record) {

                            }
                        }
                ));
    }

    @Override
    public void loadVRes(String thridVid) {
        // Same unwrapping as createRecord, and the VResBean result is also dropped.
        addSubscription(apiClient.getVRes(thridVid)
                .compose(RxSchedulers.handleBaiduResult())
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(
                        new ErrorHandlingObserver<VResBean>(null) {
                            @Override
                            public void onNext(VResBean vResBean) {

                            }
                        }
                ));
    }

    @Override
    public void loadUserDetail() {
        addSubscription(apiClient.getUserDetail()
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(
                        new ErrorHandlingObserver<UserDetailBean>(view) {
                            @Override
                            public void onComplete() {
                                super.onComplete();
                                view.hideLoading();
                            }

                            @Override
                            public void onNext(UserDetailBean detailBean) {
                                // The detail is saved first so that it is already stored when the
                                // view reloads user info.
                                SpUtil.saveUserDetail(detailBean);
                                view.loadUserInfo();
                            }
                        }
                ));
    }
}
