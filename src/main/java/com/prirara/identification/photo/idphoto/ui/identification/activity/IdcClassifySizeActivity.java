/*
 * Lets the user pick a photo category from a horizontal list and then browse that category's photo
 * sizes in a vertical list. The starting category row comes from an intent extra and must be read
 * before setupRecyclerViews uses selectedIndex. Each category selection asks SizePresenter for
 * sizes, keyed by column 0 of that row in IdcClassifyConstants.CLASSIFY_TABLE. The presenter
 * answers through showSizes, or through onLoadError, which closes the screen. Tapping a size row
 * or one of its child views opens IdcCreateActivity with that size's code_id.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcClassifyNameBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.SizeClassificationBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.SpaceItemDecoration;
import com.prirara.identification.photo.idphoto.IdcClassifySizeContract;
import com.prirara.identification.photo.idphoto.IdcClassifyConstants;
import com.prirara.identification.photo.idphoto.SizePresenter;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.IdcClassifyNameAdapter;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.IdcClassifySizeListAdapter;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 尺寸分类
 * </pre>
 */
public class IdcClassifySizeActivity
    extends BaseActivity<SizePresenter>
    implements IdcClassifySizeContract.IdcClassifySizeView {

  /**
   * Intent extra holding the CLASSIFY_TABLE row to select first; it must be a valid row index,
   * because it indexes the table directly.
   */
  public static final String TYPE_INDEX_KEY = "key_type_index";

  @BindView(R.id.tv_navigation_bar_center)
  public TextView tvNavigationBarCenter;
  @BindView(R.id.iv_navigation_bar_right)
  public ImageView ivNavigationBarRight;
  @BindView(R.id.rv_classify)
  public RecyclerView rvClassify;
  @BindView(R.id.rv_size)
  public RecyclerView rvSize;
  @BindView(R.id.tv_hit)
  public TextView tvHit;
  @BindView(R.id.ll_container_empty)
  public LinearLayout llContainerEmpty;

  public IdcClassifySizeListAdapter sizeAdapter;
  public IdcClassifyNameAdapter classifyAdapter;
  /**
   * Adapter position and CLASSIFY_TABLE row share one index space; defaults to 0 when the extra is
   * absent.
   */
  public int selectedIndex = 0;

  @Override
  public int getLayoutId() {
    return R.layout.activity_classify_size;
  }

  @Override
  public void inject() {
    // The presenter is created only when none is set yet, so an existing instance is kept.
    if (mPresenter == null) {
      mPresenter = new SizePresenter();
    }
  }

  @Override
  public void initToolbar() {
    StatusBarUtils.setStatusBarColor(
        this, getWindow(), R.color.bg_app, R.color.bg_app);

    // selectedIndex is filled here so it is already set when setupRecyclerViews scrolls to it and
    // loads data.
    getBundleData();
  }

  public final void getBundleData() {
    Bundle bundle = getIntent().getExtras();
    // With no extras bundle, or no value under the key, the first category (row 0) is used.
    selectedIndex = bundle != null ? bundle.getInt(TYPE_INDEX_KEY, 0) : 0;
  }

  @Override
  public void initEventAndData() {
    tvNavigationBarCenter.setText("全部场景");
    ivNavigationBarRight.setImageResource(R.mipmap.camera_selec);

    setupRecyclerViews();
  }

  @OnClick({R.id.iv_navigation_bar_left, R.id.iv_navigation_bar_right})
  public void onViewClicked(View view) {
    // When isFastRepeatClick reports true the click is dropped entirely, on top of the debouncing
    // done by the binding listener.
    if (isFastRepeatClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.iv_navigation_bar_left:
        finish();
        break;
      case R.id.iv_navigation_bar_right:
        startActivity(IdcSizeListSearchActivity.class);
        break;
      default:
        break;
    }
  }

  @Override
  public void showClassifications(List<SizeClassificationBean> data) {
  }

  @Override
  public void showSizes(List<PhotoSizeBean > data) {
    // An empty or missing list hides the size list and shows the empty container instead. The
    // adapter keeps its previous rows in that case, because replaceData is only called on the
    // non-empty branch.
    if (ListUtils.isEmpty(data)) {
      // 显示空容器
      llContainerEmpty.setVisibility(View.VISIBLE);
      rvSize.setVisibility(View.GONE);
    } else {
      // 显示列表
      llContainerEmpty.setVisibility(View.GONE);
      rvSize.setVisibility(View.VISIBLE);

      // 更新数据
      sizeAdapter.replaceData(data);
    }
  }

  @Override
  public void onLoadError(String error) {
    // Any load failure closes the screen rather than showing an error state.
    finish();
  }

  public final List<IdcClassifyNameBean> createClassifyNames() {
    List<IdcClassifyNameBean> list = new ArrayList<>();
    // One bean is built per table row, in table order, using columns 0 and 1, so list position i
    // corresponds to CLASSIFY_TABLE[i].
    for (int i = 0; i < IdcClassifyConstants.CLASSIFY_TABLE.length; i++) {
      list.add(new IdcClassifyNameBean(
          IdcClassifyConstants.CLASSIFY_TABLE[i][0],
          IdcClassifyConstants.CLASSIFY_TABLE[i][1]));
    }
    return list;
  }

  public final void setupRecyclerViews() {
    // 初始化分类列表
    LinearLayoutManager classifyManager = new LinearLayoutManager(this);
    classifyManager.setOrientation(RecyclerView.HORIZONTAL);
    rvClassify.setLayoutManager(classifyManager);

    classifyAdapter = new IdcClassifyNameAdapter(createClassifyNames());
    rvClassify.setAdapter(classifyAdapter);

    classifyAdapter.setOnItemClickListener((adapter, view, position) -> onClassifyItemClick(adapter, view, position));

    // 设置初始选中
    classifyAdapter.setSelectedPosition(selectedIndex);
    rvClassify.scrollToPosition(selectedIndex);

    // 初始化尺寸列表
    LinearLayoutManager sizeManager = new LinearLayoutManager(this);
    rvSize.setLayoutManager(sizeManager);

    sizeAdapter = new IdcClassifySizeListAdapter();
    rvSize.setAdapter(sizeAdapter);
    // Adds spacing between size rows.
    rvSize.addItemDecoration(new SpaceItemDecoration(10));

    sizeAdapter.setOnItemClickListener((adapter, view, position) -> onSizeItemClick(adapter, view, position));
    sizeAdapter.setOnItemChildClickListener((adapter, view, position) -> onSizeItemChildClick(adapter, view, position));

    // 加载初始数据
    mPresenter.loadPhotoSizes(IdcClassifyConstants.CLASSIFY_TABLE[selectedIndex][0]);
  }

  private void onClassifyItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Tapping the category that is already selected returns early, so the same sizes are not
    // reloaded.
    if (position == selectedIndex) {
      return;
    }

    // selectedIndex is updated before loading so a repeat tap on this position is ignored
    // afterwards.
    selectedIndex = position;

    // 更新选中状态
    classifyAdapter.setSelectedPosition(position);

    // 加载对应尺寸
    mPresenter.loadPhotoSizes(IdcClassifyConstants.CLASSIFY_TABLE[position][0]);
  }

  private void onSizeItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The item cast assumes the size adapter only holds PhotoSizeBean rows, which is what
    // showSizes supplies.
    PhotoSizeBean item = (PhotoSizeBean) adapter.getItem(position);

    Bundle bundle = new Bundle();
    bundle.putInt("key_code_id", item.getCode_id());
    startActivity(IdcCreateActivity.class, bundle);
  }

  private void onSizeItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Child-view clicks take the same route as row clicks, so both open the creation screen for
    // the same code_id.
    PhotoSizeBean item = (PhotoSizeBean) adapter.getItem(position);

    Bundle bundle = new Bundle();
    bundle.putInt("key_code_id", item.getCode_id());
    startActivity(IdcCreateActivity.class, bundle);
  }

}
