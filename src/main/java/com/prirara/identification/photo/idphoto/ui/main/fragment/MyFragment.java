/*
 * Renders the personal centre screen: a login-dependent header, a VIP card, appeal and refund
 * entries and a refund-progress row, and routes taps on its menu items to other screens. On first
 * visibility it picks the logged-in or logged-out layout from UserManager, asks the presenter for
 * the goods list (and user detail when logged in) and wires pull-to-refresh, which reloads both.
 * Presenter results come back through the AboutUsView callbacks: showRefundList stores the list
 * that refreshRefundStatus draws, onServiceIdLoaded toggles the notice dot against a stored id,
 * and showSoftUpdate records an update status and may open a non-cancelable dialog. Each resume,
 * and each time the fragment is unhidden, a logged-in user's talk messages and refund count are
 * requested again.
 */
package com.prirara.identification.photo.idphoto.ui.main.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.UserRefundNumBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.SoftUpdateBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.VipGuideConfigBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.StatusBarIconEvent;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup.UserCenterSharePopup;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my.FeedBackActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.other.CommonWebviewActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.service.CustomerServiceActivity;

import com.bumptech.glide.Glide;
import com.prirara.identification.photo.idphoto.AboutUsContract;
import com.prirara.identification.photo.idphoto.AppConfigHelper;
import com.prirara.identification.photo.idphoto.FileNameUtils;
import com.prirara.identification.photo.idphoto.BaseLoadingFragment;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.HomePresenter;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.TimeUtils;
import com.prirara.identification.photo.idphoto.UmengEventUtil;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.ui.login.LoginActivity;
import com.prirara.identification.photo.idphoto.ui.my.AboutUsActivity;
import com.prirara.identification.photo.idphoto.ui.my.AppSetActivity;
import com.prirara.identification.photo.idphoto.ui.my.ComboActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/** 个人中心-我的 */
public class MyFragment extends BaseLoadingFragment<HomePresenter>
    implements AboutUsContract.AboutUsView {

  @BindView(R.id.tv_name)
  public TextView tvName;

  @BindView(R.id.swipe_refresh_layout)
  public SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.iv_header)
  public ImageView ivHeader;

  @BindView(R.id.iv_notice)
  public ImageView ivNotice;

  @BindView(R.id.tv_uid)
  public TextView tvUid;

  @BindView(R.id.iv_vip)
  public ImageView ivVip;

  @BindView(R.id.tv_vip)
  public TextView tvVip;

  @BindView(R.id.tv_vip_endtime)
  public TextView tvVipEndtime;

  @BindView(R.id.tv_vip_endtime1)
  public TextView tvVipEndtime1;

  @BindView(R.id.tv_vip_card_title)
  public TextView tvVipCardTitle;

  @BindView(R.id.ll_container_login)
  public LinearLayout llContainerLogin;

  @BindView(R.id.tv_logout)
  public TextView tvLogout;

  @BindView(R.id.ll_my_tab_ad)
  public LinearLayout llBottomTabAd;

  @BindView(R.id.rl_go_login)
  public RelativeLayout rlGoLogin;

  @BindView(R.id.ll_item_appeal)
  public LinearLayout ll_item_appeal;

  @BindView(R.id.ll_item_refund)
  public LinearLayout ll_item_refund;

  @BindView(R.id.ll_item_refund_status)
  public LinearLayout ll_item_refund_status;

  @BindView(R.id.ll_vip)
  public LinearLayout llVip;

  @BindView(R.id.tv_item_appeal)
  public TextView tv_item_appeal;

  @BindView(R.id.tv_refund)
  public TextView tv_refund;

  @BindView(R.id.tv_refund_status)
  public TextView tv_refund_status;

  /**
   * Set by onServiceIdLoaded and null before it runs; opening the web customer service stores it
   * under "tx_yzf_last_id_1", so the next onServiceIdLoaded comparison matches and the dot stays
   * hidden.
   */
  public String lastServiceId;

  /**
   * Created on the first showSharePopup call and reused afterwards.
   */
  public UserCenterSharePopup sharePopup;

  /**
   * showRefundList replaces this field with the presenter's list; logout and loadRefundList clear
   * it in place; refreshRefundStatus reads only its first element.
   */
  public List<UserRefundNumBean> refundList = new ArrayList<>();
  public static MyFragment newInstance() {
    return new MyFragment();
  }

  /**
   * onResume passes false to loadTalkMessages on the first logged-in resume and true after that;
   * the flag only flips inside the logged-in branch.
   */
  public boolean isFirstResume = true;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_my;
  }

  @Override
  public void onFirstVisible() {
    MobclickAgent.onEvent(getActivity(), "fgt_my");

    // onHiddenChanged posts the same event with false each time the fragment becomes visible
    // again.
    EventBusHelper.getInstance().post(new StatusBarIconEvent(true));

    MobclickAgent.onEvent(getActivity(), "fgt_my");

    UserManager.isAppealAvailable();

    // User detail is requested only for a logged-in user; the logged-out layout needs no server
    // data.
    final boolean isLogin = UserManager.isLoggedIn();
    if (isLogin) {
      showLoggedInState();
      presenter.loadUserDetail();
    } else {
      showLoggedOutState();
    }

    //其他栏目
    final int isBuyVip = (int) SpUtil.getPreference("buy_vip_status", 0);
    // The VIP entry shows only when "buy_vip_status" is 1 and the guide config for 1 exists with
    // is_show 1; for example status 1 with is_show 0, or the default status 0, leaves it GONE.
    if (isBuyVip == 1) {
      VipGuideConfigBean vipBean =
          AppConfigHelper.getVipGuideConfig(1);
      if (vipBean != null && vipBean.getIs_show() == 1) {
        llVip.setVisibility(View.VISIBLE);
      } else {
        llVip.setVisibility(View.GONE);
      }
    } else {
      llVip.setVisibility(View.GONE);
    }

    // The login branch above has already enabled or disabled swiping, so this only sets colour and
    // the listener.
    initSwipeRefresh();
    presenter.loadGoodList();

    tv_item_appeal.setText(UserManager.getAppealTitle());
    tv_refund.setText(UserManager.getRefundTitle());
    // The appeal row shows whenever appeals are available; the refund row also needs
    // isRefundEnabled, so refund without appeal is never shown.
    if (UserManager.isAppealAvailable()) { //可申诉
      ll_item_appeal.setVisibility(UserManager.isAppealAvailable() ? View.VISIBLE : View.GONE);
      ll_item_refund.setVisibility(UserManager.isRefundEnabled() ? View.VISIBLE : View.GONE);
    } else {
      ll_item_appeal.setVisibility(View.GONE);
      ll_item_refund.setVisibility(View.GONE);
    }

    // Unless showRefundList has already run, refundList is still the empty initial list here, so
    // the progress row starts hidden.
    refreshRefundStatus();
  }

  @Override
  public void initViews() {
    // A presenter is created only if the base class has not already supplied one.
    if (null == presenter) {
      presenter = new HomePresenter();
    }
  }

  @Override
  public void showEmpty() {}

  @Override
  public void showNetworkError() {}

  @Override
  public void showLoading() {}

  /**
   * Pull-to-refresh reloads user detail and goods; hideLoading stops the spinner afterwards.
   */
  private void refreshData() {
    presenter.loadUserDetail();
    presenter.loadGoodList();
  }

  @Override
  public void hideLoading() {
    // Guarded because the view may be unbound, and only an active spinner needs stopping.
    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);
    }
  }

  public final void initSwipeRefresh() {
    swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.bg_op_bottom_blue));
    swipeRefreshLayout.setOnRefreshListener(
        () -> {
          refreshData();
        });
  }

  @Override
  public void showGoodList(GoodListBean goodList) {
  }

  /**
   * Stores the list first because refreshRefundStatus reads the field, not its argument.
   */
  @Override
  public void showRefundList(List<UserRefundNumBean> refundList) {
    this.refundList = refundList;
    refreshRefundStatus();
  }

  @OnClick({
    R.id.ll_item_appeal,
    R.id.rl_go_login,
    R.id.ll_item_service,
    R.id.ll_item_share,
    R.id.ll_item_refund,
    R.id.ll_item_feedback,
    R.id.ll_item_set,
    R.id.ll_item_help,
    R.id.ll_item_refund_status,
    R.id.iv_header,
    R.id.tv_uid_copy,
    R.id.tv_uid,
    R.id.ll_item_about_us,
    R.id.tv_logout,R.id.ll_vip
  })
  public void onViewClicked(View v) {
    // Repeated taps caught by isFastClick are dropped before any screen opens.
    if (isFastClick()) {
      return;
    }
    switch (v.getId()) {
      case R.id.iv_header:
        {
          // Tapping the avatar while logged in does nothing.
          if (!UserManager.isLoggedIn()) {
            openActivity(LoginActivity.class);
          }
          break;
        }
      case R.id.rl_go_login:
      case R.id.tv_logout:
        {
          openActivity(LoginActivity.class);
          break;
        }
      //联系客服
      case R.id.ll_item_service:
        // With no service config for 1 the web page opens and the current service id is saved as
        // seen; otherwise the native screen opens with the config's show text and the saved id is
        // left unchanged. Both paths hide the notice dot.
        if (AppConfigHelper.getServiceConfig(1) == null) {
          openActivity(
              CommonWebviewActivity.class,
              CommonWebviewActivity.setParms(FileNameUtils.getCustomerServiceUrl(), "官方客服"));
          SpUtil.putPreference("tx_yzf_last_id_1", lastServiceId);
        } else {
          openActivity(
              CustomerServiceActivity.class,
              CustomerServiceActivity.buildWxTitleBundle(
                  "YOUR_WECHAT_APP_ID",
                  "YOUR_WECHAT_CORP_ID",
                  AppConfigHelper.getServiceConfig(1).getShow_text()));
        }
        ivNotice.setVisibility(View.GONE);
        break;

      // Copies UserManager's user id, even when loadUserInfo shows the auth code in tvUid instead.
      case R.id.tv_uid:
      case R.id.tv_uid_copy:
        //复制uid
        ClipboardManager clipboardManager =
            (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", UserManager.getUserId());
        clipboardManager.setPrimaryClip(clip);
        showToast("复制成功");
        break;
      //申诉
      case R.id.ll_item_appeal:
        openActivity(
            CommonWebviewActivity.class,
            CommonWebviewActivity.setParms(FileNameUtils.getAppealUrl(),
                UserManager.getAppealTitle()));
        break;
      //退款
      case R.id.ll_item_refund:
        openActivity(
            CommonWebviewActivity.class,
            CommonWebviewActivity.setParms(FileNameUtils.getRefundUrl(),
                UserManager.getRefundTitle()));
        break;
      case R.id.ll_item_refund_status:
        openActivity(CommonWebviewActivity.class,
            CommonWebviewActivity.setParms(FileNameUtils.getRefundListUrl(),
                "退款申请"));
        break;
      //邀请好友一起用
      case R.id.ll_item_share:
        showSharePopup();
        break;
      // 帮助
      case R.id.ll_item_help:
        {
          MobclickAgent.onEvent(getActivity(), "my_menu_help");
          Bundle bundle = new Bundle();
          bundle.putString("key_title", "常见问题");
          bundle.putString(
              "key_link",
              "http://help.example/index/help/helpList" + FileNameUtils.getCommonParams());
          openActivity(CommonWebviewActivity.class, bundle);
          break;
        }
      // 反馈
      case R.id.ll_item_feedback:
        openActivity(FeedBackActivity.class);
        MobclickAgent.onEvent(getActivity(), "my_menu_feedback");
        break;
      //设置
      case R.id.ll_item_set:
        openActivity(AppSetActivity.class);
        break;
      //vip
      case R.id.ll_vip:
          // Opens the plan screen with a back flag of true and logs the click position for
          // analytics.
          openActivity(ComboActivity.class, ComboActivity.buildBackBundle(true));
        UmengEventUtil.onEvent(
            getActivity(),
            "Um_Event_VipGuide",
            "Um_Key_ClickPosition",
            "个人中心_主动触发");
        break;
      case R.id.ll_item_about_us:
        openActivity(AboutUsActivity.class);
        break;
    }
  }

  @Override
  public void showSoftUpdate(SoftUpdateBean softUpdateBean) {
    // Only statuses 2, 3 and 4 open the dialog and are stored as-is; any other value stores -1 and
    // reports the app as current. For example status 3 stores 3 and shows the dialog, and status 1
    // stores -1 and shows the toast.
    if (softUpdateBean.getStatus() != 2
        && softUpdateBean.getStatus() != 3
        && softUpdateBean.getStatus() != 4) {
      SpUtil.putPreference("update_status", -1);
      showToast("您当前是最新版本");
    } else {
      SpUtil.putPreference("update_status", softUpdateBean.getStatus());
      showUpdateDialog(getActivity(), softUpdateBean);
    }
  }

  @Override
  public void readUpdateStatus() {
    final int status = (int) SpUtil.getPreference("update_status", -1);
  }

  public final void showUpdateDialog(Context context, SoftUpdateBean softUpdateBean) {
    // The dialog cannot be dismissed by back or outside taps, so the user must pick one of the two
    // buttons.
    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CommonAlertDialog);
    builder.setCancelable(false);
    builder.setTitle(context.getResources().getString(R.string.dialog_title_appupdate));
    builder.setMessage(softUpdateBean.getRemark());

    builder.setPositiveButton(
        context.getResources().getString(R.string.dialog_btn_comfirm),
        (dialogInterface, i) -> {
          onUpdateConfirmed(softUpdateBean, dialogInterface, i);
        });

    builder.setNegativeButton(
        context.getResources().getString(R.string.dialog_btn_cansel),
        (dialog, i) -> {
          onUpdateCancelled(softUpdateBean, dialog, i);
        });
    builder.create().show();
  }

  /**
   * Dismisses, then sends the user to the market; the host activity must be a BaseActivity for the
   * cast. With status 4 the host activity also finishes, so the app cannot continue without
   * updating.
   */
  private void onUpdateConfirmed(
      SoftUpdateBean softUpdateBean, DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
    FileNameUtils.goToMarket((BaseActivity) getActivity());
    if (4 == softUpdateBean.getStatus()) {
      getActivity().finish();
    }
  }

  /**
   * With status 4 even cancelling finishes the host activity; statuses 2 and 3 just close the
   * dialog.
   */
  private void onUpdateCancelled(
      SoftUpdateBean softUpdateBean, DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
    if (4 == softUpdateBean.getStatus()) {
      getActivity().finish();
    }
  }

  /**
   * The share view argument is ignored; permission success simply opens the share popup.
   */
  @Override
  public void showRegisterWirtePermissionsSuccess(View share) {
    showSharePopup();
  }

  /**
   * Built once at bottom gravity with the app icon and name, then reshown on later calls.
   */
  public final void showSharePopup() {
    if (sharePopup == null) {
      sharePopup = new UserCenterSharePopup(getActivity(),
          R.mipmap.icon_rec_128,
          getString(R.string.app_name));
      sharePopup.setPopupGravity(Gravity.BOTTOM);
    }
    sharePopup.showPopupWindow();
  }

  @Override
  public void showCount(int count) {
  }

  /**
   * Enables pull-to-refresh and the logged-in block, then loadUserInfo fills it from stored
   * preferences.
   */
  @Override
  public void showLoggedInState() {
    swipeRefreshLayout.setEnabled(true);
    llContainerLogin.setVisibility(View.VISIBLE);
    tvUid.setVisibility(View.VISIBLE);
    loadUserInfo();
  }

  @Override
  public void showLoggedOutState() {
    // Resets every header and VIP field to its logged-out default and empties refundList so the
    // refund row hides.
    swipeRefreshLayout.setEnabled(false);
    llContainerLogin.setVisibility(View.GONE);
    tvLogout.setVisibility(View.VISIBLE);
    tvUid.setVisibility(View.GONE);
    ivHeader.setImageResource(R.mipmap.def_header);
    ivVip.setVisibility(View.GONE);
    tvVipCardTitle.setText("VIP会员");
    tvVipEndtime.setText("开通会员享无限制使用");
    tvVipEndtime1.setVisibility(View.GONE);
    tvVip.setText("去开通");
    refundList.clear();
    refreshRefundStatus();
  }

  @Override
  public void loadUserInfo() {
    // The avatar URL comes from the "iocn_url" preference key as spelled; the default header shows
    // while loading.
    Glide.with(getActivity())
        .load(SpUtil.getPreference("iocn_url", ""))
        .placeholder(R.mipmap.def_header)
        .into(ivHeader);
    String authcode = (String) SpUtil.getPreference("auth_code", "");
    // The uid label prefers a stored auth code and falls back to UserManager's user id when it is
    // empty.
    if (TextUtils.isEmpty(authcode)) {
      tvUid.setText("uid：" + UserManager.getUserId());
    } else {
      tvUid.setText("uid：" + authcode);
    }
    tvLogout.setVisibility(View.GONE);
    // An empty or missing nickname shows "Unknown".
    if (!TextUtils.isEmpty((String) SpUtil.getPreference("nickname", ""))) {
      tvName.setText((String) SpUtil.getPreference("nickname", ""));
    } else {
      tvName.setText("Unknown");
    }
    rlGoLogin.setVisibility(View.GONE);
    if (UserManager.isVip()) {
      ivVip.setVisibility(View.VISIBLE);
      tvVipCardTitle.setText("VIP会员");
      tvVipEndtime1.setVisibility(View.VISIBLE);
      // vip_end_time is stored in seconds and multiplied by 1000 for formatting, e.g. 86400
      // becomes 86400000 ms; the cast needs the stored value to be a Long. Both end-time labels
      // get the same text.
      tvVipEndtime.setText(
          "会员有效期至:"
              + TimeUtils.formatTime(
              (long) SpUtil.getPreference("vip_end_time", 0L) * 1000L));
      tvVipEndtime1.setText(
          "会员有效期至:"
              + TimeUtils.formatTime(
              (long) SpUtil.getPreference("vip_end_time", 0L) * 1000L));
      tvVip.setText("去续费");
    } else {
      ivVip.setVisibility(View.GONE);
      tvVipCardTitle.setText("VIP会员");
      tvVipEndtime.setText("开通会员享无限制使用");
      tvVipEndtime1.setVisibility(View.GONE);
      tvVip.setText("去开通");
    }
  }

  @Override
  public void onServiceIdLoaded(String serviceId) {

    // Kept so the web customer-service tap can record this id as seen.
    this.lastServiceId = serviceId;

    // 更新小红点
    if (!SpUtil.getPreference("tx_yzf_last_id_1", "0")
        .equals(serviceId)) {
      ivNotice.setVisibility(View.VISIBLE);
    } else {
      ivNotice.setVisibility(View.GONE);
    }
  }

  /**
   * Only the first entry's status counts: 2 shows the refunded label, any other value shows the
   * processing label, and an empty list hides the row.
   */
  public final void refreshRefundStatus() {
    if (!ListUtils.isEmpty(refundList)) {
      String status = "";
      if (refundList.get(0).getStatus() == 2) {
        status = "退款进度：已退款";
      } else {
        status = "退款进度：处理中";
      }
      ll_item_refund_status.setVisibility(View.VISIBLE);
      tv_refund_status.setText(status);
    } else {
      ll_item_refund_status.setVisibility(View.GONE);
    }
  }

  /**
   * A logged-out user gets no request; the list is emptied locally so the row hides.
   */
  @Override
  public void loadRefundList() {
    //是否登录，没登录不请求接口
    if (!UserManager.isLoggedIn()) {
      refundList.clear();
      refreshRefundStatus();
    } else {
      presenter.loadRefundNum();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Runs only when the fragment becomes visible; hiding it triggers no reload.
    if (!hidden) {
      EventBusHelper.getInstance().post(new StatusBarIconEvent(false));
      if (UserManager.isLoggedIn()) {
        presenter.loadTalkMessages(false);

        presenter.loadRefundNum();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refund count and talk messages are refreshed only for a logged-in user; isFirstResume picks
    // the false or true argument.
    if (UserManager.isLoggedIn()) {
      if (isFirstResume) {
        presenter.loadTalkMessages(false);
        isFirstResume = false;
      } else {
        presenter.loadTalkMessages(true);
      }

      presenter.loadRefundNum();    }
  }
}
