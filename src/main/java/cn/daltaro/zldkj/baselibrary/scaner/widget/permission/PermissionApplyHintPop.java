/*
 * Shows a top-anchored popup that lists PermissionItem rows through PermissionAdapter, with a
 * confirm button on the right and a cancel button on the left. The constructor stores the list and
 * calls initView, which looks up views inside contentView. That field must already have been set
 * by onCreateContentView at that point. Both buttons first dismiss the popup and then, if a
 * DialogClickListener is set, report onConfirm or onCancel.
 */
package cn.daltaro.zldkj.baselibrary.scaner.widget.permission;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.PermissionItem;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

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

    public PermissionApplyHintPop(Context context) {
        // Starts with an empty list; rows can be supplied later through updatePermissions.
        this(context, new ArrayList<>());
    }

    public PermissionApplyHintPop(Context context, List<PermissionItem> permissions) {
        super(context);
        this.context = context;
        this.permissions = permissions;
        initView();
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_permission_apply_pop);
        return contentView;
    }

    public List<PermissionItem> getPermissions() {
        return permissions;
    }

    public final void initView() {
        setPopupGravity(Gravity.TOP);
        // Tapping outside closes the popup without calling either listener method.
        setOutSideDismiss(true);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        leftButton = contentView.findViewById(R.id.tv_dialog_left_btn);
        rightButton = contentView.findViewById(R.id.tv_dialog_right_btn);

        adapter = new PermissionAdapter(permissions);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        rightButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The listener is read at click time, so setOnDialogClickListener can be called
                // after construction. Without a listener, a click only calls dismiss().
                dismiss();
                if (dialogClickListener != null)
                    dialogClickListener.onConfirm();
            }
        });

        leftButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // This follows the same order as the confirm button: dismiss first, then report
                // onCancel.
                dismiss();
                if (dialogClickListener != null)
                    dialogClickListener.onCancel();
            }
        });
    }

    /**
     * Changes only the adapter's rows and does not reassign the permissions field that
     * getPermissions returns; it does nothing while adapter is null.
     */
    public void updatePermissions(List<PermissionItem> permissions) {
        if(adapter != null){
            adapter.setList(permissions);
        }
    }

    public void dismissPopup() {
        dismiss();
    }

    public void setOnDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void onConfirm();

        void onCancel();

    }
}
