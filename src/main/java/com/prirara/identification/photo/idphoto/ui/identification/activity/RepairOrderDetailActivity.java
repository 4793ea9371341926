/*
 * Shows one repair order: the order id arrives in the launch extras, the presenter loads the
 * order, and its showOrderDetail callback stores the result and fills the screen.
 * renderOrderDetail chooses the status text and the "after" image, and for orders in progress it
 * starts a self-rescheduling Handler countdown based on the shared time field. Saving goes through
 * the presenter's permission step. That step calls back into showRegisterWritePermissionsSuccess,
 * which hands every result image to the presenter to write to disk. The ad popup's close callback
 * waits on the popup and then shows a save-success dialog.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.RepairOrderDetailBean;

import com.prirara.identification.photo.idphoto.ColorUtils;
import com.prirara.identification.photo.idphoto.ConfigHolder;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.TimeUtils;
import com.prirara.identification.photo.idphoto.IdPhotoSavePresenter;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.RepairOrderDetailContract;
import com.prirara.identification.photo.idphoto.SaveSuccessDialog;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.AllPhotoAdapter;
import com.prirara.identification.photo.idphoto.ui.identification.popup.BigPicPop;
import com.prirara.identification.photo.idphoto.ui.identification.popup.IdcMakingAdPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RepairOrderDetailActivity extends BaseActivity<IdPhotoSavePresenter>
        implements RepairOrderDetailContract.View2 {

    /**
     * Extra key under which buildBundle stores the order id and getBundleData reads it back.
     */
    public static final String KEY_FOR_ID = "key_for_id";

    @BindView(R.id.ll_print)
    public RelativeLayout llPrint;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_hit1)
    public TextView tvHit1;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_order_no)
    public TextView tvOrderNo;
    @BindView(R.id.tv_remark)
    public TextView tvRemark;
    @BindView(R.id.ll_all_pic)
    public LinearLayout llAllPic;
    @BindView(R.id.rv_photo)
    public RecyclerView rvPhoto;
    @BindView(R.id.tv_pay_hit)
    public TextView tvPayHit;
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.iv_photo_after)
    public ImageView ivPhotoAfter;
    @BindView(R.id.iv_navigation_bar_left)
    public ImageView ivNavigationBarLeft;

    /**
     * Stays null when the activity is started without extras, and is then passed to the presenter
     * as null.
     */
    public String orderId;

    /**
     * Set only by showOrderDetail, so click handlers that read it expect the load callback to have
     * arrived first.
     */
    public RepairOrderDetailBean orderDetail;
    /**
     * Image shown on the right-hand preview; which order field it comes from depends on the status
     * chosen in renderOrderDetail.
     */
    public String afterPhotoUrl;
    public AllPhotoAdapter allPhotoAdapter;


    /**
     * Filled from getFinal_all_image_url during rendering and shared with the adapter; the save
     * path puts the single final image in front of it.
     */
    public List<IdcBean> photoList = new ArrayList<>();
    public IdcMakingAdPopup adPopup;

    public BigPicPop bigPicPopup;
    /**
     * Seconds until the order's expire time, measured when rendering starts. The timer counts it
     * down, and it goes negative once the deadline has passed.
     */
    public long time;

    public SaveSuccessDialog saveSuccessDialog;

    public static Bundle buildBundle(String key) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FOR_ID, key);
        return bundle;
    }

    /**
     * With no extras the id is left as it was.
     */
    public final void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString(KEY_FOR_ID);
        }
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setTransparent(this);
        changStatusDark(true);
        // Reading the id here means initEventAndData can pass it to the presenter.
        getBundleData();
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new IdPhotoSavePresenter();
        }
    }

    @Override
    public void initEventAndData() {
        // The request goes out before the RecyclerView and adapter are set up, and
        // renderOrderDetail uses that adapter when the result arrives.
        mPresenter.loadRepairOrderDetail(orderId);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(linearLayoutManager);
        allPhotoAdapter = new AllPhotoAdapter();
        rvPhoto.setAdapter(allPhotoAdapter);
        showAdPopup();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_order_detail;
    }

    @Override
    public void onDestroy() {
        // Both countdown chains reschedule themselves, so they are dropped with the screen.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @OnClick({R.id.iv_navigation_bar_left, R.id.ll_print, R.id.tv_save, R.id.tv_copy_order_no, R.id.rl_photo, R.id.rl_photo_after})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.tv_save:
                mPresenter.onPhotoSaveClick(view);
                break;
            case R.id.ll_print:
                // The numeric id is sent to the print screen as a string, together with the
                // literal 2.
                int id = orderDetail.getId();
                startActivity(OrderPrintActivity.class, OrderPrintActivity.buildOrderBundle(id + "", 2));
                break;
            case R.id.tv_copy_order_no:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is left empty; only the order number text is copied.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", orderDetail.getOrder_sn()));
                showToast("复制到粘贴板成功");
                break;
            case R.id.rl_photo:
                showBigPic(orderDetail.getUser_upload_image_url());
                // The background is set after the popup is shown so that the original photo
                // appears on a translucent backdrop.
                bigPicPopup.setPhotoResource(R.color.translucent);
                break;
            case R.id.rl_photo_after:
                showBigPic(afterPhotoUrl);
                // Same background rule as in renderOrderDetail: value 2 uses the shape drawable,
                // and any other value becomes a solid colour looked up by ColorUtils.
                if (orderDetail.getSelect_bg_color() == 2) {
                    bigPicPopup.setPhotoResource(R.drawable.shape_edit_nor);
                } else {
                    bigPicPopup.setPhotoDrawable(new ColorDrawable(Color.parseColor(ColorUtils.getColorValue(orderDetail.getSelect_bg_color() + ""))));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showRegisterWritePermissionsSuccess(View view) {
        // This local list shadows the field so that the field is not changed. The final single
        // image goes first and the full set of images follows.
        List<IdcBean> photoList = new ArrayList<>();
        IdcBean bean = new IdcBean();
        bean.setUrl(orderDetail.getFinal_single_image_url());
        photoList.add(bean);
        photoList.addAll(this.photoList);
        mPresenter.saveIdPhotos(photoList, ConfigHolder.getSavePath());
    }

    @Override
    public void showRegisterWritePermissionsErro(View view) {

    }

    @Override
    public void onAdPopupText(String content) {
        showAdPopupText(content);
    }

    @Override
    public void showOrderDetail(RepairOrderDetailBean detailBean) {
        this.orderDetail = detailBean;
        renderOrderDetail();
    }

    @Override
    public void scanFile(String path) {
        // Sends the media scanner broadcast for the saved file so that the gallery can index it.
        Intent scanF = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        scanF.setData(uri);
        mActivity.sendBroadcast(scanF);
    }

    @Override
    public void onAdPopupClosed() {
        if (adPopup != null) {
            // The dialog is only shown after waitAndRun runs the callback. Nothing happens if the
            // popup was never created.
            adPopup.waitAndRun(new Runnable() {
                @Override
                public void run() {
                    showSaveSuccessDialog();
                }
            });
        }
    }

    /**
     * Creates the popup once and keeps it open against outside touches. Later calls only call
     * hideLine again.
     */
    public final void showAdPopup() {
        if (adPopup == null) {
            adPopup = new IdcMakingAdPopup(this, 0);
            adPopup.setOutSideDismiss(false);
        }
        adPopup.hideLine();
    }

    public final void showBigPic(String url) {
        // A single popup is created lazily and reused, so every click only swaps its photo.
        if (bigPicPopup == null) {
            bigPicPopup = new BigPicPop(this);
        }

        bigPicPopup.loadPhoto(url);
        bigPicPopup.showPopupWindow();
    }

    /**
     * Expects showAdPopup to have run already, as initEventAndData does. Otherwise adPopup is
     * null.
     */
    public final void showAdPopupText(String content) {
        adPopup.setContent(content);
        adPopup.refreshAd();
    }

    public final void showSaveSuccessDialog() {
        // The dialog is created once. Its listener is set again on every call, and both buttons
        // only dismiss it.
        if (saveSuccessDialog == null) {
            saveSuccessDialog = new SaveSuccessDialog(this);
        }

        saveSuccessDialog.setContent("已成功保存至相册或图库");
        saveSuccessDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                saveSuccessDialog.dismissDialog();
            }

            @Override
            public void onCancel() {
                saveSuccessDialog.dismissDialog();
            }
        });
        saveSuccessDialog.show();
    }

    public final void renderOrderDetail() {
        // The end-time label is hidden for every status, and only the in-progress branch makes it
        // visible again.
        tvEndTime.setVisibility(View.GONE);
        switch (orderDetail.getUser_status()) {
            //制作中
            case 2:
                tvStatus.setText("制作中");
                tvStatus.setTextColor(Color.parseColor("#1D92CD"));
                tvHit1.setText("同款模板");
                afterPhotoUrl=orderDetail.getPhoto_specification_artificial_image_url();
                tvEndTime.setVisibility(View.VISIBLE);
                // expire_time is compared in seconds. For example, an expire time 90 seconds from
                // now gives time = 90, and the first tick then shows 00:01:29.
                time = orderDetail.getExpire_time() - System.currentTimeMillis() / 1000;
                // Clearing both message types first stops a second render from starting a second
                // countdown chain alongside the first. A deadline that has already passed goes
                // straight to the overdue chain.
                timerHandler.removeMessages(1001);
                timerHandler.removeMessages(1002);
                timerHandler.sendEmptyMessage(time <= 0 ? 1002 : 1001);
                break;
            //制作完成
            case 3:
                tvStatus.setText("制作完成");
                tvStatus.setTextColor(Color.parseColor("#33C276"));
                tvHit1.setText("精修图");
                afterPhotoUrl=orderDetail.getFinal_single_image_url();
                break;
            //退款中
            case 4:
                tvStatus.setText("退款中");
                tvStatus.setTextColor(Color.parseColor("#FF3521"));
                // For refund states, the retouched image is shown once a final image exists, and
                // the template image is shown until then.
                if (TextUtils.isEmpty(orderDetail.getFinal_single_image_url())) {
                    tvHit1.setText("同款模板");
                    afterPhotoUrl=orderDetail.getPhoto_specification_artificial_image_url();
                } else {
                    tvHit1.setText("精修图");
                    afterPhotoUrl=orderDetail.getFinal_single_image_url();

                }
                break;
            //退款成功
            case 5:
                tvStatus.setText("退款成功");
                tvStatus.setTextColor(Color.parseColor("#33C276"));
                if (TextUtils.isEmpty(orderDetail.getFinal_single_image_url())) {
                    tvHit1.setText("同款模板");
                    afterPhotoUrl=orderDetail.getPhoto_specification_artificial_image_url();
                } else {
                    tvHit1.setText("精修图");
                    afterPhotoUrl=orderDetail.getFinal_single_image_url();
                }
                break;
            default:
                break;
        }

        Glide.with(this).load(orderDetail.getUser_upload_image_url()).into(ivPhoto);
        Glide.with(this).load(afterPhotoUrl).into(ivPhotoAfter);
        // The upload image and the after image load asynchronously. The background behind the
        // after image is set right away.
        if (orderDetail.getSelect_bg_color() == 2) {
            ivPhotoAfter.setBackgroundResource(R.drawable.shape_edit_nor);
        } else {
            ivPhotoAfter.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ColorUtils.getColorValue(orderDetail.getSelect_bg_color() + ""))));
        }

        String name = String.valueOf(orderDetail.getPhoto_specification_artificial_desc());
        if (!TextUtils.isEmpty(orderDetail.getPhoto_specification_print_title())) {
            name += "," + orderDetail.getPhoto_specification_print_title();
        }
        tvName.setText(name);
        String goodsName = orderDetail.getGoods_name();
        // An is_all_bg value of 2 adds a second line to the content text.
        String bg = (orderDetail.getIs_all_bg() == 2) ? "\n全套背景色" : "";
        tvContent.setText(goodsName + bg);
        // create_time is in seconds. The cast to long before multiplying by 1000 keeps the
        // millisecond value from overflowing int.
        tvTime.setText(TimeUtils.formatDate(new Date((long) orderDetail.getCreate_time() * 1000)));
        tvPrice.setText(orderDetail.getOrder_money());
        tvOrderNo.setText("订单号：" + orderDetail.getOrder_sn());
        tvRemark.setText("备注：" + orderDetail.getUser_remark());

        // Only completed orders show the save button and its payment hint.
        if (orderDetail.getUser_status() == 3) {
            tvSave.setVisibility(View.VISIBLE);
            tvPayHit.setVisibility(View.VISIBLE);
        } else {
            tvSave.setVisibility(View.GONE);
            tvPayHit.setVisibility(View.GONE);
        }

        // For in-progress orders the all-images row keeps whatever visibility it already had. For
        // other statuses it is shown only when there are final images.
        if (orderDetail.getUser_status() != 2) {
            if (!ListUtils.isEmpty(orderDetail.getFinal_all_image_url())) {
                llAllPic.setVisibility(View.VISIBLE);
            } else {
                llAllPic.setVisibility(View.GONE);
            }
        }

        for (String url : orderDetail.getFinal_all_image_url()) {
            IdcBean bean = new IdcBean();
            bean.setUrl(url);
            photoList.add(bean);
        }

        allPhotoAdapter.setNewInstance(photoList);
    }

    // Formats a duration in milliseconds as hours:minutes:seconds, using the given number of units.
    public static String formatCountdown(long millis, int precision) {
        if (precision <= 0) {
            return null;
        }
        // The precision is capped at 5, and unitMillis then gives the hour, minute, second and
        // millisecond steps in order.
        int count = Math.min(precision, 5);
        String[] separators = {":", ":", "", ":"};
        int index = 0;
        if (millis == 0L) {
            count--;
            return "0" + separators[count];
        }
        StringBuilder builder = new StringBuilder();
        // Negative durations get a leading minus sign and are then formatted by their absolute
        // value.
        if (millis < 0L) {
            builder.append("-");
            millis = -millis;
        }
        int[] unitMillis = {3600000, 60000, 1000, 1};
        for (; index < count; index++) {
            // Each unit is taken off the remainder. For example, 3725000 ms gives 1 hour, then 2
            // minutes out of the remaining 125000, then 5 seconds, which makes 01:02:05. The empty
            // third separator means nothing is appended after the seconds.
            long value = millis / unitMillis[index];
            millis -= unitMillis[index] * value;
            if (value < 10L) {
                builder.append("0" + value);
                builder.append(separators[index]);
            } else {
                builder.append(value);
                builder.append(separators[index]);
            }
        }
        return builder.toString();
    }

    // 1001 ticks the remaining time, 1002 ticks the time past the deadline.
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    // The count is decremented before it is displayed, so the label shows the time
                    // left after this tick.
                    time--;
                    if (tvEndTime == null) {
                        return;
                    }
                    tvEndTime.setText("帮修倒计时：" + formatCountdown(time * 1000, 3));
                    tvEndTime.setTextColor(Color.parseColor("#1D92CD"));
                    // When the count reaches zero, the label shows 00:00:00 and the next tick
                    // moves to the overdue message.
                    if (time > 0) {
                        timerHandler.sendEmptyMessageDelayed(1001, 1000);
                    } else {
                        timerHandler.sendEmptyMessageDelayed(1002, 1000);
                    }
                    break;
                case 1002:
                    // The next tick is queued before the null check, so the overdue chain keeps
                    // running even while the label is missing.
                    timerHandler.sendEmptyMessageDelayed(1002, 1000);
                    time--;
                    if (tvEndTime == null) {
                        return;
                    }
                    // time is now negative, so its absolute value is formatted. For example, time
                    // = -65 shows 超时：00:01:05 in red.
                    tvEndTime.setText("超时：" + formatCountdown(Math.abs(time) * 1000, 3));
                    tvEndTime.setTextColor(Color.parseColor("#FF3521"));
                    break;
                default:
                    break;
            }
        }
    };


}
