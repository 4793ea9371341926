/*
 * Home screen fragment for the ID-photo features. initView asks the presenter for photo sizes,
 * size categories, colours and repair resources, and each result returns through a show* callback.
 * Sizes feed the three shortcut images, categories become swipeable tab pages, colours are handed
 * to ColorUtils, and repair resources fill a group strip and a two-column grid. Clicks open the
 * matching editing activity or post events on the shared event bus. A floating customer-service
 * button can be dragged inside rl_base and still reacts to plain taps.
 */
package com.prirara.identification.photo.idphoto.ui.main.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetAdBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CustomerServiceBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.FnResourseBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoColorBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.SizeClassificationBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.TabEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.ShowCustomServiceEvent;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.service.CustomerServiceActivity;
import cn.daltaro.zldkj.baselibrary.scaner.widget.CanNoScollViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prirara.identification.photo.idphoto.AppConfigHelper;
import com.prirara.identification.photo.idphoto.BaseLoadingFragment;
import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.ColorUtils;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.HomeContract;
import com.prirara.identification.photo.idphoto.IdPhotoPresenter6;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.SizeTabAdapter;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.ViewPagerBinder;
import com.prirara.identification.photo.idphoto.ui.identification.activity.ChangeBackgroundActivity;
import com.prirara.identification.photo.idphoto.ui.identification.activity.ChangeSizeActivity;
import com.prirara.identification.photo.idphoto.ui.identification.activity.CropPicCreateActivity;
import com.prirara.identification.photo.idphoto.ui.identification.activity.IdcCreateActivity;
import com.prirara.identification.photo.idphoto.ui.identification.activity.RepairPhotoActivity;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.RepairTypeAdapter;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.RepairTypeGroupAdapter;
import com.prirara.identification.photo.idphoto.ui.repair.piccommoncreate.PicCommonCreateActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomeFragment extends BaseLoadingFragment<IdPhotoPresenter6> implements HomeContract.HomeView {
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_pager)
    public CanNoScollViewPager viewPager;
    @BindView(R.id.rv_repair)
    public RecyclerView rvRepair;
    /**
     * One SizeListChildFragment per entry of sizeClassifications, in the same order, so a pager
     * index is also an index into both lists. refreshSizePages rebuilds it.
     */
    public List<Fragment> fragments = new ArrayList();
    /**
     * Replaced by reference in showSizeClassifications, then read by refreshSizePages to build the
     * tabs and pages.
     */
    public List<SizeClassificationBean> sizeClassifications = new ArrayList<>();
    /**
     * Stays empty until showPhotoSizes replaces it; only the first three entries are read, by the
     * iv_img1..3 clicks.
     */
    public List<PhotoSizeBean> photoSizes = new ArrayList<>();
    @BindView(R.id.iv_img1)
    public ImageView ivImg1;
    @BindView(R.id.iv_img2)
    public ImageView ivImg2;
    @BindView(R.id.iv_img3)
    public ImageView ivImg3;
    @BindView(R.id.rl_customer_service)
    public RelativeLayout rl_customer_service;
    @BindView(R.id.tv_service_float_title)
    public TextView tv_service_float_title;
    @BindView(R.id.ll_service)
    public LinearLayout ll_service;
    @BindView(R.id.rl_base)
    public RelativeLayout rl_base;
    /**
     * Index of the last page reported by onPageSelected; it stays 0 until the user changes pages.
     */
    public int currentPage;

    /**
     * 首页修图适应的修改类型
     */
    @BindView(R.id.ll_check)
    public LinearLayout llCheck;
    @BindView(R.id.ll_uncheck)
    public LinearLayout llUncheck;
    @BindView(R.id.rl_main)
    public LinearLayout rlMain;
    @BindView(R.id.ll_repair)
    public LinearLayout llRepair;
    @BindView(R.id.rv_repair_type)
    public RecyclerView rvRepairType;


    /**
     * Grid adapter for the functions of the selected group; its data is swapped whenever a group
     * is picked.
     */
    public RepairTypeAdapter repairTypeAdapter;
    public RepairTypeGroupAdapter repairTypeGroupAdapter;
    /**
     * Groups returned by the presenter; the first group's function list also receives the
     * placeholder item.
     */
    public List<FnResourseBean> fnResourses;


    public HomeFragment() {
    }

    /**
     * Takes no arguments, so it builds the fragment without a Bundle.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @OnClick({
            R.id.iv_img1, R.id.iv_img2, R.id.iv_img3,
            R.id.iv_anim, R.id.ll_changbg, R.id.ll_chang_size, R.id.ll_crop_pic,
            R.id.tv_more, R.id.tv_more1, R.id.ll_more,
            R.id.iv_pic_repair, R.id.iv_pic_addcolor, R.id.iv_pic_style
    })
    public void onViewClicked(View view) {
        // Filled only by the three PicCommonCreateActivity cases, each adding six image resources
        // in a fixed order before passing the list on; a new list is made on every click.
        ArrayList<Integer> drawables = new ArrayList<>();
        switch (view.getId()) {
            case R.id.iv_img1:
                // iv_img1..3 need photoSizes to hold at least three entries. Until showPhotoSizes
                // has delivered them, the list is empty and clicks without a matching entry are ignored.
                if (photoSizes.size() > 0) {
                    openActivity(IdcCreateActivity.class, IdcCreateActivity.buildArgs(photoSizes.get(0).getCode_id()));
                }
                break;
            case R.id.iv_img2:
                if (photoSizes.size() > 1) {
                    openActivity(IdcCreateActivity.class, IdcCreateActivity.buildArgs(photoSizes.get(1).getCode_id()));
                }
                break;
            case R.id.iv_img3:
                if (photoSizes.size() > 2) {
                    openActivity(IdcCreateActivity.class, IdcCreateActivity.buildArgs(photoSizes.get(2).getCode_id()));
                }
                break;
            // iv_anim and iv_pic_repair open the same screen with the same images, title and type
            // 1.
            case R.id.iv_anim:
            case R.id.iv_pic_repair:
                drawables.add(R.mipmap.ic_eg_rx1_2);
                drawables.add(R.mipmap.ic_eg_rx1_1);
                drawables.add(R.mipmap.ic_eg_rx2_1);
                drawables.add(R.mipmap.ic_eg_rx2_2);
                drawables.add(R.mipmap.ic_eg_rx3_1);
                drawables.add(R.mipmap.ic_eg_rx3_2);
                // Arguments are the title, a type number (1 here, 2 and 11 below), the example
                // images and a description line.
                openActivity(PicCommonCreateActivity.class, PicCommonCreateActivity.buildBundle("照片恢复清晰", 1, drawables, "通过AI技术恢复人像画质，还原高清人像照片",null));
                break;
            case R.id.iv_pic_addcolor:
                drawables.add(R.mipmap.ic_eg_ss1_1);
                drawables.add(R.mipmap.ic_eg_ss1_2);
                drawables.add(R.mipmap.ic_eg_ss2_1);
                drawables.add(R.mipmap.ic_eg_ss2_2);
                drawables.add(R.mipmap.ic_eg_ss3_1);
                drawables.add(R.mipmap.ic_eg_ss3_2);
                openActivity(PicCommonCreateActivity.class, PicCommonCreateActivity.buildBundle("黑白照上色", 2, drawables, "将黑白照片加上色彩，保存珍贵回忆",null));
                break;
            case R.id.iv_pic_style:
                drawables.add(R.mipmap.ic_eg_yh1_1);
                drawables.add(R.mipmap.ic_eg_yh1_2);
                drawables.add(R.mipmap.ic_eg_yh2_1);
                drawables.add(R.mipmap.ic_eg_yh2_2);
                drawables.add(R.mipmap.ic_eg_yh3_1);
                drawables.add(R.mipmap.ic_eg_yh3_2);
                openActivity(PicCommonCreateActivity.class, PicCommonCreateActivity.buildBundle("油画风格", 11, drawables, "AI图像趣味处理， 发现图片的多样风格",null));
                break;
            case R.id.ll_chang_size:
                openActivity(ChangeSizeActivity.class);
                break;
            case R.id.ll_changbg:
                openActivity(ChangeBackgroundActivity.class);
                break;
            case R.id.ll_crop_pic:
                openActivity(CropPicCreateActivity.class);
                break;
            // These three views only post TabEvent(1); whatever listens on the event bus decides
            // what that does.
            case R.id.tv_more:
            case R.id.tv_more1:
            case R.id.ll_more:
                EventBusHelper.getInstance().post(new TabEvent(1));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Starts all four presenter loads before any view set-up, so results can arrive while the rest
     * of this method runs; each result is handled in its own show* callback.
     */
    @Override
    public void initView() {
        MobclickAgent.onEvent(getActivity(), "fgt_home");
        presenter.loadPhotoSizes();
        presenter.loadSizeClassifications();
        presenter.loadColors();
        presenter.loadFnResources();
        // Paging stays set to no-scroll until refreshSizePages has built the pages and turns it
        // off.
        viewPager.setNoScroll(true);
        llCheck.setVisibility(View.GONE);
        llUncheck.setVisibility(View.VISIBLE);

        // The repair flag decides between the llUncheck and llRepair sections, so the llUncheck
        // setting just above is overridden in both branches.
        if (UserManager.isRepairEnabled()) {
            llUncheck.setVisibility(View.GONE);
            llRepair.setVisibility(View.VISIBLE);
        } else {
            llUncheck.setVisibility(View.VISIBLE);
            llRepair.setVisibility(View.GONE);
        }
        // Pull-to-refresh only rebuilds the pages from the categories already held; it does not
        // ask the presenter again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshSizePages();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvRepairType.setLayoutManager(linearLayoutManager);
        rvRepair.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        repairTypeGroupAdapter = new RepairTypeGroupAdapter();
        rvRepairType.setAdapter(repairTypeGroupAdapter);
        // Group tap: clears the old selection, loads the tapped group's functions into the grid,
        // then marks the new one. Example: with group 0 selected, tapping 2 sets 0 unselected and
        // redraws it, shows group 2's list, selects 2 and stores 2. Tapping the selected group
        // skips the clearing step and only reloads its list.
        repairTypeGroupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (selectedGroupIndex != position){
                    ((FnResourseBean) adapter.getData().get(selectedGroupIndex)).setSelect(false);
                    adapter.notifyItemChanged(selectedGroupIndex);
                }
                FnResourseBean item = (FnResourseBean) adapter.getItem(position);
                repairTypeAdapter.setNewInstance(item.getFn_list());
                item.setSelect(true);
                adapter.notifyItemChanged(position);
                selectedGroupIndex = position;
            }
        });
        // repairTypeAdapter is assigned here, after the group listener is set. That listener only
        // reads it on a tap, so it is set by then.
        repairTypeAdapter = new RepairTypeAdapter();
        rvRepair.setAdapter(repairTypeAdapter);
        repairTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Each grid cell passes its own FnListBean to RepairPhotoActivity, so the cell's
                // data decides which repair screen opens.
                FnResourseBean.FnListBean fnListBean = (FnResourseBean.FnListBean) adapter.getItem(position);
                openActivity(RepairPhotoActivity.class,RepairPhotoActivity.buildDataBundle(fnListBean));
            }
        });

        initCustomerService();
    }

    /**
     * Inserts a blank item of item type 1 at index 5 of the first group's list. List.add needs
     * fnResourses to be non-empty and that list to hold at least five items, or it throws
     * IndexOutOfBoundsException. The item goes into the bean's own list, so it shows again
     * whenever group 0 is picked.
     */
    public final void addPlaceholderFnItem() {
        FnResourseBean.FnListBean fnListBean = new FnResourseBean.FnListBean();
        fnListBean.setItemType(1);
        fnResourses.get(0).getFn_list().add(5, fnListBean);
    }

    /**
     * Sets up two service entry points: ll_service uses service config 4 and rl_customer_service
     * uses config 5. Each is shown only when AppConfigHelper enables its config.
     */
    @Override
    public void initCustomerService() {
        //联系客服
        ll_service.setVisibility(AppConfigHelper.isServiceEnabled(4) ? View.VISIBLE : View.GONE);
        // Reads config 4's show text at click time, not at set-up time.
        ll_service.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                openActivity(CustomerServiceActivity.class, CustomerServiceActivity.buildWxTitleBundle("YOUR_WX_APP_ID", "YOUR_WX_CORP_ID", (AppConfigHelper.getServiceConfig(4)).getShow_text()));
            }
        });
        //悬浮导航栏客服
        if (rl_customer_service == null) {
            // Without the floating view, the title text and dragging are skipped as well.
            return;
        }
        CustomerServiceBean.ServiceConfigBean serviceConfigBean = AppConfigHelper.getServiceConfig(5);
        rl_customer_service.setVisibility(AppConfigHelper.isServiceEnabled(5) ? View.VISIBLE : View.GONE);
        // The float does not open a screen itself; it posts a ShowCustomServiceEvent with config
        // 5's text for a bus subscriber to handle.
        rl_customer_service.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                EventBusHelper.getInstance().post(new ShowCustomServiceEvent(getActivity(), serviceConfigBean.getShow_text()));
            }
        });
        if (tv_service_float_title != null && serviceConfigBean != null) {
            tv_service_float_title.setText(serviceConfigBean.getShow_text());
        }
        // Must run after the click listener is set: the touch listener below returns true on a
        // drag, and that keeps this click listener from firing.
        makeServiceDraggable();
    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

    }

    /**
     * Rebuilds the category tabs and pager from sizeClassifications. Any exception is caught and
     * printed, and every later step is then skipped, including stopping the refresh spinner.
     */
    public final void refreshSizePages() {
        try {
            // Clearing first keeps the list one-to-one with the categories being bound below.
            fragments.clear();
            viewPager.removeAllViews();
            Iterator it = sizeClassifications.iterator();
            while (it.hasNext()) {
                SizeListChildFragment instant = SizeListChildFragment.newInstance();
                instant.setCategoryId(((SizeClassificationBean) it.next()).getCate_id());
                instant.setParentPager(viewPager);
                fragments.add(instant);
            }
            // Uses the application context so the navigator does not hold the host activity.
            CommonNavigator commonNavigator = new CommonNavigator(getActivity().getApplicationContext());
            commonNavigator.setScrollPivotX(0.5f);
            commonNavigator.setAdapter(new SizeTabAdapter(viewPager, sizeClassifications));
            magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicator, viewPager);
            ViewPagerBinder.bind(viewPager, fragments, requireFragmentManager());
            // On each page change the pager height is set to that page's adapter height, so the
            // pager's height matches the content of the page shown.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int i) {
                }

                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    SizeListChildFragment instant = (SizeListChildFragment) fragments.get(i);
                    instant.loadSizes();
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                    // getLayoutParams is cast to LinearLayout.LayoutParams, so the pager's parent
                    // in fragment_home must be a LinearLayout.
                    layoutParams.height = instant.getAdapterHeight();

                    viewPager.setLayoutParams(layoutParams);
                    instant.refreshAdapter();
                    currentPage = i;
                }
            });
            // Pages now exist, so the no-scroll setting from initView is turned off.
            viewPager.setNoScroll(false);
            // ViewPager does not call onPageSelected for the page shown first, so page 0 gets the
            // same load and resize here, 200 ms later. The empty check covers a category list with
            // no entries.
            viewPager.postDelayed(new Runnable() {
                public void run() {
                    if (!ListUtils.isEmpty(fragments)) {
                        SizeListChildFragment instant = (SizeListChildFragment) fragments.get(0);
                        instant.loadSizes();
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                        layoutParams.height = instant.getAdapterHeight();
                        viewPager.setLayoutParams(layoutParams);
                    }
                }
            }, 200);
            // Ends the pull-to-refresh spinner once the rebuild has gone through.
            swipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the given list itself, not a copy, and rebuilds the pages at once.
     */
    @Override
    public void showSizeClassifications(List<SizeClassificationBean> sizeClassificationBeans) {
        sizeClassifications = sizeClassificationBeans;
        refreshSizePages();
    }

    /**
     * Order matters. Group 0 is marked selected and the index reset before the group adapter gets
     * the list. The placeholder is inserted before the grid is filled, so the grid shows it. An
     * empty list makes get(0) throw.
     */
    @Override
    public void showFnResourses(List<FnResourseBean> fnResourses) {
        this.fnResourses = fnResourses;
        fnResourses.get(0).setSelect(true);
        selectedGroupIndex = 0;
        repairTypeGroupAdapter.setNewInstance(this.fnResourses);
        addPlaceholderFnItem();
        repairTypeAdapter.setNewInstance(fnResourses.get(0).getFn_list());
    }

    /**
     * Colours are not shown here; they are only stored through ColorUtils for other screens.
     */
    @Override
    public void showPhotoColors(List<PhotoColorBean> photoColors) {
        ColorUtils.saveColors(photoColors);
    }

    @Override
    public void showRegisterCameraPermissionsSuccess(View view) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRegisterWritePermissionsSuccess(View view) {

    }

    /**
     * Position of the highlighted group; read and written by the group click listener and reset to
     * 0 by showFnResourses.
     */
    public int selectedGroupIndex = 0;

    @Override
    public void showRegisterWritePermissionsErro(View view) {

    }

    /**
     * Replaces the list used by the iv_img1..3 clicks; nothing is redrawn here.
     */
    @Override
    public void showPhotoSizes(List<PhotoSizeBean> photoSizes) {
        this.photoSizes = photoSizes;
    }

    @Override
    public void showAds(List<GetAdBean> getAdResult) {

    }

    @Override
    public void initViews() {
        // initView calls the presenter directly, so one is created here if none has been
        // supplied.
        if (presenter == null) {
            presenter = new IdPhotoPresenter6();
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onTimeout(long timeout) {

    }

    @Override
    public void onViewHidden(View view) {

    }

    /**
     * Lets the user drag rl_customer_service while keeping it inside rl_base. The position is
     * moved by how far the finger travelled since the last event, not set to the finger's absolute
     * spot.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void makeServiceDraggable() {
        // These four fields live in this one listener, so they carry state between the DOWN, MOVE
        // and UP events of a gesture.
        View.OnTouchListener touchListeners = new View.OnTouchListener() {
            float downX; // 按下时的x坐标
            float downY; // 按下时的y坐标
            float lastY; // 最后一次移动的y坐标
            float lastX; // 最后一次移动的x坐标

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 当前屏幕的手指触点
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are cut to whole pixels; start and last point
                        // both begin at the touch point.
                        lastY = (int) motionEvent.getRawY();
                        lastX = (int) motionEvent.getRawX();
                        downY = (int) motionEvent.getRawY();
                        downX = (int) motionEvent.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 当前屏幕的手指触点
                        float currentX = motionEvent.getRawX();
                        float currentY = motionEvent.getRawY();
                        // 计算控件移动后的位置
                        float nextSwipeX = view.getX() + currentX - lastX; // 这里的view.getX()代表控件的横坐标
                        float nextSwipeY = view.getY() + currentY - lastY;

                        // Past the right limit the view is pinned at the limit (900 would become
                        // 880). Below 0 the step is dropped, and the view stays where it was.
                        if ((nextSwipeX <= 0) || (nextSwipeX >= (rl_base.getWidth() - rl_customer_service.getWidth()))) {

                            if (nextSwipeX < 0) {
                                // 不能移除左边
                            } else {
                                //超出右边边界，停在右边界
                                rl_customer_service.setX(rl_base.getWidth() - rl_customer_service.getWidth());
                            }
                        } else {
                            //在左右边界内
                            rl_customer_service.setX(nextSwipeX);
                        }

                        // Same rule on the vertical axis, using the two heights.
                        if ((nextSwipeY <= 0) || (nextSwipeY >= (rl_base.getHeight() - rl_customer_service.getHeight()))) {
                            //超出上下边界
                            if (nextSwipeY < 0) {
                                // 不能移除上边
                            } else {
                                //控件上移边界值
                                rl_customer_service.setY(rl_base.getHeight() - rl_customer_service.getHeight());
                            }
                        } else {
                            //在上下边界内
                            rl_customer_service.setY(nextSwipeY);
                        }
                        // 重置lastX和lastY
                        lastX = motionEvent.getRawX();
                        // Storing the last point makes every MOVE apply only the step since the
                        // previous event.
                        lastY = motionEvent.getRawY();
                        break;
                    // Compares the final point with the DOWN point. Example: moving 4 px right and
                    // 3 px down returns false, so the view still gets the tap and the click
                    // listener fires. Moving 25 px returns true, which uses up the event and
                    // counts it as a drag.
                    case MotionEvent.ACTION_UP:
                        // 如果移动距离小于一定范围, 则判定为是用户点击事件, 返回false
                        // 如果移动距离大于一定范围，则判定为用户主动移动, 返回true

                        //                ******误差阈值******
                        return Math.abs(lastX - downX) > 10 || Math.abs(lastY - downY) > 10;
                }
                return false;
            }
        };
        rl_customer_service.setOnTouchListener(touchListeners);
    }
}
