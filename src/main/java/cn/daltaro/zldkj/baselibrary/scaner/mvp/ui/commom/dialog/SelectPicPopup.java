/*
 * Shows a bottom-anchored sheet with album, files, camera and cancel entries, and forwards each
 * pick to a PicSelectListener. The constructor looks up the views once onCreateContentView has
 * inflated popup_file_select, then binds each entry to a private handler. Files and camera close
 * the sheet before calling back, album calls back without closing, and cancel only closes.
 * setListener must run before album, files or camera is tapped, because those handlers call
 * listener directly.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.dialog;

import android.animation.Animator;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;

import com.prirara.identification.photo.idphoto.AnimUtils;
import com.prirara.identification.photo.idphoto.R;

import razerdp.basepopup.BasePopupWindow;

public class SelectPicPopup extends BasePopupWindow {

    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;

    public static final String MAX_COUNT_KEY = "max_count";
    public static final int REQUEST_CODE_SELECT_PIC = 101;
    public BaseActivity activity;
    public int maxCount = 9;
    public TextView tvTitle;
    public TextView tvAlbum;
    public TextView tvFiles;
    public TextView tvCamera;
    public View contentView;
    public PicSelectListener listener;
    /**
     * Delegates with a maximum of 9, and is the only constructor that assigns activity; the
     * two-argument constructor leaves it at its default of null.
     */
    public SelectPicPopup(BaseActivity context) {
        this(context, 9);
        activity = context;
    }

    /**
     * Anchors the popup to the bottom before any view is looked up, and stores maxCount exactly as
     * given, with no range check.
     */
    public SelectPicPopup(BaseActivity context, int maxCount) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);

        this.maxCount = maxCount;
        // contentView is dereferenced from the next line on and is only assigned in onCreateContentView(), so onCreateContentView() must
        // have run by the time super returns.
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvAlbum = (TextView) contentView.findViewById(R.id.tv_xcdr);
        tvFiles = (TextView) contentView.findViewById(R.id.tv_wddr);
        tvCamera = (TextView) contentView.findViewById(R.id.tv_xjpz);
        // Method references bind each entry to its handler; the cancel entry is wired inline and
        // is not kept in a field.
        tvAlbum.setOnClickListener(this::onAlbumClicked);
        tvFiles.setOnClickListener(this::onFilesClicked);
        tvCamera.setOnClickListener(this::onCameraClicked);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClicked);
    }

    // The popup stays open after the album entry is chosen
    private void onAlbumClicked(View v) {
        listener.onAlbumSelected();
    }

    /**
     * dismiss() is called before the listener, so the callback runs after it. The camera entry does the
     * same.
     */
    private void onFilesClicked(View v) {
        dismiss();
        listener.onFilesSelected();
    }

    private void onCameraClicked(View v) {
        dismiss();
        listener.onCameraSelected();
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.popup_file_select);
        return contentView;
    }

    @Override
    public Animator onCreateShowAnimator() {
        return AnimUtils.createShowAnimator(contentView);
    }

    @Override
    public Animator onCreateDismissAnimator() {
        return AnimUtils.createDismissAnimator(contentView);
    }

    public void setListener(PicSelectListener listener) {
        this.listener = listener;
    }

    /**
     * tvTitle is found in the constructor, so this works any time after construction, whether the
     * popup is showing or not.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public interface PicSelectListener {
        void onAlbumSelected();

        void onFilesSelected();

        void onCameraSelected();
    }
}
