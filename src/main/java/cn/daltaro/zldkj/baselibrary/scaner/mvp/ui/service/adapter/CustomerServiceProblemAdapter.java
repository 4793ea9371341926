/*
 * Binds help-page entries to list rows: each row shows the entry's title as plain text and its
 * content rendered from HTML markup.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.service.adapter;

import android.text.Html;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.HelpListPageBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.prirara.identification.photo.idphoto.R;

import java.util.List;

public class CustomerServiceProblemAdapter extends BaseQuickAdapter<HelpListPageBean, BaseViewHolder> {

    public CustomerServiceProblemAdapter(int layoutResId, @Nullable List<HelpListPageBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HelpListPageBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        TextView textView = helper.getView(R.id.tv_msg);
        // Html.fromHtml turns the content's markup into styled spans, and the SPANNABLE buffer
        // type stores the text as a Spannable so those spans can still be changed on the view
        // later.
        textView.setText(Html.fromHtml(item.getContent()), TextView.BufferType.SPANNABLE);
    }
}
