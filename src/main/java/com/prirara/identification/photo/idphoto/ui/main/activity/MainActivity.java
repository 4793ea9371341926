/*
 * Hosts four tab fragments in one container and switches between them by hiding the visible one
 * and showing the chosen one. Setup runs from initEventAndData through loadData, which issues
 * presenter requests and then adds all fragments with home visible. switchFragment depends on the
 * currentFragment set there. Taps arrive through onViewClicked and index changes through
 * onTabChanged; both clear the bottom selection, mark the new tab and switch fragment. The order
 * tab and photo making need a logged-in user, otherwise LoginActivity opens. Version results are
 * stored in preferences and may show an update dialog that can close the activity.
 */
package com.prirara.identification.photo.idphoto.ui.main.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GoodsDetailForeverBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.SoftUpdateBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.AppHaveNewVersionEvent;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my.FeedBackActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.service.CustomerServiceActivity;

import com.prirara.identification.photo.idphoto.BaseLoadingFragment;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.ExitDialogHelper;
import com.prirara.identification.photo.idphoto.FileNameUtils;
import com.prirara.identification.photo.idphoto.IdPhotoPresenter5;
import com.prirara.identification.photo.idphoto.MainView;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.ui.identification.activity.PicTakePictureActivity;
import com.prirara.identification.photo.idphoto.ui.login.LoginActivity;
import com.prirara.identification.photo.idphoto.ui.main.fragment.HomeFragment;
import com.prirara.identification.photo.idphoto.ui.main.fragment.MyFragment;
import com.prirara.identification.photo.idphoto.ui.main.fragment.OrderListFragment;
import com.prirara.identification.photo.idphoto.ui.main.fragment.SizeListFragment;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity<IdPhotoPresenter5> implements MainView.View {
    /**
     * ButterKnife fills these fields from the layout; fl_container is the parent that
     * initFragments adds all four fragments into.
     */
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;

    @BindView(R.id.ll_container_tab)
    public LinearLayout llContainerTab;
    @BindView(R.id.iv_tab_home)
    public ImageView ivTabHome;
    @BindView(R.id.tv_tab_home)
    public TextView tvTabHome;
    @BindView(R.id.ll_tab_home)
    public LinearLayout llTabHome;

    @BindView(R.id.iv_tab_my)
    public ImageView ivTabMy;
    @BindView(R.id.tv_tab_my)
    public TextView tvTabMy;
    @BindView(R.id.ll_tab_my)
    public LinearLayout llTabMy;
    @BindView(R.id.ll_tab_order)
    public LinearLayout llTabOrder;
    @BindView(R.id.ll_tab_size)
    public LinearLayout llTabSize;

    @BindView(R.id.ll_container_bottom)
    public RelativeLayout llContainerBottom;

    /**
     * 首页
     */
    public HomeFragment homeFragment;
    /**
     * 尺寸列表
     */
    public BaseLoadingFragment sizeListFragment;

    /**
     * 订单列表
     */
    public OrderListFragment orderListFragment;

    /**
     * 个人中心
     */
    public MyFragment myFragment;

    /**
     * 当前Fragment
     */
    public BaseLoadingFragment currentFragment;

    /**
     * Starts at -1, meaning no index has been reported yet; only onTabChanged writes it, so taps
     * handled in onViewClicked leave it unchanged.
     */
    public int currentTabIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initEventAndData() {
        // All setup runs from here; the fragments and currentFragment exist only after this call.
        loadData();
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    public void inject() {
        // Keeps a presenter that is already set and creates IdPhotoPresenter5 only when none
        // exists.
        if (null == mPresenter) {
            mPresenter = new IdPhotoPresenter5();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly; the exit dialog is
        // shown instead.
        ExitDialogHelper.getInstance().show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.ll_tab_home,R.id.ll_tab_size,R.id.ll_tab_order,R.id.ll_tab_my,R.id.iv_make_idphoto})
    public void onViewClicked(View view) {
        // A tap that isFastRepeatClick flags is dropped before any tab state changes.
        if (isFastRepeatClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_tab_home:
                clearTabSelection();
                selectTab((LinearLayout) view);
                switchFragment(homeFragment);
                break;
            case R.id.ll_tab_size:
                clearTabSelection();
                selectTab((LinearLayout) view);
                switchFragment(sizeListFragment);
                break;
            case R.id.ll_tab_order:
                // A guest tapping the order tab gets the login screen, and the return leaves the
                // old tab selected and its fragment visible.
                if (!UserManager.isLoggedIn()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                clearTabSelection();
                selectTab((LinearLayout) view);
                switchFragment(orderListFragment);
                break;
            case R.id.ll_tab_my:
                clearTabSelection();
                selectTab((LinearLayout) view);
                switchFragment(myFragment);
                break;
            case R.id.iv_make_idphoto:
                // No photo screen opens here; the view goes to the presenter so the permission
                // success callbacks below can branch on its id.
                mPresenter.checkCameraPermission(view);
                break;
        }
    }

    @Override
    public void showRegisterCameraPermissionsSuccess(View view) {
        // Only iv_make_idphoto is handled; success for any other view does nothing. Login is
        // checked after permission, so a guest grants permission first and then lands on
        // LoginActivity.
        switch (view.getId()) {
            case R.id.iv_make_idphoto:
                //返回成功后判断用户是否登录
                if (!UserManager.isLoggedIn()) {
                    startActivity(LoginActivity.class);
                } else {
                    startTakePicture();
                }
                break;
        }
    }

    @Override
    public void showRegisterWritePermissionsSuccess(View view) {
        switch (view.getId()) {
            case R.id.iv_make_idphoto:
                //返回成功后判断用户是否登录
                if (!UserManager.isLoggedIn()) {
                    startActivity(LoginActivity.class);
                } else {
                    startTakePicture();
                }
                break;
        }
    }

    @Override
    public void onDataLoaded() {
    }

    @Override
    public void onDataEmpty() {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onVersionChecked(SoftUpdateBean updateBean) {
        // Statuses 2, 3 and 4 are saved as they are, and any other status saves -1; for example
        // status 1 stores -1 and status 3 stores 3.
        if (updateBean.getStatus() == 2 || updateBean.getStatus() == 3 || updateBean.getStatus() == 4) {
            SpUtil.putPreference("update_status", updateBean.getStatus());
        } else {
            SpUtil.putPreference("update_status", -1);
        }
        // Posted for every result, whatever status was stored.
        EventBusHelper.getInstance().post(new AppHaveNewVersionEvent());
        // Only 3 and 4 open the dialog; status 2 is stored but shows nothing.
        if (updateBean.getStatus() == 3 || updateBean.getStatus() == 4) {
            showUpdateDialog(mActivity, updateBean);
        }
    }

    @Override
    public void onGoodsDetailLoaded(GoodsDetailForeverBean data) {

    }

    @Override
    public void onTabChanged(int index) {
        // Stored even for an index outside 0 to 3, which matches no case and leaves the tabs and
        // fragments unchanged.
        currentTabIndex = index;
        switch (index) {
            case 0:
                clearTabSelection();
                selectTab(llTabHome);
                switchFragment(homeFragment);
                break;
            case 1:
                clearTabSelection();
                selectTab(llTabSize);
                switchFragment(sizeListFragment);
                break;
            case 2:
                clearTabSelection();
                // Unlike a tap on the order tab, this path does no login check.
                selectTab(llTabOrder);
                switchFragment(orderListFragment);
                break;
            case 3:
                clearTabSelection();
                selectTab(llTabMy);
                switchFragment(myFragment);
                break;
        }
    }

    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onLoginRequired(Context context) {
        ((BaseActivity) context).startActivity(LoginActivity.class);
    }

    @Override
    public void onCustomerServiceClick(Context context, String title) {
        // The title goes with two fixed id strings into the bundle from
        // CustomerServiceActivity.buildWxTitleBundle; the context argument is not used.
        startActivity(CustomerServiceActivity.class, CustomerServiceActivity.buildWxTitleBundle("YOUR_WECHAT_APP_ID", "YOUR_WECOM_CORP_ID", title));
    }

    @Override
    public void onFeedbackClick() {
        startActivity(FeedBackActivity.class);
    }

    @Override
    public void onStatusBarModeChanged(boolean isDark) {
        // The flag is inverted before changStatusDark, so isDark true passes false.
        changStatusDark(!isDark);
    }

    /**
     * 切换Fragment
     */
    public final void switchFragment(BaseLoadingFragment targetFragment) {
        // Hides the fragment that was current and shows the target, then records the
        // target. The next switch then acts on it. If the current tab is chosen again, the same
        // fragment is passed to both calls.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(currentFragment)
                .show(targetFragment)
                .commitAllowingStateLoss();
        currentFragment = targetFragment;
    }

    public final void startTakePicture() {
        Bundle mBundle = new Bundle();
        // Extras for PicTakePictureActivity: the take-form key is fixed at 3, the title is empty
        // and the data is null.
        mBundle.putInt("key_take_form", 3);
        mBundle.putString("key_title", "");
        mBundle.putSerializable("key_data", null);
        Intent intent = new Intent(this, PicTakePictureActivity.class);
        intent.putExtras(mBundle);
        this.startActivity(intent);
    }

    public final void loadData() {
        // The account, goods and user requests go out only for a logged-in user; cache clearing
        // and the update check run for guests too.
        if (UserManager.isLoggedIn()) {
            mPresenter.getAccountNum();
            mPresenter.getGoodsDetail();
            mPresenter.getUserInfo();
        }
        mPresenter.clearCache(mActivity);
        mPresenter.checkSoftUpdate();
        // Creates four new fragments on every call, so a second loadData would add a second set to
        // the container.
        initFragments();
    }

    /**
     * 初始化Fragment
     */
    public final void initFragments() {
        homeFragment = HomeFragment.newInstance();
        myFragment = MyFragment.newInstance();
        sizeListFragment = SizeListFragment.newInstance();
        orderListFragment = OrderListFragment.newInstance();
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        // All four fragments go into fl_container in one transaction. Only homeFragment is shown,
        // matching currentFragment set below.
        mTransaction.add(R.id.fl_container, homeFragment)
                .show(homeFragment);
        mTransaction.add(R.id.fl_container, sizeListFragment)
                .hide(sizeListFragment);
        mTransaction.add(R.id.fl_container, orderListFragment)
                .hide(orderListFragment);
        mTransaction.add(R.id.fl_container, myFragment)
                .hide(myFragment);
        // Plain commit, unlike switchFragment, throws if it runs after the activity state has been
        // saved.
        mTransaction.commit();
        currentFragment = homeFragment;
        llTabHome.setSelected(true);
        // selectTab also marks the tab's direct children, so they draw in the selected state too.
        selectTab(llTabHome);
    }

    /**
     * 清除底部Tab选中状态
     */
    public final void clearTabSelection() {
        // Resets only the direct children of llContainerTab; views nested inside a tab are not
        // touched by this loop.
        for (int i = 0; i < llContainerTab.getChildCount(); i++) {
            llContainerTab.getChildAt(i).setSelected(false);
        }
    }

    /**
     * 设置Tab选中状态
     */
    public final void selectTab(LinearLayout tab) {
        // Marks the tab and each direct child, so selectors on the children show the selected
        // state; deeper views are not set.
        tab.setSelected(true);
        for (int i = 0; i < tab.getChildCount(); i++) {
            tab.getChildAt(i).setSelected(true);
        }
    }

    /**
     * 版本更新提示框
     */
    public final void showUpdateDialog(final Context context, final SoftUpdateBean mUpdateBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CommonAlertDialog);
        // Not cancelable, so back or an outside tap cannot dismiss it; one of the two buttons must
        // be chosen.
        builder.setCancelable(false);
        builder.setTitle(context.getResources().getString(R.string.dialog_title_appupdate));
        builder.setMessage(mUpdateBean.getRemark());
        builder.setPositiveButton(context.getResources().getString(R.string.dialog_btn_comfirm),
                (dialog, which) -> onUpdateConfirmed(mUpdateBean, dialog, which));
        builder.setNegativeButton(context.getResources().getString(R.string.dialog_btn_cansel),
                (dialog1, which1) -> onUpdateCancelled(mUpdateBean, dialog1, which1));
        builder.create().show();
    }

    // ========================================================================
    // Lambda
    // ========================================================================
    private void onUpdateConfirmed(final SoftUpdateBean mUpdateBean,
                                   final DialogInterface dialog,
                                   final int which) {
        // Dismisses first, then calls FileNameUtils.goToMarket; for status 4 the activity also
        // finishes.
        dialog.dismiss();
        FileNameUtils.goToMarket(mActivity);
        if (mUpdateBean.getStatus() == 4) {
            finish();
        }
    }

    private void onUpdateCancelled(final SoftUpdateBean mUpdateBean,
                                   final DialogInterface dialog,
                                   final int which) {
        dialog.dismiss();
        // Status 4 closes the activity even on cancel, so both buttons end it; status 3 lets the
        // user keep using the app after dismissing.
        if (mUpdateBean.getStatus() == 4) {
            finish();
        }
    }
}
