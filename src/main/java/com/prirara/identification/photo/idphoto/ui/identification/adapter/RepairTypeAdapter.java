/*
 * Shows a mixed list whose layout depends on each item's type. Type 0 rows show a description and
 * an icon loaded by Glide. Type 1 rows hand their container view and list position to
 * bindAdLayout.
 */
package com.prirara.identification.photo.idphoto.ui.identification.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.FnResourseBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;

public class RepairTypeAdapter extends BaseMultiItemQuickAdapter<FnResourseBean.FnListBean, BaseViewHolder> {
    public RepairTypeAdapter() {

        // The item types registered here must match the values returned by getItemType, which the
        // switch in convert also uses.
        addItemType(0, R.layout.item_repair_example);
        addItemType(1, R.layout.item_repair_ad);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FnResourseBean.FnListBean item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.tv_title, item.getDesc());
                ImageView imageView = helper.getView(R.id.iv_photo);
                Glide.with(getContext())
                        .load(item.getIcon())
                        .placeholder(R.mipmap.ic_def_order)
                        .into(imageView);
                break;

            case 1:
                RelativeLayout mFlAdBanner;
                mFlAdBanner = helper.getView(R.id.ll_container_ad);
                // getItemPosition looks the item up in the data list to get its position.
                bindAdLayout(mFlAdBanner,getItemPosition(item));
                break;
        }
    }

    public final void bindAdLayout(RelativeLayout mFlAdBanner, int position) {

    }

}
