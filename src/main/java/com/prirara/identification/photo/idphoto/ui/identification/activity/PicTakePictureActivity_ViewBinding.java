/*
 * Binds the views of PicTakePictureActivity's layout to the activity's fields and sends clicks
 * from nine of those views to the activity's one onViewClicked method through debouncing
 * listeners. The constructor looks up every id in the given source view and writes each typed
 * result straight into the activity. It also keeps its own reference to each clickable view so
 * that unbind can remove the listeners later. unbind works only once after construction: it clears
 * the activity reference first, then every field and listener, and a second call throws
 * IllegalStateException.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltaro.zldkj.baselibrary.scaner.widget.LevelView;

import com.prirara.identification.photo.idphoto.R;
import com.otaliastudios.cameraview.CameraView;
import com.shehuan.niv.NiceImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PicTakePictureActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    public PicTakePictureActivity activityTarget;

    /**
     * These references exist only so unbind can detach click listeners; guideView and
     * navigationLeftView have no matching field on the activity at all.
     */
    public View flashView;
    public View takePhotoView;
    public View okView;
    public View galleryView;
    public View sizeNameView;
    public View cameraLayoutView;
    public View sizeLayoutView;
    public View guideView;
    public View navigationLeftView;

    @UiThread
    public PicTakePictureActivity_ViewBinding(PicTakePictureActivity target) {
        // Searches the whole window's decor view, so the activity's layout must already be set;
        // otherwise the required lookups below fail instead of returning null.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicTakePictureActivity_ViewBinding(final PicTakePictureActivity activity, View source) {
        this.activityTarget = activity;

        View view;
        // A clickable field is looked up once and then cast, so the same view instance backs both
        // the activity field and the listener; the description string only feeds the error message
        // when the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_flash1, "field 'ivFlash1' and method 'onViewClicked'");
        activity.ivFlash1 = Utils.castView(view, R.id.iv_flash1, "field 'ivFlash1'", ImageView.class);
        flashView = view;
        // The debouncing listener drops a second tap that arrives before the first one has been
        // handled, which keeps a double tap from firing the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view here calls the same handler, so onViewClicked must branch
                // on the id of the view it receives.
                activity.onViewClicked(p0);
            }
        });
        // Views that only need a field, with no click handling, are found and cast in a single
        // call.
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
        activity.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraView.class);
        activity.levelView = Utils.findRequiredViewAsType(source, R.id.levelView, "field 'levelView'", LevelView.class);
        activity.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        activity.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.iv_btn_take_photo, "field 'ivBtnTakePhoto' and method 'onViewClicked'");
        activity.ivBtnTakePhoto = Utils.castView(view, R.id.iv_btn_take_photo, "field 'ivBtnTakePhoto'", ImageView.class);
        takePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.ivBtnSet = Utils.findRequiredViewAsType(source, R.id.iv_btn_set, "field 'ivBtnSet'", ImageView.class);
        activity.ivBtnGallery = Utils.findRequiredViewAsType(source, R.id.iv_btn_gallery, "field 'ivBtnGallery'", ImageView.class);
        activity.tvGallery = Utils.findRequiredViewAsType(source, R.id.tv_gallery, "field 'tvGallery'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        activity.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", NiceImageView.class);
        activity.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
        activity.flContainerPic = Utils.findRequiredViewAsType(source, R.id.fl_container_pic, "field 'flContainerPic'", FrameLayout.class);
        activity.llContainerTake = Utils.findRequiredViewAsType(source, R.id.ll_container_take, "field 'llContainerTake'", RelativeLayout.class);
        activity.llIdphoto = Utils.findRequiredViewAsType(source, R.id.ll_idphoto, "field 'llIdphoto'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_gallery, "field 'llGallery' and method 'onViewClicked'");
        activity.llGallery = Utils.castView(view, R.id.ll_gallery, "field 'llGallery'", LinearLayout.class);
        galleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.ivBtnCamera = Utils.findRequiredViewAsType(source, R.id.iv_btn_camera, "field 'ivBtnCamera'", ImageView.class);
        activity.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCamera'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_size_name, "field 'tvSizeName' and method 'onViewClicked'");
        activity.tvSizeName = Utils.castView(view, R.id.tv_size_name, "field 'tvSizeName'", TextView.class);
        sizeNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_carmera, "field 'llCarmera' and method 'onViewClicked'");
        activity.llCarmera = Utils.castView(view, R.id.ll_carmera, "field 'llCarmera'", LinearLayout.class);
        cameraLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_size, "field 'llSize' and method 'onViewClicked'");
        activity.llSize = Utils.castView(view, R.id.ll_size, "field 'llSize'", LinearLayout.class);
        sizeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // The guide text and the back arrow are bound for clicks only; nothing is written into the
        // activity for them.
        view = Utils.findRequiredView(source, R.id.tv_guide, "method 'onViewClicked'");
        guideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
        navigationLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared before anything else, so a second unbind fails at once
        // instead of nulling fields twice.
        PicTakePictureActivity activity = this.activityTarget;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activityTarget = null;

        // Clearing the fields stops the activity from holding views after unbind; any later use of
        // these fields in the activity will see null.
        activity.ivFlash1 = null;
        activity.tvTitle = null;
        activity.rlTopTitle = null;
        activity.cameraView = null;
        activity.levelView = null;
        activity.flContainer = null;
        activity.viewPager = null;
        activity.magicIndicator = null;
        activity.ivBtnTakePhoto = null;
        activity.ivBtnSet = null;
        activity.ivBtnGallery = null;
        activity.tvGallery = null;
        activity.tvOk = null;
        activity.ivPic = null;
        activity.tvPicNum = null;
        activity.flContainerPic = null;
        activity.llContainerTake = null;
        activity.llIdphoto = null;
        activity.llGallery = null;
        activity.ivBtnCamera = null;
        activity.tvCamera = null;
        activity.tvSizeName = null;
        activity.llCarmera = null;
        activity.ivDown = null;
        activity.llSize = null;

        // Removing each listener matters because the anonymous listeners capture the activity, and
        // a view that outlives the screen would otherwise keep the activity reachable.
        flashView.setOnClickListener(null);
        flashView = null;

        takePhotoView.setOnClickListener(null);
        takePhotoView = null;

        okView.setOnClickListener(null);
        okView = null;

        galleryView.setOnClickListener(null);
        galleryView = null;

        sizeNameView.setOnClickListener(null);
        sizeNameView = null;

        cameraLayoutView.setOnClickListener(null);
        cameraLayoutView = null;

        sizeLayoutView.setOnClickListener(null);
        sizeLayoutView = null;

        guideView.setOnClickListener(null);
        guideView = null;

        navigationLeftView.setOnClickListener(null);
        navigationLeftView = null;
    }
}
