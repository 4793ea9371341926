/*
 * Popup that offers four share actions for picture content (JPG, PDF, ZIP and a PDF preview), plus
 * a cancel button. onCreateContentView inflates the layout, and the constructor binds its views.
 * Each action click first dismisses the popup and then forwards the choice to the single
 * registered ShareWaySelecListener, if one is set. Callers can set the picture count and hint
 * lines with setPicShareInfo.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirara.identification.photo.idphoto.AnimUtils;
import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 分享方式选择弹窗
 */
public class ShareWaySelecPopup extends BasePopupWindow {

    /**
     * Root view returned by onCreateContentView; the show and dismiss animators are built on it.
     */
    public View contentView;
    public TextView titleView;
    public LinearLayout jpgContainer;
    public LinearLayout pdfContainer;
    public LinearLayout zipContainer;
    public TextView pdfPreviewView;
    public TextView cancelView;
    /**
     * Receives the four share choices. It may stay null, in which case the action buttons only
     * close the popup.
     */
    public ShareWaySelecListener clickListener;
    public TextView picNumView;
    public TextView picShareHitView;

    public ShareWaySelecPopup(Context context) {
        super(context);
        // These lookups expect the layout from onCreateContentView to exist once super(context)
        // has returned.
        titleView = findViewById(R.id.tv_title);
        jpgContainer = findViewById(R.id.ll_container_jpgshare);
        pdfContainer = findViewById(R.id.ll_container_pdfshare);
        zipContainer = findViewById(R.id.ll_container_zipshare);
        pdfPreviewView = findViewById(R.id.tv_pdf_preview);
        cancelView = findViewById(R.id.tv_cancel);
        picNumView=findViewById(R.id.tv_pic_num);
        picShareHitView=findViewById(R.id.tv_pic_share_hit);

        cancelView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
            }
        });
        jpgContainer.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // In every action branch dismissal comes before the callback, so the listener runs
                // after the popup has begun closing.
                dismiss();
                if (clickListener != null) {
                    clickListener.onJpgShare();
                }
            }
        });
        pdfContainer.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                if (clickListener != null) {
                    clickListener.onPdfShare();
                }
            }
        });
        zipContainer.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                if (clickListener != null) {
                    clickListener.onZipShare();
                }
            }
        });
        pdfPreviewView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                if (clickListener != null) {
                    clickListener.onPdfPreview();
                }
            }
        });
    }

    public void setOnShareWaySelecClickListener(ShareWaySelecListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public Animator onCreateShowAnimator() {
        return AnimUtils.createShowAnimator(contentView);
    }

    @Override
    public Animator onCreateDismissAnimator() {
        return AnimUtils.createDismissAnimator(contentView);
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.popup_share_way);
        return contentView;
    }

    /**
     * Each flag controls one line on its own. A true flag shows the view and sets its text. A
     * false flag hides it with GONE, so it takes no space and its previous text is left untouched.
     * For example, showPicNum true with picNum "3" shows "3", while showPicHit false hides the
     * hint whatever picShareHit holds.
     */
    public void setPicShareInfo(boolean showPicNum,boolean showPicHit, String picNum, String picShareHit){
        if(showPicNum){
            picNumView.setVisibility(View.VISIBLE);
            picNumView.setText(picNum);
        }else{
            picNumView.setVisibility(View.GONE);
        }
        if(showPicHit){
            picShareHitView.setVisibility(View.VISIBLE);
            picShareHitView.setText(picShareHit);
        }else{
            picShareHitView.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks for the four share actions; each fires at most once per click, after dismiss().
     */
    public interface ShareWaySelecListener {

        void onPdfShare();

        void onZipShare();

        void onJpgShare();

        void onPdfPreview();
    }

}
