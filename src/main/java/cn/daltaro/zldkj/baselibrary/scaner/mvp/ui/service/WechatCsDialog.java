/*
 * Builds an alert dialog from the dialog_wx_cs layout that shows the given code, a settable title
 * and content, a close button and a submit button. The constructor inflates and wires the views at
 * once, so setTitle and setContent work any time after construction. The submit button only
 * forwards to the listener and does not close the dialog. When shown, the dialog is sized to part
 * of the screen width.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.service;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.widget.RiseNumberTextView;

import com.prirara.identification.photo.idphoto.R;

/**
 * 微信客服弹窗
 */

public class WechatCsDialog {
    public Context context;
    public AlertDialog alertDialog;
    public TextView titleView;
    public TextView contentView;
    
    public String code;
    /**
     * May stay null, and a submit tap is then ignored.
     */
    public OnConfirmListener listener;

    public WechatCsDialog(Context context,String code){
        this.context = context;
        this.code = code;
        initDialog();
    }

    public OnConfirmListener getListener() {
        return listener;
    }

    /**
     * Runs from the constructor, so code must already be assigned. The title and content views are
     * kept in fields for the later setters.
     */
    public final void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wx_cs, null);
        builder.setView(view);
        TextView tvcode = (TextView) view.findViewById(R.id.tv_code);
        tvcode.setText(code);

        TextView tvDis = (TextView) view.findViewById(R.id.tv_dis);
        TextView tvTj = (TextView) view.findViewById(R.id.tv_tj);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        
        view.findViewById(R.id.tv_dis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_tj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交
                if (listener!=null){
                    listener.onConfirm();
                }
            }
        });

        alertDialog = builder.create();
        // Taps outside the dialog do not dismiss it.
        alertDialog.setCanceledOnTouchOutside(false);
    }

    public void setContent(String str){
        contentView.setText(str);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void setTitle(String str){
        titleView.setText(str);
    }

    public void show(){
        alertDialog.show();
        // These window changes are made after show() so they apply to the shown window. For
        // example, a 1080-pixel-wide screen gives 810 pixels, and the cast drops any fraction.
        int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = (int) (deviceWidth * 0.75);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setAttributes(params);
        // An empty ColorDrawable replaces the default window background, so only the layout's own
        // background is drawn.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Uses no dialog state. The given view gets the range and a 1.5-second duration before start
     * is called.
     */
    public void playRiseAnimation(RiseNumberTextView tvMoney,int money,int toMoney){
        tvMoney.setRange(money,toMoney);
        tvMoney.setDuration(1500L);
        tvMoney.start();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    public interface OnConfirmListener{
        void onConfirm();
    }
}
