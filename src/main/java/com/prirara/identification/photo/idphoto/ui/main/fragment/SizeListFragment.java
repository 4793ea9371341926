/*
 * Shows photo sizes grouped into tabs, one child list per classification, plus a search entry that
 * opens the size search screen. initView requests the classifications and turns swiping off. When
 * showClassifications delivers them, setupTabs builds a SizeListChildFragment for each, links the
 * tab indicator and pager, and turns swiping back on. Selecting a page makes that page's child
 * load its sizes and records the index in currentPosition.
 */
package com.prirara.identification.photo.idphoto.ui.main.fragment;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.SizeClassificationBean;
import cn.daltaro.zldkj.baselibrary.scaner.widget.CanNoScollViewPager;

import com.prirara.identification.photo.idphoto.BaseLoadingFragment;
import com.prirara.identification.photo.idphoto.IdcClassifySizeContract;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.SizePresenter;
import com.prirara.identification.photo.idphoto.SizeTabAdapter;
import com.prirara.identification.photo.idphoto.ViewPagerBinder;
import com.prirara.identification.photo.idphoto.ui.identification.activity.IdcSizeListSearchActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class SizeListFragment extends BaseLoadingFragment<SizePresenter> implements IdcClassifySizeContract.IdcClassifySizeView {


    @BindView(R.id.view_pager1)
    public CanNoScollViewPager viewPager;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.rl_main)
    public RelativeLayout rlMain;

    /**
     * Replaced by each showClassifications call; setupTabs builds tabs and children from it in
     * list order.
     */
    public List<SizeClassificationBean> classifications = new ArrayList<>();
    /**
     * Holds only SizeListChildFragment instances, which onPageSelected relies on when it casts.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public int currentPosition;

    public static SizeListFragment newInstance() {
        return new SizeListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_size_list;
    }

    @Override
    public void onHiddenChanged(boolean isInVisible) {
        super.onHiddenChanged(isInVisible);
    }

    @Override
    public void initView() {
        // Needs presenter to be set already; initViews creates it when missing.
        presenter.loadSizeClassifications();
        // Swiping stays off until setupTabs has filled the pager.
        viewPager.setNoScroll(true);
    }


    @Override
    public void initViews() {
        if (presenter == null) {
            presenter = new SizePresenter();
        }
    }

    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        openActivity(IdcSizeListSearchActivity.class);
    }

    @Override
    public void showClassifications(List<SizeClassificationBean> classifications) {
        this.classifications = classifications;
        setupTabs();
    }

    @Override
    public void showSizes(List<PhotoSizeBean> sizes) {
    }

    @Override
    public void onLoadError(String errorMsg) {
    }

    public final void setupTabs() {
        for (SizeClassificationBean classificationBean : classifications) {
            SizeListChildFragment fragment = SizeListChildFragment.newInstance();
            // Each child gets only its category id here; setParentPager is not called, so children
            // leave the pager's height as it is.
            fragment.setCategoryId(classificationBean.getCate_id());
            fragments.add(fragment);
        }
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.5f);
        // The tab adapter gets the pager and the same classification list, so tab i matches the
        // child at index i in fragments.
        commonNavigator.setAdapter(new SizeTabAdapter(viewPager, classifications));
        magicIndicator.setNavigator(commonNavigator);

        // Links the indicator to the pager's scroll and selection events, so the highlighted tab
        // follows the current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        ViewPagerBinder.bind(viewPager, fragments, getChildFragmentManager());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every selection reloads that child's sizes, even for a page that was visited
                // before.
                SizeListChildFragment childFragment = (SizeListChildFragment) fragments.get(position);
                childFragment.loadSizes();
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Swiping is turned on only after the children and the page listener are in place.
        viewPager.setNoScroll(false);
    }

}
