/*
 * Shows the app's name and version and opens the user agreement or the privacy policy. A single
 * onClick handles the back arrow and both rows by view id. The BaseActivity hooks supply the
 * layout, set up the title bar, fill the version label and register the row listeners.
 */
package com.prirara.identification.photo.idphoto.ui.my;

import android.view.View;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;

import com.prirara.identification.photo.idphoto.DefaultPresenter;
import com.prirara.identification.photo.idphoto.FileNameUtils;
import com.prirara.identification.photo.idphoto.NetworkUtils;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.StatusBarUtils;

/**
 * 关于我们: the app's name and version, with the user agreement and the privacy policy.
 */
public class AboutUsActivity extends BaseActivity<DefaultPresenter> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
        changStatusDark(true);
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText("关于我们");
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
    }

    @Override
    public void initEventAndData() {
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " V" + NetworkUtils.getVersionName());
        findViewById(R.id.ll_user_agreement).setOnClickListener(this);
        findViewById(R.id.ll_privacy_policy).setOnClickListener(this);
    }

    @Override
    public void inject() {
        // Creates a presenter only when none is set yet, so a repeated call keeps the existing
        // one.
        if (mPresenter == null) {
            mPresenter = new DefaultPresenter<>();
        }
    }

    @Override
    public void onClick(View view) {
        // Ids that are not listed do nothing; only the three views given this listener can reach
        // this method.
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.ll_user_agreement:
                FileNameUtils.openUserAgreement(this);
                break;
            case R.id.ll_privacy_policy:
                FileNameUtils.openPrivacyPolicy(this);
                break;
        }
    }
}
