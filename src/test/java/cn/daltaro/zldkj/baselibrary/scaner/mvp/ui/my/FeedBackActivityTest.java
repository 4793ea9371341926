/*
 * Drives the app from MainActivity through the My tab to the feedback screen as a signed-in user.
 * It submits feedback through the dialog, then waits for the list's first row, checking that the
 * screen did not close and that the My page keeps the same nickname.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my;

import static com.prirara.identification.photo.idphoto.ScreenTestSupport.await;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.idle;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.next;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.prirara.identification.photo.idphoto.AppConfig;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ScreenTestSupport;
import com.prirara.identification.photo.idphoto.ui.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A signed-in user writes feedback in the dialog from the My tab; the server keeps it, the list
 * shows it, and the My page still shows the user.
 */
@RunWith(RobolectricTestRunner.class)
// The list's rows measure their text as a device does.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedBackActivityTest {

    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport().consentGiven().signedIn();

    @Test
    public void submittedFeedbackIsListed() throws Exception {
        // The nickname is read from the server's user detail directly, apart from any screen, so
        // it can be compared with what the My tab shows.
        String nickname = AppConfig.getInstance().getUserDetail().blockingFirst().getData().getNickname();
        MainActivity main = openMain();
        main.findViewById(R.id.ll_tab_my).performClick();
        // Waiting for the nickname shows that the signed-in profile has loaded before feedback is
        // opened.
        await(() -> nickname.equals(main.myFragment.tvName.getText().toString()));
        main.myFragment.getView().findViewById(R.id.ll_item_feedback).performClick();
        FeedBackActivity feedback = next(main, FeedBackActivity.class);
        idle();

        feedback.findViewById(R.id.ll_container_add).performClick();
        feedback.feedbackDialog.getDetailEdit().setText("保存后的照片有点模糊");
        feedback.feedbackDialog.getRelationEdit().setText("13800138000");
        feedback.feedbackDialog.submitButton.performClick();
        // A one-element array lets the lambda hand the found row out to the lines after the wait.
        View[] row = new View[1];
        // The wait ends on either a first row or the screen finishing. A sign-out after sending
        // then fails at the assert below with its message, rather than as a stalled wait.
        await(() -> (row[0] = feedback.recyclerView.getLayoutManager().findViewByPosition(0)) != null || feedback.isFinishing());

        assertFalse("the screen closed: sending signed the user out", feedback.isFinishing());
        // Row 0 can exist before its text is bound, so its tv_q text is awaited rather than read
        // once.
        await(() -> "保存后的照片有点模糊".equals(((TextView) row[0].findViewById(R.id.tv_q)).getText().toString()));
        // The nickname is checked again after the send, so the My page still shows the same user.
        assertEquals(nickname, main.myFragment.tvName.getText().toString());
    }
}
