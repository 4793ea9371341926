/*
 * Uses a minimal AbstractSimpleActivity whose back key calls ExitDialogHelper.show. Pressing back
 * must put the exit dialog fragment on that activity under TAG_EXIT_DIALOG. Confirm then finishes
 * the activity, while cancel leaves it running with the dialog gone.
 */
package com.prirara.identification.photo.idphoto;

import static com.prirara.identification.photo.idphoto.ScreenTestSupport.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import cn.daltaro.zldkj.baselibrary.base.activity.AbstractSimpleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The back key, handled as MainActivity handles it, shows the exit dialog over the current
 * activity; cancel keeps the app open, confirm finishes the open activities.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogHelperTest {

    /** A base activity whose back key goes to the exit dialog, as in MainActivity. */
    public static class BackKeyActivity extends AbstractSimpleActivity {
        /**
         * The layout and empty hooks just satisfy the base class; the activity exists to register
         * with ExitDialogHelper and to route back to it.
         */
        @Override
        public int getLayoutId() {
            return R.layout.layout_toast;
        }

        @Override
        public void onViewCreated() {
        }

        @Override
        public void initToolbar() {
        }

        @Override
        public void initEventAndData() {
        }

        @Override
        public void onBackPressed() {
            ExitDialogHelper.getInstance().show();
        }
    }

    /**
     * Presses back and lets the fragment commit, then finds the dialog in this activity's fragment
     * manager and checks it shows; both tests start from here.
     */
    private DialogFragment pressBack(BackKeyActivity activity) {
        activity.onBackPressed();
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ExitDialogHelper.TAG_EXIT_DIALOG);
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    @Test
    public void backShowsExitDialogAndConfirmExits() {
        BackKeyActivity activity = Robolectric.buildActivity(BackKeyActivity.class).setup().get();
        // Setup alone puts the activity into ExitDialogHelper's activities list, which confirm
        // later finishes.
        assertTrue(ExitDialogHelper.getInstance().activities.contains(activity));

        DialogFragment dialog = pressBack(activity);
        // Showing the exit dialog must not finish anything yet.
        assertFalse(activity.isFinishing());

        dialog.getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelKeepsTheAppOpen() {
        BackKeyActivity activity = Robolectric.buildActivity(BackKeyActivity.class).setup().get();

        DialogFragment dialog = pressBack(activity);
        dialog.getDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        idle();

        assertFalse(activity.isFinishing());
        // After cancel the dialog may be dismissed with its Dialog cleared, or only hidden; either
        // passes.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}
