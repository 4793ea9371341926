/*
 * Binds user feedback entries, each a question and an optional reply, into list rows. Each text
 * shows roughly three lines' worth of characters ending in "...", plus an expand or collapse
 * toggle. Clipping needs the TextView's real width, so each text is bound in a posted runnable
 * that runs after layout. The expanded flags live on the item, so a row keeps its state when it is
 * rebound.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.UserFeedbackListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prirara.identification.photo.idphoto.ClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.TimeUtils;

import java.util.List;

public class FeedBackListAdapter extends BaseQuickAdapter<UserFeedbackListBean, BaseViewHolder> {
    public FeedBackListAdapter(@Nullable List<UserFeedbackListBean> data) {
        super(R.layout.item_feedback_list, data);

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserFeedbackListBean item) {
        LinearLayout llMoreQ = holder.getView(R.id.ll_more_q);
        LinearLayout llMoreA = holder.getView(R.id.ll_more_a);
        TextView tvQ = holder.getView(R.id.tv_q);
        TextView tvA = holder.getView(R.id.tv_a);
        TextView tvExpandQ = holder.getView(R.id.tv_expand_q);
        TextView tvExpandA = holder.getView(R.id.tv_expand_a);
        ImageView ivExpandQ = holder.getView(R.id.iv_expand_q);
        ImageView ivExpandA = holder.getView(R.id.iv_expand_a);
        // Rows are recycled, so both toggles start hidden; setTruncatedText shows a toggle again
        // only for text that is too long.
        llMoreQ.setVisibility(View.GONE);
        llMoreA.setVisibility(View.GONE);
        // Posting defers the work until the view has been laid out; measured straight away in
        // convert, getWidth could still be 0.
        tvQ.post(() -> bindQuestion(item, tvQ, llMoreQ, tvExpandQ, ivExpandQ));
        // Only status 2 shows the reply and its time. Any other status shows the red "待回复"
        // placeholder and hides the answer time.
        if (item.getStatus() == 2) {
            tvA.setTextColor(Color.parseColor("#222222"));
            holder.setVisible(R.id.tv_a_time, true);
            tvA.post(() -> bindAnswer(item, tvA, llMoreA, tvExpandA, ivExpandA));
        } else {
            tvA.setText("待回复");
            tvA.setTextColor(Color.parseColor("#FA2222"));
            holder.setVisible(R.id.tv_a_time, false);
        }
        // The times are in seconds and are turned into milliseconds; the 1000L keeps the
        // multiplication in long arithmetic.
        holder.setText(R.id.tv_q_time, TimeUtils.formatTime(item.getCreate_time() * 1000L));
        holder.setText(R.id.tv_a_time, TimeUtils.formatTime(item.getUpdate_time() * 1000L));

        // A click flips the stored flag. Expanding sets the full text directly, while collapsing
        // runs the clipping measurement again.
        llMoreQ.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                item.setExpansionQ(!item.isExpansionQ());
                if (item.isExpansionQ()) {
                    tvQ.setText(item.getContent());
                    tvExpandQ.setText("收起");
                    ivExpandQ.setImageResource(R.mipmap.item_msg_more_up);
                } else {
                    setTruncatedText(item.getContent(), tvQ, llMoreQ, tvExpandQ, ivExpandQ, item.isExpansionQ());
                }

            }
        });

        if (item.getStatus() == 2) {
            llMoreA.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View view) {
                    item.setExpansionA(!item.isExpansionA());
                    if (item.isExpansionA()) {
                        tvA.setText(item.getReply());
                        tvExpandA.setText("收起");
                        ivExpandA.setImageResource(R.mipmap.item_msg_more_up);
                    } else {
                        setTruncatedText(item.getReply(), tvA, llMoreA, tvExpandA, ivExpandA, item.isExpansionA());
                    }
                }
            });
        }
    }


    private void bindQuestion(UserFeedbackListBean item, TextView tvQ, LinearLayout llMoreQ, TextView tvExpandQ, ImageView ivExpandQ) {

        String content = item.getContent();
        setTruncatedText(content, tvQ, llMoreQ, tvExpandQ, ivExpandQ, item.isExpansionQ());
    }

    private void bindAnswer(UserFeedbackListBean item, TextView tvA, LinearLayout llMoreA, TextView tvExpandA, ImageView ivExpandA) {
        String reply = item.getReply();
        setTruncatedText(reply, tvA, llMoreA, tvExpandA, ivExpandA, item.isExpansionA());
    }

    /**
     * The text fits if the view width times three is at least the full measured width. For
     * example, a width of 300 and text measuring 800 gives 300 >= 266.7, so the whole text is
     * shown and the toggle hidden. Text measuring 1000 gives 300 < 333.3, so it is clipped.
     */
    public void setTruncatedText(String content, TextView targetTextView, LinearLayout llMoreLayout,
                                 TextView tvExpand, ImageView ivExpand, boolean expansion) {
        float fullTextWidth = targetTextView.getPaint().measureText(content);
        float maxTextWidth = targetTextView.getWidth();
        if (maxTextWidth >= fullTextWidth / 3) {
            targetTextView.setText(content);
            llMoreLayout.setVisibility(View.GONE);
            return;
        } else {
            llMoreLayout.setVisibility(View.VISIBLE);
        }

        String textWithoutEllipsis = content;
        float textWidthWithoutEllipsis = targetTextView.getPaint().measureText(textWithoutEllipsis);
        float ellipsisWidth = targetTextView.getPaint().measureText("...");
        // The room left is three widths minus the text width minus 80 reserved pixels. With a
        // width of 300 and text measuring 1000, that is -180. Characters are dropped from the end
        // and the text is measured again until more than the ellipsis width remains: with a 20 px
        // ellipsis, once the text measures under 800.
        float moreWidth = maxTextWidth * 3 - textWidthWithoutEllipsis - 10 * 8;

        while (moreWidth <= ellipsisWidth) {
            textWithoutEllipsis = textWithoutEllipsis.substring(0, textWithoutEllipsis.length() - 1);
            textWidthWithoutEllipsis = targetTextView.getPaint().measureText(textWithoutEllipsis);
            moreWidth = maxTextWidth * 3 - textWidthWithoutEllipsis - 10 * 8;
        }

        String fullContent = content;
        content = textWithoutEllipsis;
        content += "...";
        // The flag chooses between full and clipped text, so an expanded long item stays expanded
        // after a rebind, and its toggle is still visible.
        targetTextView.setText(expansion ? fullContent : content);

        // The label and icon follow the flag, as does the text set above.
        if (expansion) {
            tvExpand.setText("收起");
            ivExpand.setImageResource(R.mipmap.item_msg_more_up);
        } else {
            tvExpand.setText("展开全部");
            ivExpand.setImageResource(R.mipmap.item_msg_more);
        }

    }
}
