/*
 * Shows each size title in item_pop_size rows and shows the check icon only on beans whose
 * isSelect flag is set.
 */
package com.prirara.identification.photo.idphoto.ui.main.adapter;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;

public class PopSizeAdapter extends BaseQuickAdapter<PhotoSizeBean, BaseViewHolder> {

    public PopSizeAdapter() {
        super(R.layout.item_pop_size);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PhotoSizeBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // Selection lives in the beans, so changing it needs a notify call before the icon
        // redraws.
        helper.setVisible(R.id.iv_selec, item.isSelect());
    }
}
