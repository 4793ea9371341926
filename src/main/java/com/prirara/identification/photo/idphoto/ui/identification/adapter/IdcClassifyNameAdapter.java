/*
 * Shows a list of classification names with a single highlighted row. The adapter keeps the
 * highlighted index in selectedPosition, and convert compares it with each row's adapter position
 * to pick the style. So changing the selection only needs the two affected rows rebound.
 */
package com.prirara.identification.photo.idphoto.ui.identification.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcClassifyNameBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.Nullable;

import java.util.List;

public class IdcClassifyNameAdapter extends BaseQuickAdapter<IdcClassifyNameBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any choice is made.
     */
    public int selectedPosition = 0;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        int oldPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Notifying both the old and the new index makes the previous row drop its highlight and
        // the new one gain it; selecting the current row again just rebinds it twice.
        notifyItemChanged(oldPosition);
        notifyItemChanged(this.selectedPosition);
    }

    public IdcClassifyNameAdapter(@Nullable List<IdcClassifyNameBean> data) {
        super(R.layout.item_idphoto_classifyname, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IdcClassifyNameBean item) {
        TextView textView = (TextView) helper.getView(R.id.tv_name);

        LinearLayout ll_container = (LinearLayout) helper.getView(R.id.ll_container);
        // The selected row gets white text on the primary colour. Other rows get gray text and the
        // gray rounded background.
        if (selectedPosition == helper.getAdapterPosition()) {
                textView.setTextColor(getContext().getResources().getColor(R.color.text_white_ffffff));
                ll_container.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
        }else {
            textView.setTextColor(getContext().getResources().getColor(R.color.text_gray_222222));
            ll_container.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bg_gray_r15));
        }
        textView.setText(item.getClasssifyName());
    }
}
