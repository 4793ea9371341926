/*
 * Subclass of the SmartCropper library's CropImageView that adds nothing; it only passes both
 * constructors through, so layouts can name it from this package.
 */
package cn.daltaro.zldkj.baselibrary.scaner.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 裁剪控件：图片及其四个裁剪点（SmartCropper 的 CropImageView）
 */
public class CropImageView extends me.pqpo.smartcropperlib.view.CropImageView {

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
