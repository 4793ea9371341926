/*
 * Stores the customer_service string from the server's status response in preferences, as the app
 * does, before opening CustomerServiceActivity. The test parses its expectations from that same
 * stored string, so the assertions follow whatever the server sends. It waits for the question
 * list to load before checking the title, the phone row texts and the hidden WeChat row.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.service;

import static com.prirara.identification.photo.idphoto.ScreenTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CustomerServiceBean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prirara.identification.photo.idphoto.AppConfig;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ScreenTestSupport;
import com.prirara.identification.photo.idphoto.SpUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Customer service opened as the buy page opens it, after the app has stored the server's
 * customer-service config: the configured contact rows show with their texts, and the common
 * questions come from the app.server.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {

    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Before
    public void setUp() throws Exception {
        Gson gson = new Gson();
        // The status data is turned into a JSON tree so its customer_service member can be read as
        // a string without a typed getter; that string is itself JSON.
        JsonObject status = gson.toJsonTree(AppConfig.getInstance().requestStatus().blockingFirst().getData()).getAsJsonObject();
        // The config is written before the activity opens, because the screen takes its contact
        // rows from this preference.
        SpUtil.putPreference(SpUtil.CUSTOMER_SERVICE, status.get("customer_service").getAsString());
    }

    @Test
    public void showsTheConfiguredContactsAndQuestions() throws Exception {
        // The first entry of getWay is the one expected on screen; it is parsed from the same
        // preference the activity reads.
        CustomerServiceBean.ServiceConfigBean phone = new Gson().fromJson(
                (String) SpUtil.getPreference(SpUtil.CUSTOMER_SERVICE, ""), CustomerServiceBean.class).getWay().get(0);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class)
                .putExtras(CustomerServiceActivity.buildWxTitleBundle("YOUR_WECHAT_APP_ID", "YOUR_WECOM_CORP_ID", "联系客服"));
        CustomerServiceActivity service = ScreenTestSupport.open(CustomerServiceActivity.class, open);
        // A non-empty problemAdapter means the server's questions have arrived, and the asserts
        // run only after that.
        await(() -> service.problemAdapter.getData().size() > 0);

        assertFalse(service.isFinishing());
        assertEquals("联系客服", ((TextView) service.findViewById(R.id.tv_title)).getText().toString());
        // The first way entry must sit at position 5, which the screen shows in ll_phone through
        // position5Text and position5SubText; ll_wx is expected gone for this config.
        assertEquals(5, phone.getPosition());
        assertEquals(View.VISIBLE, service.findViewById(R.id.ll_phone).getVisibility());
        assertEquals(phone.getText(), service.position5Text.getText().toString());
        assertEquals(phone.getRealize(), service.position5SubText.getText().toString());
        assertEquals(View.GONE, service.findViewById(R.id.ll_wx).getVisibility());
    }
}
