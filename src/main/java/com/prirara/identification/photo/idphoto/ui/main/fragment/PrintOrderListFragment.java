/*
 * Lists the signed-in user's print orders and lets each row open its details, be deleted after a
 * confirmation, or be marked as received. IdPhotoPresenter11 is asked for the list through
 * loadPrintOrderList and replies through showPrintOrders, which swaps the adapter data. Order ids
 * are turned into strings before they reach dialogs and screens. onActionSuccess,
 * refreshPrintOrders and onConfirmSuccess each reload the list with loading true, and
 * onConfirmSuccess also shows a success toast.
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
import com.prirara.identification.photo.idphoto.ui.identification.activity.PrintOrderDetailActivity;
import com.prirara.identification.photo.idphoto.ui.main.adapter.PrintOrderAdapter;

import java.util.List;

/**
 * 打印订单列表
 */
public class PrintOrderListFragment extends BaseLoadingFragment<IdPhotoPresenter11> implements OrderListContract.OrderListView {

    @BindView(R.id.rv_order)
    public RecyclerView rvOrder;

    /**
     * Here it holds only PrintOrdeListBean items, which are set in showPrintOrders; the click
     * handler relies on this when it casts.
     */
    public PrintOrderAdapter adapter;
    /**
     * The delete confirmation is created on first use and reused; receiveDialog and saveDialog are
     * separate instances.
     */
    public ConfirmDialog dialog;


    public static PrintOrderListFragment newInstance() {
        return new PrintOrderListFragment();
    }

    @Override
    public int getLayoutId() {
        // The photo order list layout is reused, and it supplies the rv_order RecyclerView bound
        // above.
        return R.layout.fragment_pic_order_list;
    }

    @Override
    public void initView() {
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PrintOrderAdapter();
        rvOrder.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_order_no_data);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                final PrintOrdeListBean bean = (PrintOrdeListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_container:
                    case R.id.tv_detail:
                        // 跳转订单详情
                        openActivity(PrintOrderDetailActivity.class, PrintOrderDetailActivity.buildBundle("" + bean.getId()));
                        break;
                    case R.id.tv_del:
                        // 删除订单
                        showDeleteDialog("" + bean.getId());
                        break;
                    case R.id.tv_sure:
                        // 确认收货
                        showReceiveDialog("" + bean.getId());
                        break;
                }
            }
        });

        // The first load passes loading false, and it is skipped while the user is logged out or
        // the presenter is still null.
        loadOrders(false);
    }

    @Override
    public void initViews() {
        // The presenter is created once, and later calls keep the existing instance.
        if (presenter == null) {
            presenter = new IdPhotoPresenter11();
        }
    }

    @Override
    public void onActionSuccess() {
        presenter.loadPrintOrderList(true);
    }

    @Override
    public void refreshUserProfile() {
        if (UserManager.isLoggedIn()) {
            presenter.loadPrintOrderList(false);
        }
    }

    @Override
    public void refreshPrintOrders() {
        presenter.loadPrintOrderList(true);
    }

    @Override
    public void refreshRepairOrders() {

    }

    @Override
    public void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        // A StatusBarIconEvent with false is posted only when the page becomes hidden.
        if (!visible) {
            EventBusHelper.getInstance().post(new StatusBarIconEvent(false));
        }
    }

    // 加载订单列表
    public void loadOrders(boolean loading) {
        if (UserManager.isLoggedIn()) {
            // A null presenter is skipped instead of throwing, which covers a call made before
            // initViews has created it.
            if(presenter !=null){
                presenter.loadPrintOrderList(loading);
            }
        }
    }


    @Override
    public void showIdcOrders(List<IdcOrdeListBean> list) {
    }

    @Override
    public void showPrintOrders(List<PrintOrdeListBean> list) {
        // The new list replaces the adapter data and every row is redrawn; an empty list brings
        // back the empty view set in initView.
        adapter.setNewInstance(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRepairOrders(List<RepairOrderBean> list) {
    }


    /**
     * The listener is registered again on each call, so confirm uses the latest orderId, and the
     * dialog closes before the presenter call.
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
                presenter.payOrder(orderId);
            }
        });
        dialog.show();
    }


    public ConfirmDialog saveDialog;

    /**
     * Shows the text saved under inch_photo_order_save_text, or the default when nothing is
     * stored, in a dialog created on first use.
     */
    public final void showSaveTextDialog() {
        if (saveDialog == null) {
            saveDialog = new ConfirmDialog(getContext());
        }
        String text = (String) SpUtil.getPreference("inch_photo_order_save_text", "");
        saveDialog.setContentText(text);
        saveDialog.show();
    }

    public ConfirmDialog receiveDialog;

    /**
     * The question text and a new listener are set on every call, so the one reused dialog always
     * asks about, and confirms, the order tapped last.
     */
    public final void showReceiveDialog(final String orderId) {
        if (receiveDialog == null) {
            receiveDialog = new ConfirmDialog(getContext());
        }
        String title = "确认收到货了吗";
        receiveDialog.setContentText(title);
        receiveDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
                receiveDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // The dialog closes before the request. The list is refreshed later in
                // onConfirmSuccess, not here.
                receiveDialog.dismiss();
                presenter.confirmOrder(orderId);
            }
        });
        receiveDialog.show();
    }

    @Override
    public void onProfileUpdated() {

    }

    @Override
    public void onPhotoCropped(FileBean fileBean) {

    }


    @Override
    public void showRegisterWritePermissionsErro(View view) {

    }

    @Override
    public void showRegisterWritePermissionsSuccess(View view) {

    }

    @Override
    public void onConfirmSuccess() {
        // After the toast, the list is fetched again with loading true once the received
        // confirmation has succeeded.
        showToast("确认收货成功");
        presenter.loadPrintOrderList(true);
    }
}
