/*
 * Drop-down popup with flash-on and flash-off rows that reports the choice to a
 * FlashlightListener. The constructor pulls the two rows and their icons from the inflated
 * popup_camera_top_flash layout. It makes each row dismiss the popup and then notify the listener,
 * and starts the icons in the off state. Tapping a row never changes the icons, so callers must
 * call setFlashOn to keep them in step with the real flash state.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prirara.identification.photo.idphoto.AnimUtils;
import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.R;

import razerdp.basepopup.BasePopupWindow;

public class CameraTopFlashlightPopup extends BasePopupWindow {
    public View contentView;
    public FlashlightListener listener;
    public ImageView flashOpenIcon;
    public ImageView flashCloseIcon;

    public CameraTopFlashlightPopup(Context context) {
        super(context);
        // findViewById works here only because the content view from onCreateContentView is
        // already in place once super(context) returns.
        LinearLayout llOpenContainer = (LinearLayout) findViewById(R.id.ll_container_open);
        LinearLayout llCloseContainer = (LinearLayout) findViewById(R.id.ll_container_close);

        flashOpenIcon = (ImageView) findViewById(R.id.iv_open_flash);
        flashCloseIcon = (ImageView) findViewById(R.id.iv_close_flash);
        // dismiss() runs before the callback. With no listener set, a tap only calls dismiss().
        llOpenContainer.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                CameraTopFlashlightPopup.this.dismiss();
                if (listener != null) listener.onOpenSelected();
            }
        });

        llCloseContainer.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                CameraTopFlashlightPopup.this.dismiss();
                if (listener != null) listener.onCloseSelected();
            }
        });
        // Puts the selected marker on the close icon, so the popup shows flash off until
        // setFlashOn(true) is called.
        setFlashOn(false);
    }

    public void setOnItemClickListener(FlashlightListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.popup_camera_top_flash);
        return contentView;
    }

    /**
     * Mirrors onCreateShowAnimation, using the same two values swapped.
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

    public interface FlashlightListener {
        void onOpenSelected();
        void onCloseSelected();
    }
}
