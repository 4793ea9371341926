package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ScreenTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.IdPhotoServer;

/**
 * A web page opened as the app opens its agreements and help pages: the title shows and the page
 * at key_link is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebviewActivityTest {

    private IdPhotoServer server;

    @Before
    public void setUp() throws Exception {
        server = ScreenTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pageAtKeyLinkIsLoaded() {
        String link = "http://127.0.0.1:9/index/help/privacyDetail?package_name=test";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommonWebviewActivity.class)
                .putExtras(CommonWebviewActivity.setParms(link, "隐私政策"));
        CommonWebviewActivity web = Robolectric.buildActivity(CommonWebviewActivity.class, open).setup().get();

        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_navigation_bar_center)).getText().toString());
        WebView page = (WebView) ((FrameLayout) web.findViewById(R.id.fl_container_web_view)).getChildAt(0);
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
    }
}
