package com.prirara.identification.photo.idphoto.ui.identification.adapter;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;

/**
 * Uses the same row layout as IdcClassifySizeListAdapter. tv_make is registered for child clicks
 * once, before any row is created.
 */
public class IdcSizeListAdapter extends BaseQuickAdapter<PhotoSizeBean, BaseViewHolder> {
    public IdcSizeListAdapter() {
        super(R.layout.item_idphoto_size1_yzm);
        addChildClickViewIds(R.id.tv_make);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PhotoSizeBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // Print size and pixel size are separated by three spaces.
        helper.setText(R.id.tv_size, item.getPrint_size() + "   " + item.getPixel_size());

    }
}
