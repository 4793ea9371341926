package com.prirara.identification.photo.idphoto.ui.identification.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import androidx.annotation.Nullable;
import com.prirara.identification.photo.idphoto.R;
import com.bumptech.glide.request.RequestListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * 功能描述: 大图展示弹窗
 *
 * @description 大图展示和关闭功能
 */
public class BigPicPop extends BasePopupWindow {
    public ImageView closeButton;
    public ImageView photoView;
    public Context context;

    public BigPicPop(Context context) {
        super(context);
        this.context = context;
        // Full screen (razerdp setPopupWindowFullScreen(true)): the BasePopup stand-in shows every
        // popup without an anchor over the whole window, so nothing needs setting here.
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_big_pic);
        initView(view);
        return view;
    }

    public final void initView(View view) {
        closeButton = view.findViewById(R.id.iv_close);
        photoView = view.findViewById(R.id.iv_photo);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置要展示的图片
     * @param drawable 图片资源
     */
    public void setPhotoDrawable(Drawable drawable) {
        // This sets the view's background, not its image, so it sits behind anything loadPhoto
        // puts into the same view.
        photoView.setBackgroundDrawable(drawable);
    }

    /**
     * 设置要展示的图片资源ID
     * @param resId 图片资源
     */
    public void setPhotoResource(int resId) {
        photoView.setBackgroundResource(resId);
    }


    /**
     * Loads the image into photoView and resizes the view to the image's aspect ratio at the
     * view's current width.
     */
    public void loadPhoto(String url){
        Glide.with(context).load(url)
                .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable bitmap, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // 根据原图比例调整 ImageView 尺寸
                int originalWidth = bitmap.getIntrinsicWidth();
                int originalHeight = bitmap.getIntrinsicHeight();
                int displayWidth = photoView.getWidth(); // ImageView 宽度作为基准
                if (displayWidth == 0) {
                    return false;
                }
                // Integer arithmetic truncates. A view 600 wide and an image 300x400 give 600 *
                // 400 / 300 = 800. If the view has not been laid out yet its width is 0, so the
                // size is left as it is.
                int displayHeight = displayWidth * originalHeight / originalWidth;

                // The height is recomputed on every load, so a new image replaces the previous
                // size.
                ViewGroup.LayoutParams params = photoView.getLayoutParams();
                params.width = displayWidth;
                params.height = displayHeight;
                photoView.setLayoutParams(params);
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }) .into(photoView);
    }
}
