/*
 * Builds an AlertDialog from the dialog_repair_open_vip layout in the constructor and forwards
 * clicks on the close image, the animation view and the try button to a DialogClickListener.
 * updateTexts chooses the texts and whether the try button shows, and show displays the dialog,
 * fixes its width and blocks cancelling. The dialog never dismisses itself on these clicks: it
 * closes only when dismiss is called.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.appcompat.app.AlertDialog;

public class VipOpenDialog {
    public AlertDialog dialog;
    public Context context;
    public TextView hintText;
    public TextView openVipButton;
    public TextView tryButton;
    public LottieAnimationView animationView;
    public DialogClickListener dialogClickListener;

    public VipOpenDialog(Context context) {
        this.context = context;
        initView();
    }

    /**
     * The listener is read at click time, so it can be set before or after show; with none set,
     * clicks do nothing.
     */
    private void onCloseClick(View view) {
        if (dialogClickListener != null) {
            dialogClickListener.close();
        }
    }

    private void onOpenVipClick(View view) {
        if (dialogClickListener != null) {
            dialogClickListener.onOpenVip();
        }
    }

    private void onTryClick(View view) {
        if (dialogClickListener != null) {
            dialogClickListener.onTry();
        }
    }

    public void setOnDialogClickListener(DialogClickListener listener) {
        this.dialogClickListener = listener;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public final void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dialog_repair_open_vip, null);
        this.hintText = (TextView) inflate.findViewById(R.id.tv_hint1);
        this.openVipButton = (TextView) inflate.findViewById(R.id.tv_btn_open_vip);
        this.tryButton = (TextView) inflate.findViewById(R.id.tv_btn_try);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_close);
        this.animationView = (LottieAnimationView) inflate.findViewById(R.id.animationView_submit);
        this.animationView.setImageAssetsFolder("images");
        this.animationView.setAnimation("dialog_openvip_anim.json");
        this.animationView.loop(true);
        imageView.setOnClickListener(view -> {
            onCloseClick(view);
        });
        // Clicking the animation view triggers onOpenVip; openVipButton gets no listener here.
        this.animationView.setOnClickListener(view -> {
            onOpenVipClick(view);
        });
        this.tryButton.setOnClickListener(view -> {
            onTryClick(view);
        });
        builder.setView(inflate);
        this.dialog = builder.create();
        Window window = this.dialog.getWindow();
        if (window != null) {
            // A color of 0 is fully transparent, so only the inflated layout's own background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public void updateTexts(boolean z, String str, String str2, String str3, String str4) {
        // When z is true the hint shows str and the try button is visible with str3; otherwise the
        // hint shows str2 and the try button is GONE, taking no space. str4 goes to openVipButton
        // in both cases.
        if (z) {
            this.hintText.setText(str);
            this.tryButton.setVisibility(View.VISIBLE);
            this.tryButton.setText(str3);
        } else {
            this.hintText.setText(str2);
            this.tryButton.setVisibility(View.GONE);
        }
        this.openVipButton.setText(str4);
    }

    public void show() {
        // Repeat calls skip show but still reapply the width and cancel settings.
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
        Context context2 = this.context;
        int displayWidth = context2 != null ? context2.getResources().getDisplayMetrics().widthPixels : -1;
        WindowManager.LayoutParams attributes = this.dialog.getWindow().getAttributes();
        // Width is 70% of the screen, e.g. 1000 px gives 700; a null context gives -1, and
        // (int)(-0.7) is 0.
        attributes.width = (int) (displayWidth * 0.7d);
        // Neither an outside touch nor the back key closes the dialog; only dismiss does.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        this.dialog.getWindow().setAttributes(attributes);
    }

    public interface DialogClickListener {
        void close();

        void onOpenVip();

        void onTry();
    }
}
