/*
 * Builds a single dialog from an inflated layout as soon as the helper is constructed, filling its
 * two text views with one of two string pairs, and routes taps on its comment button and close
 * icon to a listener that may be set later with setOnDialogClickListener. Callers then use show
 * and dismiss on that same dialog instance.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.umeng.analytics.MobclickAgent;

public class DialogHelper {

    public DialogClickListener listener;
    public Context context;
    /**
     * Created by buildDialog, which the constructor always runs; show and dismiss use it directly.
     */
    public AlertDialog dialog;

    public DialogHelper(Context mContext) {
        context = mContext;
        // context is assigned first because buildDialog reads it to inflate the layout and to load
        // strings.
        buildDialog();
    }


    private void onGoCommentClick(View v) {
        if (listener != null) {
            listener.onGoComment();
            // The analytics event is sent only when a listener is present, so a tap with no
            // listener logs nothing.
            MobclickAgent.onEvent(context, "praise_passivity_go_huawei");
        }
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void setOnDialogClickListener(DialogClickListener l) {
        listener = l;
    }

    public final void buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, Resources2.style.DialogTheme_NoBackground);
        View mView = LayoutInflater.from(context).inflate(Resources2.layout.dialog_vip_guide_huawei, null);
        ImageView cancel = mView.findViewById(Resources2.id.iv_dialog_cansel);
        LinearLayout mGoComment = mView.findViewById(Resources2.id.ll_btn_go_comment);
        TextView mHit = mView.findViewById(Resources2.id.tv_dialog_hit);
        TextView tvContent = mView.findViewById(Resources2.id.tv_send_vip_content);

        // The flag is read once here, so changing it later does not update a dialog that is
        // already built.
        if (AppLinks.isRankNumEnabled()) {
            mHit.setText(context.getString(Resources2.Strings2.dialog_fivestart_hit_huawei));
            tvContent.setText(context.getString(Resources2.Strings2.dialog_fivestart_content_huawei));
        } else {
            mHit.setText(context.getString(Resources2.Strings2.dialog_fivestart_hit_huawei1));
            tvContent.setText(context.getString(Resources2.Strings2.dialog_fivestart_content_huawei1));
        }

        mGoComment.setOnClickListener(view -> onGoCommentClick(view));

        cancel.setOnClickListener(view -> onCancelClick(view));

        builder.setView(mView);
        dialog = builder.create();
        // make the system title divider transparent
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        // getIdentifier returns 0 when the name is unknown and findViewById may then find nothing,
        // so the recolouring is skipped in that case.
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface DialogClickListener {
        void onGoComment();

        void onCancel();
    }

}
