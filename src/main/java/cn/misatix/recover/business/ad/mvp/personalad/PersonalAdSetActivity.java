/*
 * A settings screen with one switch for the "personal_ad_on" preference, which defaults to on.
 * Each toggle saves the value, passes it to TTAdManagerHolder and posts a
 * PersonalityRecommendAdUpdataEvent so other listeners can react. initView is called from
 * initToolbar, and the left navigation icon closes the screen.
 */
package cn.misatix.recover.business.ad.mvp.personalad;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.adevent.PersonalityRecommendAdUpdataEvent;
import cn.daltaro.zldkj.zldadlibrary.ttad.TTAdManagerHolder;
import cn.misatix.recover.business.ad.R;

import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.DefaultPresenter;

/**
 * 个性化广告设置页
 */

public class PersonalAdSetActivity extends BaseActivity implements View.OnClickListener {

    public Switch personalSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_ad_set;
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setStatusBarColor(this, getWindow(),  R.color.bg_app, R.color.bg_app);
        changStatusDark(true);
        initView();
    }

    public final void initView() {
        personalSwitch = (Switch) findViewById(R.id.sw_personal);
        // The stored value is cast to boolean, so the key must hold a Boolean; true is used when
        // nothing is saved yet.
        boolean personalAdOn = (boolean) SpUtil.getPreference("personal_ad_on", true);
        // The checked state is set before the listener is attached, so loading the saved value
        // does not re-save it or post an event.
        personalSwitch.setChecked(personalAdOn);
        personalSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // The value is saved first, so listeners that handle the event read the new
            // preference.
            SpUtil.putPreference("personal_ad_on", isChecked);
            TTAdManagerHolder.updatePersonalData(isChecked);
            EventBusHelper.getInstance().post(new PersonalityRecommendAdUpdataEvent());
        });
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
    }

    @Override
    public void initEventAndData() {
    }

    @Override
    public void inject() {
        // A presenter that was already set is kept; otherwise a DefaultPresenter is created.
        if (mPresenter == null) {
            mPresenter = new DefaultPresenter<>();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_navigation_bar_left) {
            finish();
        }
    }
}
