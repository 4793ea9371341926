/*
 * Shows the details of one print order and lets the user confirm receipt once it has shipped. The
 * order id arrives in the launching intent's extras: getBundleData stores it in orderId during
 * initToolbar, and initEventAndData hands it to the presenter to load. The presenter answers
 * through showOrderDetail, which keeps the bean in orderDetail and fills every view from it in
 * bindOrderView. The confirm button opens a dialog that calls the presenter's confirmReceive. On
 * success, onReceiveSuccess reloads the detail and posts an UpdatePrintOrderEvent on the event
 * bus.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PrintOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdatePrintOrderEvent;

import com.bumptech.glide.Glide;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.OrderDetailContract;
import com.prirara.identification.photo.idphoto.OrderDetailPresenter;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.TimeUtils;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.StatusBarUtils;

import java.util.Date;

public class PrintOrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.OrderDetailView {


    /**
     * Extras key written by buildBundle and read by getBundleData; the id only arrives if both
     * sides use this key.
     */
    public static final String KEY_ID = "key_for_id";

    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.tv_size_name)
    public TextView tvSizeName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_order_no)
    public TextView tvOrderNo;
    @BindView(R.id.tv_reciver_name)
    public TextView tvReciverName;
    @BindView(R.id.tv_reciver_address)
    public TextView tvReciverAddress;
    @BindView(R.id.tv_kuaidi_no)
    public TextView tvKuaidiNo;
    @BindView(R.id.tv_sure_hit)
    public TextView tvSureHit;
    @BindView(R.id.tv_sure)
    public TextView tvSure;
    @BindView(R.id.ll_kuaidi_info)
    public LinearLayout llKuaidiInfo;
    @BindView(R.id.tv_kuaidi_info)
    public TextView tvKuaidiInfo;
    @BindView(R.id.tv_kuaidi_status)
    public TextView tvKuaidiStatus;

    /**
     * Null when the intent has no extras or lacks the key. It is used for both the detail load and
     * the receipt confirmation.
     */
    public String orderId;

    /**
     * Null until the presenter's first showOrderDetail call; the copy-order-number click checks
     * this before using it.
     */
    public PrintOrderDetailBean orderDetail;
    /**
     * Created on the first confirm tap and reused on later taps.
     */
    public ConfirmDialog confirmDialog;

    /**
     * Builds the extras that a caller attaches to the intent opening this screen.
     */
    public static Bundle buildBundle(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, orderId);
        return bundle;
    }

    /**
     * When the intent carries no extras, orderId is left as it was, which is null on first launch.
     */
    public final void getBundleData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            orderId = bundle.getString(KEY_ID);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_order_detail;
    }

    @Override
    public void initEventAndData() {
        // Starts the load; the result comes back through showOrderDetail rather than as a return
        // value.
        mPresenter.loadOrderDetail(orderId);
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setTransparent(this);
        changStatusDark(true);
        // orderId is assigned here, and initEventAndData reads it for the first load.
        getBundleData();
        tvNavigationBarCenter.setText("订单信息");
    }

    @Override
    public void inject() {
        // An existing presenter is kept; a new one is only created when none has been set.
        if (mPresenter == null) {
            mPresenter = new OrderDetailPresenter();
        }
    }

    /**
     * One handler serves four views; the binding class forwards each of their clicks here, and the
     * view id picks the action.
     */
    @OnClick({R.id.iv_navigation_bar_left, R.id.tv_copy_order_no, R.id.tv_copy_kuaidi_no, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.tv_copy_order_no:
                // The order number comes from the loaded detail, so nothing is copied until
                // showOrderDetail has run.
                if (orderDetail == null) {
                    break;
                }
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The clip label is empty; only the text is pasted.
                ClipData myClip = ClipData.newPlainText("", orderDetail.getOrder_sn());
                myClipboard.setPrimaryClip(myClip);
                showToast("复制到粘贴板成功");
                break;
            case R.id.tv_copy_kuaidi_no:
                ClipboardManager myClipboard2 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip2 = ClipData.newPlainText("", orderDetail.getExpress_sn());
                myClipboard2.setPrimaryClip(myClip2);
                showToast("复制到粘贴板成功");
                break;
            case R.id.tv_sure:
                showConfirmDialog();
                break;
        }
    }

    @Override
    public void showOrderDetail(PrintOrderDetailBean orderDetail) {
        // Stored before rendering so that later clicks, such as the copy buttons, can read the
        // same detail.
        this.orderDetail = orderDetail;
        bindOrderView();
    }

    public final void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        // The text and listener are set on every show, so the reused dialog always acts on the
        // current orderId.
        confirmDialog.setContentText("确认收到货了吗");
        confirmDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                // The dialog is closed first; the presenter reports success through
                // onReceiveSuccess.
                mPresenter.confirmReceive(orderId);
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Reads orderDetail without a null check; its only caller, showOrderDetail, stores the bean
     * just before calling it.
     */
    public final void bindOrderView() {
        //显示照片
        if (!TextUtils.isEmpty(orderDetail.getFinal_photo_url_single())) {
            // The single final photo URL wins. Otherwise the first entry of the photo list is
            // used, and if both are empty the image view is left unchanged.
            Glide.with(this).load(orderDetail.getFinal_photo_url_single()).placeholder(R.mipmap.ic_def_order).into(ivPhoto);
        } else if (!ListUtils.isEmpty(orderDetail.getPhoto_url())) {
            Glide.with(this).load(((IdcBean) orderDetail.getPhoto_url().get(0)).getUrl()).placeholder(R.mipmap.ic_def_order).into(ivPhoto);
        }
        //照片规格
        tvSizeName.setText(orderDetail.getTitle());
        //下单时间
        tvTime.setText(TimeUtils.formatDateTime(new Date(orderDetail.getCreate_time() * 1000L)));
        //下单价格
        tvPrice.setText(orderDetail.getOrder_money());
        //商品名
        tvGoodsName.setText(orderDetail.getGoods_name().replace(",", "\n"));
        //订单编号
        tvOrderNo.setText("订单编号：" + orderDetail.getOrder_sn());
        //收货信息
        tvReciverName.setText("收货人：" + orderDetail.getContact_name() + "  " + orderDetail.getContact_phone());
        //收货地址
        tvReciverAddress.setText("收货地址：" + orderDetail.getContact_address());

        // Both confirm views are hidden first so that only status 3 shows them. Without this,
        // rebinding after a reload would leave them visible from an earlier shipped state.
        tvSure.setVisibility(View.GONE);
        tvSureHit.setVisibility(View.GONE);
        // Each known status switches between the single message line (tvKuaidiInfo) and the
        // courier block (llKuaidiInfo), and sets the label and its colour. A value outside 1 to 7
        // leaves these views as the previous bind set them.
        switch (orderDetail.getExpress_status()) {
            case 1://未知
                tvKuaidiInfo.setVisibility(View.VISIBLE);
                llKuaidiInfo.setVisibility(View.GONE);
                tvKuaidiStatus.setText("未知");
                tvKuaidiStatus.setTextColor(Color.parseColor("#FF3521"));
                tvKuaidiInfo.setText("—— 暂无快递信息 ——");
                break;
            case 2://待发货
                tvKuaidiInfo.setVisibility(View.VISIBLE);
                llKuaidiInfo.setVisibility(View.GONE);
                tvKuaidiStatus.setText("待发货");
                tvKuaidiStatus.setTextColor(Color.parseColor("#1D92CD"));
                tvKuaidiInfo.setText("—— 暂无快递信息 ——");
                break;
            case 3://已发货
                tvKuaidiInfo.setVisibility(View.GONE);
                llKuaidiInfo.setVisibility(View.VISIBLE);
                tvKuaidiStatus.setText("已发货");
                tvKuaidiStatus.setTextColor(Color.parseColor("#33C276"));
                // Courier company and tracking number are joined with a full-width colon.
                tvKuaidiNo.setText(orderDetail.getExpress_company() + "：" + orderDetail.getExpress_sn());

                tvSureHit.setVisibility(View.VISIBLE);
                // receipt_time is in seconds, scaled to milliseconds and compared with the current
                // clock to show the time left before receipt is confirmed automatically.
                tvSureHit.setText("还剩" + TimeUtils.formatRemainingTime(orderDetail.getReceipt_time() * 1000L, System.currentTimeMillis(), 3) + "自动确认");
                tvSure.setVisibility(View.VISIBLE);
                break;
            case 4://已签收
                tvKuaidiInfo.setVisibility(View.GONE);
                llKuaidiInfo.setVisibility(View.VISIBLE);
                tvKuaidiStatus.setText("已签收");
                tvKuaidiStatus.setTextColor(Color.parseColor("#33C276"));
                tvKuaidiNo.setText(orderDetail.getExpress_company() + "：" + orderDetail.getExpress_sn());
                break;
            case 5://订单异常
                tvKuaidiInfo.setVisibility(View.VISIBLE);
                llKuaidiInfo.setVisibility(View.GONE);
                tvKuaidiStatus.setText("订单异常");
                tvKuaidiStatus.setTextColor(Color.parseColor("#FF3521"));
                // Instead of courier details, the abnormal state shows the server-supplied reason
                // between dashes.
                tvKuaidiInfo.setText("—— " + orderDetail.getOrder_reason() + " ——");
                break;
            case 6://退款中
                tvKuaidiInfo.setVisibility(View.VISIBLE);
                llKuaidiInfo.setVisibility(View.GONE);
                tvKuaidiStatus.setText("退款中");
                tvKuaidiStatus.setTextColor(Color.parseColor("#FF3521"));
                tvKuaidiInfo.setText("—— 暂无快递信息 ——");
                break;
            case 7://已退款
                tvKuaidiInfo.setVisibility(View.VISIBLE);
                llKuaidiInfo.setVisibility(View.GONE);
                tvKuaidiStatus.setText("已退款");
                tvKuaidiStatus.setTextColor(Color.parseColor("#222222"));
                tvKuaidiInfo.setText("—— 暂无快递信息 ——");
                break;
        }
    }

    @Override
    public void onReceiveSuccess() {
        showToast("收货成功");
        // The detail is reloaded so that the status and the confirm views are rebound from fresh
        // data.
        mPresenter.loadOrderDetail(orderId);
        EventBusHelper.getInstance().post(new UpdatePrintOrderEvent());
    }
}
