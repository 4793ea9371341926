/*
 * Loads each config item's icon into a row and resizes the ImageView so the icon keeps its aspect
 * ratio at the view's current width. Each successful load also adds the new height to the public
 * contentHeight total. That total therefore reflects the vertical space the loaded icons take.
 */
package com.prirara.identification.photo.idphoto.ui.identification.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.LayoutDataBean;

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

public class PicListAdapter extends BaseQuickAdapter<LayoutDataBean.ConfigBean, BaseViewHolder> {
    /**
     * Only setContentHeight sets this back; a row that is rebound and loaded again adds its height
     * a second time.
     */
    public int contentHeight;

    public int getContentHeight() {
        return contentHeight;
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    public PicListAdapter() {
        super(R.layout.item_pic);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LayoutDataBean.ConfigBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        Glide.with(getContext()).load(item.getIcon())
                .listener(new RequestListener<Drawable>(){
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        //设置图标控件的宽度不变,高度根据宽度等比例缩放
                        int setWidth = imageView.getWidth();
                        // For a 300px-wide view and a 600x900 icon, the height is 300*900/600 =
                        // 450px, and 450 is added to contentHeight.
                        int setHeight = setWidth * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.width = setWidth;
                        params.height = setHeight;
                        contentHeight = contentHeight + setHeight;
                        imageView.setLayoutParams(params);
                        // Returning false lets Glide still place the drawable into the view.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }
}
