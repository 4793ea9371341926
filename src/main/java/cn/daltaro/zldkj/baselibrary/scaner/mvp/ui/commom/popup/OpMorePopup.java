package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.prirara.identification.photo.idphoto.AnimUtils;
import com.prirara.identification.photo.idphoto.OnViewClickListener;
import com.prirara.identification.photo.idphoto.Resources2;

import razerdp.basepopup.BasePopupWindow;

/**
 * Move, copy and delete menu. Taps go to listener, which may be left null.
 */
public class OpMorePopup extends BasePopupWindow {
    public LinearLayout moveMenu;
    public LinearLayout copyMenu;
    public LinearLayout deleteMenu;
    public View contentView;

    public OpMoreListener listener;

    public OpMorePopup(Context context) {
        super(context);
        moveMenu = (LinearLayout) ـ(Resources2.id.ll_menu_move);
        copyMenu = (LinearLayout) ـ(Resources2.id.ll_menu_copy);
        deleteMenu = (LinearLayout) ـ(Resources2.id.ll_menu_del);

        // Copy calls only the listener; move and delete call ˎ before it.
        copyMenu.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) listener.onCopySelected();
            }
        });
        moveMenu.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                OpMorePopup.this.ˎ();
                if (listener != null) listener.onMoveSelected();
            }
        });
        deleteMenu.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                OpMorePopup.this.ˎ();
                if (listener != null) listener.onDeleteSelected();
            }
        });
    }

    @Override
    public View ʻˊ() {
        contentView = ˊ(Resources2.layout.popup_op_more);
        return contentView;
    }

    @Override
    public Animation ʻˋ() {
        // Runs from 0 to 1 and from 1 to 0, the opposite sign to the camera top popups.
        return AnimUtils.createTranslateAnimation(0.0f, 1.0f);
    }

    @Override
    public Animation ʻי() {
        return AnimUtils.createTranslateAnimation(1.0f, 0.0f);
    }

    public void setListener(OpMoreListener listener) {
        this.listener = listener;
    }

    public interface OpMoreListener {
        void onCopySelected();

        void onMoveSelected();

        void onDeleteSelected();
    }
}
