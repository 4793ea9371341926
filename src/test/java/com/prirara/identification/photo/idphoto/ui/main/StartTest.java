/*
 * Drives the launcher start through both answers to the privacy prompt under Robolectric, using
 * the ScreenTestSupport rule and its helpers: launch() gives the welcome screen, next() waits for
 * the screen of the given class that the previous one starts, and await() polls a condition. Each
 * test clicks one button of the agreement dialog, then checks the stored consent flag and what the
 * following screen has loaded.
 */
package com.prirara.identification.photo.idphoto.ui.main;

import static com.prirara.identification.photo.idphoto.ScreenTestSupport.await;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.launch;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ScreenTestSupport;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.ui.main.activity.MainActivity;
import com.prirara.identification.photo.idphoto.ui.other.OnlyLookMshdActivity;
import com.prirara.identification.photo.idphoto.ui.other.OnlyLookSizeListChildFragment;
import com.prirara.identification.photo.idphoto.ui.other.WelComeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The first start from the launcher: the privacy prompt, then either the main screen with its
 * home tab (consent) or the browse-only screen (declined).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Gives each test the app environment the helpers work in, including the server whose config
     * and size data are checked below.
     */
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void consentDownloadsTheConfigAndOpensTheHomeTab() throws Exception {
        WelComeActivity welcome = launch();
        // The prompt is already up right after launch, so the click below needs no wait.
        assertTrue(welcome.agreementDialog.dialog.isShowing());

        welcome.agreementDialog.dialog.findViewById(R.id.tv_btn_agree).performClick();
        // Half a second later the SDKs start (their set-up reads the API address from the
        // setting) and the config is requested.
        MainActivity main = next(welcome, MainActivity.class);

        // The consent is read back as the stored flag, with false as the default when nothing is
        // stored, so this fails if the agree button did not write it.
        assertTrue((Boolean) SpUtil.getPreference(SpUtil.IS_AGREE_PRIVACY, false));
        // the server's common config was stored (buy_vip_status is 1 there)
        assertEquals(1, SpUtil.getPreference(SpUtil.BUY_VIP_STATUS, 0));
        // the home tab shows one size page per classification of the server
        await(() -> main.homeFragment.fragments.size() == 3);
        assertTrue(main.homeFragment.isVisible());
        assertTrue(main.llTabHome.isSelected());
        // The first classification, in the order the server lists them.
        assertEquals("常用尺寸", main.homeFragment.sizeClassifications.get(0).getName());
    }

    @Test
    public void decliningOpensTheBrowseOnlyScreen() throws Exception {
        WelComeActivity welcome = launch();

        // This button declines the prompt and still leads on, to the browse-only screen instead of
        // the main one.
        welcome.agreementDialog.dialog.findViewById(R.id.tv_btn_notagree_use).performClick();
        OnlyLookMshdActivity look = next(welcome, OnlyLookMshdActivity.class);

        // Declining leaves the flag unset or false; the default false makes both read the same.
        assertFalse((Boolean) SpUtil.getPreference(SpUtil.IS_AGREE_PRIVACY, false));
        OnlyLookSizeListChildFragment sizes = (OnlyLookSizeListChildFragment) look.fragments.get(0);
        // The adapter is created late, so it is null-checked before its data is counted; 11 sizes
        // are listed without consent.
        await(() -> sizes.sizeAdapter != null && sizes.sizeAdapter.getData().size() == 11);
        assertEquals("一寸", sizes.sizeAdapter.getData().get(0).getTitle());
        // a tap on the page asks for consent again
        look.llContainer.performClick();
        assertTrue(look.privacyDialog.dialog.isShowing());
    }
}
