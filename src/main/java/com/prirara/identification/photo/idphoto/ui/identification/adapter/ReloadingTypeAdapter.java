/*
 * Lists type entries as icons. A code_id of "-1" marks the entry that shows the ll_no_type panel
 * instead of loading an icon, and each row's background follows the bean's isSelected flag.
 */
package com.prirara.identification.photo.idphoto.ui.identification.adapter;

import android.widget.ImageView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.ReloadingTypeBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;

public class ReloadingTypeAdapter extends BaseQuickAdapter<ReloadingTypeBean, BaseViewHolder> {
    public ReloadingTypeAdapter() {
        super(R.layout.item_reloading_type);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ReloadingTypeBean item) {

        ImageView imageView = helper.getView(R.id.iv_type);
        // Writing "-1".equals(...) rather than the reverse means a null code_id counts as an
        // ordinary entry instead of throwing.
        if ("-1".equals(item.getCode_id())) {
            //无衣服
            helper.setVisible(R.id.ll_no_type, true);
        } else {
            //衣服类型
            helper.setVisible(R.id.ll_no_type, false);

            Glide.with(getContext()).load(item.getIcon_url())
                    .into(imageView);

        }
        // The selection comes from each bean's isSelected flag, so a row restyles only when the
        // caller changes the flag and notifies.
        helper.setBackgroundResource(R.id.rl_container, item.isSelected() ? R.drawable.shape_bg_red_r5 : R.drawable.shape_bg_cloth_n);

    }
}
