/*
 * Shows the details of one ID-photo order and lets the user print it or save its photos. The order
 * id arrives in the launch intent under bundleKeyId and is passed to the presenter's
 * loadOrderDetailWithRetry. showOrderDetail stores the result in orderDetail, fills the labels,
 * and hands the photo URL list to processIdPhotos. showPhotos receives IdcBean items with local
 * paths, stores them in photoList and loads the first into the two image views. The save paths
 * post a delayed saveImages call on photoList, and scanMediaFile and showSaveSuccess follow up on
 * the saved files. The print click, showPhotos and both save tasks read orderDetail, so they
 * depend on showOrderDetail having run first.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcOrdeDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import com.blankj.utilcode.util.ImageUtils;
import com.prirara.identification.photo.idphoto.ConfigHolder;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.DensityUtils;
import com.prirara.identification.photo.idphoto.IdPhotoContract2;
import com.prirara.identification.photo.idphoto.IdPhotoPresenter3;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.SaveSuccessDialog;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.ui.identification.popup.IdcMakingAdPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IdcOrderDetailActivity extends BaseActivity<IdPhotoPresenter3> implements IdPhotoContract2.IdPhotoView {

    @BindView(R.id.iv_navigation_bar_left)
    public ImageView ivNavigationBarLeft;
    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;

    /**
     * Read from the intent extras by getBundleData; stays null when the intent has no extras, and
     * is passed on unchanged to the presenter.
     */
    public String orderId;
    /**
     * Set only in showOrderDetail, before any other step there, so later callbacks can read it
     * even if a step in that method throws.
     */
    public IdcOrdeDetailBean orderDetail;
    public IdcMakingAdPopup makingPopup;
    public SaveSuccessDialog saveSuccessDialog;
    public ConfirmDialog permissionDialog;
    /**
     * Starts empty and is replaced as a whole by showPhotos, never appended to; the save tasks
     * send whatever it holds when their delay ends.
     */
    public List<IdcBean> photoList = new ArrayList();
    /**
     * createArguments and getBundleData both use this key, so an id built by one is found by the
     * other.
     */
    public static String bundleKeyId = "key_id";


    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.iv_photox10)
    public ImageView ivPhotox10;
    @BindView(R.id.tv_print_size)
    public TextView tvPrintSize;
    @BindView(R.id.tv_px)
    public TextView tvPx;
    @BindView(R.id.tv_file_size)
    public TextView tvFileSize;

    @BindView(R.id.ll_file_size)
    public LinearLayout llFileSize;

    @BindView(R.id.tv_fbl)
    public TextView tvFbl;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_size_name)
    public TextView tvSizeName;
    @BindView(R.id.tv_price2)
    public TextView tvPrice2;

    @BindView(R.id.tv_px_l)
    public TextView tv_px_l;
    @BindView(R.id.tv_vip)
    public TextView tvVip;
    @BindView(R.id.tv_print)
    public TextView tvPrint;

    @BindView(R.id.rl_x8photo)
    public RelativeLayout rlX8photo;


    public final void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString(bundleKeyId);
        }
    }

    /**
     * Callers pass this bundle when starting the screen, which puts the id under the key that
     * getBundleData reads.
     */
    public static Bundle createArguments(String id) {
        Bundle args = new Bundle();
        args.putString(bundleKeyId, id);
        return args;
    }

    @Override
    public void inject() {
        if (mPresenter == null) mPresenter = new IdPhotoPresenter3();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_idc_detail;
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
        // orderId is filled here, so it is set for the load in initEventAndData only if
        // initToolbar runs first.
        getBundleData();
        tvNavigationBarCenter.setText("订单详情");
    }


    @Override
    public void initEventAndData() {
        initLayoutPlaceholder();
        // The progress popup is shown before the load starts; showOrderDetail closes it one second
        // after filling the views, or at once if filling fails.
        showMakingAd();

        mPresenter.loadOrderDetailWithRetry(orderId, tvName);
    }

    public final void initLayoutPlaceholder() {
    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.tv_print, R.id.tv_save})
    public void onViewClicked(View view) {
        // Returns early when isFastRepeatClick reports a repeat; this check comes on top of the
        // debouncing listeners set up by the binding class.
        if (isFastRepeatClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;

            case R.id.tv_print:
                // Uses the id from the loaded detail rather than orderId; the 2 is passed through
                // as it stands to buildOrderBundle.
                startActivity(OrderPrintActivity.class, OrderPrintActivity.buildOrderBundle(orderDetail.getId(), 2));
                break;

            case R.id.tv_save:
                // The clicked view goes to the presenter; showRegisterWritePermissionsSuccess
                // later posts its delayed task on a view it is given.
                mPresenter.savePhoto(view);
                break;

        }
    }

    @Override
    public void showRegisterWritePermissionsSuccess(View view) {
        updateMakingMessage("正在保存中，请稍后");
        // The progress text changes at once, but saving waits 4000 ms.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                PhotoSizeBean sizeBean = new PhotoSizeBean();
                sizeBean.setPixel_size(orderDetail.getPixel_size());

                // Checks mPresenter again when the task runs; the last argument is true for every
                // order type except 3, the one labelled as a background change below.
                if (mPresenter != null)
                    mPresenter.saveImages(photoList, ConfigHolder.getSavePath(), sizeBean, orderDetail.getOrder_type() != 3);


            }
        }, 4000);
    }

    @Override
    public void showPhotos(List<IdcBean> list) {
        photoList = list;
        // A list of zero or one item takes this branch and reads item 0; longer lists go to
        // showPhotoImages, which also loads only item 0.
        if (list.size() <= 1) {
            com.bumptech.glide.Glide.with(this).load(photoList.get(0).getPath()).into(ivPhoto);
            com.bumptech.glide.Glide.with(this).load(photoList.get(0).getX8path()).into(ivPhotox10);
            //换底和更改大小
            if (orderDetail.getOrder_type() == 3 || orderDetail.getOrder_type() == 4) {
                // For types 3 and 4 these labels are replaced with values measured from the local
                // file, overwriting what showOrderDetail set from the order detail.
                Bitmap ico = ImageUtils.getBitmap(photoList.get(0).getPath());

                // Each side is the print size at 300 dpi, rounded. Example: a 295*413 px bitmap shows
                // "25*35 mm".
                tvPrintSize.setText(Math.round(ico.getWidth() * 25.4 / 300) + "*" + Math.round(ico.getHeight() * 25.4 / 300) + " mm");
                tvPx.setText(ico.getWidth() + "*" + ico.getHeight() + " px");
                // File.length() gives a byte count, which is 0 if the file does not exist;
                // DensityUtils formats it for display.
                long fileSize = new File(photoList.get(0).getPath()).length();
                tvFileSize.setText(DensityUtils.formatFileSize(fileSize));
                // Shows the bitmap's own density, not the fixed 300 used in the sums around it.
                tvFbl.setText(ico.getDensity() + "dpi");


                int dpi1 = 300;
                String px1;
                // Each side is scaled by 300/72 and truncated. Example: a 295*413 px bitmap gives
                // 1229.17 and 1720.83, which are shown as "1229*1720 px".
                float zqcm = (float) (dpi1 * (Float.valueOf(ico.getWidth())) / 72);
                float zqck = (float) (dpi1 * (Float.valueOf(ico.getHeight())) / 72);
                px1 = (int) zqcm + "*" + (int) zqck + " px";
                tv_px_l.setText(px1);


                // This repeats the outer type check, so the block always runs here; it hides the
                // x8 preview and picks the label by type.
                if (orderDetail.getOrder_type() == 3 || orderDetail.getOrder_type() == 4) {//换底和更换大小
                    rlX8photo.setVisibility(View.GONE);//x8的隐藏
                    if (orderDetail.getOrder_type() == 3)
                        tvSizeName.setText("换背景");
                    if (orderDetail.getOrder_type() == 4)
                        tvSizeName.setText("改大小");
                }

            }
        } else {
            showPhotoImages(photoList);
        }

    }

    @Override
    public void showOrderDetail(IdcOrdeDetailBean bean) {
        orderDetail = bean;

        try {
            // The print button shows only for a logged-in user on an order type other than 3.
            tvPrint.setVisibility(UserManager.isLoggedIn() && (bean.getOrder_type() != 3) ? View.VISIBLE : View.GONE);

            PhotoSizeBean sizeBean = new PhotoSizeBean();
            sizeBean.setPixel_size(bean.getPixel_size());

            tvPrice.setText("¥" + bean.getOrder_money());

            // The three size labels change only when a print size is present, but the file-size
            // row is hidden on its own test whenever the file size is empty.
            if (!TextUtils.isEmpty(bean.getPrint_size())) {
                tvPrintSize.setText(bean.getPrint_size());
                tvPx.setText(bean.getPixel_size());
                tvFileSize.setText(bean.getFile_size());
            }
            llFileSize.setVisibility(TextUtils.isEmpty(bean.getFile_size()) ? View.GONE : View.VISIBLE); //隐藏
            tvFbl.setText(bean.getResolution());
            tvSizeName.setText(bean.getTitle());

            //是否vip
            if (bean.getUser_type() == 2) { //vip
                tvPrice.setVisibility(View.GONE);
                tvVip.setVisibility(View.VISIBLE);
            } else {
                tvPrice.setVisibility(View.VISIBLE);
                tvVip.setVisibility(View.GONE);
            }

            // With bg_type 1 only one photo is sent: the final single photo for order types other
            // than 1, otherwise the first photo_url entry, or an empty list if photo_url is empty.
            if (1 == bean.getBg_type()) {
                List<IdcBean> uris = new ArrayList<>();
                if (bean.getOrder_type() != 1) {
                    IdcBean idcBean = new IdcBean();
                    idcBean.setUrl(bean.getFinal_photo_url_single());
                    uris.add(idcBean);
                } else if (!ListUtils.isEmpty(bean.getPhoto_url())) {
                    uris.add(bean.getPhoto_url().get(0));
                }
                mPresenter.processIdPhotos(uris, sizeBean);
            } else {
                List<IdcBean> uris = new ArrayList<>();
                // For order types other than 1, the final single photo is inserted at index 0,
                // ahead of all photo_url entries; type 1 sends photo_url alone.
                if (bean.getOrder_type() != 1) {
                    if (!ListUtils.isEmpty(bean.getPhoto_url())) {
                        uris.addAll(bean.getPhoto_url());
                    }
                    IdcBean idcBean = new IdcBean();
                    idcBean.setUrl(bean.getFinal_photo_url_single());
                    uris.add(0, idcBean);
                } else if (!ListUtils.isEmpty(bean.getPhoto_url())) {
                    uris.addAll(bean.getPhoto_url());
                }
                mPresenter.processIdPhotos(uris, sizeBean);
            }

            tvName.setText(bean.getTitle());
            // The popup closes one second after the views are filled, not straight away.
            tvName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissMakingPopup();
                }
            }, 1000);


        } catch (Exception e) {
            // An exception partway through leaves the views set so far as they are, but still
            // closes the progress popup.
            e.printStackTrace();
            dismissMakingPopup();
        }
    }

    @Override
    public void savePhotoAfterDelay() {
        updateMakingMessage("正在保存中，请稍后");
        tvSizeName.postDelayed(new Runnable() {
            @Override
            public void run() {
                PhotoSizeBean sizeBean = new PhotoSizeBean();
                sizeBean.setPixel_size(orderDetail.getPixel_size());
                mPresenter.saveImages(photoList, ConfigHolder.getSavePath(), sizeBean, orderDetail.getOrder_type() != 3);
            }
        }, 4000);
    }

    @Override
    public void showLoading() {
        updateMakingMessage("加载中");
    }


    @Override
    public void scanMediaFile(String absolutePath) {
        // Broadcasts a media-scanner request for the saved file so that gallery apps can index it.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(absolutePath));
        scanIntent.setData(uri);
        mActivity.sendBroadcast(scanIntent);
    }

    @Override
    public void showSaveSuccess() {
        showSaveSuccessDialog();
    }


    public final void showPhotoImages(List<IdcBean> list) {
        List<String> hexColors = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            hexColors.add(list.get(i).getColor());
        }
        // Only the first item's two images are loaded, whatever the list length.
        com.bumptech.glide.Glide.with(this).load(list.get(0).getPath()).into(ivPhoto);
        com.bumptech.glide.Glide.with(this).load(list.get(0).getX8path()).into(ivPhotox10);

    }


    /**
     * 证件照制作过程
     */
    public final void showMakingAd() {
        // The popup is created once and then reused; turning off back press means the user cannot
        // close it with the back key while work is running.
        if (makingPopup == null) {
            makingPopup = new IdcMakingAdPopup(this, 0);
            makingPopup.setBackPressEnable(false);
        }
        makingPopup.hideLine();
    }

    public final void updateMakingMessage(String message) {
        // Does nothing until showMakingAd has created the popup.
        if (makingPopup != null) {
            makingPopup.setContent(message);
            makingPopup.refreshAd();
        }
    }

    @Override
    public void dismissMakingPopup() {
        // The null check lets this be called before the popup exists, from the timed task or from
        // the error path.
        if (makingPopup != null) {
            new StringBuilder().append("makingPop.onBeforeDismiss():").append(makingPopup.onBeforeDismiss());
            makingPopup.dismiss();
        }
    }


    @Override
    public void requestWritePermission() {
        showPermissionDialog();
    }

    public void showPermissionDialog() {
        // The dialog is built once, but its listener is set again on every call; confirm closes it
        // and asks the presenter for storage permission, while cancel only closes it.
        if (permissionDialog == null)
            permissionDialog = new ConfirmDialog(mActivity, getString(R.string.permission_refuse_write_and_read), "取消", "好的");
        permissionDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                permissionDialog.dismiss();
                mPresenter.requestStoragePermission();
            }

            @Override
            public void onCancel() {
                permissionDialog.dismiss();

            }
        });
        permissionDialog.show();
    }


    public final void showSaveSuccessDialog() {
        // Reused across saves; the text and listener are set again each time, and both buttons
        // only close the dialog.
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
}
