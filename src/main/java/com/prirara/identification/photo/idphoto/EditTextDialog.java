/*
 * Wraps an AlertDialog around an inflated layout that holds a title, a content label, an XEditText
 * and two text buttons, and passes button taps to a DialogClickListener. The constructor stores
 * the texts and calls buildDialog at once, so all views and the dialog exist before any other
 * method runs. show sizes the window to 80% of the screen width. The listener can be set after
 * construction because the click handlers look it up at tap time.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.xw.repo.XEditText;

public class EditTextDialog {

    public String title;
    public XEditText editText;
    public String content;
    public String leftButtonText = null;
    public String rightButtonText = null;
    public Context context;
    public AlertDialog dialog;
    /**
     * Defaults to true; it is kept in a field so show can apply it again each time the dialog is
     * displayed.
     */
    public boolean cancelableOnTouchOutside = true;
    public TextView titleView;
    public TextView contentView;
    public TextView leftButton;
    public TextView rightButton;
    public EditTextDialog.DialogClickListener listener;

    public EditTextDialog(Context context, String title, String content, String left, String right) {
        this.context = context;
        this.title = title;
        this.content = content;
        this.leftButtonText = left;
        this.rightButtonText = right;
        // Must run here: setContent, setRightButtonTextColor, show and dismiss use the views and
        // dialog without checking them for null.
        this.buildDialog();
    }

    /**
     * Static accessor used by the anonymous click handlers. It reads the field at tap time, so it
     * returns null until a listener is set, and a replacement listener takes effect on the next
     * tap.
     */
    public static EditTextDialog.DialogClickListener getListener(EditTextDialog editTextDialog) {
        return editTextDialog.listener;
    }

    public void setOnDialogClickListener(EditTextDialog.DialogClickListener listener) {
        this.listener = listener;
    }

    public final void buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        View view = LayoutInflater.from(this.context).inflate(Resources2.layout.dialog_export_hit_havie_inputtitle, null);
        this.titleView = view.findViewById(Resources2.id.tv_dialog_title);
        this.editText = view .findViewById(Resources2.id.ed_input);
        this.contentView = view.findViewById(Resources2.id.tv_dialog_content);
        this.leftButton = view.findViewById(Resources2.id.tv_dialog_left_btn);
        this.rightButton = view.findViewById(Resources2.id.tv_dialog_right_btn);
        this.titleView.setText(this.title);
        this.contentView.setText(this.content);
        // A null or empty button text keeps the label defined in the layout.
        if(!TextUtils.isEmpty(leftButtonText))
            this.leftButton.setText(leftButtonText);
        if(!TextUtils.isEmpty(rightButtonText))
            this.rightButton.setText(rightButtonText);
        // Right button calls onConfirm and left button calls onCancel. Neither handler closes the
        // dialog, so the listener must call dismiss itself, and taps are ignored while no listener
        // is set.
        this.rightButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (EditTextDialog.getListener(EditTextDialog.this) != null) {
                    EditTextDialog.getListener(EditTextDialog.this).onConfirm();
                }

            }
        });
        this.leftButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (EditTextDialog.getListener(EditTextDialog.this) != null) {
                    EditTextDialog.getListener(EditTextDialog.this).onCancel();
                }

            }
        });
        builder.setView(view);
        this.dialog = builder.create();
        // A transparent window background leaves only the inflated layout's own drawing visible.
        this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setCancelableOnTouchOutside(boolean isCanceled) {
        this.cancelableOnTouchOutside = isCanceled;
        if(dialog!=null){
            dialog.setCanceledOnTouchOutside(isCanceled);
        }
    }

    public void setContent(String content) {
        // A null or empty value is ignored, so the previous content text stays.
        if(!TextUtils.isEmpty(content)){
            this.contentView.setText(content);
        }
    }

    //设置右边按钮文字颜色
    public void setRightButtonTextColor(int type){
        // Type 1 selects the red color resource; any other value, including 0, selects the blue
        // one.
        if(type==1){
            rightButton.setTextColor(context.getResources().getColor(Resources2.Color2.text_red_FA2222));
        }else{
            rightButton.setTextColor(context.getResources().getColor(Resources2.Color2.text_blue_1E90FF));
        }
    }

    public void show() {
        // The dialog is shown first, and the window attributes are then read, changed and written
        // back.
        dialog.show();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        params.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        // Applies the stored flag again on each show, so a value set earlier through
        // setCancelableOnTouchOutside still holds.
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        // The new width only takes effect when the params are written back here. For example, a
        // 1080-pixel-wide screen gives (int)(1080 × 0.8) = 864 pixels.
        dialog.getWindow().setAttributes(params);
    }

    public void dismiss() {
        this.dialog.dismiss();
    }

    public XEditText getEditText() {
        return this.editText;
    }

    public interface DialogClickListener {
        void onConfirm();

        void onCancel();
    }
}
