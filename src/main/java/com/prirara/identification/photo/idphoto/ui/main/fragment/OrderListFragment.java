/*
 * Hosts the order screen: three child list fragments share one container, only one is visible at a
 * time, and text tabs choose which. initView builds and adds the children through initFragments,
 * which also starts a handler loop. That loop reloads all three lists every 5 seconds without a
 * loading indicator, until onDestroyView removes its messages. Clicks reach onViewClicked through
 * the binding class, and presenter callbacks such as showIdcOrders or refreshPrintOrders also end
 * in selectTab, which recolors the tabs and calls switchFragment. Tab index 1 selects
 * picOrderFragment, 2 selects repairOrderFragment and 3 selects printOrderFragment.
 */
package com.prirara.identification.photo.idphoto.ui.main.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.RepairOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcOrdeListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PrintOrdeListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.StatusBarIconEvent;

import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.BaseLoadingFragment;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.OrderListContract;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.IdPhotoPresenter11;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.SpUtil;

import java.util.List;

/**
 * 订单列表
 */

public class OrderListFragment extends BaseLoadingFragment<IdPhotoPresenter11> implements OrderListContract.OrderListView {

  /**
   * These widgets are assigned by OrderListFragment_ViewBinding and become null again once it is
   * unbound.
   */
  @BindView(R.id.iv_navigation_bar_left)
  public ImageView ivNavigationBarLeft;
  @BindView(R.id.tv_navigation_bar_left)
  public TextView tvNavigationBarLeft;
  @BindView(R.id.iv_navigation_bar_right)
  public ImageView ivNavigationBarRight;
  @BindView(R.id.tv_pic_order)
  public TextView tvPicOrder;
  @BindView(R.id.tv_print_order)
  public TextView tvPrintOrder;
  @BindView(R.id.tv_repair_order)
  public TextView tvRepairOrder;
  /**
   * 照片订单
   */
  public PicOrderListFragment picOrderFragment;
  /**
   * 打印订单
   */
  public PrintOrderListFragment printOrderFragment;
  /**
   * 修复订单
   */
  public RepairOrderListFragment repairOrderFragment;
  /**
   * The child that is currently shown. switchFragment hides it, so initFragments must have set it
   * before any tab switch.
   */
  public BaseLoadingFragment currentFragment;
  /**
   * Created the first time showSaveDialog runs and reused after that.
   */
  public ConfirmDialog saveDialog;
  // 每 5 秒静默刷新一次订单列表（不显示 loading）
  public Handler refreshHandler = new Handler() {
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      // Only message 0 triggers a refresh. Each run re-posts message 0 after 5 * 1000 = 5000 ms,
      // so one sendEmptyMessage(0) keeps the cycle going until the messages are removed.
      if (msg.what == 0) {
        refreshOrders(false);
        refreshHandler.sendEmptyMessageDelayed(0, 5 * 1000);
      }
    }
  };

  public static OrderListFragment newInstance() {
    return new OrderListFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_order_list;
  }

  /**
   * The permission callbacks are empty; this screen takes no action on them.
   */
  @Override
  public void showRegisterWritePermissionsSuccess(View view) {

  }

  @Override
  public void showRegisterWritePermissionsErro(View view) {

  }

  @Override
  public void initViews() {
    // Keeps any presenter that already exists and creates an IdPhotoPresenter11 only when there is
    // none.
    if (presenter == null) {
      presenter = new IdPhotoPresenter11();
    }
  }

  @Override
  public void onDestroyView() {
    // Removing every callback and message ends the 5-second loop. Without this, refreshOrders
    // would keep reaching the children after this view is torn down.
    refreshHandler.removeCallbacksAndMessages(null);
    super.onDestroyView();
  }


  @Override
  public void onVisibleChanged(boolean isVisible) {
    super.onVisibleChanged(isVisible);
    // Only the hidden case posts a StatusBarIconEvent built with false; becoming visible posts
    // nothing here.
    if (!isVisible) {
      EventBusHelper.getInstance().post(new StatusBarIconEvent(false));
    }
  }

  @Override
  public void initView() {
    // The right icon is always shown; clicking it opens the save dialog through onViewClicked.
    ivNavigationBarRight.setVisibility(View.VISIBLE);
    initFragments();
    // A disabled print or repair feature hides only its tab. The child fragment is still added and
    // still refreshed by the timer.
    if (!UserManager.isPrintEnabled()) {
      tvPrintOrder.setVisibility(View.GONE);
    }
    if (!UserManager.isRepairOrderEnabled()) {
      tvRepairOrder.setVisibility(View.GONE);
    }
    if (!UserManager.isPrintEnabled() && !UserManager.isRepairOrderEnabled()) {
      // 打印订单和修复订单都关闭时，标题改为“订单列表”
      tvPicOrder.setText("订单列表");
    }
  }

  /**
   * Hides the current child and shows target in one transaction. The commit runs asynchronously,
   * but currentFragment is updated at once so the next switch hides the correct child. If target
   * is already current, it is hidden and shown again and stays visible.
   */
  public final void switchFragment(BaseLoadingFragment target) {
    getChildFragmentManager().beginTransaction()
        .hide(currentFragment)
        .show(target)
        .commit();
    currentFragment = target;
  }

  /**
   * 初始化 片段
   */
  public final void initFragments() {
    // Each call creates three new child instances and adds all three to fl_container_order.
    picOrderFragment = PicOrderListFragment.newInstance();
    printOrderFragment = PrintOrderListFragment.newInstance();
    repairOrderFragment = RepairOrderListFragment.newInstance();

    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.add(R.id.fl_container_order, picOrderFragment).show(picOrderFragment);
    transaction.add(R.id.fl_container_order, printOrderFragment).hide(printOrderFragment);
    transaction.add(R.id.fl_container_order, repairOrderFragment).hide(repairOrderFragment);
    // commitAllowingStateLoss lets the commit go through even after the host's state has been
    // saved, where a plain commit would throw.
    transaction.commitAllowingStateLoss();

    currentFragment = picOrderFragment;
    // Queues the first refresh immediately; the handler then repeats it every 5 seconds.
    refreshHandler.sendEmptyMessage(0);
  }

  /**
   * Reloads all three lists, whether visible or not. withLoading is false from the timer and true
   * from the refresh text. The null checks let this run before initFragments without a
   * NullPointerException.
   */
  public void refreshOrders(boolean withLoading) {
    if (picOrderFragment != null) {
      picOrderFragment.loadOrders(withLoading);
    }
    if (printOrderFragment != null) {
      printOrderFragment.loadOrders(withLoading);
    }
    if (repairOrderFragment != null) {
      repairOrderFragment.requestOrders(withLoading);
    }
  }

  /**
   * 显示保存对话框
   */
  public final void showSaveDialog() {
    if (saveDialog == null) {
      saveDialog = new ConfirmDialog(getActivity());
    }
    // The dialog body is read from the preference key inch_photo_order_save_text each time the
    // dialog opens, so a changed value appears on the next open.
    String text = (String) SpUtil.getPreference("inch_photo_order_save_text", "");
    saveDialog.setContentText(text);
    saveDialog.show();
  }

  @OnClick({R.id.tv_pic_order, R.id.tv_print_order, R.id.iv_navigation_bar_right, R.id.tv_repair_order, R.id.tv_navigation_bar_right})
  public void onViewClicked(View v) {
    // The right icon opens the save dialog and the right text reloads with loading shown. Each tab
    // maps to a selectTab index: tv_pic_order to 1, tv_repair_order to 2 and tv_print_order to 3.
    switch (v.getId()) {
      case R.id.iv_navigation_bar_right:
        showSaveDialog();
        break;
      case R.id.tv_navigation_bar_right:
        refreshOrders(true);
        break;
      case R.id.tv_pic_order:
        selectTab(1);
        break;
      case R.id.tv_print_order:
        selectTab(3);
        break;
      case R.id.tv_repair_order:
        selectTab(2);
        break;
      default:
        break;
    }
  }

  /**
   * 显示照片订单
   */
  @Override
  public void showIdcOrders(List<IdcOrdeListBean> orders) {
    // The list passed in is not used; this callback only brings the tab for picOrderFragment
    // forward.
    selectTab(1);
  }

  @Override
  public void showRepairOrders(List<RepairOrderBean> orders) {
  }

  @Override
  public void showPrintOrders(List<PrintOrdeListBean> orders) {
  }

  /**
   * 切换 选择
   */
  public final void selectTab(int index) {
    // The chosen tab gets the color parsed from the fixed string, and the other two get
    // text_gray_666666. An index outside 1 to 3 matches no case and changes nothing.
    switch (index) {
      case 1:
        // 照片订单
        tvPicOrder.setTextColor(Color.parseColor("#FF3521"));
        tvPrintOrder.setTextColor(getResources().getColor(R.color.text_gray_666666));
        tvRepairOrder.setTextColor(getResources().getColor(R.color.text_gray_666666));
        switchFragment(picOrderFragment);
        break;
      case 2:
        // 修复订单
        tvPicOrder.setTextColor(getResources().getColor(R.color.text_gray_666666));
        tvPrintOrder.setTextColor(getResources().getColor(R.color.text_gray_666666));
        tvRepairOrder.setTextColor(Color.parseColor("#FF3521"));
        switchFragment(repairOrderFragment);
        break;
      case 3:
        // 打印订单
        tvPicOrder.setTextColor(getResources().getColor(R.color.text_gray_666666));
        tvPrintOrder.setTextColor(Color.parseColor("#FF3521"));
        tvRepairOrder.setTextColor(getResources().getColor(R.color.text_gray_666666));
        switchFragment(printOrderFragment);
        break;
    }
  }

  /**
   * 切换到修复订单
   */
  @Override
  public void refreshRepairOrders() {
    selectTab(2);
  }

  /**
   * 切换到打印订单
   */
  @Override
  public void refreshPrintOrders() {
    selectTab(3);
  }

  /**
   * These contract callbacks are empty; this screen takes no action on them.
   */
  @Override
  public void onActionSuccess() {

  }

  @Override
  public void onConfirmSuccess() {

  }

  @Override
  public void onPhotoCropped(FileBean bean) {

  }

  @Override
  public void onProfileUpdated() {
  }

  @Override
  public void refreshUserProfile() {

  }
}
