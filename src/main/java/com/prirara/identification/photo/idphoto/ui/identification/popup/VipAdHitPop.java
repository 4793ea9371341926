/*
 * A prompt popup offering a VIP button that opens ComboActivity and an ad button that calls
 * onAdClick(). A close button dismisses the popup and then runs the optional close callback. Back
 * presses are disabled, so the back key does not close it and the close button is the popup's own
 * way out. initView() wires the views while the content is created, and setContent() and
 * setShowAd() write to the views cached there.
 */
package com.prirara.identification.photo.idphoto.ui.identification.popup;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;

import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.ui.my.ComboActivity;

import razerdp.basepopup.BasePopupWindow;

public class VipAdHitPop extends BasePopupWindow {
    public int type;
    public boolean isLoading;
    public BaseActivity activity;
    public boolean isShowAd;
    public TextView contentView;
    public LinearLayout adItemLayout;
    public Runnable closeCallback;
    public Runnable adCallback;

    public VipAdHitPop(BaseActivity activity, int type) {
        super(activity);
        this.activity = activity;
        this.type = type;
        setBackPressEnable(false);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_vip_ad_hit);
        initView(view);
        return view;
    }

    /**
     * 延迟 500 毫秒执行
     *
     * @param delayMillis 未使用
     * @param runnable    Runnable
     */
    public final void delayRun(int delayMillis, Runnable runnable) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(runnable, 500);
    }

    /**
     * 初始化视图
     *
     * @param anchor 内容视图
     */
    public final void initView(View anchor) {
        //关闭按钮
        anchor.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The close callback is optional and runs only after dismiss() has been called.
                if (getCloseCallback(VipAdHitPop.this) != null) {
                    getCloseCallback(VipAdHitPop.this).run();
                }
            }
        });

        //vip点击按钮
        anchor.findViewById(R.id.ll_item_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup stays open while ComboActivity starts, and the bundle from
                // buildBackBundle(true) is passed to it.
                activity.startActivity(ComboActivity.class, ComboActivity.buildBackBundle(true));
            }
        });

        //广告点击按钮
        anchor.findViewById(R.id.ll_item_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAdClick();
            }
        });

        // Cached for setShowAd(), which therefore works only after the content view exists.
        adItemLayout = (LinearLayout) anchor.findViewById(R.id.ll_item_ad);
        contentView = (TextView) anchor.findViewById(R.id.tv_content);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public static Runnable getCloseCallback(VipAdHitPop pop) {
        return pop.closeCallback;
    }

    public void setCloseCallback(Runnable closeCallback) {
        this.closeCallback = closeCallback;
    }

    public void setAdCallback(Runnable adCallback) {
        this.adCallback = adCallback;
    }


    public void setShowAd(boolean showAd) {
        // Keeps the flag and the ad row's visibility in step; GONE removes the row from the
        // layout.
        isShowAd = showAd;
        adItemLayout.setVisibility(isShowAd ? View.VISIBLE : View.GONE);
    }


    /**
     * 广告点击事件
     */
    public void onAdClick() {
    }

    /**
     * 加载广告
     *
     * @param activity 上下文
     * @param loadfail 加载广告回执
     */
    public void loadAd(BaseActivity activity, int adPos, Runnable loadfail) {

    }

    /**
     * 显示加载图
     */
    public final void showLoading(BaseActivity activity, int type, Runnable runnable) {
        // isLoading is cleared on every call, even when the early return below skips the dialog.
        isLoading = false;

        // Logged-in users get no loading dialog; for everyone else the activity's own
        // showLoadingDialog() is used.
        if (UserManager.isLoggedIn()) {
            return;
        }

        activity.showLoadingDialog();
    }
}
