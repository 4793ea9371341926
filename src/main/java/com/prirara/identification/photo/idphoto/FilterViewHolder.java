/*
 * List item holder for a filter entry. It looks up the preview image, label and selection marker
 * once in the constructor and returns them through getters, so binding code avoids repeated view
 * lookups.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FilterViewHolder extends BaseViewHolder {

    public TextView filterText;
    public ImageView filterImage;
    public ImageView selectImage;

    public FilterViewHolder(View view) {
        super(view);
        filterImage = (ImageView) view.findViewById(R.id.iv_filter);
        filterText = (TextView) view.findViewById(R.id.tv_filter);
        selectImage = (ImageView) view.findViewById(R.id.iv_selec);
    }

    public ImageView getSelectImage() {
        return selectImage;
    }

    public ImageView getFilterImage() {
        return filterImage;
    }

    public TextView getFilterText() {
        return filterText;
    }
}
