/*
 * Lists package notice strings, numbered "1、", "2、" and so on. Once special configs are set, the
 * first occurrence of each config's match text in a string becomes a coloured, underlined
 * clickable span. Type 1 opens a reused popup with the config's title and value. Any other type
 * opens the web view activity with the value and title.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup.ComboNoticePop;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.other.CommonWebviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prirara.identification.photo.idphoto.ListUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.prirara.identification.photo.idphoto.R;

import java.util.List;

/**
 * 套餐Hit
 */
public class ComboHitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Null or empty means every row is plain text; configs take effect only on rows bound after
     * they are set.
     */
    public List<GoodListBean.GoodsNoticeSpecialConfig> specialConfigs;
    public ComboHitAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String s) {
        // The number is the item's position in the adapter data plus one.
        holder.setText(R.id.tv_num, (getItemPosition(s) + 1) + "、");
        TextView tvHit = holder.getView(R.id.tv_hit);
        // ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
        tvHit.setMovementMethod(LinkMovementMethod.getInstance());

        if (ListUtils.isEmpty(specialConfigs)) {
            tvHit.setText(s);
        } else {
            SpannableString spannableString = new SpannableString(s);
            for (GoodListBean.GoodsNoticeSpecialConfig config : specialConfigs) {
                // indexOf finds only the first match: in "a b a" with match text "a", only
                // characters 0 to 1 become clickable.
                if (s.contains(config.getMatch_txt())) {
                    int startIndex = s.indexOf(config.getMatch_txt());
                    int endIndex = startIndex + config.getMatch_txt().length();
                    spannableString.setSpan(new ClickableSpan() {// 为匹配的文字设置点击事件
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Any type other than 1 opens a web page, and that path requires the
                            // adapter's context to be a BaseActivity.
                            if (config.getType() == 1) {
                                showNotice(config.getTitle(), config.getValue());
                            } else {
                                ((BaseActivity) getContext()).startActivity(CommonWebviewActivity.class,
                                        CommonWebviewActivity.setParms(config.getValue(), config.getTitle()));
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {// 设置链接文字的颜色和下划线
                            // Any colour string that fails to parse falls back to #555555 rather
                            // than stopping the row from drawing.
                            try {
                                ds.setColor(Color.parseColor(config.getColor()));
                            } catch (Exception e) {
                                e.printStackTrace();
                                ds.setColor(Color.parseColor("#555555"));
                            }
                            ds.setUnderlineText(true); //是否显示下划线
                        }
                    }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tvHit.setText(spannableString);
        }

    }

    public void setSpecialConfigs(List<GoodListBean.GoodsNoticeSpecialConfig> specialConfigs) {
        // Null or empty input is ignored, so earlier configs stay in place; rows are not refreshed
        // by this method.
        if (ListUtils.isEmpty(specialConfigs)) {
            return;
        }
        this.specialConfigs = specialConfigs;
    }

    /**
     * Created on the first notice click and reused afterwards, with its texts replaced on each
     * call.
     */
    public ComboNoticePop noticePop;

    public final void showNotice(String title, String content) {
        if (noticePop == null) {
            noticePop = new ComboNoticePop(getContext());
        }
        noticePop.setTexts(title, content);
        noticePop.showPopupWindow();
    }


}
