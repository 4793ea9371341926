/*
 * Lists photo sizes, each row showing the title and, in tv_size, the print size and pixel size
 * joined by three spaces.
 */
package com.prirara.identification.photo.idphoto.ui.identification.adapter;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;

public class IdcClassifySizeListAdapter extends BaseQuickAdapter<PhotoSizeBean, BaseViewHolder> {
    public IdcClassifySizeListAdapter() {
        super(R.layout.item_idphoto_size1_yzm);
        // Taps on tv_make reach the adapter's child-click listener rather than the row click
        // listener.
        addChildClickViewIds(R.id.tv_make);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, PhotoSizeBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_size, item.getPrint_size() + "   " + item.getPixel_size());

    }


}
