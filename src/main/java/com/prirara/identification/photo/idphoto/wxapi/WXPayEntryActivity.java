/*
 * Receives the pay result that WeChat sends back. onCreate and onNewIntent both hand the intent to
 * an IWXAPI built with the WeChat app id from the Umeng platform config, and that IWXAPI calls
 * onResp. A pay response is re-posted on the app event bus as a WXPayEvent carrying errCode, and
 * the activity finishes after any response.
 */
package com.prirara.identification.photo.idphoto.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.WXPayEvent;

import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 微信支付结果回调：微信按 包名.wxapi.WXPayEntryActivity 找到本页，把结果码交给发起支付的页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN).getAppid());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when this activity is reused for a later result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBusHelper.getInstance().post(new WXPayEvent(resp.errCode));
        }
        // finish runs for every response type, pay or not, so this screen closes once WeChat has
        // answered.
        finish();
    }
}
