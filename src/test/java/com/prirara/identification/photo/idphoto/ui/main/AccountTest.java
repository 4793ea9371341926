/*
 * Runs the account settings flows of a signed-in user: logging out from AppSetActivity, and
 * deleting the account through DelUserActivity. Both reach settings with openSettings (My tab,
 * then its settings row), confirm a dialog, and check that the user is signed out both locally and
 * on the server. The delete test also signs in again with the same phone and expects a different
 * user id.
 */
package com.prirara.identification.photo.idphoto.ui.main;

import static com.prirara.identification.photo.idphoto.ScreenTestSupport.await;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.idle;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.next;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import com.prirara.identification.photo.idphoto.AppConfig;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ScreenTestSupport;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.ui.main.activity.MainActivity;
import com.prirara.identification.photo.idphoto.ui.my.AppSetActivity;
import com.prirara.identification.photo.idphoto.ui.my.DelUserActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings reached from the My tab of a signed-in user: logging out, and deleting the account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport().consentGiven().signedIn();

    @Test
    public void logOutSignsOutHereAndOnTheServer() throws Exception {
        MainActivity main = openMain();
        AppSetActivity settings = openSettings(main);

        settings.findViewById(R.id.btn_logout).performClick();
        // The logout only happens once the dialog's right-hand button is tapped.
        settings.logoutDialog.rightButton.performClick();

        await(settings::isFinishing);
        assertFalse(UserManager.isLoggedIn());
        // the server no longer knows the session
        assertNotEquals(1, AppConfig.getInstance().getUserDetail().blockingFirst().getStatus());
        // back on the My page: signed out, no number or uid
        idle();
        // The login block is hidden and the logout text shown, as they are for a user who is not
        // signed in.
        assertEquals(View.GONE, main.myFragment.llContainerLogin.getVisibility());
        assertEquals(View.VISIBLE, main.myFragment.tvLogout.getVisibility());
    }

    @Test
    public void deletingTheAccountReturnsToTheMainScreenSignedOut() throws Exception {
        // The id is read before deletion because signing in again overwrites it.
        String deletedId = (String) SpUtil.getPreference(SpUtil.USER_ID, "");
        AppSetActivity settings = openSettings(openMain());

        settings.findViewById(R.id.ll_item_unsubscribe).performClick();
        DelUserActivity delete = next(settings, DelUserActivity.class);
        delete.findViewById(R.id.btn_submit).performClick();
        // The tap shows the confirm dialog through queued work, so it only exists after idling.
        idle();
        delete.confirmDialog.rightButton.performClick();

        // Confirming the deletion returns to MainActivity.
        next(delete, MainActivity.class);
        assertFalse(UserManager.isLoggedIn());
        assertNotEquals(1, AppConfig.getInstance().getUserDetail().blockingFirst().getStatus());
        // signing in again with the same phone makes a new account
        app.signIn();
        // A deleted account is not brought back; the same phone gets a new user id.
        assertNotEquals(deletedId, SpUtil.getPreference(SpUtil.USER_ID, ""));
    }

    /** From the main screen, the My tab, then its settings row. */
    private static AppSetActivity openSettings(MainActivity main) throws InterruptedException {
        // The My tab must be selected and the looper idled before myFragment has a view to find
        // the row in.
        main.findViewById(R.id.ll_tab_my).performClick();
        idle();
        main.myFragment.getView().findViewById(R.id.ll_item_set).performClick();
        return next(main, AppSetActivity.class);
    }
}
