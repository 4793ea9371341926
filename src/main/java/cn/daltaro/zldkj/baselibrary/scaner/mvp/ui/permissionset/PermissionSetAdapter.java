/*
 * Binds each PermissionItem to an item_permission_set row: the name and description go into their
 * text views, and the status view shows an enabled or disabled label chosen by the item's flag.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.permissionset;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.prirara.identification.photo.idphoto.PermissionItem;
import com.prirara.identification.photo.idphoto.R;

import java.util.List;

public class PermissionSetAdapter extends BaseQuickAdapter<PermissionItem, BaseViewHolder> {
    public PermissionSetAdapter(@Nullable List<PermissionItem> data) {
        super(R.layout.item_permission_set, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PermissionItem item) {
        helper
                .setText(R.id.tv_permission_name, item.getName())
                .setText(R.id.tv_permission_des,item.getDescription());
        // The label reflects isEnabled at bind time, so a changed flag shows only after the data
        // is set again, as showPermissions does.
        TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
        if(item.isEnabled()) {
            tvStatus.setText("已开启");
        } else {
            tvStatus.setText("已关闭");
        }
    }
}
