package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my;

import static com.prirara.identification.photo.idphoto.ScreenTestSupport.await;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ScreenTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A signed-in user writes feedback in the dialog; the server keeps it and the list shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport().signedIn();

    @Test
    public void submittedFeedbackIsListed() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        idle();

        feedback.findViewById(R.id.ll_container_add).performClick();
        feedback.feedbackDialog.getDetailEdit().setText("保存后的照片有点模糊");
        feedback.feedbackDialog.getRelationEdit().setText("13800138000");
        feedback.feedbackDialog.submitButton.performClick();
        await(() -> feedback.adapter.getData().size() == 1 || feedback.isFinishing());

        assertFalse("the screen closed: sending signed the user out", feedback.isFinishing());
        assertEquals("保存后的照片有点模糊", feedback.adapter.getData().get(0).getContent());
    }
}
