/*
 * Runs LoginActivity's phone and SMS-code login against the test server with
 * phone_num_login_config set to 3 beforehand. One test requests a code, reads the code the server
 * issued, submits it with the terms box ticked, and checks the posted LoginEvent, the stored user
 * and that the code is used up. The other taps the get-code button with no phone number and checks
 * that nothing is sent or signed in.
 */
package com.prirara.identification.photo.idphoto.ui.login;

import static com.prirara.identification.photo.idphoto.ScreenTestSupport.await;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.idle;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.LoginEvent;

import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ScreenTestSupport;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.UserManager;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Phone and SMS-code login as the server config sets it up (phone_num_login_config 3: the phone
 * fields on the screen): the code the server issued signs the user in; an empty phone number is
 * refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The number the server issues the code for and the login is made with.
     */
    private static final String PHONE = "13912345678";

    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Before
    public void setUp() throws Exception {
        // This runs before each activity is built, so the screen lays itself out with the phone
        // fields.
        SpUtil.putPreference(SpUtil.PHONE_NUM_LOGIN_CONFIG, 3);
    }

    @Test
    public void loginWithTheIssuedCodeStoresTheUser() throws Exception {
        AtomicBoolean loginPosted = new AtomicBoolean();
        // The subscription is made before login so the LoginEvent is not missed; it is disposed
        // once the activity finishes.
        Disposable events = EventBusHelper.getInstance().toObservable(LoginEvent.class).subscribe(e -> loginPosted.set(true));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.edPhone.setText(PHONE);
        login.findViewById(R.id.tv_get_code).performClick();
        // The server records the code it issued per phone number, and this waits for the request
        // to arrive.
        await(() -> app.server.issuedSmsCode(PHONE) != null);
        // The screen takes one click every 2 s.
        Thread.sleep(2100);
        // Runs the tasks queued on the main looper during the wait, so the screen accepts the
        // submit tap.
        idle();
        login.edCode.setText(app.server.issuedSmsCode(PHONE));
        // The agreement box must be ticked for the submit tap to go through.
        login.ckAgree.setChecked(true);
        login.findViewById(R.id.btn_submit_phone).performClick();
        await(login::isFinishing);

        events.dispose();
        assertTrue(loginPosted.get());
        assertTrue(UserManager.isLoggedIn());
        // A real user id from the server replaces the temporary one.
        assertNotEquals(UserManager.TMP_USER_ID, UserManager.getUserId());
        // The server drops a code once it has been used.
        assertNull(app.server.issuedSmsCode(PHONE));
    }

    @Test
    public void emptyPhoneNumberIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // With edPhone left empty, the tap is stopped on the screen and a toast is shown.
        login.findViewById(R.id.tv_get_code).performClick();
        idle();

        assertEquals("请输入手机号码", lastToast());
        // The server holds no code for the empty number, so nothing was sent.
        assertNull(app.server.issuedSmsCode(""));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.isLoggedIn());
    }
}
