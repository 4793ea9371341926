/*
 * Drop-down popup with auto-crop on and off rows, built on the same popup_camera_top_flash layout
 * as the flashlight popup and relabelled in the constructor. The constructor fetches the views,
 * swaps the icons and texts of the two rows to the auto-crop ones, and wires both rows to dismiss
 * and then notify an AutoCutListener. It then puts the flash-icon pair in its off state. Callers
 * register the listener with setOnItemClickListener, and may call applyIconPadding or setFlashOn
 * afterwards to adjust the icons.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirara.identification.photo.idphoto.AnimUtils;
import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.R;

import razerdp.basepopup.BasePopupWindow;

public class CameraAutoCutPopup extends BasePopupWindow {
    public View contentView;
    public AutoCutListener listener;
    public ImageView flashOpenIcon;
    public ImageView flashCloseIcon;
    public ImageView autoCutOpenIcon, autoCutCloseIcon;

    public CameraAutoCutPopup(Context context) {
        super(context);
        // These lookups go through the popup's findViewById, which relies on onCreateContentView
        // having supplied the layout during super(context).
        LinearLayout llOpenContainer = (LinearLayout) findViewById(R.id.ll_container_open);
        LinearLayout llCloseContainer = (LinearLayout) findViewById(R.id.ll_container_close);

        flashOpenIcon = (ImageView) findViewById(R.id.iv_open_flash);
        flashCloseIcon = (ImageView) findViewById(R.id.iv_close_flash);


        // These use the same ids as iv_open and iv_close below, so padding from applyIconPadding
        // goes to whatever findViewById returns for those ids.
        autoCutOpenIcon= (ImageView) findViewById(R.id.iv_open);
        autoCutCloseIcon = (ImageView) findViewById(R.id.iv_close);

        //设置参数
        ImageView iv_open = (ImageView) findViewById(R.id.iv_open);
        ImageView iv_close = (ImageView) findViewById(R.id.iv_close);
        TextView tv_open = (TextView) findViewById(R.id.tv_open);
        TextView tv_close = (TextView) findViewById(R.id.tv_close);
        iv_open.setImageResource(R.drawable.top_cut);
        iv_close.setImageResource(R.drawable.top_nocut);
        tv_open.setText("开启自动裁边");
        tv_close.setText("关闭自动裁边");
        // Each entry calls dismiss() first and then the listener if one is set. With no listener, a tap
        // only calls dismiss().
        llOpenContainer.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                CameraAutoCutPopup.this.dismiss();
                if (listener != null) listener.onOpenSelected();
            }
        });

        llCloseContainer.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                CameraAutoCutPopup.this.dismiss();
                if (listener != null) listener.onCloseSelected();
            }
        });
        // Starts with camera_selec on the close-flash icon and camera_unselec on the open-flash
        // icon.
        setFlashOn(false);
    }

    /**
     * The click handlers read this field at tap time, so whichever listener was set last is the
     * one notified.
     */
    public void setOnItemClickListener(AutoCutListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.popup_camera_top_flash);
        return contentView;
    }

    /**
     * Uses the two values of onCreateShowAnimation in reverse order, so dismissing runs the show
     * movement backwards.
     */
    @Override
    public Animation onCreateDismissAnimation() {
        return AnimUtils.createTranslateAnimation(0.0f, -1.0f);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimUtils.createTranslateAnimation(-1.0f, 0.0f);
    }

    /**
     * Sets 7 on every side of both auto-crop icons. View.setPadding takes pixels, so the visible
     * inset changes with screen density. The icon fields are assigned in the constructor, which
     * must have finished first.
     */
    public void applyIconPadding() {
        int padding = 7;
        autoCutOpenIcon.setPadding(padding, padding, padding, padding);
        autoCutCloseIcon.setPadding(padding, padding, padding, padding);
    }

    /**
     * 根据当前闪光灯打开状态，更改图标
     *
     * @param isFlashOn 闪光灯打开状态
     */
    public void setFlashOn(boolean isFlashOn) {
        if (isFlashOn) {
            flashOpenIcon.setImageResource(R.drawable.camera_selec);
            flashCloseIcon.setImageResource(R.drawable.camera_unselec);
        } else {
            flashOpenIcon.setImageResource(R.drawable.camera_unselec);
            flashCloseIcon.setImageResource(R.drawable.camera_selec);
        }
    }

    /**
     * One callback per row: onOpenSelected for ll_container_open and onCloseSelected for
     * ll_container_close.
     */
    public interface AutoCutListener {
        void onOpenSelected();
        void onCloseSelected();
    }
}
