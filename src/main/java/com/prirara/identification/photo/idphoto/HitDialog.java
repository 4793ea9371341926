/*
 * Wraps an AlertDialog built from the dialog_repair_hit layout, which has a content text, an ad
 * container and a dismiss button. The constructor builds the dialog at once, so the setters can be
 * called before show. Tapping the dismiss view closes the dialog and then calls the registered
 * listener's onConfirm, if one is set. show displays the dialog, sizes it to 80% of the screen
 * width and applies the stored touch-outside setting.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class HitDialog {

    public Context context;
    public AlertDialog dialog;
    public TextView contentView;
    public TextView dismissView;
    public RelativeLayout adContainer;
    public ConfirmDialog.OnDialogClickListener listener;
    /**
     * Defaults to true; show applies the current value to the dialog every time it is shown.
     */
    public boolean canceledOnTouchOutside = true;



   public HitDialog(Context context){
       this.context = context;
       initView();
   }

    public final void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_repair_hit, null);
        contentView = (TextView) view.findViewById(R.id.tv_dialog_content);
        adContainer = (RelativeLayout) view.findViewById(R.id.ll_container_ad);
        dismissView = (TextView) view.findViewById(R.id.tv_dismiss);
        // The handler reads dialog and listener only when clicked, so a listener set after
        // construction is still called.
        ClickListener clickListener = new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                if (listener!=null){
                    listener.onConfirm();
                }
            }
        };
        dismissView.setOnClickListener(clickListener);

        builder.setView(view);
        dialog = builder.create();
        // Makes the window background transparent so only the inflated view is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setCancelable(boolean canceledOnTouchOutside) {
       this.dialog.setCancelable(canceledOnTouchOutside);
    }
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        if (this.dialog!=null) {
            this.dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }
    public void setOnDialogClickListener(ConfirmDialog.OnDialogClickListener listener){
        this.listener = listener;
    }
    public final void onInitComplete(){

    }

   /**
    * Null or empty text is ignored, which leaves the layout's existing text in place.
    */
   public void setContent(String context){
       if (!TextUtils.isEmpty(context)){
            this.contentView.setText(context);
       }
   }

   public void show(){
       // The window attributes are changed after show. For example, a 1080 px wide screen gives a
       // dialog 864 px wide.
       dialog.show();

       //获取屏幕宽度
       android.util.DisplayMetrics display =  context.getResources().getDisplayMetrics();
       WindowManager.LayoutParams lp =  dialog.getWindow().getAttributes();
       lp.width = (int)(display.widthPixels * 0.8);
       dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
       dialog.getWindow().setAttributes(lp);
   }

    public void dismiss2() {
        dialog.dismiss();
    }
}
