/*
 * Notice popup with a title, a body text and an OK button that closes it. setTexts fills the two
 * text views after construction.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.R;

import razerdp.basepopup.BasePopupWindow;

public class ComboNoticePop extends BasePopupWindow {

    public TextView titleText;
    public TextView contentText;

    public ComboNoticePop(Context context) {
        super(context);
        initViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_combo_notice);
    }

    /**
     * The constructor calls this method, and because it is final a subclass cannot override it and
     * run code before the subclass's own fields are set.
     */
    public final void initViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        contentText = (TextView) findViewById(R.id.tv_content);

        findViewById(R.id.tv_ok).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                ComboNoticePop.this.dismiss();
            }
        });
    }

    /**
     * Each view is null-checked on its own, so if the layout lacks tv_title or tv_content, the
     * other text is still set.
     */
    public void setTexts(String title, String content) {
        if (titleText != null) {
            titleText.setText(title);
        }

        if (contentText != null) {
            contentText.setText(content);
        }
    }
}
