/*
 * Builds a two-button AlertDialog with a title and an ad slot, and reports the right button as
 * onConfirm and the left button as onCancel to the ConfirmDialog.OnDialogClickListener, if one is
 * set. The constructor builds the dialog at once, so setTitle, setCancelable and dismiss can be
 * called before show. show fills the ad slot from adView, empties the slot when there is no
 * network, and sizes the window to 80% of the screen width. Subclasses can override onViewInflated
 * to adjust the views after they are built.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class ConfirmDialog4 {

    public AlertDialog dialog;

    public TextView leftButton, rightButton;
    public TextView titleView;
    public Activity activity;
    public RelativeLayout adContainer;
    public ConfirmDialog.OnDialogClickListener listener;
    /**
     * Kept in a field so that show can apply it again each time the dialog opens.
     */
    public boolean canceledOnTouchOutside = true;
    public View adView;

    public interface DialogClickListener {
        void onLeftClick();
        void onRightClick();
    }

    public ConfirmDialog4(Activity activity) {
        this.activity = activity;
        createDialog();
    }

    public void setOnDialogClickListener(ConfirmDialog.OnDialogClickListener listener) {
        this.listener = listener;
    }

    public void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        canceledOnTouchOutside = flag;
        if (dialog != null)
            dialog.setCanceledOnTouchOutside(flag);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void show() {
        if (adView != null) {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.VISIBLE);
            adContainer.addView(adView);

        }

        // This check runs after the ad is added, so when offline the slot is emptied even if
        // adView was just put in. The slot stays visible.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            adContainer.removeAllViews();
        }
        dialog.show();
        // The width is applied after dialog.show(). Example: a 1080 px wide screen gives a 864 px
        // wide dialog.
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (screenWidth * 0.8);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.getWindow().setAttributes(params);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public final void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_preview_back_hit, null);
        leftButton = view.findViewById(R.id.tv_dialog_left_btn);
        rightButton = view.findViewById(R.id.tv_dialog_right_btn);
        titleView = view.findViewById(R.id.tv_title);
        adContainer = view.findViewById(R.id.ll_container_ad);
        rightButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (getListener() != null) {
                    getListener().onConfirm();
                }
            }
        });
        leftButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (getListener() != null) {
                    getListener().onCancel();
                }
            }
        });
        builder.setView(view);
        dialog = builder.create();
        // A transparent window background lets the inflated layout supply the dialog's visible
        // background.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // This hook runs inside the constructor. An overriding subclass therefore sees its own
        // field initializers not yet applied, though all views and the dialog here already exist.
        onViewInflated();
    }

    public void onViewInflated() {
    }

    private ConfirmDialog.OnDialogClickListener getListener() {
        return listener;
    }
}
