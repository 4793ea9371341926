/*
 * Shows a row of colour swatches built from hex strings and marks one as chosen. selectedPosition
 * holds the chosen index, and setSelectedPosition rebinds the old and new rows. convert shows the
 * iv_selec check only on the row whose adapter position matches.
 */
package com.prirara.identification.photo.idphoto.ui.identification.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.widget.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;

public class IdcColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means no swatch is selected yet.
     */
    public int selectedPosition = -1;


    public IdcColorAdapter() {
        super(R.layout.item_photo_color_yzm);
        addChildClickViewIds(R.id.rl_color);

    }


    public void setSelectedPosition(int selectedPosition) {
        int oldPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(oldPosition);
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setVisible(R.id.iv_selec, selectedPosition == helper.getAdapterPosition());
        CircleImageView circleImageView = helper.getView(R.id.iv_color);
        // An empty string is drawn as white with a gray border and the dark check image, the same
        // look given below to exactly "#ffffff".
        if (TextUtils.isEmpty(item)) {
            circleImageView.setImageDrawable(new ColorDrawable(Color.WHITE));
            circleImageView.setBorderColor(getContext().getResources().getColor(R.color.text_gray_666666));
            circleImageView.setBorderWidth(2);
            helper.setImageResource(R.id.iv_selec, R.mipmap.p_iv_color_se_black_yzm);
        } else {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // the white match below is case-sensitive, so "#FFFFFF" gets the transparent border
            // and the other check image.
            circleImageView.setImageDrawable(new ColorDrawable(Color.parseColor(item)));
            circleImageView.setBorderColor(getContext().getResources().getColor(item.equals("#ffffff") ? R.color.text_gray_666666 : R.color.transparent));
            circleImageView.setBorderWidth(2);
            helper.setImageResource(R.id.iv_selec, item.equals("#ffffff") ? R.mipmap.p_iv_color_se_black_yzm : R.mipmap.idc_iv_color_st);
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the row positions.
        return position;
    }
}
