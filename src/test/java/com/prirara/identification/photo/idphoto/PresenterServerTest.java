/*
 * Drives two presenters against the local IdPhotoServer that the rule starts for each test, with
 * RxJava work run on the calling thread. Each presenter gets a recorded view from ViewCalls, so
 * the test can see which view methods the presenter called and in what order. The first test keeps
 * a user on the device whom the server rejects and checks that the presenter signs that user out.
 * The second asks for an order the server does not have and checks that the server's error text
 * reaches the view.
 */
package com.prirara.identification.photo.idphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Presenters against the ID-photo server stand-in, each with a view that records what the
 * presenter tells it.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterServerTest {

    /**
     * A fresh rule comes with each test instance, so every test gets its own server and its own Rx
     * scheduler hooks, and both are undone after the test.
     */
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport().rxOnCallingThread();

    /**
     * One recorder for the whole test; every view made from it records into the same ordered list.
     */
    private final ScreenTestSupport.ViewCalls calls = new ScreenTestSupport.ViewCalls();

    @Test
    public void loginExpiredClearsTheUser() throws Exception {
        // A user kept on the device whom the server does not know: getUserDetail answers -10022.
        SpUtil.putPreference(SpUtil.USER_ID, "42");
        // A user id and token are both stored but never went through signIn, so the server does
        // not know this token.
        SpUtil.putPreference(SpUtil.TOKEN, "stale-token");
        // Checks the precondition: with both values stored, the app counts the user as logged in
        // before the presenter runs.
        assertTrue(UserManager.isLoggedIn());

        HomePresenter presenter = new HomePresenter();
        // The proxy implements whatever interface is passed in; HomePresenter is attached to a
        // recorded AboutUsView.
        presenter.attachView(calls.view(AboutUsContract.AboutUsView.class));
        presenter.loadUserDetail();

        // Blocks until the presenter reports the error, up to the recorder's 10 s limit; the
        // assertions below depend on the sign-out having finished by then.
        calls.await("showErrorMsg");
        assertFalse(UserManager.isLoggedIn());
        // The stored user id is gone, not merely marked stale; the empty default is only what
        // getPreference returns when the key is missing.
        assertEquals("", SpUtil.getPreference(SpUtil.USER_ID, ""));
        assertTrue(calls.list().contains("showErrorMsg[登录失效]"));
        // The failed request must not also push user data to the view.
        assertFalse(calls.called("loadUserInfo"));
    }

    @Test
    public void serverErrorReachesTheView() throws Exception {
        // No signIn here, so the request goes to the server without a signed-in user.
        OrderDetailPresenter presenter = new OrderDetailPresenter();
        presenter.attachView(calls.view(OrderDetailContract.OrderDetailView.class));
        presenter.loadOrderDetail("no-such-order");

        // Waits for the last call the presenter makes, so every earlier call, including the error,
        // is already recorded.
        calls.await("dismissLoadingDialog");
        // The whole call list is the failure message, so a mismatch shows what the view actually
        // heard.
        assertTrue(calls.list().toString(), calls.list().contains("showErrorMsg[订单不存在]"));
        assertFalse(calls.called("showOrderDetail"));
    }
}
