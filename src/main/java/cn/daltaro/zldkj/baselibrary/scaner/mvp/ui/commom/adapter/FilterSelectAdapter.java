/*
 * Shows filter names with a selected or unselected icon, so exactly one row index is marked.
 * Clicks on the ll_filter child are registered for the host to handle, and setSelectedPosition
 * redraws every row. selectedPosition starts at 0, so the first row is marked at first.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;

public class FilterSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int selectedPosition = 0;

    public FilterSelectAdapter() {
        super(R.layout.item_pop_rv);
        addChildClickViewIds(R.id.ll_filter);
    }
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_name, s);
        // Each row compares its holder's adapter position with selectedPosition to choose the
        // icon.
        holder.setImageResource(R.id.iv_open_cut, holder.getAdapterPosition() == selectedPosition ? R.mipmap.camera_selec : R.mipmap.camera_unselec );
    }

}
