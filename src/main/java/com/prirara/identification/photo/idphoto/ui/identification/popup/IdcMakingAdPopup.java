/*
 * A progress popup built from pop_making_idc_ad, with a hint line, a message text and a slot for
 * an ad view. refreshAd() places adView in the container when showAd is set and clears it for VIP
 * users or when ads are off. It then stamps lastShowTime and shows the popup. Later, waitAndRun()
 * closes the popup and runs the next step, but only once delayMillis has passed since that stamp.
 */
package com.prirara.identification.photo.idphoto.ui.identification.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;

import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.UserManager;

import razerdp.basepopup.BasePopupWindow;

public class IdcMakingAdPopup extends BasePopupWindow {
    public View contentView;
    public TextView hitView;
    public TextView contentTextView;
    public RelativeLayout adContainer;
    public View adView;
    public boolean showAd;
    public BaseActivity activity;
    public int adType;
    public ImageView lineView;
    /**
     * Stays zero until refreshAd() runs, so a waitAndRun() call before any refresh sees a huge
     * elapsed time and runs at once.
     */
    public long lastShowTime = 0;
    public int delayMillis = 500;

    /**
     * contentView is read right after super(). Its only assignment here is in onCreateContentView(), so that must
     * already have run, or these lookups throw.
     */
    public IdcMakingAdPopup(BaseActivity activity, int adType) {
        super(activity);
        this.activity = activity;
        // 初始化GIF控件
        ImageView gifImageView = contentView.findViewById(R.id.iv_gif);
        hitView = contentView.findViewById(R.id.tv_hit);
        contentTextView = (TextView) contentView.findViewById(R.id.tv_content);
        adContainer = (RelativeLayout) contentView.findViewById(R.id.ll_container_ad);
        lineView = contentView.findViewById(R.id.iv_line);
        this.adType = adType;

        // showAd is still false here, so the divider starts hidden.
        hideLine();

    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.pop_making_idc_ad);
        return contentView;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 2.75, 10 dp gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 距上次显示超过 delayMillis 后关闭弹窗并执行传入的方法，未到时间则延迟到期后再执行
     *
     * @param runnable 要执行的方法
     */
    public void waitAndRun(Runnable runnable) {
        long timeoutDuration = System.currentTimeMillis() - lastShowTime;
        if (timeoutDuration > delayMillis) {
            dismiss();
            runnable.run();
        } else {
            // This equals delayMillis minus the elapsed time, so a popup shown 200 ms ago leaves
            // 300 ms. At exactly 500 ms elapsed, the check above fails and this gives 0, so one
            // more immediate repost follows.
            long remainingTime = delayMillis - System.currentTimeMillis() + lastShowTime;
            adContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    waitAndRun(runnable);
                }
            }, remainingTime);
        }
    }

    public void hideLine() {
        if (!showAd) {
            // Only ever hides the divider; nothing in this class makes it visible again.
            lineView.setVisibility(View.GONE);
        }
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public final int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // This is the inverse of dpToPx with the same rounding: 28 px at density 2.75 gives 10.18
        // + 0.5, which truncates to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setContent(String content) {
        contentTextView.setText(content);
    }

    public void refreshAd() {
        if (adView != null && showAd) {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.VISIBLE);
            adContainer.addView(adView);
        }
        // Runs after the add above, so a VIP user gets an empty container even when an ad view was
        // just added. The container's visibility is left as it was set.
        if (UserManager.isVip() || !showAd) {
            adContainer.removeAllViews();
        }
        // Set before showPopupWindow() so waitAndRun measures from this refresh.
        lastShowTime = System.currentTimeMillis();
        hideLine();
        showPopupWindow();
    }


    /**
     * 设置提示文字是否显示
     *
     * @param visible 是否显示
     */
    public void setHitVisible(boolean visible) {
        hitView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


}
