/*
 * Binds each PermissionItem to an item_permission row, filling the name and description text views
 * and the icon image. The list passed to the constructor becomes the adapter's initial data.
 */
package cn.daltaro.zldkj.baselibrary.scaner.widget.permission;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.PermissionItem;
import androidx.annotation.Nullable;

import java.util.List;

public class PermissionAdapter extends BaseQuickAdapter<PermissionItem, BaseViewHolder> {

    public PermissionAdapter(@Nullable List<PermissionItem> data) {
        super(R.layout.item_permission, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PermissionItem permission) {
        // This runs for each bound row, and list entries must be non-null because their getters
        // are called directly.
        baseViewHolder.setText(R.id.tv_permission_name, permission.getName());
        baseViewHolder.setText(R.id.tv_permission_des, permission.getDescription());
        baseViewHolder.setImageResource(R.id.iv_icon, permission.getIconRes());
    }
}
