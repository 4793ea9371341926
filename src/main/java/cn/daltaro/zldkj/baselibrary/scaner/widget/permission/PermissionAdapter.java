package cn.daltaro.zldkj.baselibrary.scaner.widget.permission;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prirara.identification.photo.idphoto.Resources2;
import com.prirara.identification.photo.idphoto.NonNull;
import com.prirara.identification.photo.idphoto.PermissionItem;
import com.prirara.identification.photo.idphoto.DataAnnotation;

import java.util.List;

/**
 * Shows one item_permission row per PermissionItem.
 */
public class PermissionAdapter extends BaseQuickAdapter<PermissionItem, BaseViewHolder> {

    public PermissionAdapter(@DataAnnotation List<PermissionItem> data) {
        super(Resources2.layout.item_permission, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PermissionItem permission) {
        baseViewHolder.setText(Resources2.id.tv_permission_name, permission.getName());
        baseViewHolder.setText(Resources2.id.tv_permission_des, permission.getDescription());
        baseViewHolder.setImageResource(Resources2.id.iv_icon, permission.getIconRes());
    }
}
