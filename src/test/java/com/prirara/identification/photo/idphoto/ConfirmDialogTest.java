/*
 * Shows a ConfirmDialog on a themed host activity and presses its right, left and close controls.
 * With the two-method listener, right confirms while left and close cancel; with the three-method
 * listener, each control gets its own call. Host is public and static so PayPopupTest can reuse
 * it.
 */
package com.prirara.identification.photo.idphoto;

import static com.prirara.identification.photo.idphoto.ScreenTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The confirm dialog's buttons reach its listener: right confirms, left and the close icon cancel;
 * the pay form gets right, left and close.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    /**
     * An AppCompat activity that only sets the app theme, so dialogs and popups have a themed
     * context to inflate in.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it applies when AppCompat sets up the
            // window.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Listener calls are recorded in order; JUnit makes a new instance for each test, so each test
     * starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Builds the host and shows the dialog, and lets the show run before asserting it is up; both
     * tests start from here.
     */
    private ConfirmDialog showDialog() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The arguments are the content, the left text and the right text, as the asserts in the
        // first test confirm.
        ConfirmDialog dialog = new ConfirmDialog(host, "确定注销吗？", "取消", "注销");
        dialog.show();
        idle();
        assertTrue(dialog.dialog.isShowing());
        return dialog;
    }

    @Test
    public void buttonsReachTheConfirmListener() {
        ConfirmDialog dialog = showDialog();
        assertEquals("确定注销吗？", dialog.contentText.getText().toString());
        assertEquals("取消", dialog.leftButton.getText().toString());
        assertEquals("注销", dialog.rightButton.getText().toString());
        // The listener is set after show, so the dialog must look it up when a click happens.
        dialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });

        dialog.rightButton.performClick();
        dialog.leftButton.performClick();
        dialog.dialog.findViewById(R.id.iv_close).performClick();

        // Three calls in order confirm, cancel, cancel: the close icon maps to onCancel just as
        // the left button does.
        assertEquals(3, calls.size());
        assertEquals("confirm", calls.get(0));
        assertEquals("cancel", calls.get(1));
        assertEquals("cancel", calls.get(2));
    }

    @Test
    public void buttonsReachThePayListener() {
        ConfirmDialog dialog = showDialog();
        // The same setter takes the three-method DialogClickListener. The order left, right, close
        // is pressed and must come back unchanged.
        dialog.setOnDialogClickListener(new ConfirmDialog.DialogClickListener() {
            @Override
            public void onRightClick() {
                calls.add("right");
            }

            @Override
            public void onLeftClick() {
                calls.add("left");
            }

            @Override
            public void onCloseClick() {
                calls.add("close");
            }
        });

        dialog.leftButton.performClick();
        dialog.rightButton.performClick();
        dialog.dialog.findViewById(R.id.iv_close).performClick();

        assertEquals("[left, right, close]", calls.toString());
    }
}
