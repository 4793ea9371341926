/*
 * Shows each IdcBean's image from its URL in a list row, loading it with Glide into iv_photo. A
 * Glide listener resizes the ImageView once the image arrives. It fixes the width at 50dp and
 * derives the height from the image's aspect ratio, so rows for different photos share one width
 * but keep their own proportions.
 */
package com.prirara.identification.photo.idphoto.ui.identification.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;
import com.prirara.identification.photo.idphoto.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bumptech.glide.request.target.Target;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.prirara.identification.photo.idphoto.R;
import com.bumptech.glide.request.RequestListener;

public class AllPhotoAdapter extends BaseQuickAdapter<IdcBean, BaseViewHolder> {

    public AllPhotoAdapter() {
        super(R.layout.item_all_photo);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IdcBean item) {
        ImageView imageView = helper.getView(R.id.iv_photo);
        Glide.with(getContext())
                .load(item.getUrl())
                .listener(new RequestListener<Drawable>(){
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        //宽度固定为50dp,高度根据宽度等比例缩放
                        int setWidth = DensityUtils.dp2px(getContext(), 50f);
                        // Multiplying before dividing keeps integer precision; at density 2.0 the
                        // width is 100px, and a 300x400 image gives 100*400/300 = 133px high.
                        int setHeight = setWidth * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.width = setWidth;
                        params.height = setHeight;
                        imageView.setLayoutParams(params);
                        // Returning false lets Glide go on to put the drawable into the ImageView
                        // itself; the listener only adjusts the size.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure Glide's default handling runs and the layout size is left as
                        // it was.
                        return false;
                    }
                })
                .into(imageView);
    }

}
