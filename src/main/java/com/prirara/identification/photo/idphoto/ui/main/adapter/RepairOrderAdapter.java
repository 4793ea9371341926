/*
 * Renders repair-order beans into the shared item_print_order layout, adding upload-picture and
 * picture-selector views to the reported child clicks. The thumbnail comes from the final single
 * image URL when non-empty, or else from the user-uploaded image. The title joins the
 * specification description with an optional print title. Tags show the goods name, plus a fixed
 * tag when is_all_bg is 2. user_status then decides which status text and action buttons appear.
 */
package com.prirara.identification.photo.idphoto.ui.main.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.RepairOrderBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.TimeUtils;

public class RepairOrderAdapter extends BaseQuickAdapter<RepairOrderBean, BaseViewHolder> {

    public RepairOrderAdapter() {
        super(R.layout.item_print_order);
        // tv_uploadPic and ll_selec_pic are clickable only for status 1 rows, since convert shows
        // them in that case alone.
        addChildClickViewIds(R.id.tv_del, R.id.tv_detail, R.id.ll_container, R.id.tv_uploadPic,R.id.ll_selec_pic);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RepairOrderBean item) {
        item.toString();
        ImageView iv_header = helper.getView(R.id.iv_header);
        String imageUrl = item.getUser_upload_image_url();
        // The user-uploaded URL is the default and is replaced only when a final single image URL
        // is present.
        if (TextUtils.isEmpty(item.getFinal_single_image_url()) == false) {
            imageUrl = item.getFinal_single_image_url();
        }

        Glide.with(getContext())
                .load(imageUrl)
                .placeholder(R.mipmap.ic_def_order)
                .into(iv_header);

        String format = TimeUtils.format(item.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm");
        helper.setText(R.id.tv_time, format);
        helper.setText(R.id.tv_price, item.getOrder_money());
        helper.setText(R.id.tv_size, item.getPhoto_specification_pixel_size());
        item.getGoods_name().split(",");
        // A description "A" with print title "B" yields "A,B"; a null or empty print title leaves
        // just "A" with no comma.
        helper.setText(R.id.tv_size_name, item.getPhoto_specification_artificial_desc()
        + (TextUtils.isEmpty(item.getPhoto_specification_print_title()) ? "" : ("," + item.getPhoto_specification_print_title())));
        helper.setVisible(R.id.tv_tag1, true);
        helper.setText(R.id.tv_tag1, item.getGoods_name());
        // tag1 is always shown with the goods name; tag2 appears only for is_all_bg 2.
        if (item.getIs_all_bg() == 2) {
            helper.setVisible(R.id.tv_tag2, true);
            helper.setText(R.id.tv_tag2, "背景全套");
        } else {
            helper.setVisible(R.id.tv_tag2, false);
        }

        helper.setVisible(R.id.tv_order_status, true);
        TextView tv_order_status = helper.getView(R.id.tv_order_status);
        // Header image and selector are reset before the switch because status 1 flips both, and a
        // recycled holder would otherwise keep that state.
        iv_header.setVisibility(View.VISIBLE);
        helper.setGone(R.id.ll_selec_pic, true);
        // Status 1 hides the status label, header, delete and detail, and shows upload and
        // selector. Statuses 2 and 4 show only detail among those buttons. Statuses 3 and 5 show
        // detail and delete.
        switch (item.getUser_status()) {
            case 1:
                tv_order_status.setTextColor(Color.parseColor("#FF3521"));
                tv_order_status.setVisibility(View.GONE);
                helper.setText(R.id.tv_detail, "查看详情");
                helper.setVisible(R.id.tv_uploadPic, true);
                helper.setVisible(R.id.tv_del, false);
                helper.setVisible(R.id.tv_detail, false);
                iv_header.setVisibility(View.GONE);
                helper.setVisible(R.id.ll_selec_pic, true);
                break;
            case 2:
                tv_order_status.setText("制作中");
                tv_order_status.setTextColor(Color.parseColor("#1D92CD"));
                helper.setText(R.id.tv_detail, "查看详情");
                helper.setVisible(R.id.tv_uploadPic, false);
                helper.setVisible(R.id.tv_del, false);
                helper.setVisible(R.id.tv_detail, true);
                break;
            case 3:
                tv_order_status.setText("制作完成");
                tv_order_status.setTextColor(Color.parseColor("#33C276"));
                helper.setText(R.id.tv_detail, "查看详情");
                helper.setVisible(R.id.tv_uploadPic, false);
                helper.setVisible(R.id.tv_del, true);
                helper.setVisible(R.id.tv_detail, true);
                break;
            case 4:
                tv_order_status.setText("退款中");
                tv_order_status.setTextColor(Color.parseColor("#FF3521"));
                helper.setText(R.id.tv_detail, "查看详情");
                helper.setVisible(R.id.tv_uploadPic, false);
                helper.setVisible(R.id.tv_del, false);
                helper.setVisible(R.id.tv_detail, true);
                break;
            case 5:
                tv_order_status.setText("退款成功");
                tv_order_status.setTextColor(Color.parseColor("#33C276"));
                helper.setText(R.id.tv_detail, "查看详情");
                helper.setVisible(R.id.tv_uploadPic, false);
                helper.setVisible(R.id.tv_del, true);
                helper.setVisible(R.id.tv_detail, true);
                break;
        }

    }

}
