/*
 * Shows a browse-only version of the photo-size screen: one page of size categories under a tab
 * strip, plus a panel of repair functions, with short taps leading to the privacy agreement
 * dialog. initToolbar looks up the container and cover views, and initEventAndData builds the
 * category tabs and the repair lists. Taps are caught in dispatchTouchEvent and by the container's
 * click listener, and both open showPrivacyDialog. Cancelling that dialog leads to showExitDialog,
 * which either reopens the privacy dialog or exits the app. When onAgreed is called, it rebuilds
 * the repair adapters and fetches function resources, and setFnResources then selects and shows
 * the first group.
 */
package com.prirara.identification.photo.idphoto.ui.other;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.ad.GetAdTimePeriodConfigBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.FnResourseBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.GetAdTypeRateBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.SizeClassificationBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.InitAppEvent;
import cn.daltaro.zldkj.baselibrary.scaner.widget.CanNoScollViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.ErrorHandlingObserver;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.ExitDialogHelper;
import com.prirara.identification.photo.idphoto.AppConfig;
import com.prirara.identification.photo.idphoto.MainPresenter;
import com.prirara.identification.photo.idphoto.PrivacyDialog;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.RxSchedulers;
import com.prirara.identification.photo.idphoto.RxWrapper;
import com.prirara.identification.photo.idphoto.SizeTabAdapter;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.ViewPagerBinder;
import com.prirara.identification.photo.idphoto.WelComeContract;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.RepairTypeAdapter;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.RepairTypeGroupAdapter;
import com.prirara.identification.photo.idphoto.ui.main.fragment.SizeListChildFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Fields marked with BindView are filled by OnlyLookMshdActivity_ViewBinding, while llContainer
 * and llCover are looked up by hand in initContainers.
 */
