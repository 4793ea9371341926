/*
 * Shows a simple notice screen whose toolbar title is set to a fixed prompt text. Both actions on
 * it, the navigation-bar icon and the back button, close the screen. initToolbar sets the
 * status-bar colours and then binds the views, so the title view exists before its text is set.
 * The presenter is created in inject and adds no behaviour of its own.
 */
package com.prirara.identification.photo.idphoto.ui.repair.picresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;

import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.StatusBarUtils;

/**
 * 结果页面
 */
public class PicResultActivity extends BaseActivity<PicResultPresenter> implements PicResultContract.View2, View.OnClickListener {


    public ImageView backIcon;
    public TextView titleView;
    public TextView backButton;

    @Override
    public void initToolbar() {
        StatusBarUtils.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
        // Must run before the title is set, because it assigns titleView; reversing the two lines
        // would hit a null view.
        initViews();
        titleView.setText("提示");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_result;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void inject() {
        // The null check keeps an existing presenter if inject is called again.
        if (mPresenter == null) mPresenter = new PicResultPresenter();
    }

    @Override
    public void onClick(View view) {
        // Drops rapid repeat taps before any finish call runs.
        if (isFastRepeatClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;


        }

    }

    public final void initViews() {
        titleView = (TextView) findViewById(R.id.tv_navigation_bar_center);
        backIcon = (ImageView) findViewById(R.id.iv_navigation_bar_left);
        backButton = (TextView) findViewById(R.id.btn_back);
        backIcon.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }
}
