/*
 * Binds order records to rows of a caller-chosen layout: title, creation time, pixel and print
 * size, amount, a payment status label with its colour, and the first photo as a thumbnail. Only
 * iv_del is registered for child clicks, so taps on it reach the adapter's child-click listener.
 */
package com.prirara.identification.photo.idphoto.ui.identification.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcOrdeListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.TimeUtils;
import androidx.annotation.Nullable;

import java.util.List;

public class IdcOrderAdpater extends BaseQuickAdapter<IdcOrdeListBean, BaseViewHolder>   {

    public IdcOrderAdpater(int layoutResId, @Nullable List<IdcOrdeListBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.iv_del);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IdcOrdeListBean item) {
        helper.setText(R.id.tv_idc_name, item.getTitle());
        // The stored time is multiplied by 1000 to pass milliseconds; the L suffix makes the
        // product long, since any value above about 2.1 million would overflow int.
        helper.setText(R.id.tv_time, TimeUtils.formatTime(item.getCreate_time() * 1000L));
        helper.setText(R.id.tv_gg, item.getPixel_size() +" | "+ item.getPrint_size());
        helper.setText(R.id.tv_price, "金额:" +"  ¥" + item.getOrder_money());
//        支付状态   pay_status   1未支付  2支付成功 3已退款
        if (item.getPay_status()==2){
            helper.setText(R.id.tv_status, "支付成功");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#10C37F"));
        }else if(item.getPay_status()==1){
            helper.setText(R.id.tv_status, "未支付");
            helper.setTextColor(R.id.tv_status, getContext().getResources().getColor(R.color.red_F70101));
        }else if(item.getPay_status()==3){
            helper.setText(R.id.tv_status, "已退款");
            helper.setTextColor(R.id.tv_status, getContext().getResources().getColor(R.color.red_F70101));
        }else {
            helper.setText(R.id.tv_status, "支付失败");
            helper.setTextColor(R.id.tv_status, getContext().getResources().getColor(R.color.red_F70101));
        }
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        List<IdcBean> photo_url = item.getPhoto_url();
        // Only the first photo is shown, so photo_url must hold at least one entry; an empty list
        // makes get(0) throw.
        Glide.with(getContext()).load(photo_url.get(0).getUrl()).into(iv_photo);
    }
}
