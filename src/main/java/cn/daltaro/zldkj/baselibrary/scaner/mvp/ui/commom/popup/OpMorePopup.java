/*
 * Popup offering copy, move and delete on an item, forwarding the choice to an OpMoreListener. The
 * constructor finds the three menu rows in popup_op_more and wires their clicks. Move and delete
 * close the popup before calling back. Copy calls back and leaves the popup open, so the caller
 * handling copy decides whether to dismiss. The show and dismiss animations use positive values
 * where the camera top popups use negative ones.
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

public class OpMorePopup extends BasePopupWindow {
    public LinearLayout moveMenu;
    public LinearLayout copyMenu;
    public LinearLayout deleteMenu;
    public View contentView;

    public OpMoreListener listener;

    public OpMorePopup(Context context) {
        super(context);
        // These lookups use the layout created in onCreateContentView, which must be in place once
        // super(context) returns.
        moveMenu = (LinearLayout) findViewById(R.id.ll_menu_move);
        copyMenu = (LinearLayout) findViewById(R.id.ll_menu_copy);
        deleteMenu = (LinearLayout) findViewById(R.id.ll_menu_del);

        // Copy calls only the listener; move and delete call dismiss() before it.
        copyMenu.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) listener.onCopySelected();
            }
        });
        moveMenu.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                OpMorePopup.this.dismiss();
                if (listener != null) listener.onMoveSelected();
            }
        });
        deleteMenu.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                OpMorePopup.this.dismiss();
                if (listener != null) listener.onDeleteSelected();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.popup_op_more);
        return contentView;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Reverses the show animation's values: 0 to 1 here against 1 to 0 there.
        return AnimUtils.createTranslateAnimation(0.0f, 1.0f);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimUtils.createTranslateAnimation(1.0f, 0.0f);
    }

    /**
     * The listener is read at each tap, so it can be set or replaced after construction. While it
     * is null, move and delete only dismiss, and copy does nothing.
     */
    public void setListener(OpMoreListener listener) {
        this.listener = listener;
    }

    public interface OpMoreListener {
        void onCopySelected();

        void onMoveSelected();

        void onDeleteSelected();
    }
}
