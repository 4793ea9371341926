/*
 * Shows the user's ID-photo orders in a list. initEventAndData builds the adapter over the shared
 * orders list and asks the presenter for the first load, and the presenter answers through
 * showIdcOrders, which switches between the list and an empty-state panel. Tapping a row opens the
 * detail screen for some orders. Tapping a child view inside a row asks for confirmation before
 * the order id goes to the presenter. onActionSuccess and refreshUserProfile reload the list, and
 * the other callbacks of the shared contract are left empty here.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.RepairOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcOrdeListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PrintOrdeListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.IdPhotoPresenter11;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.OrderListContract;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.IdcOrderAdpater;

import java.util.ArrayList;
import java.util.List;

/**
 * 证件照订单
 */

public class IdcOrderListActivity extends BaseActivity<IdPhotoPresenter11> implements OrderListContract.OrderListView {


    @BindView(R.id.iv_navigation_bar_left)
    public ImageView ivNavigationBarLeft;
    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.ll_container_hit)
    public LinearLayout llContainerHit;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_empty_icon)
    public ImageView ivEmptyIcon;
    @BindView(R.id.tv_hit)
    public TextView tvHit;
    @BindView(R.id.ll_container_empty)
    public LinearLayout llContainerEmpty;


    /**
     * Built on the first delete request and reused after that; deleteOrder replaces its listener
     * on every call.
     */
    public ConfirmDialog confirmDialog;
    /**
     * This list is handed to the adapter when it is built, and showIdcOrders later swaps in the
     * loaded list, so the field and the adapter hold the same list.
     */
    public List<IdcOrdeListBean> orders = new ArrayList<>();
    public IdcOrderAdpater adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_idc_order_list;
    }

    @Override
    public void inject() {
        // Keeps any presenter already set and creates one only when none is present.
        if (mPresenter == null) {
            mPresenter = new IdPhotoPresenter11();
        }
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
        tvNavigationBarCenter.setText("我的证件照");
    }

    @Override
    public void initEventAndData() {
        // The adapter must exist before the first load, because showIdcOrders calls
        // adapter.setNewData and would hit a null adapter if results came back first.
        initAdapter();
        mPresenter.loadIdcOrderList(true);
    }

    @OnClick(R.id.iv_navigation_bar_left)
    public void onViewClicked() {
        // A back tap that isFastRepeatClick flags is ignored instead of finishing the screen.
        if (isFastRepeatClick())
            return;
        finish();
    }

    @Override
    public void refreshPrintOrders() {
    }

    @Override
    public void showRepairOrders(List<RepairOrderBean> data) {
    }

    @Override
    public void showRegisterWritePermissionsErro(View view) {

    }

    public final void initAdapter() {
        adapter = new IdcOrderAdpater(R.layout.item_idphoto_order, orders);
        // Both listeners forward to the private handlers below, which read the row item from the
        // adapter they are given, by position.
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));//删除
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IdcOrdeListBean item = (IdcOrdeListBean) adapter.getItem(position);
        // Only rows whose pay status equals 2 open the detail screen, which gets the order id
        // under IdcOrderDetailActivity.bundleKeyId; taps on any other row do nothing.
        if (item.getPay_status() == 2) {
            Bundle bun = new Bundle();
            bun.putString(IdcOrderDetailActivity.bundleKeyId, item.getId());
            startActivity(IdcOrderDetailActivity.class, bun);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        IdcOrdeListBean item = (IdcOrdeListBean) adapter.getItem(position);
        // Any child click in a row is treated as a delete request for that row's order.
        deleteOrder(item.getId());
    }

    @Override
    public void showRegisterWritePermissionsSuccess(View view) {

    }

    @Override
    public void onActionSuccess() {
        // Reloads with false, while the first load in initEventAndData passes true.
        mPresenter.loadIdcOrderList(false);
    }

    @Override
    public void refreshUserProfile() {
        mPresenter.loadIdcOrderList(false);
    }

    @Override
    public void showPrintOrders(List<PrintOrdeListBean> data) {
    }

    @Override
    public void showIdcOrders(List<IdcOrdeListBean> data) {
        // A null or empty result shows the empty panel with its hint text; orders and the adapter
        // keep what they held before, only hidden.
        if (ListUtils.isEmpty(data)) {
            llContainerEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvHit.setText("暂无订单~");
        } else {
            this.orders = data;
            llContainerEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setNewData(orders);
        }
    }

    @Override
    public void refreshRepairOrders() {

    }

    @Override
    public void onPhotoCropped(FileBean fileBean) {

    }

    @Override
    public void onConfirmSuccess() {

    }

    @Override
    public void onProfileUpdated() {

    }

    /**
     * 删除订单
     */
    public final void deleteOrder(String orderId) {
        if (confirmDialog == null)
            confirmDialog = new ConfirmDialog(mActivity, "确认删除吗？", "取消", "确认");
        // The listener is replaced on every call so that confirm uses the current orderId: open
        // the dialog for order A and cancel, then open it for order B, and confirming submits B,
        // not A.
        confirmDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                // The id goes to the presenter's submitPhotoOrder; nothing in this method changes
                // the list directly.
                mPresenter.submitPhotoOrder(orderId);
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }
}
