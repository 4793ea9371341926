/*
 * A simple progress popup built from idc_dialog_id_photo_making, with a message text and an
 * optional hint line. The constructor looks up both views once on contentView, and the setters
 * only write to those cached views.
 */
package com.prirara.identification.photo.idphoto.ui.identification.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirara.identification.photo.idphoto.R;

import razerdp.basepopup.BasePopupWindow;

public class IdcMakingPopup  extends BasePopupWindow {
    public View contentView;
    public TextView hitView;
    public TextView contentTextView;
    /**
     * contentView is read right after super(). Its only assignment is in onCreateContentView(), so that must
     * already have run.
     */
    public IdcMakingPopup(Context context) {
        super(context);
        // 初始化GIF控件
        ImageView gifImageView = contentView.findViewById(R.id.iv_gif);
        hitView=contentView.findViewById(R.id.tv_hit);
        contentTextView=(TextView) contentView.findViewById(R.id.tv_content);
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.idc_dialog_id_photo_making);
        return contentView;
    }

    public void setContent(String content){
        contentTextView.setText(content);
    }
    /**
     * 设置提示文字是否显示
     *
     * @param visible 是否显示
     */
    public void setHitVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden hint also gives up its space in the layout.
        hitView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
