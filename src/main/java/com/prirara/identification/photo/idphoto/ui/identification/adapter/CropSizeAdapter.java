/*
 * Lists photo crop sizes by title, styling each row as selected or not from the item's own
 * isSelect flag rather than from a position kept in the adapter.
 */
package com.prirara.identification.photo.idphoto.ui.identification.adapter;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;

public class CropSizeAdapter extends BaseQuickAdapter<PhotoSizeBean, BaseViewHolder> {
    public CropSizeAdapter() {
        super(R.layout.item_crop_size);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PhotoSizeBean item) {
        helper.setText(R.id.tv_size_name, item.getTitle());
        // Because the selection lives in the beans, whoever toggles isSelect must also notify the
        // adapter before the row restyles.
        helper.setBackgroundResource(R.id.tv_size_name, item.isSelect() ? R.drawable.shape_bg_crop_size_s : R.drawable.shape_bg_crop_size_n);
        helper.setTextColor(R.id.tv_size_name, getContext().getResources().getColor(item.isSelect() ? R.color.text_color_white : R.color.text_gray_222222));
    }
}
