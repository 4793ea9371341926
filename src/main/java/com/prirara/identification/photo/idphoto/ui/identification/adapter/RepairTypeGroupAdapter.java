/*
 * Binds each FnResourseBean to an item_repair_type row, showing its title in tv_type. The selected
 * entry gets a fixed highlight color and bold text, and the other entries get gray text in normal
 * weight.
 */
package com.prirara.identification.photo.idphoto.ui.identification.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.FnResourseBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;

public class RepairTypeGroupAdapter extends BaseQuickAdapter<FnResourseBean, BaseViewHolder> {


    public RepairTypeGroupAdapter() {
        super(R.layout.item_repair_type);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FnResourseBean item) {
        helper.setText(R.id.tv_type, item.getFn_title());
        // The color follows isSelect() on every bind, so changing the flag and notifying that item
        // is enough to restyle the row.
        helper.setTextColor(R.id.tv_type, item.isSelect() ? Color.parseColor("#FF3521") : getContext().getResources().getColor(R.color.text_gray_999999));

        TextView tv_type = helper.getView(R.id.tv_type);
        tv_type.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        // The weight is chosen from the same isSelect() flag as the color above, so color and
        // boldness always change together.
        tv_type.setTypeface(null, item.isSelect() ? Typeface.BOLD:Typeface.NORMAL);
    }
}
