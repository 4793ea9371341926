/*
 * Builds the tab strip for a MagicIndicator CommonNavigator, with one title view per
 * SizeClassificationBean showing its name and a Glide-loaded icon. Selecting a tab switches its
 * text colour and icon between dark and light variants, and clicking a tab moves the ViewPager to
 * that index. The indicator line is transparent, so only the title styling shows which tab is
 * selected.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.SizeClassificationBean;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class SizeTabAdapter extends CommonNavigatorAdapter {
    public ViewPager viewPager;

    /**
     * Held by reference rather than copied; getCount and getTitleView index straight into it.
     */
    public List<SizeClassificationBean> titles ;

    public SizeTabAdapter(ViewPager viewPager, List<SizeClassificationBean> sizeClassificationBeans){

        this.viewPager = viewPager;
        this.titles = sizeClassificationBeans;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Mode 2 is LinePagerIndicator's exact-width mode, so the line takes the fixed 10 dp width
        // below rather than the title's width.
        indicator.setMode(2);
        indicator.setLineHeight(DisplayUtils.dpToPx(context,1));
        indicator.setLineWidth(DisplayUtils.dpToPx(context,10));
        indicator.setRoundRadius(DisplayUtils.dpToPx(context,3));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        // The transparent colour hides the line even though it is still sized and animated.
        indicator.setColors(context.getResources().getColor(R.color.transparent));
        return indicator;
    }

    @Override
    public int getCount() {
        // An empty list gives no tabs, and a null list throws here.
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        SizeClassificationBean bean = titles.get(index);

        titleView.setContentView(R.layout.layout_size_classification_title);
        TextView tvName = titleView.findViewById(R.id.tv_name);
        ImageView ivImg = titleView.findViewById(R.id.iv_img);

        tvName.setText(bean.getName());
        // Every tab starts with the dark icon; onSelected swaps in the light icon for the selected
        // tab.
        Glide.with(context).load(bean.getIcon_dark_url()).into(ivImg);
        // The listener captures this tab's tvName, ivImg and bean, so each callback restyles only
        // its own title.
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {

            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // A deselected tab gets the text_gray_999999 colour and the dark icon again,
                // reversing what onSelected applied.
                tvName.setTextColor(context.getResources().getColor(R.color.text_gray_999999));

                Glide.with(context).load(bean.getIcon_dark_url()).into(ivImg);
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onSelected(int index, int totalCount) {

                tvName.setTextColor(context.getResources().getColor(R.color.text_gray_333333));
                Glide.with(context).load(bean.getIcon_light_url()).into(ivImg);
            }
        });

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking only changes the pager page; the title styling changes through the
                // selection callbacks.
                getViewPager(SizeTabAdapter.this).setCurrentItem(index);
            }
        });
        return titleView;
    }

    /**
     * Static accessor that lets the anonymous click listener reach the enclosing adapter's pager.
     */
    public static ViewPager getViewPager(SizeTabAdapter adapter) {
        return adapter.viewPager;
    }

}
