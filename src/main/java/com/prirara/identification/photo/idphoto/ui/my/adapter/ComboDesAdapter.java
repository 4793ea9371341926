/*
 * Adapter that shows each description entry as an item_vip_privilege row, filling the tv_name text
 * with the entry's title and nothing else.
 */
package com.prirara.identification.photo.idphoto.ui.my.adapter;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.prirara.identification.photo.idphoto.R;

import java.util.List;

public class ComboDesAdapter extends BaseQuickAdapter<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean, BaseViewHolder> {

    /**
     * The list is marked nullable and is handed straight to the base adapter along with the row
     * layout.
     */
    public ComboDesAdapter(@Nullable List<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean> data) {
        super(R.layout.item_vip_privilege, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
    }

}
