/*
 * Base for dialog fragments whose window is shaped by public fields. width, height, gravity and
 * canceledOnTouchOutside are read once in onCreateDialog, so their setters only take effect when
 * called before the dialog is created, typically before show. onCreateView inflates getLayoutId()
 * and hands the view to initViews. The defaults give a full-width, content-high, centered dialog
 * that neither keys nor an outside touch can close.
 */
package cn.daltaro.zldkj.baselibrary.scaner.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {
    public int width = ViewGroup.LayoutParams.MATCH_PARENT;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public int gravity = Gravity.CENTER;
    public boolean cancelable = false;
    public boolean canceledOnTouchOutside = false;

    public static boolean getCancelable(BaseDialogFragment dlg) {
        return dlg.cancelable;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                // Zero decor padding and a transparent background let the inflated layout reach
                // the window edges and draw its own background.
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
                layoutParams.width = width;
                layoutParams.height = height;
                layoutParams.gravity = gravity;
                // Borrows the platform's input-method window animation for showing and hiding.
                layoutParams.windowAnimations = android.R.style.Animation_InputMethod;
                window.setAttributes(layoutParams);
            }
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the key event. While cancelable is false every key,
                    // back included, is swallowed, so keys cannot close the dialog; when it is
                    // true, keys fall through to normal handling. The field is read on each key
                    // press, so later changes still apply here.
                    return !getCancelable(BaseDialogFragment.this);
                }
            });
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View targetView = inflater.inflate(getLayoutId(), container, false);
        initViews(targetView);
        return targetView;
    }

    public abstract int getLayoutId();


    public abstract void initViews(View view);


    /**
     * Only stores the flag and does not call the DialogFragment version. onCreateDialog applies it
     * to the Dialog, so a call after creation changes only the key listener's behaviour.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
