/*
 * Shows one category's photo sizes in a vertical list and opens the create screen for a tapped
 * size. The owner sets categoryId, and optionally a parent ViewPager, before data loads. initData
 * then asks the presenter for that category's sizes. showSizes fills the adapter and, when a
 * parent pager is set, resizes it to the list's total height.
 */
package com.prirara.identification.photo.idphoto.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.SizeClassificationBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prirara.identification.photo.idphoto.BaseLoadingFragment;
import com.prirara.identification.photo.idphoto.IdcClassifySizeContract;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.SizePresenter;
import com.prirara.identification.photo.idphoto.ui.identification.activity.IdcCreateActivity;
import com.prirara.identification.photo.idphoto.ui.main.adapter.SizeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SizeListChildFragment extends BaseLoadingFragment<SizePresenter> implements IdcClassifySizeContract.IdcClassifySizeView {

    @BindView(R.id.rv_size)
    public RecyclerView rvSize;

    public SizeAdapter adapter;
    /**
     * Sent to loadPhotoSizes; stays null unless setCategoryId is called before loading.
     */
    public String categoryId;
    /**
     * Optional; when null, showSizes leaves the parent's height unchanged.
     */
    public ViewPager parentPager;
    public List<PhotoSizeBean> sizes = new ArrayList<>();

    public static SizeListChildFragment newInstance() {
        return new SizeListChildFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_size_list_child;
    }


    @Override
    @Nullable
    public View onCreateView( LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }


    @Override
    public void onHiddenChanged(boolean isInVisible) {
        super.onHiddenChanged(isInVisible);
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSize.setLayoutManager(layoutManager);
        adapter = new SizeAdapter();
        rvSize.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PhotoSizeBean sizeBean = (PhotoSizeBean) adapter.getItem(position);
                // The tapped size's code_id is the only value handed to the create screen.
                openActivity(IdcCreateActivity.class, IdcCreateActivity.buildArgs(sizeBean.getCode_id()));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Loads once the base class calls initData; the parent tab fragment also calls loadSizes
        // when a page is selected, so one category can be requested more than once.
        loadSizes();
    }

    @Override
    public void initViews() {
        if (presenter == null) {
            presenter = new SizePresenter();
        }
    }

    @Override
    public void showClassifications(List<SizeClassificationBean> classifications) {

    }

    @Override
    public void showSizes(List<PhotoSizeBean> sizes) {
        // The new list replaces the previous one instead of being merged with it.
        this.sizes = sizes;
        adapter.setNewData(sizes);
        // Resize the parent pager to the list's height once the items are laid out
        if (parentPager != null) {
            parentPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The cast requires the pager's parent to be a LinearLayout; any other parent
                    // makes the runnable throw ClassCastException.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentPager.getLayoutParams();
                    // If the adapter is missing, getAdapterHeight returns 0 and the pager's height
                    // is set to 0.
                    layoutParams.height = getAdapterHeight();
                    parentPager.setLayoutParams(layoutParams);
                }
            },200);

        }
    }

    public void loadSizes() {
        // Does nothing until initViews has created the presenter.
        if (presenter != null) {
            presenter.loadPhotoSizes(categoryId);
        }
    }

    public int getAdapterHeight() {
        if (adapter == null) {
            return 0;
        }
        // Height comes from the adapter's getTotalHeight; 0 is returned when initView has not yet
        // created the adapter.
        return adapter.getTotalHeight();
    }

    public void refreshAdapter() {
        // Redraws the current rows without asking the presenter for new data.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError(String errorMsg) {

    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }


    public void setParentPager(ViewPager parentPager) {
        this.parentPager = parentPager;
    }
}
