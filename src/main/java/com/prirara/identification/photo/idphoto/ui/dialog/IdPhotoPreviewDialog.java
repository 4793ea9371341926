/*
 * Bottom-sheet-style preview popup that shows an ID photo with its size labels. The base popup
 * builds the content through onCreateContentView, which keeps the root in contentView and binds
 * the close button and the three views through initViews. A caller then passes the photo and size
 * beans to bindData, which fills the labels and loads the image. The show and dismiss animators
 * are both built over that same root view.
 */
package com.prirara.identification.photo.idphoto.ui.dialog;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import com.bumptech.glide.Glide;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.AnimUtils;
import com.prirara.identification.photo.idphoto.BitmapUtils;

import razerdp.basepopup.BasePopupWindow;

/** 照片预览弹窗 */
public class IdPhotoPreviewDialog extends BasePopupWindow {

  /**
   * Set in onCreateContentView(); every view field and both animators depend on it.
   */
  public View contentView;
  public ImageView ivPhoto;
  public TextView tvPx, tvMm;

  public IdcBean idcBean;
  public PhotoSizeBean photoSize;

  public Context context;

  public IdPhotoPreviewDialog(Context context) {
    super(context);
    this.context = context;

  }

  @Override
  public View onCreateContentView() {
    // initViews reads contentView, so the field has to be assigned before that call.
    contentView = createPopupById(R.layout.layout_preview_idphoto);
    initViews();
    return contentView;
  }

  public final void initViews() {
    // 关闭按钮
    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Closing goes through dismiss(), so the dismiss animator still runs.
        IdPhotoPreviewDialog.this.dismiss();
      }
    });
    // 尺寸信息
    tvPx = contentView.findViewById(R.id.tv_px);
    tvMm = contentView.findViewById(R.id.tv_mm);
    // 证件照
    ivPhoto = contentView.findViewById(R.id.iv_photo);

    setPopupGravity(80);
  }

  /** 更新数据 */
  public void bindData(IdcBean idcBean, PhotoSizeBean photoSize) {
    this.idcBean = idcBean;
    this.photoSize = photoSize;

    tvPx.setText(photoSize.getPixel_size());
    tvMm.setText(photoSize.getResolution());
    // The pixel label ends up showing the decoded bitmap's real size, for example "295x413px", not
    // the bean's pixel_size text.
    tvPx.setText(
        BitmapUtils.getBitmap(idcBean.getX8path()).getWidth()
            + "x"
            + BitmapUtils.getBitmap(idcBean.getX8path()).getHeight()
            + "px");
    // 加载照片
    Glide.with(context).load(idcBean.getX8path()).dontAnimate().into(ivPhoto);
  }

  @Override
  public Animator onCreateShowAnimator() {
    // Both animators act on the root view from onCreateContentView, so they need that method to
    // have run first.
    return AnimUtils.createShowAnimator(contentView);
  }

  @Override
  public Animator onCreateDismissAnimator() {
    return AnimUtils.createDismissAnimator(contentView);
  }
}
