/*
 * Shows the signed-in user's photo-making orders in a vertical list, and routes taps on each row
 * to the detail screen, the print screen or a delete confirmation. loadOrders or a presenter
 * callback asks IdPhotoPresenter11 for the list, and the presenter answers through showIdcOrders,
 * which swaps the adapter's data. Taps read that row's IdcOrdeListBean and check its status fields
 * before navigating. Deletion goes through one reused ConfirmDialog whose confirm calls
 * presenter.cancelOrder. onActionSuccess reloads the list with loading set to true.
 */
package com.prirara.identification.photo.idphoto.ui.main.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.RepairOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcOrdeListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PrintOrdeListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.StatusBarIconEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.prirara.identification.photo.idphoto.BaseLoadingFragment;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.IdPhotoPresenter11;
import com.prirara.identification.photo.idphoto.OrderListContract;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.ui.identification.activity.IdcOrderDetailActivity;
import com.prirara.identification.photo.idphoto.ui.identification.activity.OrderPrintActivity;
import com.prirara.identification.photo.idphoto.ui.main.adapter.OrderAdapter;

import java.util.List;

/**
 * 图片制作的 订单列表
 */
public class PicOrderListFragment extends BaseLoadingFragment<IdPhotoPresenter11> implements OrderListContract.OrderListView {

    @BindView(R.id.rv_order)
    public RecyclerView rvOrder;

    /**
     * Created in initView, and its items are set only through showIdcOrders, which is why the
     * click handler can cast each item to IdcOrdeListBean.
     */
    public OrderAdapter adapter;
    /**
     * Created on the first delete tap and reused after that; each showDeleteDialog call replaces
     * its listener.
     */
    public ConfirmDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pic_order_list;
    }

    @Override
    public void initView() {
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderAdapter();
        rvOrder.setAdapter(adapter);
        // The adapter shows this layout while its data is empty, for example before the first
        // load, or when the user is logged out and no request is made.
        adapter.setEmptyView(R.layout.layout_order_no_data);

        // position indexes the adapter's data, so each tap acts on the bean of the row that was
        // touched.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                final IdcOrdeListBean bean = (IdcOrdeListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_container:
                    case R.id.tv_detail:
                        // 跳转订单详情
                        if(bean.getProcess_status()==1){
                            showToast("制作中，请稍等...");
                            return;
                        }

                        // Only is_expire 2 opens the detail screen; any other value, such as 1 or
                        // 0, shows the expired message instead.
                        if (bean.getIs_expire() == 2) {
                            openActivity(IdcOrderDetailActivity.class, IdcOrderDetailActivity.createArguments(bean.getId()));
                        } else {
                            showToast("照片已过有效期，无法下载。");
                        }
                        break;
                    case R.id.tv_del:
                        // 删除订单
                        showDeleteDialog(bean.getId());

                        break;
                    case R.id.tv_print:
                        // 跳转打印
                        if (bean.getIs_expire() == 2) {
                            // This branch checks only is_expire, not process_status, and passes
                            // the order id with the fixed value 2 to OrderPrintActivity.
                            openActivity(OrderPrintActivity.class, OrderPrintActivity.buildOrderBundle(bean.getId(),2));
                        } else {
                            showToast("照片已过有效期，无法下载。");
                        }
                        break;
                }
            }
        });

        // The first load passes loading false, and it does nothing while the user is logged out or
        // the presenter is still null.
        loadOrders(false);
    }

    @Override
    public void initViews() {
        // The presenter is created only once, so repeated calls keep the same instance.
        if (presenter == null) {
            presenter = new IdPhotoPresenter11();
        }
    }

    @Override
    public void onActionSuccess() {
        presenter.loadIdcOrderList(true);
    }

    @Override
    public void refreshUserProfile() {
        // A logged-out user gets no reload, and the current list or the empty view stays as it is.
        if (UserManager.isLoggedIn()) {
            presenter.loadIdcOrderList(false);
        }
    }

    @Override
    public void refreshRepairOrders() {

    }

    @Override
    public void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        // A StatusBarIconEvent with false goes out through EventBusHelper's shared instance only
        // when the page is hidden; nothing is posted when it becomes visible.
        if (!visible) {
            EventBusHelper.getInstance().post(new StatusBarIconEvent(false));
        }
    }

    // 加载订单列表
    public void loadOrders(boolean loading) {
        // Both checks guard the call: a logged-out user gets no request, and a null presenter
        // (before initViews has run) is skipped rather than throwing.
        if (UserManager.isLoggedIn()) {
            if(presenter != null){
                presenter.loadIdcOrderList(loading);
            }
        }
    }


    @Override
    public void showIdcOrders(List<IdcOrdeListBean> list) {
        // setNewInstance replaces the adapter's list with the given one, and notifyDataSetChanged
        // then redraws every row.
        adapter.setNewInstance(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPrintOrders(List<PrintOrdeListBean> list) {

    }

    @Override
    public void showRepairOrders(List<RepairOrderBean> list) {

    }

    @Override
    public void refreshPrintOrders() {
    }

    /**
     * One dialog is reused, and the listener is registered again on every call, so confirm acts on
     * the orderId of the latest tap and not the first one.
     */
    public final void showDeleteDialog(final String orderId) {
        if (dialog == null) {
            dialog = new ConfirmDialog(getContext());
        }
        dialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                // The dialog closes before the cancel request, and this method does not reload the
                // list itself.
                presenter.cancelOrder(orderId);
            }
        });
        dialog.show();
    }


    public ConfirmDialog saveDialog;

    /**
     * Reads the text stored under inch_photo_order_save_text, or the given default when nothing is
     * stored, and shows it in a dialog created on first use; no click listener is set on it here.
     */
    public final void showSaveTextDialog() {
        if (saveDialog == null) {
            saveDialog = new ConfirmDialog(getContext());
        }
        String text = (String) SpUtil.getPreference("inch_photo_order_save_text", "");
        saveDialog.setContentText(text);
        saveDialog.show();
    }

    @Override
    public void onProfileUpdated() {

    }

    @Override
    public void onPhotoCropped(FileBean fileBean) {

    }


    @Override
    public void showRegisterWritePermissionsErro(View orderId) {

    }

    @Override
    public void showRegisterWritePermissionsSuccess(View orderId) {

    }


    @Override
    public void onConfirmSuccess() {

    }

    /**
     * The factory passes no arguments bundle; all setup happens in initView and initViews.
     */
    public static PicOrderListFragment newInstance() {
        return new PicOrderListFragment();
    }
}
