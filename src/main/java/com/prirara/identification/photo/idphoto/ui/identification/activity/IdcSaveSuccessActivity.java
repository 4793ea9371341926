/*
 * Shows the final screen after a saved photo and offers two exits. The navigation bar's left icon
 * posts FinishActyEvent for four other activities, each named by its simple class name, and then
 * closes this one. The back button posts TabEvent(0) and opens MainActivity. Views are bound
 * through the ButterKnife annotations, and both clicks reach onViewClicked.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.TabEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;

import com.prirara.identification.photo.idphoto.BasePresenter;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.ui.main.activity.MainActivity;

public class IdcSaveSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_navigation_bar_left)
    public ImageView ivNavigationBarLeft;
    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.tv_navigation_bar_right)
    public TextView tvNavigationBarRight;
    @BindView(R.id.rl_navigation_bar)
    public RelativeLayout rlNavigationBar;
    @BindView(R.id.btn_back)
    public TextView btnBack;
    @BindView(R.id.ll_container_ad)
    public RelativeLayout ll_container_ad;

    @Override
    public int getLayoutId() {
        return R.layout.activity_idc_photo_final;
    }

    @Override
    public void inject() {
        // A presenter is created only when none exists, so repeated inject calls keep the first
        // instance.
        if (mPresenter == null) {
            mPresenter = new BasePresenter<>();
        }
    }

    @Override
    public void initEventAndData() {
        tvNavigationBarCenter.setText("提示");
        initExtraData();
    }

    public void initExtraData() {

    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setStatusBarColor(IdcSaveSuccessActivity.this, this.getWindow(), R.color.bg_app, R.color.bg_app);
    }


    @OnClick({R.id.iv_navigation_bar_left, R.id.btn_back})
    public void onViewClicked(View view) {
        // Drops the click when BaseActivity's isFastRepeatClick reports a repeat. This check comes
        // on top of the binding's own debouncing and runs before any event is posted.
        if (isFastRepeatClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                // Targets are identified by getSimpleName, so renaming one of these classes
                // changes the string posted. All four posts go out before finish() closes this
                // activity.
                EventBusHelper.getInstance().post(new FinishActyEvent(IdcCreateActivity.class.getSimpleName()));
                EventBusHelper.getInstance().post(new FinishActyEvent(IdcPreviewActivity.class.getSimpleName()));
                EventBusHelper.getInstance().post(new FinishActyEvent(IdcResultPayActivity.class.getSimpleName()));
                EventBusHelper.getInstance().post(new FinishActyEvent(IdcClassifySizeActivity.class.getSimpleName()));
                finish();
                break;
            case R.id.btn_back:
                // Unlike the left-icon path, this path never calls finish(), so this activity is
                // not closed here.
                EventBusHelper.getInstance().post(new TabEvent(0));
                startActivity(MainActivity.class);
                break;
            default:
                break;
        }
    }

}