public class OnlyLookMshdActivity extends BaseActivity<MainPresenter> implements WelComeContract.View, View.OnClickListener {

    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    public CanNoScollViewPager viewPager;
    @BindView(R.id.ll_check)
    public LinearLayout llCheck;
    @BindView(R.id.ll_uncheck)
    public LinearLayout llUncheck;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_repair)
    public LinearLayout llRepair;
    @BindView(R.id.rv_repair_type)
    public RecyclerView rvRepairType;
    @BindView(R.id.rv_repair)
    public RecyclerView rvRepair;
    public LinearLayout llContainer;

    /**
     * Holds the pages for viewPager. initCategoryTabs clears it and adds a single page, and
     * onPageSelected indexes into it by page position.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Both adapters are recreated by each initRepairViews call. setFnResources fills the group row
     * here and puts the first group's functions into repairTypeAdapter.
     */
    public RepairTypeGroupAdapter repairTypeGroupAdapter;
    public RepairTypeAdapter repairTypeAdapter;

    /**
     * Both dialogs are created on first use and then reused, but their click listeners are
     * replaced each time they are shown.
     */
    public PrivacyDialog privacyDialog;
    public ConfirmDialog exitAppDialog;

    /**
     * Made visible when the user agrees in the privacy dialog.
     */
    public LinearLayout llCover;

    public float touchDownY = 0;  //触摸点距离父布局最顶部的距离

    /**
     * Each ACTION_DOWN records its Y so the matching ACTION_UP can measure vertical travel. For
     * example, a press at y=300 and a release at y=340 are 40 px apart, which is under 50, so the
     * privacy dialog opens. A release at y=360 (60 px) opens nothing.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 当一个触摸事件为按下事件的时候  执行操作.

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownY = ev.getY();  //获取点击的时候的Y坐标
            // 获取按下点距离父布局顶边的距离.
        }

// 当一个触摸事件为抬起事件的时候    执行操作.
        if(ev.getAction()==MotionEvent.ACTION_UP){
            float y = ev.getY();  //获取抬起的时候的Y坐标
            if (Math.abs(y - touchDownY)<50){  //按下与抬起的Y坐标相差小于50时视为点击，弹出隐私政策弹窗
                showPrivacyDialog();
            }
            // 抬起事件不再向下分发
            return true;
        }


        // Only non-up events reach the child views. Every ACTION_UP returns true before this call,
        // so children never receive a release, however far the finger moved.
        return super.dispatchTouchEvent(ev);

    }

    /**
     * 当前Activity渲染成功后会回调这个方法，一般在这里请求数据
     */
    @Override
    public void initEventAndData() {
        // Both steps use the BindView fields, so they depend on the binding having been done
        // first.
        initCategoryTabs();
        initRepairViews();
    }

    /**
     * 设置toolBar
     */
    @Override
    public void initToolbar() {
        StatusBarUtils.setTransparent(this);
        // Runs alongside the status bar setup, so llContainer and llCover are found and the
        // container's click listener is set here.
        initContainers();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_only_look;
    }

    /**
     * 创建Presenter
     */
    @Override
    public void inject() {
        // Creates the presenter only if none is set, so repeated calls keep one instance.
        if (mPresenter == null) {
            mPresenter = new MainPresenter();
        }
    }

    /**
     * The ad, splash and navigation callbacks of WelComeContract.View, from here through
     * jumpAfterSplash, do nothing on this screen.
     */
    @Override
    public void onAdLoaded() {

    }

    @Override
    public void loadAdData() {

    }

    @Override
    public void checkAdConfig() {

    }

    @Override
    public void onAdTimePeriod(List<GetAdTimePeriodConfigBean> adTimePeriodConfigBeans) {

    }

    @Override
    public void onAdTypeRate(GetAdTypeRateBean getAdTypeRateBean) {

    }

    @Override
    public void resumeCheck() {

    }

    @Override
    public void goMain() {

    }

    @Override
    public void jumpAfterSplash(boolean visible) {

    }

    @Override
    public void onClick(View view) {
        // Only llContainer registers this listener (in initContainers), so any click it delivers
        // opens the privacy dialog.
        showPrivacyDialog();
    }

    /**
     * 刷新数据
     */
    @Override
    public void onAgreed() {
        // initRepairViews runs first so that the adapters setFnResources writes into exist before
        // the request is made.
        initRepairViews();
        loadFnResources();
    }

    /**
     * 完善照片功能资源加载成功回调
     */
    public final void setFnResources(List<FnResourseBean> list) {
        // Requires a non-empty list, because the first group is read directly. That group is
        // marked selected and its fn_list fills the function grid, while the whole list fills the
        // horizontal group row.
        list.get(0).setSelect(true);
        repairTypeGroupAdapter.setNewInstance(list);
        repairTypeAdapter.setNewInstance(list.get(0).getFn_list());
    }

    /**
     * 完善照片功能资源加载
     */
    public final void loadFnResources() {
        // Each call wraps the subscription in a new RxWrapper. The response passes through
        // RxSchedulers.ioToMain and handleResult, and onNext forwards the list to setFnResources.
        // Only onNext is overridden here, so nothing in this class handles errors.
        new RxWrapper().add(AppConfig.getInstance().getFnResources()
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<List<FnResourseBean>>(null) {
                    @Override
                    public void onNext(List<FnResourseBean> list) {
                        setFnResources(list);
                    }
                }));

    }

    /**
     * 初始化标题类型数据
     */
    public final void initCategoryTabs() {
        try {
            // Cleared first so that a repeat call does not stack pages from an earlier build.
            fragments.clear();
            //初始化分类tab列表
            Gson gson = new Gson();
            // A fixed JSON array of category entries, each with cate_id, dark and light icon URLs
            // and a name. It is parsed into the list handed to SizeTabAdapter.
            String specificationCateBeanList = "[{\"cate_id\":\"16\",\"icon_dark_url\":\"http://res.idphoto.example/icon/specification_cate/dark_16.png\",\"icon_light_url\":\"http://res.idphoto.example/icon/specification_cate/light_16.png\",\"name\":\"热门\"},{\"cate_id\":\"1\",\"icon_dark_url\":\"http://res.idphoto.example/icon/specification_cate/dark_1.png\",\"icon_light_url\":\"http://res.idphoto.example/icon/specification_cate/light_1.png\",\"name\":\"常用寸照\"},{\"cate_id\":\"2\",\"icon_dark_url\":\"http://res.idphoto.example/icon/specification_cate/dark_2.png\",\"icon_light_url\":\"http://res.idphoto.example/icon/specification_cate/light_2.png\",\"name\":\"学历考试\"},{\"cate_id\":\"3\",\"icon_dark_url\":\"http://res.idphoto.example/icon/specification_cate/dark_3.png\",\"icon_light_url\":\"http://res.idphoto.example/icon/specification_cate/light_3.png\",\"name\":\"公务员\"},{\"cate_id\":\"4\",\"icon_dark_url\":\"http://res.idphoto.example/icon/specification_cate/dark_4.png\",\"icon_light_url\":\"http://res.idphoto.example/icon/specification_cate/light_4.png\",\"name\":\"职业资格\"},{\"cate_id\":\"5\",\"icon_dark_url\":\"http://res.idphoto.example/icon/specification_cate/dark_5.png\",\"icon_light_url\":\"http://res.idphoto.example/icon/specification_cate/light_5.png\",\"name\":\"IT认证\"},{\"cate_id\":\"6\",\"icon_dark_url\":\"http://res.idphoto.example/icon/specification_cate/dark_6.png\",\"icon_light_url\":\"http://res.idphoto.example/icon/specification_cate/light_6.png\",\"name\":\"旅游签证\"},{\"cate_id\":\"7\",\"icon_dark_url\":\"http://res.idphoto.example/icon/specification_cate/dark_7.png\",\"icon_light_url\":\"http://res.idphoto.example/icon/specification_cate/light_7.png\",\"name\":\"语言考试\"},{\"cate_id\":\"8\",\"icon_dark_url\":\"http://res.idphoto.example/icon/specification_cate/dark_8.png\",\"icon_light_url\":\"http://res.idphoto.example/icon/specification_cate/light_8.png\",\"name\":\"建筑工程\"},{\"cate_id\":\"9\",\"icon_dark_url\":\"http://res.idphoto.example/icon/specification_cate/dark_9.png\",\"icon_light_url\":\"http://res.idphoto.example/icon/specification_cate/light_9.png\",\"name\":\"图像采集\"},{\"cate_id\":\"10\",\"icon_dark_url\":\"http://res.idphoto.example/icon/specification_cate/dark_10.png\",\"icon_light_url\":\"http://res.idphoto.example/icon/specification_cate/light_10.png\",\"name\":\"医药卫生\"},{\"cate_id\":\"11\",\"icon_dark_url\":\"http://res.idphoto.example/icon/specification_cate/dark_11.png\",\"icon_light_url\":\"http://res.idphoto.example/icon/specification_cate/light_11.png\",\"name\":\"财务会计\"},{\"cate_id\":\"12\",\"icon_dark_url\":\"http://res.idphoto.example/icon/specification_cate/dark_12.png\",\"icon_light_url\":\"http://res.idphoto.example/icon/specification_cate/light_12.png\",\"name\":\"身份证件\"},{\"cate_id\":\"13\",\"icon_dark_url\":\"http://res.idphoto.example/icon/specification_cate/dark_13.png\",\"icon_light_url\":\"http://res.idphoto.example/icon/specification_cate/light_13.png\",\"name\":\"升学报名\"},{\"cate_id\":\"14\",\"icon_dark_url\":\"http://res.idphoto.example/icon/specification_cate/dark_14.png\",\"icon_light_url\":\"http://res.idphoto.example/icon/specification_cate/light_14.png\",\"name\":\"职业形象照\"},{\"cate_id\":\"15\",\"icon_dark_url\":\"http://res.idphoto.example/icon/specification_cate/dark_15.png\",\"icon_light_url\":\"http://res.idphoto.example/icon/specification_cate/light_15.png\",\"name\":\"其它\"}]";
            List<SizeClassificationBean> sizes = gson.fromJson(specificationCateBeanList, new TypeToken<ArrayList<SizeClassificationBean>>() {
            }.getType());
            // Only one page is added, so viewPager holds a single fragment however many categories
            // the navigator lists.
            OnlyLookSizeListChildFragment mainSizeListChildFragment = OnlyLookSizeListChildFragment.newInstance();
            fragments.add(mainSizeListChildFragment);
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setScrollPivotX(0.5f);
            commonNavigator.setAdapter(new SizeTabAdapter(viewPager, sizes));
            magicIndicator.setNavigator(commonNavigator);
            // ViewPagerHelper keeps the indicator in step with page changes. ViewPagerBinder then
            // attaches the fragment list through the support fragment manager.
            ViewPagerHelper.bind(magicIndicator, viewPager);
            ViewPagerBinder.bind(viewPager, fragments, getSupportFragmentManager());
            viewPager.setCurrentItem(0);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // On each selection the pager's height is set to the selected fragment's
                    // adapter height, so the pager fits its content, and then the fragment
                    // refreshes its list. Casting the layout params needs the pager's parent to be
                    // a LinearLayout.
                    SizeListChildFragment currentFragment = (SizeListChildFragment) fragments.get(i);
                    //获取当前view的layoutParams对象
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                    //当前fragment中的view的高度
                    layoutParams.height = currentFragment.getAdapterHeight();
                    //为view设置高度
                    viewPager.setLayoutParams(layoutParams);
                    currentFragment.refreshAdapter();
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            viewPager.setNoScroll(false);
        } catch (Exception e) {
            // Any failure in parsing or view setup is only printed, which can leave the tabs
            // partly built.
            e.printStackTrace();
        }
    }

    /**
     * 初始化修图/拍照区域视图
     */
    public final void initRepairViews() {
        // llCheck is always hidden. llUncheck and llRepair take turns by login state: a logged-in
        // user sees llRepair, and a logged-out user sees llUncheck.
        llCheck.setVisibility(View.GONE);
        llUncheck.setVisibility(View.VISIBLE);
        if (UserManager.isLoggedIn()) {
            llUncheck.setVisibility(View.GONE);
            llRepair.setVisibility(View.VISIBLE);
        } else {
            llUncheck.setVisibility(View.VISIBLE);
            llRepair.setVisibility(View.GONE);
        }
        // Pull-to-refresh stays disabled on this screen.
        swipeRefreshLayout.setEnabled(false);
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置布局管理器的方向为水平
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        // 设置RecyclerView的布局管理器
        rvRepairType.setLayoutManager(layoutManager);
        // Groups scroll in one horizontal row, and the functions of the selected group fill a
        // two-column grid.
        rvRepair.setLayoutManager(new GridLayoutManager(this, 2));

        // New adapters replace any earlier ones, so previously loaded data is dropped until
        // setFnResources runs again.
        repairTypeGroupAdapter = new RepairTypeGroupAdapter();
        rvRepairType.setAdapter(repairTypeGroupAdapter);
        repairTypeAdapter = new RepairTypeAdapter();
        rvRepair.setAdapter(repairTypeAdapter);
    }

    public final void initContainers() {
        // Looked up directly rather than through the binding. Clicks on the container go to
        // onClick.
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        llCover = (LinearLayout) findViewById(R.id.ll_cover);
        llContainer.setOnClickListener(this);
    }

    public final void showExitDialog() {

        // Built once and made non-cancelable, so neither the back key nor an outside tap dismisses
        // it and the user must pick a button.
        if (null == exitAppDialog) {
            exitAppDialog = new ConfirmDialog(mActivity,
                    "我们非常重视对您个人信息的保护，承诺严格按照隐私政策保护及处理您的信息，如不同意该政策，很遗憾我们将无法提供服务",
                    "退出应用", "再次查看");
            exitAppDialog.setRightButtonColor(2);
            exitAppDialog.setCancelable(false);
            exitAppDialog.setCanceledOnTouchOutside(false);

        }
        // onConfirm dismisses the dialog and reopens the privacy dialog. onCancel dismisses it and
        // exits through ExitDialogHelper.
        exitAppDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                exitAppDialog.dismiss();
                showPrivacyDialog();
            }

            @Override
            public void onCancel() {
                exitAppDialog.dismiss();
                ExitDialogHelper.getInstance().exitApp();
            }
        });
        exitAppDialog.show();
    }

    public final void showPrivacyDialog() {
        // Created once and made non-cancelable, so it closes only through one of its callbacks.
        if (null == privacyDialog) {
            privacyDialog = new PrivacyDialog(this);
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.setCancelable(false);
        }
        privacyDialog.setmOnDialogClickListener(new PrivacyDialog.DialogClickListener() {
            @Override
            public void onAgree() {
                // Agreeing shows the cover, stores is_agree_privacy as true and posts InitAppEvent
                // on the event bus.
                llCover.setVisibility(View.VISIBLE);
                privacyDialog.dismiss();
                SpUtil.putPreference("is_agree_privacy", true);
                EventBusHelper.getInstance().post(new InitAppEvent());
            }


            @Override
            public void onCancel() {
                privacyDialog.dismiss();

                // Cancelling records the refusal, and then the exit dialog offers either another
                // look or quitting.
                SpUtil.putPreference("is_agree_privacy", false);

                showExitDialog();     //退出应用
            }

            @Override
            public void onNotAgree() {
                // Only dismisses, writing no preference, so the stored choice stays as it was.
                privacyDialog.dismiss();

            }
        });
        privacyDialog.show();
    }

}
