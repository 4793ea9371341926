/*
 * Builds a confirmation dialog from a two-button layout. The left button only closes it. The right
 * button closes it and then opens another installed app's launcher activity in a new task. The
 * constructor creates the dialog once, so showDialog and dismissDialog reuse that same instance,
 * and its width is applied only after it is shown.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;

public class ContractDialogHelper {
    public Context context;
    public BaseActivity baseActivity;

    public AlertDialog dialog;

    public ContractDialogHelper(Context context) {
        this.context = context;
        // The cast throws ClassCastException unless the context passed in is a BaseActivity.
        this.baseActivity = (BaseActivity) context;

        initDialog();
    }

    public void showDialog(){
        dialog.show();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Takes 80% of the screen width; for example, a 1080 px wide display gives an 864 px wide
        // dialog.
        layoutParams.width = (int) (width * 0.8);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(layoutParams);
    }

    public void dismissDialog(){
        dialog.dismiss();
    }

    public final void initDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View inflate = LayoutInflater.from(context).inflate(Resources2.layout.dialog_contract_painter_hit, null);
        TextView leftBtn = inflate.findViewById(Resources2.id.tv_dialog_left_btn);
        TextView rightBtn = inflate.findViewById(Resources2.id.tv_dialog_right_btn);

        leftBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                ContractDialogHelper.this.dismissDialog();
            }
        });
        rightBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                ContractDialogHelper.this.dismissDialog();
                // Bring WeChat to the front through its launcher component
                Intent intentSingle = baseActivity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                // If that package isn't installed there is no launch intent, so nothing starts;
                // the dialog has already been dismissed either way.
                if (intentSingle == null) {
                    return;
                }
                // Rebuilds a plain MAIN/LAUNCHER intent aimed at the same component, and adds
                // NEW_TASK so that app runs in its own task.
                Intent mainIntent = new Intent(Intent.ACTION_MAIN);
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainIntent.setComponent(intentSingle.getComponent());
                baseActivity.startActivity(mainIntent);
            }
        });

        // Together with setCanceledOnTouchOutside(false), this leaves the two buttons as the only
        // way to close the dialog.
        builder.setCancelable(false);
        builder.setView(inflate);
        dialog = builder.create();
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
