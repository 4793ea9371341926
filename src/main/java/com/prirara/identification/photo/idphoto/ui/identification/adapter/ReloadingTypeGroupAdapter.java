/*
 * Lists group titles as text, colouring the title with a fixed hex colour when the bean's isSelect
 * flag is set and gray otherwise; the selection lives in the beans, not the adapter.
 */
package com.prirara.identification.photo.idphoto.ui.identification.adapter;

import android.graphics.Color;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.ReloadingTypeDataBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;

public class ReloadingTypeGroupAdapter extends BaseQuickAdapter<ReloadingTypeDataBean, BaseViewHolder> {
    public ReloadingTypeGroupAdapter() {
        super(R.layout.item_type);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ReloadingTypeDataBean item) {

        helper.setText(R.id.tv_type,item.getTitle());
        // Nothing else marks the selected row, so text colour is the only selection cue.
        helper.setTextColor(R.id.tv_type,item.isSelect()? Color.parseColor("#E70100") : getContext().getResources().getColor(R.color.text_gray_222222));

    }
}
