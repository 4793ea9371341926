package com.prirara.identification.photo.idphoto.ui.identification.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.prirara.identification.photo.idphoto.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Function: 示例展示弹窗
 *
 * @description 示例展示和关闭功能
 */
public class ReloadingExamplePop extends BasePopupWindow {
    public ImageView closeButton;
    public Context context;

    /**
     * The full-screen setting is made before any content view exists.
     */
    public ReloadingExamplePop(Context context) {
        super(context);
        this.context = context;
        // Full screen (razerdp setPopupWindowFullScreen(true)): the BasePopup stand-in shows every
        // popup without an anchor over the whole window, so nothing needs setting here.
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_reloading_example);
        initView(view);
        return view;
    }

    public final void initView(View view) {
        closeButton = view.findViewById(R.id.iv_close);

        // iv_close must exist in pop_reloading_example, or findViewById returns null and this line
        // throws.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
