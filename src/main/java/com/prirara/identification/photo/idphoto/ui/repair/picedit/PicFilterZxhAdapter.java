/*
 * Binds PicFilterBean items to filter thumbnails. A full bind sets the name, loads the picture
 * with Glide and shows or hides the check mark. A bind carrying the SELECT_TAG payload only
 * updates the check mark. EditPicActivity sends that payload for the old and new positions when
 * the selection changes, so thumbnails are not reloaded.
 */
package com.prirara.identification.photo.idphoto.ui.repair.picedit;

import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.PicFilterBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirara.identification.photo.idphoto.FilterViewHolder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.List;

public class PicFilterZxhAdapter extends BaseQuickAdapter<PicFilterBean, FilterViewHolder> {
    public static final String SELECT_TAG = "tag_iv_selec";

    public PicFilterZxhAdapter(int layoutResId, @Nullable List<PicFilterBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        // With no payload, the base adapter does a full bind, which ends in convert.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads);
        } else {
            PicFilterBean itemBean = getData().get(position);
            Iterator<Object> iterator = payloads.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // The literal equals SELECT_TAG. Other payloads are skipped, so a payload list
                // without the tag rebinds nothing.
                if (!String.valueOf(next).equals("tag_iv_selec")) {
                    continue;
                } else if (itemBean.isSelec()) {
                    viewHolder.getSelectImage().setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getSelectImage().setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void convert(@NonNull FilterViewHolder viewHolder, PicFilterBean itemBean) {
        viewHolder.getFilterText().setText(itemBean.getName());
        Glide.with(this.getContext())
                .load(itemBean.getPicPath())
                .into(viewHolder.getFilterImage());
        // Every full bind sets the visibility explicitly, so a recycled holder does not keep a
        // stale check mark.
        if (itemBean.isSelec()) {
            viewHolder.getSelectImage().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getSelectImage().setVisibility(View.GONE);
        }
    }
}
