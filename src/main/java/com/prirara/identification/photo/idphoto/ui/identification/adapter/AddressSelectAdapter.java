/*
 * Binds a list of plain strings to rows of the item_address layout, writing each string unchanged
 * into the tv_address text view.
 */
package com.prirara.identification.photo.idphoto.ui.identification.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;

public class AddressSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AddressSelectAdapter() {
        super(R.layout.item_address);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // The string is shown as given, with no formatting applied.
        helper.setText(R.id.tv_address, item);

    }
}
