package cn.daltaro.zldkj.baselibrary.scaner.widget.permission;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.Resources2;
import com.prirara.identification.photo.idphoto.PermissionItem;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup listing permissions with two buttons. Each button passes its click on to the optional
 * DialogClickListener.
 */
public class PermissionApplyHintPop extends BasePopupWindow {
    public Context context;
    public View contentView;

    public boolean cancelable = true;

    public RecyclerView recyclerView;
    public TextView leftButton;
    public TextView rightButton;

    public PermissionAdapter adapter;
    public List<PermissionItem> permissions;
    public DialogClickListener dialogClickListener;

    public PermissionApplyHintPop(Context context, List<PermissionItem> permissions) {
        super(context);
        this.context = context;
        this.permissions = permissions;
        initView();
    }

    @Override
    public View ʻˊ() {
        contentView = ˊ(Resources2.layout.dialog_permission_apply_pop);
        return contentView;
    }

    public List<PermissionItem> getPermissions() {
        return permissions;
    }

    public final void initView() {
        ʾˋ(Gravity.TOP);
        ʼי(true);
        recyclerView = contentView.findViewById(Resources2.id.recycler_view);
        leftButton = contentView.findViewById(Resources2.id.tv_dialog_left_btn);
        rightButton = contentView.findViewById(Resources2.id.tv_dialog_right_btn);

        adapter = new PermissionAdapter(permissions);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        rightButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The listener is read at click time, so setOnDialogClickListener can be called
                // after construction. Without a listener, a click only calls ˎ().
                ˎ();
                if (dialogClickListener != null)
                    dialogClickListener.onRightClick();
            }
        });

        leftButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                ˎ();
                if (dialogClickListener != null)
                    dialogClickListener.onLeftClick();
            }
        });
    }

    /**
     * Only the adapter's rows change here; the permissions field and getPermissions keep the list
     * given to the constructor.
     */
    public void updatePermissions(List<PermissionItem> permissions) {
        if(adapter != null){
            adapter.setList(permissions);
        }
    }

    public void dismissPopup() {
        ʾﹳ();
    }

    public void setOnDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void onRightClick();

        void onLeftClick();

    }
}
