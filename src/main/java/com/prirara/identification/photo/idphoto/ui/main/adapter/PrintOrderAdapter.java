/*
 * Renders print-order beans into item_print_order rows and reports clicks on delete, detail,
 * container and confirm views to the child-click listener. The thumbnail comes from the single
 * final photo URL, or else from the first photo_url entry. All tag views are hidden, and
 * express_status then sets the status label text and colour, the detail button label and the
 * confirm button's visibility.
 */
package com.prirara.identification.photo.idphoto.ui.main.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PrintOrdeListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prirara.identification.photo.idphoto.ListUtils;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.TimeUtils;

public class PrintOrderAdapter extends BaseQuickAdapter<PrintOrdeListBean, BaseViewHolder> {

    public PrintOrderAdapter() {
        super(R.layout.item_print_order);
        // tv_sure is registered here, so the listener must handle it, though convert shows it only
        // for one status.
        addChildClickViewIds(R.id.tv_del, R.id.tv_detail, R.id.ll_container, R.id.tv_sure);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PrintOrdeListBean item) {
        item.toString();
        helper.setText(R.id.tv_size_name, item.getTitle());
        ImageView iv_header = helper.getView(R.id.iv_header);
        // A non-empty single final URL wins; the photo list is consulted only when it is null or
        // empty.
        if (TextUtils.isEmpty(item.getFinal_photo_url_single()) == false) {
            String imageUrl = item.getFinal_photo_url_single();
            Glide.with(getContext())
                    .load(imageUrl)
                    .placeholder(R.mipmap.ic_def_order)
                    .into(iv_header);
        } else {
            // When both sources are empty no Glide request is made for this row.
            if (ListUtils.isEmpty(item.getPhoto_url()) == false) {
                Glide.with(getContext())
                        .load(item.getPhoto_url().get(0).getUrl())
                        .placeholder(R.mipmap.ic_def_order)
                        .into(iv_header);
            }
        }

        // Seconds are converted to milliseconds before formatting to minute precision.
        String format = TimeUtils.format(item.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm");
        helper.setText(R.id.tv_time, format);
        helper.setText(R.id.tv_price, item.getOrder_money());
        helper.setText(R.id.tv_size, item.getPrint_size());
        item.getGoods_name().split(",");

        // Tags use setVisible, so hidden tags keep their layout space; the status label is forced
        // visible before the switch fills it.
        helper.setVisible(R.id.tv_tag1, false);
        helper.setVisible(R.id.tv_tag2, false);
        helper.setVisible(R.id.tv_tag3, false);
        helper.setVisible(R.id.tv_tag_more, false);
        helper.setVisible(R.id.tv_order_status, true);
        TextView tv_order_status = helper.getView(R.id.tv_order_status);
        // Statuses 1 to 7 each set the label text, colour, detail text and tv_sure. Only status 3
        // shows tv_sure and gives the detail button its distinct text. Values outside 1 to 7 match
        // no case and set none of these.
        switch (item.getExpress_status()) {
            case 1:
                tv_order_status.setText("未知");
                tv_order_status.setTextColor(Color.parseColor("#FF3521"));
                helper.setText(R.id.tv_detail, "查看详情");
                helper.setVisible(R.id.tv_sure, false);
                break;
            case 2:
                tv_order_status.setText("待发货");
                tv_order_status.setTextColor(Color.parseColor("#1D92CD"));
                helper.setText(R.id.tv_detail, "查看详情");
                helper.setVisible(R.id.tv_sure, false);
                break;
            case 3:
                tv_order_status.setText("已发货");
                tv_order_status.setTextColor(Color.parseColor("#33C276"));
                helper.setText(R.id.tv_detail, "查看物流");
                helper.setVisible(R.id.tv_sure, true);
                break;
            case 4:
                tv_order_status.setText("已签收");
                tv_order_status.setTextColor(Color.parseColor("#33C276"));
                helper.setText(R.id.tv_detail, "查看详情");
                helper.setVisible(R.id.tv_sure, false);
                break;
            case 5:
                tv_order_status.setText("订单异常");
                tv_order_status.setTextColor(Color.parseColor("#FF3521"));
                helper.setText(R.id.tv_detail, "查看详情");
                helper.setVisible(R.id.tv_sure, false);
                break;
            case 6:
                tv_order_status.setText("退款中");
                tv_order_status.setTextColor(Color.parseColor("#FF3521"));
                helper.setText(R.id.tv_detail, "查看详情");
                helper.setVisible(R.id.tv_sure, false);
                break;
            case 7:
                tv_order_status.setText("已退款");
                tv_order_status.setTextColor(Color.parseColor("#222222"));
                helper.setText(R.id.tv_detail, "查看详情");
                helper.setVisible(R.id.tv_sure, false);
                break;
        }


    }

}
