/*
 * Binds photo sizes into item_size rows and estimates the list's total height. Each convert posts
 * a read of the row height after layout and stores it in itemHeight. getTotalHeight multiplies
 * that height by the item count, falling back to 60 dp before any row has been measured.
 */
package com.prirara.identification.photo.idphoto.ui.main.adapter;

import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prirara.identification.photo.idphoto.DensityUtils;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;

public class SizeAdapter extends BaseQuickAdapter<PhotoSizeBean, BaseViewHolder> {
    /**
     * One value shared by all rows; each posted measurement overwrites it, so rows are assumed to
     * share a height.
     */
    public int itemHeight = 0;
    public String label = "打印";

    public SizeAdapter() {
        super(R.layout.item_size);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PhotoSizeBean item) {
        {
            helper.setText(R.id.tv_name, item.getTitle());
            // The hot icon shows for any non-zero hot_num, negative values included.
            helper.setVisible(R.id.iv_hot,item.getHot_num()!=0);
            helper.setText(R.id.tv_content, item.getPixel_size() + "   " + item.getPrint_size());
        }

        View llItem = helper.getView(R.id.ll_item);
        // 布局完成后记录item的实际高度
        llItem.post(() -> {
            // Runs after layout, so a getTotalHeight call made before then still sees 0 and uses
            // the fallback.
            itemHeight = helper.getView(R.id.ll_item).getHeight();
        });
    }

    /**
     * 计算出RecyclerView的总高度
     */
    public int getTotalHeight() {
        //如果计算过每个 Item 的 Height（高度），直接使用
        if (itemHeight == 0) {//如果为 0 说明 RecyclerView 还没有初始化完毕
            itemHeight = DensityUtils.dp2px(60);// dp转为 px设置默认item高度
        }
        // With 5 items and a measured 180 px row this returns 900; an empty list returns 0.
        return itemHeight * getData().size();
    }
}
