package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.service.adapter;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.HelpListPageBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prirara.identification.photo.idphoto.NonNull3;
import com.prirara.identification.photo.idphoto.Nullable2;

import java.util.List;

/**
 * Holds help entries for the given layout but binds nothing to the row views, so every row shows
 * the layout as inflated.
 */
public class CustomerServiceTypeAdapter extends BaseQuickAdapter<HelpListPageBean, BaseViewHolder> {
    public CustomerServiceTypeAdapter(int layoutResId, @Nullable2 List<HelpListPageBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull3 BaseViewHolder helper, HelpListPageBean item) {
    }
}
