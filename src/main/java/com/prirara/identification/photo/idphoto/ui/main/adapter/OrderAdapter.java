/*
 * Renders order-list beans into item_order rows and reports clicks on the delete, detail,
 * container and print views to the adapter's child-click listener. convert splits on
 * process_status: status 1 shows a red in-progress message with the default image and hides tags,
 * buttons and price. Any other status restores those views, picks a thumbnail from expiry and
 * order type, then fills size, time and price and decides tag and print visibility. Because rows
 * are recycled, both branches set every toggled view explicitly.
 */
package com.prirara.identification.photo.idphoto.ui.main.adapter;

import android.widget.ImageView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcOrdeListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.TimeUtils;
import com.prirara.identification.photo.idphoto.UserManager;

public class OrderAdapter extends BaseQuickAdapter<IdcOrdeListBean, BaseViewHolder> {
    public OrderAdapter() {
        super(R.layout.item_order);
        // These ids must exist in item_order; their clicks reach whatever
        // setOnItemChildClickListener registered.
        addChildClickViewIds(R.id.tv_del, R.id.tv_detail, R.id.ll_container, R.id.tv_print);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IdcOrdeListBean item) {
        ImageView iv_header = helper.getView(R.id.iv_header);
        // Only process_status 1 takes this path; every other value, including unknown ones, is
        // treated as finished.
        if (item.getProcess_status() == 1) {
            helper.setText(R.id.tv_size_name, "制作中，请稍等...");
            helper.setTextColor(R.id.tv_size_name, getContext().getResources().getColor(R.color.red_F70101));
            Glide.with(getContext())
                    .load(R.mipmap.ic_def_order)
                    .into(iv_header);
            helper.setGone(R.id.tv_tag1, true);
            helper.setGone(R.id.tv_tag2, true);

            helper.setGone(R.id.tv_detail, true);
            helper.setGone(R.id.tv_del, true);
            helper.setGone(R.id.tv_print, true);

            helper.setGone(R.id.ll_price, true);

        } else {
            helper.setText(R.id.tv_size_name, item.getTitle());
            helper.setTextColor(R.id.tv_size_name, getContext().getResources().getColor(R.color.text_gray_222222));
            // Restored to visible because a recycled holder may come from a status-1 row that hid
            // them.
            helper.setGone(R.id.tv_tag1, false);
            helper.setGone(R.id.tv_tag2, false);
            helper.setGone(R.id.tv_detail, false);
            helper.setGone(R.id.tv_del, false);
            helper.setGone(R.id.tv_print, false);
            helper.setGone(R.id.ll_price, false);
            // Only is_expire 2 loads a real photo; any other value shows the default image.
            if (item.getIs_expire() == 2) {
                if (item.getOrder_type() == 1) {
                    // Order type 1 shows the first photo_url entry. A null or empty list falls back
                    // to the default image.
                    if (item.getPhoto_url() != null && !item.getPhoto_url().isEmpty()) {
                        Glide.with(getContext())
                                .load(item.getPhoto_url().get(0).getUrl())
                                .placeholder(R.mipmap.ic_def_order)
                                .into(iv_header);
                    } else {
                        Glide.with(getContext())
                                .load(R.mipmap.ic_def_order).into(iv_header);
                    }
                } else {
                    // Every order type other than 1 uses the single final photo URL, with the
                    // default image as placeholder while it loads.
                    Glide.with(getContext())
                            .load(item.getFinal_photo_url_single())
                            .placeholder(R.mipmap.ic_def_order)
                            .into(iv_header);
                }
            } else {
                Glide.with(getContext())
                        .load(R.mipmap.ic_def_order)
                        .placeholder(R.mipmap.ic_def_order)
                        .into(iv_header);
            }

            helper.setText(R.id.tv_size, item.getPixel_size());
            // create_time is in seconds; the long literal makes the product a long, so 1700000000
            // becomes 1700000000000 ms instead of overflowing an int.
            String format = TimeUtils.format(item.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm");
            helper.setText(R.id.tv_time, format);
            helper.setText(R.id.tv_price, item.getOrder_money());
            // For types 1 and 2, tag1 shows only when bg_type is 2 and tag2 only for type 2; a
            // type 1 row with bg_type 2 shows tag1 alone. Other types hide both, overriding the
            // reset above.
            if (item.getOrder_type() == 1 || item.getOrder_type() == 2) {
                helper.setGone(R.id.tv_tag1, !(item.getBg_type() == 2));
                helper.setGone(R.id.tv_tag2, !(item.getOrder_type() == 2));
            } else {
                helper.setGone(R.id.tv_tag1, true);
                helper.setGone(R.id.tv_tag2, true);
            }

            // Shown only when printing is enabled and the order type is not 3; setVisible hides
            // with INVISIBLE, so the button's space stays in the row.
            helper.setVisible(R.id.tv_print,
                    UserManager.isPrintEnabled() && item.getOrder_type() != 3);
        }
    }


}
