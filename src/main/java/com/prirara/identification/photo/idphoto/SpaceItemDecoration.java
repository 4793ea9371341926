/*
 * Converts the gap from dp to pixels once, at construction, and gives every item the same bottom
 * offset, the last item included.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of the given number of dp below every list item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public SpaceItemDecoration(int spaceDp) {
        this.space = DensityUtils.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only bottom is set; the other sides keep the zero RecyclerView passes in.
        outRect.bottom = space;
    }
}
