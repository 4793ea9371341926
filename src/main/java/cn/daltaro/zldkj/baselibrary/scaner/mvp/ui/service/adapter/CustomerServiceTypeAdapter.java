/*
 * List adapter over the same help-page entries, built from a row layout resource that the caller
 * chooses.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.service.adapter;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.HelpListPageBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class CustomerServiceTypeAdapter extends BaseQuickAdapter<HelpListPageBean, BaseViewHolder> {
    /**
     * The layout id and the list, which may be null, are passed straight to the base adapter,
     * which keeps them as its row layout and data.
     */
    public CustomerServiceTypeAdapter(int layoutResId, @Nullable List<HelpListPageBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HelpListPageBean item) {
    }
}
