/*
 * Opens CommonWebviewActivity with the extras that setParms builds from a link and a title. It
 * checks that the navigation bar shows the title and that the WebView in fl_container_web_view was
 * asked to load that exact link.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ScreenTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A web page opened as the app opens its agreements and help pages: the title shows and the page
 * at key_link is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebviewActivityTest {

    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void pageAtKeyLinkIsLoaded() {
        // The link is compared verbatim, query string included; only the url given to the WebView
        // is checked, not whether the page can be fetched.
        String link = "http://127.0.0.1:9/index/help/privacyDetail?package_name=test";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommonWebviewActivity.class)
                .putExtras(CommonWebviewActivity.setParms(link, "隐私政策"));
        CommonWebviewActivity web = ScreenTestSupport.open(CommonWebviewActivity.class, open);

        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_navigation_bar_center)).getText().toString());
        // The WebView is reached as the first child of fl_container_web_view rather than by an id
        // of its own.
        WebView page = (WebView) ((FrameLayout) web.findViewById(R.id.fl_container_web_view)).getChildAt(0);
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
    }
}
