/*
 * Opens PersonalAdSetActivity, checks that the switch starts on, clicks it once, and checks that
 * both the switch and the PERSONAL_AD_ON preference now read false.
 */
package cn.misatix.recover.business.ad.mvp.personalad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prirara.identification.photo.idphoto.ScreenTestSupport;
import com.prirara.identification.photo.idphoto.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The personalised-ad switch starts on and keeps the user's choice.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalAdSetActivityTest {

    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void switchStoresTheSetting() {
        PersonalAdSetActivity screen = Robolectric.buildActivity(PersonalAdSetActivity.class).setup().get();
        // The switch must be checked when the screen first opens.
        assertTrue(screen.personalSwitch.isChecked());

        screen.personalSwitch.performClick();

        assertFalse(screen.personalSwitch.isChecked());
        // The read uses true as its default, so an unwritten key would fail here; only a stored
        // false passes.
        assertEquals(false, SpUtil.getPreference(SpUtil.PERSONAL_AD_ON, true));
    }
}
