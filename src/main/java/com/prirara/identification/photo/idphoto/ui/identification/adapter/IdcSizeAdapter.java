/*
 * Lists photo sizes with one highlighted entry, tracked by position in selectedPosition.
 * setSelectedPosition notifies the old and new rows, and convert restyles a row when its adapter
 * position equals the stored index.
 */
package com.prirara.identification.photo.idphoto.ui.identification.adapter;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;

public class IdcSizeAdapter extends BaseQuickAdapter<PhotoSizeBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first size is highlighted until another is chosen.
     */
    public int selectedPosition=0;
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        int oldPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(oldPosition);
        notifyItemChanged(this.selectedPosition);
    }

    public IdcSizeAdapter() {
        super(R.layout.item_idphoto_size_yzm);
        // Taps anywhere on the row container ll_idphoto_size reach the child-click listener, not
        // the row click listener.
        addChildClickViewIds(R.id.ll_idphoto_size);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PhotoSizeBean item) {

        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setBackgroundResource(R.id.ll_idphoto_size,R.drawable.i_shape_green_16_yzm);
            helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_size, getContext().getResources().getColor(R.color.white));
            // Both branches pass false to setGone, so iv_selec stays visible in either state; only
            // the background and text colours show the selection.
            helper.setGone(R.id.iv_selec,false);
        }else {
            helper.setBackgroundResource(R.id.ll_idphoto_size,R.drawable.i_shape_white_16_yzm);
            helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.text_gray_222222));
            helper.setTextColor(R.id.tv_size, getContext().getResources().getColor(R.color.text_gray_666666));
            helper.setGone(R.id.iv_selec,false);
        }
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_size, item.getPrint_size());


    }
}
