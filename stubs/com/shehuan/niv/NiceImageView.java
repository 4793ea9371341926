// Stand-in for nice-imageview (com.shehuan.niv, not served): an ImageView whose corners are
// rounded to the set corner radius (in dp), or that is clipped to a circle, by an outline clip.
package com.shehuan.niv;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class NiceImageView extends ImageView {
    private float cornerRadiusPx;
    private boolean circle;

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout's XML attributes (circle, corner radius, borders) are not read in this stub,
        // unlike NiceImageView, which styles itself from them; only the setters below round the
        // image.
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadius(int cornerRadiusDp) {
        cornerRadiusPx = cornerRadiusDp * getResources().getDisplayMetrics().density;
        applyClip();
    }

    public void isCircle(boolean isCircle) {
        circle = isCircle;
        applyClip();
    }

    private void applyClip() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (circle) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                } else {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadiusPx);
                }
            }
        });
        setClipToOutline(circle || cornerRadiusPx > 0);
    }
}
