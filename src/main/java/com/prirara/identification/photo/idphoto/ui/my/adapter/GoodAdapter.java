/*
 * Renders each price entry as an item_good row. convert fills in the name and true price, sets the
 * old-price text, and shows or hides the marketing badge. It then styles the row by its selected
 * flag. Only the layout is passed to the base adapter, so data must be supplied later.
 */
package com.prirara.identification.photo.idphoto.ui.my.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;

public class GoodAdapter extends BaseQuickAdapter<GoodListBean.GoodsPriceArrayBean, BaseViewHolder> {

    public GoodAdapter() {
        super(R.layout.item_good);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodListBean.GoodsPriceArrayBean item) {
        helper.setText(R.id.tv_combo, item.getGoods_name());
        helper.setText(R.id.tv_price, item.getGoods_true_price());
        bindOldPrice(item, helper);

        // The badge is hidden when the label is null or empty, and shown with the label text
        // otherwise.
        if (TextUtils.isEmpty(item.getGoods_marketing_label())) {
            helper.getView(R.id.ll_container_hot).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_container_hot).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_hot_title, item.getGoods_marketing_label());
        }

        bindSelectState(item, helper);
    }

    /**
     * Picks the old-price text in priority order: the price detail text in plain paint, otherwise
     * goods_price with strike-through, otherwise empty text. For example, an empty detail with a
     * price of "99" shows "99" struck through.
     */
    public final void bindOldPrice(GoodListBean.GoodsPriceArrayBean item, BaseViewHolder helper) {
        TextView tvPrice = helper.getView(R.id.tv_old_price);
        if (!TextUtils.isEmpty(item.getGoods_price_detail())) {
            tvPrice.setText(item.getGoods_price_detail());
            // Setting the flags to zero removes any strike-through left on a recycled view, along
            // with every other paint flag.
            tvPrice.getPaint().setFlags(0);
        } else if (!TextUtils.isEmpty(item.getGoods_price())) {
            tvPrice.setText(item.getGoods_price());
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
            tvPrice.getPaint().setAntiAlias(true);  //抗锯齿
        } else {
            tvPrice.setText("");
        }
    }

    /**
     * A selected row gets the selected background and the combo_text colour on all four texts. An
     * unselected row gets the normal background, a hidden check mark and grey text.
     */
    public final void bindSelectState(GoodListBean.GoodsPriceArrayBean item, BaseViewHolder helper) {
        if (item.isSelec()) {
            helper.getView(R.id.ll_container).setBackgroundResource(R.drawable.shape_bg_comb_s);
            helper.setTextColor(R.id.tv_combo, getContext().getResources().getColor(R.color.combo_text));
            helper.setTextColor(R.id.tv_rmb_str, getContext().getResources().getColor(R.color.combo_text));
            helper.setTextColor(R.id.tv_price, getContext().getResources().getColor(R.color.combo_text));
            helper.setTextColor(R.id.tv_old_price, getContext().getResources().getColor(R.color.combo_text));
        } else {
            helper.getView(R.id.ll_container).setBackgroundResource(R.drawable.shape_bg_comb_n);
            helper.getView(R.id.iv_selec).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_combo, getContext().getResources().getColor(R.color.text_gray_222222));
            helper.setTextColor(R.id.tv_rmb_str, getContext().getResources().getColor(R.color.text_gray_222222));
            helper.setTextColor(R.id.tv_price, getContext().getResources().getColor(R.color.text_gray_222222));
            // The old price uses a lighter grey than the other three texts.
            helper.setTextColor(R.id.tv_old_price, getContext().getResources().getColor(R.color.text_gray_999999));
        }
    }

}
