/*
 * Runs a paid photo-retouching order flow: the user picks a print size, a background colour, one
 * of two service packages with an optional full background set, and a payment method, then submits
 * an order. Presenter callbacks (showLayout, showAds, showPhotoSizes, showGoods) fill the shared
 * fields that submitOrder later reads, and showOrder stores the order ids before routing payment
 * to Alipay, the WeChat SDK or a WeChat H5 confirm screen. After payment, the presenter's status
 * callbacks lead to a notice dialog; confirming it goes through a permission check to an album
 * picker, and the chosen photo is uploaded under photoArtificialId. The exit paths post a tab-2
 * event and a repair-order refresh event, then open MainActivity and finish.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetAdBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.FnResourseBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.LayoutBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.TabEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdateRepairOrderEvent;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my.pay.WxH5PayConfirmActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.album.Album;
import com.prirara.identification.photo.idphoto.AlipayResult;
import com.prirara.identification.photo.idphoto.BitmapUtils;
import com.prirara.identification.photo.idphoto.ColorUtils;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.DensityUtils;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.bumptech.glide.request.target.Target;
import com.prirara.identification.photo.idphoto.HitDialog;
import com.prirara.identification.photo.idphoto.IdPhotoContract3;
import com.prirara.identification.photo.idphoto.IdPhotoPresenter14;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ResourceRequestListener;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.IdcColorAdapter;
import com.prirara.identification.photo.idphoto.ui.identification.popup.AddressSelectPopup;
import com.prirara.identification.photo.idphoto.ui.identification.popup.IdcMakingAdPopup;
import com.prirara.identification.photo.idphoto.ui.login.LoginActivity;
import com.prirara.identification.photo.idphoto.ui.main.activity.MainActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.album.AlbumFile;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修复照片
 */
