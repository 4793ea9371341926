/*
 * Drop-down popup with gridline and level-view entries that forwards the picked entry to a
 * TopMoreListener. The constructor finds both rows in the inflated popup_camera_top_more layout
 * and wires each one to close the popup and then fire its callback. The listener is set later
 * through setOnItemClickListener and is read at tap time. Show and dismiss use the same AnimUtils
 * translate animation with its two values swapped.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.prirara.identification.photo.idphoto.AnimUtils;
import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.R;

import razerdp.basepopup.BasePopupWindow;

public class CameraTopMorePopup extends BasePopupWindow {
    public View contentView;
    public TopMoreListener listener;

    public CameraTopMorePopup(Context context) {
        super(context);
        // These lookups rely on onCreateContentView having supplied the layout during
        // super(context).
        LinearLayout llGridlineContainer = (LinearLayout) findViewById(R.id.ll_container_gridline);
        LinearLayout llLevelViewContainer = (LinearLayout) findViewById(R.id.ll_container_levelview);

        // dismiss() runs first, then the listener if one is set. With none, a tap only calls dismiss().
        llGridlineContainer.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                CameraTopMorePopup.this.dismiss();
                if (listener != null) listener.onGridlineSelected();
            }
        });

        llLevelViewContainer.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                CameraTopMorePopup.this.dismiss();
                if (listener != null) listener.onLevelViewSelected();
            }
        });
    }

    /**
     * Replaces any earlier listener. Both click handlers read this field when the tap happens, so
     * it can be set after construction.
     */
    public void setOnItemClickListener(TopMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.popup_camera_top_more);
        return contentView;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimUtils.createTranslateAnimation(0.0f, -1.0f);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimUtils.createTranslateAnimation(-1.0f, 0.0f);
    }

    public interface TopMoreListener {
        void onGridlineSelected();

        void onLevelViewSelected();
    }
}