public class RepairPhotoActivity extends BaseActivity<IdPhotoPresenter14> implements IdPhotoContract3.MainView {
    /**
     * Each bound view field is filled by ButterKnife from the matching view id in the layout
     * returned by getLayoutId.
     */
    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.iv_pic)
    public ImageView ivPic;
    @BindView(R.id.rv_pic)
    public RecyclerView rvPic;
    @BindView(R.id.tv_service_name)
    public TextView tvServiceName;
    @BindView(R.id.tv_price2)
    public TextView tvPrice2;
    @BindView(R.id.tv_price3)
    public TextView tvPrice3;
    @BindView(R.id.tv_size_name)
    public TextView tvSizeName;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.iv_good1)
    public ImageView ivGood1;
    @BindView(R.id.tv_good1)
    public TextView tvGood1;
    @BindView(R.id.tv_good1_sub)
    public TextView tvGood1Sub;
    @BindView(R.id.tv_price1)
    public TextView tvPrice1;
    @BindView(R.id.iv_good2)
    public ImageView ivGood2;
    @BindView(R.id.tv_good2)
    public TextView tvGood2;
    @BindView(R.id.tv_good2_sub)
    public TextView tvGood2Sub;
    @BindView(R.id.iv_good3)
    public ImageView ivGood3;
    @BindView(R.id.tv_good3)
    public TextView tvGood3;
    @BindView(R.id.tv_good3_sub)
    public TextView tvGood3Sub;
    @BindView(R.id.iv_alipay)
    public ImageView ivAlipay;
    @BindView(R.id.iv_wx_pay)
    public ImageView ivWxPay;
    @BindView(R.id.ll_pay)
    public LinearLayout llPay;
    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.rv_color)
    public RecyclerView rvColor;
    @BindView(R.id.tv_content)
    public TextView tvContent;

    /**
     * Extras key shared by buildDataBundle, which writes the bean, and getBundleData, which reads
     * it back.
     */
    public static final String KEY_FOR_DATA = "key_for_data";

    public IdcColorAdapter colorAdapter;
    /**
     * Positions here line up with adapter positions, because loadColorTitles builds the adapter
     * list in this order: tapping position 1 gives code 1, and position 7 gives code 9. Position 0
     * (code "2") is the default and gets a drawable background instead of a plain colour.
     */
    public String[] colorCodes = {"2", "1", "3", "4", "5", "6", "7", "9"};

    /**
     * Integer form of the selected colour code; submitOrder sends it back as a string.
     */
    public int colorCode;
    //证件信息bean传递过来的
    public FnResourseBean.FnListBean fnListBean;

    //商品
    public GoodListBean.GoodsPriceArrayBean selectedGood, goodOne, goodTwo;

    //背景
    public boolean fullSetBackground;
    //支付方式，1=微信，2=支付宝
    public String payType;

    //替换凭证
    public String photoArtificialId;
    /**
     * Set by showOrder and later read by hideLoading to request the order detail.
     */
    public String orderSn;

    //尺寸
    public PhotoSizeBean photoSize;
    /**
     * Replaced by showPhotoSizes; its indices match sizeTitles, so a popup position selects the
     * matching size.
     */
    public List<PhotoSizeBean> photoSizes = new ArrayList<>();
    public List<String> sizeTitles = new ArrayList<>();


    //popup
    public IdcMakingAdPopup makingAdPopup;
    /**
     * Created on the first showSizePicker call and reused afterwards.
     */
    public AddressSelectPopup sizeSelectPopup;

    //dialog
    public HitDialog payDialog;
    /**
     * Created in showNoticeDialog; the permission-success callback dismisses it before opening the
     * album.
     */
    public ConfirmDialog noticeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_photo;
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setTransparent(this);
        changStatusDark(true);
        // fnListBean comes from the launching intent's extras; initEventAndData dereferences it,
        // so the intent must carry it under KEY_FOR_DATA.
        getBundleData();
    }

    @Override
    public void initEventAndData() {
        // Starts four presenter loads whose results come back through showLayout, showAds,
        // showPhotoSizes and showGoods. The banner is configured before showAds can start it, and
        // the making-ad popup opens right away.
        mPresenter.loadLayout();
        initBanner();
        mPresenter.loadAds();
        mPresenter.loadPhotoSizes();
        mPresenter.loadGoodList();
        Glide.with(this)
                .load(fnListBean.getIcon())
                .into(ivPhoto);
        initColorList();
        showMakingAd();
    }

    @Override
    public void inject() {
        // Only creates a presenter when none is present.
        if (mPresenter == null) mPresenter = new IdPhotoPresenter14();
    }

    @Override
    public void showEmpty() {
        // Same exit sequence as the notice dialog's cancel and the album cancel: switch the main
        // screen to tab 2, refresh repair orders, then leave.
        EventBusHelper.getInstance().post(new TabEvent(2));
        EventBusHelper.getInstance().post(new UpdateRepairOrderEvent());

        startActivity(MainActivity.class);
        finish();
    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.tv_navigation_bar_right, R.id.tv_save1, R.id.iv_empty
            , R.id.ll_size, R.id.ll_good1, R.id.ll_good2, R.id.ll_good3, R.id.ll_wx, R.id.ll_ali, R.id.tv_save})
    public void onViewClicked(View view) {
        // tv_save1 submits the order, tv_save opens the pay panel, and iv_empty closes it again.
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.tv_navigation_bar_right:
                showPayDialog();
                break;
            case R.id.tv_save1:
                submitOrder();
                break;
            case R.id.iv_empty:
                llPay.setVisibility(View.GONE);
                break;
            case R.id.ll_size:
                showSizePicker(view);
                break;
            case R.id.ll_good1:
                //商品片
                selectedGood = goodOne;
                ivGood1.setImageResource(R.mipmap.ic_price_check_s);
                ivGood2.setImageResource(R.mipmap.ic_price_check_n);
                refreshPrice();
                break;
            case R.id.ll_good2:
                //商品片
                selectedGood = goodTwo;
                ivGood2.setImageResource(R.mipmap.ic_price_check_s);
                ivGood1.setImageResource(R.mipmap.ic_price_check_n);
                refreshPrice();
                break;
            case R.id.ll_good3:
                //全套背景片
                fullSetBackground = !fullSetBackground;
                ivGood3.setImageResource(fullSetBackground ? R.mipmap.ic_price_check_s : R.mipmap.ic_price_check_n);
                refreshPrice();
                break;
            case R.id.ll_wx:
                ivWxPay.setImageResource(R.mipmap.ic_price_check_s);
                ivAlipay.setImageResource(R.mipmap.ic_price_check_n);
                // Per the field comment, "1" means WeChat and "2" means Alipay; refreshGoodViews
                // presets "2".
                payType = "1";
                break;
            case R.id.ll_ali:
                ivAlipay.setImageResource(R.mipmap.ic_price_check_s);
                ivWxPay.setImageResource(R.mipmap.ic_price_check_n);
                payType = "2";
                break;
            case R.id.tv_save:
                // A user who is not logged in goes to login, and the pay panel stays hidden.
                if (!UserManager.isLoggedIn()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                llPay.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showRegisterWritePermissionsSuccess(View view) {
        // Permission was granted after the notice dialog's confirm, so close the dialog and pick
        // the photo to upload.
        noticeDialog.dismiss();
        pickPhotoFromAlbum();
    }

    @Override
    public void showRegisterWritePermissionsErro(View view) {
    }

    @Override
    public void showLayout(LayoutBean bean) {
        Glide.with(this)
                .load(bean.getDetail_bg_image_url())
                .listener(new ResourceRequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Keeps the image's aspect ratio at the view's current width: a 1080 px
                        // wide view and a 750×1500 image give a height of 1080×1500/750 = 2160.
                        // Returning false lets Glide still place the drawable into ivPic.
                        int vw = ivPic.getWidth();
                        int vh = vw * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();

                        ViewGroup.LayoutParams lp = ivPic.getLayoutParams();
                        lp.width = vw;
                        lp.height = vh;
                        ivPic.setLayoutParams(lp);

                        return false;
                    }
                })
                .into(ivPic);
    }

    @Override
    public void showPhotoSizes(List<PhotoSizeBean> list) {
        photoSizes = list;
        // The first size becomes the default; get(0) throws on an empty list.
        photoSize = photoSizes.get(0);
        tvContent.setText("冲印尺寸：" + photoSize.getPrint_size() + "\n像素尺寸：" + photoSize.getPixel_size() + "\n打印分辨率：" + photoSize.getResolution() + "\n文件大小：可上传，可打印");
        tvSizeName.setText(photoSize.getTitle());
        for (PhotoSizeBean size : photoSizes) {
            // Titles are added in the same order as photoSizes, so popup positions map directly
            // back to sizes.
            sizeTitles.add(size.getTitle());
        }
    }

    @Override
    public void showGoods(GoodListBean bean) {
        // Needs at least two entries; the first one is both goodOne and the preselected package.
        selectedGood = bean.getGoods_price_array().get(0);
        goodOne = bean.getGoods_price_array().get(0);
        goodTwo = bean.getGoods_price_array().get(1);
        refreshGoodViews();
    }

    @Override
    public void showOrder(MakeOrderBean bean, String payType) {
        // Both ids are kept for later use: photoArtificialId for the photo upload and orderSn for
        // the detail lookup.
        photoArtificialId = bean.getPhoto_artificial_id();
        orderSn = bean.getOrder_sn();
        if (payType.equals("2"))
            mPresenter.payOrder(this, bean.getUrl());
        else if (payType.equals("1"))
            payWithWechat(bean.getUrl());
        else if (payType.equals("6")) {
            // Pay type "6" hands the url, order number and referer to a separate H5 confirm
            // screen.
            startActivity(WxH5PayConfirmActivity.class, WxH5PayConfirmActivity.buildArguments(bean.getUrl(), bean.getOrder_sn(), bean.getReferer()));
        }
    }

    @Override
    public void showStatus(int statu) {
        // Only a status of 0 starts payment polling; any other value is ignored.
        if (statu == 0)
            mPresenter.startPayPolling();
    }

    @Override
    public void showMessage(String message) {
        // Parses the Alipay result string: "9000" starts polling, while "4000", "4001" and "6002"
        // each show a toast. Any other status does nothing.
        AlipayResult alipayResult = new AlipayResult(message);

        String resultStatus = alipayResult.getResultStatus();

        if (resultStatus.equals("9000"))
            mPresenter.startPayPolling();
        else if (resultStatus.equals("4000"))
            showToast(getString(R.string.c_toast_no_alipay));
        else if (resultStatus.equals("4001"))
            showToast(getString(R.string.c_toast_alipay_erro));
        else if (!resultStatus.equals("6001") && resultStatus.equals("6002"))
            showToast(getString(R.string.c_toast_network));
    }

    @Override
    public void showAds(List<GetAdBean> ads) {
        // The ad beans themselves act as image "paths"; the loader set in initBanner casts each
        // one back to GetAdBean.
        banner.setImages(ads);
        banner.start();
    }

    @Override
    public void showTitle(String title) {
        // The title text becomes the making popup's content, and the popup's ad is refreshed.
        updateMakingProgress(title);
    }

    @Override
    public void onBack() {
        // Waits for the popup's own timing, then does nothing more; nothing happens if the popup
        // was never created.
        if (makingAdPopup != null)
            makingAdPopup.waitAndRun(new Runnable() {
                @Override
                public void run() {
                }
            });
    }

    @Override
    public void showRetry() {
        // Shows the upload notice only after the making popup's wait has finished.
        if (makingAdPopup != null)
            makingAdPopup.waitAndRun(new Runnable() {
                @Override
                public void run() {
                    showNoticeDialog();
                }
            });
    }

    @Override
    public void hideLoading() {
        // Requests the detail of the order that showOrder stored.
        mPresenter.loadOrderDetail(orderSn);
    }

    public final void showSizePicker(View view) {
        if (sizeSelectPopup == null) {
            sizeSelectPopup = new AddressSelectPopup(this);
        }

        // Titles are re-set on every open so the popup reflects the latest sizes; the width is
        // fixed at 120 dp.
        sizeSelectPopup.setAddressList(sizeTitles);

        sizeSelectPopup.setWidth(DensityUtils.dp2px(120.0F));
        sizeSelectPopup.setOnAddressSelectedListener(new AddressSelectPopup.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(String address, int positon) {
                // The popup position indexes photoSizes directly; the size name and description
                // text are then rebuilt from the chosen size.
                photoSize = photoSizes.get(positon);
                tvSizeName.setText(photoSize.getTitle());
                tvContent.setText("冲印尺寸：" + photoSize.getPrint_size() + "\n像素尺寸：" + photoSize.getPixel_size() + "\n打印分辨率：" + photoSize.getResolution() + "\n文件大小：可上传，可打印");
            }
        });
        sizeSelectPopup.showPopupWindow(view);
    }

    public final void submitOrder() {
        // Sends the package id, payType, "2" when the full background set is on (else "1"), the
        // colour code, the size code id, the bean id and the remark. The result returns through
        // showOrder.
        mPresenter.submitOrder(selectedGood.getGoods_id(), payType, fullSetBackground ? "2" : "1",
                colorCode + "", photoSize.getCode_id() + "", fnListBean.getId() + "",
                etRemark.getText().toString());
    }

    public final void getBundleData() {
        Bundle bundle = this.getIntent().getExtras();
        // Without extras, fnListBean stays null.
        if (bundle != null) {
            fnListBean = (FnResourseBean.FnListBean) bundle.getSerializable(KEY_FOR_DATA);
        }
    }

    public final void initBanner() {
        // Slides every 4000 ms; the outline provider together with clipToOutline rounds the
        // corners by 8 dp.
        banner.setDelayTime(4000);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);

        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        DensityUtils.dp2px(8.0F));
            }
        });
        banner.setClipToOutline(true);

        banner.setOffscreenPageLimit(1);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GetAdBean wwBean = (GetAdBean) path;
                Glide.with(context).load(wwBean.getPic_url()).into(imageView);
            }
        });

        banner.post(new Runnable() {
            @Override
            public void run() {
                // Posted so that it runs after layout, when the width is known. The height follows
                // a 593:419 ratio, so a width of 1186 gives 838. The cast requires the banner's
                // parent to be a LinearLayout.
                int vw = banner.getWidth();
                "width:".concat(vw + "");
                int vh = vw * 419 / 593;

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) banner.getLayoutParams();
                lp.width = vw;
                lp.height = vh;

                banner.setLayoutParams(lp);
            }
        });

    }

    public final void initColorList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // An 8-column grid gives one cell to each of the eight colour codes, placing them all in
        // one row.
        rvColor.setLayoutManager(new GridLayoutManager(this, 8));
        colorAdapter = new IdcColorAdapter();
        rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemChildClickListener((adapter, view, pos) -> onColorItemClick(adapter, view, pos));
        loadColorTitles();
    }

    private void onColorItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // Code "2" uses the shape_edit_nor drawable; every other code parses the adapter's colour
        // string with Color.parseColor.
        colorAdapter.setSelectedPosition(pos);
        String code = colorCodes[pos];
        colorCode = Integer.valueOf(code);
        String color = colorAdapter.getItem(pos);
        if (code.equals("2"))
            ivPhoto.setBackgroundResource(R.drawable.shape_edit_nor);
        else
            ivPhoto.setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
    }

    public final void loadColorTitles() {
        List<String> colors = new ArrayList<>();
        for (String code : colorCodes) {
            // ColorUtils turns each code into the colour string that the adapter shows and that
            // onColorItemClick later parses.
            colors.add(ColorUtils.getColorValue(code));
        }
        colorAdapter.setNewInstance(colors);
        // The default selection is position 0, so colorCode starts at 2 until the user taps a
        // colour.
        colorAdapter.setSelectedPosition(0);
        colorCode = Integer.valueOf(colorCodes[0]);
    }

    public final void refreshGoodViews() {
        // Fills both package rows and marks package 1 and Alipay as checked, matching selectedGood
        // and payType "2", then computes the total.
        tvGood1.setText(goodOne.getGoods_name());
        tvGood1Sub.setText(goodOne.getGoods_price_detail());
        tvPrice1.setText("￥" + goodOne.getGoods_true_price());

        tvGood2.setText(goodTwo.getGoods_name());
        tvGood2Sub.setText(goodTwo.getGoods_price_detail());
        tvPrice2.setText("￥" + goodTwo.getGoods_true_price());

        tvPrice3.setText("+ ￥" + selectedGood.getExtra_price());

        ivGood1.setImageResource(R.mipmap.ic_price_check_s);
        ivAlipay.setImageResource(R.mipmap.ic_price_check_s);
        payType = "2";
        refreshPrice();
    }

    public final void refreshPrice() {
        // With the full set on, the total is the float sum of the true price and the extra price:
        // "20" plus "5" shows "25.0". With it off, the true-price string is shown unchanged.
        tvPrice3.setText("+ ￥" + selectedGood.getExtra_price());
        Float price3 = Float.valueOf(selectedGood.getExtra_price());
        Float totalPrice = Float.valueOf(selectedGood.getGoods_true_price()) + price3;
        tvTotalPrice.setText(fullSetBackground ? totalPrice + "" : selectedGood.getGoods_true_price());
        tvServiceName.setText("服务：" + selectedGood.getGoods_name() + (fullSetBackground ? "+全套背景" : ""));
    }

    public final void showMakingAd() {
        if (makingAdPopup == null) {
            // Created once with outside-touch dismissal disabled, so the user cannot close it by
            // tapping outside.
            makingAdPopup = new IdcMakingAdPopup(this, 0);
            makingAdPopup.setOutSideDismiss(false);
        }
        makingAdPopup.showPopupWindow();
    }

    public final void showNoticeDialog() {
        if (noticeDialog == null) {
            // The dialog is built once, but its listener is set again on every show. Cancel leaves
            // for the main screen; confirm hands tvServiceName to the presenter, whose permission
            // callback continues the flow.
            noticeDialog = new ConfirmDialog(this, "支付成功！请上传需要精修的照片", "稍后上传", "立即上传");
        }
        noticeDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
                noticeDialog.dismiss();

                EventBusHelper.getInstance().post(new TabEvent(2));
                EventBusHelper.getInstance().post(new UpdateRepairOrderEvent());

                startActivity(MainActivity.class);
                finish();
            }

            @Override
            public void onConfirm() {
                mPresenter.onSaveClick(tvServiceName);
            }

        });
        noticeDialog.show();
    }

    private void handleAlbumResult(ArrayList<AlbumFile> albumFiles) {
        // An empty pick shows a toast. Otherwise the first file's bitmap bytes and rotation degree
        // are uploaded under the photoArtificialId from showOrder.
        if (ListUtils.isEmpty(albumFiles)) {
            showToast("图片异常");
            return;
        }
        AlbumFile album = albumFiles.get(0);
        album.getPath();
        mPresenter.uploadPhoto(photoArtificialId, BitmapUtils.toByteArray(BitmapUtils.getBitmap(album.getPath())), BitmapUtils.readPictureDegree(album.getPath()), false);
    }

    private void returnToMain(String resourceId) {
        // Reached when the album picker is cancelled; this is the same exit sequence as showEmpty.
        EventBusHelper.getInstance().post(new TabEvent(2));
        EventBusHelper.getInstance().post(new UpdateRepairOrderEvent());

        startActivity(MainActivity.class);
        finish();
    }

    public final void updateMakingProgress(String progress) {
        // makingAdPopup must already exist; showMakingAd creates it during initEventAndData.
        makingAdPopup.setContent(progress);
        makingAdPopup.refreshAd();
    }

    public final void pickPhotoFromAlbum() {
        // Single selection with no camera entry and a three-column grid; results go to
        // handleAlbumResult, and a cancel goes to returnToMain.
        Album.image(this)
                .singleChoice()
                .camera(false)
                .columnCount(3)
                .onResult(albumFiles -> handleAlbumResult(albumFiles))
                .onCancel(resourceId -> returnToMain(resourceId))
                .start();
    }

    public final void showPayDialog() {
        // Created on first use and reused.
        if (payDialog == null)
            payDialog = new HitDialog(this);
        payDialog.show();
    }

    public final void payWithWechat(String info) {
        // Parses a "key=value&key=value" string into a map. The limit of 2 keeps any further '='
        // inside the value, so "sign=ab==" gives the value "ab==". Pairs with an empty key are
        // skipped.
        String[] infos = info.split("&");
        Map<String, String> result = new HashMap<>();
        for (int i = 0; i < infos.length; i++) {
            String[] kv = infos[i].split("=", 2);
            if (TextUtils.isEmpty(kv[0]))
                continue;
            result.put(kv[0], kv[1]);
        }
        // A request is sent only if at least one pair was parsed; the appid both creates the API
        // and fills the request.
        if (result.size() > 0) {

            IWXAPI api = WXAPIFactory.createWXAPI(this, result.get("appid"));
            PayReq payReq = new PayReq();
            payReq.appId = result.get("appid");
            payReq.partnerId = result.get("partnerid");
            payReq.prepayId = result.get("prepayid");
            payReq.packageValue = result.get("package");
            payReq.nonceStr = result.get("noncestr");
            payReq.timeStamp = result.get("timestamp");
            payReq.sign = result.get("sign");
            api.sendReq(payReq);
        }
    }

    /**
     * Builds the launch extras for this activity under KEY_FOR_DATA, which getBundleData reads
     * back.
     */
    public static Bundle buildDataBundle(FnResourseBean.FnListBean test) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FOR_DATA, test);
        return bundle;
    }
}
