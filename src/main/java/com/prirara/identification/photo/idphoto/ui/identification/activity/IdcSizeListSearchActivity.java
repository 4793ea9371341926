/*
 * Shows a searchable list of photo sizes and opens IdcCreateActivity for the size a user taps.
 * Every search goes through requestSizes to the presenter's loadSizes, whether it comes from
 * typing, the keyboard's search key or the search button. Results come back through
 * showPhotoSizeList, which fills the SizeAdapter and switches between the list and the empty-state
 * container. The page field links these two paths: setting it to 1 before a request makes the next
 * result replace the list instead of appending to it. On start, the full list is requested with an
 * empty key and the keyboard is raised after a short delay.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoV2Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetAdBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CheckStandardBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirara.identification.photo.idphoto.IdcCreateContract;
import com.prirara.identification.photo.idphoto.IdPhotoPresenter;
import com.prirara.identification.photo.idphoto.KeyboardUtils;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.SpaceItemDecoration;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.ui.main.adapter.SizeAdapter;
import com.xw.repo.XEditText;

import java.util.List;

/**
 * 证件照选择尺寸
 */
public class IdcSizeListSearchActivity extends BaseActivity<IdPhotoPresenter> implements IdcCreateContract.View {

    @BindView(R.id.et_search)
    public XEditText etSearch;
    @BindView(R.id.rv_size)
    public RecyclerView rvSize;
    @BindView(R.id.iv_empty_icon)
    public ImageView ivEmptyIcon;
    @BindView(R.id.tv_hit)
    public TextView tvHit;
    @BindView(R.id.ll_container_empty)
    public LinearLayout llContainerEmpty;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;

    /**
     * Created in initRecyclerView, so showPhotoSizeList depends on initEventAndData having run
     * first.
     */
    private SizeAdapter adapter;
    /**
     * Tells showPhotoSizeList whether results replace the list (1) or are appended to it; each new
     * search sets it back to 1.
     */
    private int page = 1; //页码
    private int pageSize = 30; //每页显示数量

    /**
     * Creates the presenter only when none exists, so repeated calls keep the same instance.
     */
    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new IdPhotoPresenter();
        }
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setStatusBarColor(this, getWindow(), R.color.bg_white, R.color.bg_app);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_idc_photo_size_list;
    }

    @Override
    public void initEventAndData() {
        // The list and its adapter are set up before any request, because showPhotoSizeList writes
        // straight into adapter.
        initRecyclerView();
        etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit starts a fresh search, so the reply must replace the list rather than
                // add to it.
                page = 1;
                // The raw text is sent untrimmed here, unlike on the search key and button paths;
                // both branches make a request, so clearing the field requests with an empty key,
                // as the first load does.
                if (!TextUtils.isEmpty(s.toString())) {
                    requestSizes(s.toString());
                } else {
                    requestSizes("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
        requestSizes("");

        // Raises the keyboard about 300 ms later so the user can type at once.
        focusWithDelay(etSearch);
    }

    /**
     * Acts only on the keyboard's search action; any other action is ignored.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            page = 1;
            requestSizes(etSearch.getTrimmedString());
        }
        // Returning false leaves the event unconsumed, so the editor's default handling for the
        // action still runs.
        return false;
    }

    private void initRecyclerView() {
        rvSize.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SizeAdapter();
        rvSize.setAdapter(adapter);
        rvSize.addItemDecoration(new SpaceItemDecoration(10));
        // Tapping a row and tapping one of its child views both open the same creation screen for
        // that size.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * Passes the chosen size's code_id under key_code_id; for example, a row whose getCode_id()
     * returns 5 starts IdcCreateActivity with key_code_id = 5.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PhotoSizeBean item = (PhotoSizeBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("key_code_id", item.getCode_id());
        startActivity(IdcCreateActivity.class, bundle);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PhotoSizeBean item = (PhotoSizeBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("key_code_id", item.getCode_id());
        startActivity(IdcCreateActivity.class, bundle);
    }

    private void requestSizes(String keyName) {
        mPresenter.loadSizes(keyName);
    }

    /**
     * Empty: this screen takes no action on these permission results.
     */
    @Override
    public void showRegisterCameraPermissionsSuccess(View v) {

    }

    @Override
    public void showRegisterWritePermissionsSuccess(View v) {

    }

    /**
     * Makes the field focusable and focused first, because showSoftInput opens the keyboard only
     * for the view that holds focus.
     */
    private void showKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The flag 1 is InputMethodManager.SHOW_IMPLICIT.
        inputManager.showSoftInput(editText, 1);
    }

    /**
     * On each finger-down, lets KeyboardUtils hide the keyboard when the touch lands outside the
     * focused view; the focused view may be null when nothing has focus.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View view = getCurrentFocus();
            KeyboardUtils.hideKeyboardIfTouchOutside(view, ev);
        }
        // Always passes the event on, so the touch still reaches the list and buttons after the
        // keyboard check.
        return super.dispatchTouchEvent(ev);
    }


    @OnClick({R.id.iv_navigation_bar_left, R.id.tv_search, R.id.tv_back})
    public void onViewClicked(View view) {
        // Drops clicks that BaseActivity judges too close together, on top of the binding's own
        // debouncing.
        if (isFastRepeatClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.tv_search:
                // Sends the trimmed text, so "  a " searches for "a".
                requestSizes(etSearch.getTrimmedString());
                break;
        }
    }

    /**
     * The contract callbacks from here to resumePendingSubmit do nothing on this screen.
     */
    @Override
    public void refreshView() {

    }

    @Override
    public void showPhotoSizeDetail(PhotoSizeBean size) {

    }

    @Override
    public void showPhotoSize(PhotoSizeBean size) {

    }

    @Override
    public void showIdPhotoV2(IdPhotoV2Bean data) {

    }

    @Override
    public void showCheckStandardResult(CheckStandardBean data) {

    }

    @Override
    public void showCheckStandard(CheckStandardBean data) {

    }

    @Override
    public void showBannerAds(List<GetAdBean> ads) {

    }

    @Override
    public void dismissAdPopup() {

    }

    @Override
    public void showFileBean(FileBean data) {

    }

    @Override
    public void resumePendingSubmit() {

    }

    @Override
    public void onFinishRequested(String cmd) {
        // Closes this screen only when cmd equals this class's simple name; cmd must not be null,
        // because equals is called on it.
        if (cmd.equals(IdcSizeListSearchActivity.class.getSimpleName())) {
            finish();
        }
    }

    @Override
    public void showPhotoSizeList(List<PhotoSizeBean> items) {
        // Page 1 means a fresh search, so the old rows are dropped; any other page adds to them.
        if (page == 1) {
            adapter.replaceData(items);
        } else {
            adapter.addData(items);
        }
        // Visibility follows the adapter's total row count, not the size of items: a first-page
        // reply with no items hides the list and shows the empty container.
        if (adapter.getData().size() == 0) {
            rvSize.setVisibility(View.GONE);
            llContainerEmpty.setVisibility(View.VISIBLE);
        } else {
            rvSize.setVisibility(View.VISIBLE);
            llContainerEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 延迟获取焦点并弹出软键盘
     */
    public void focusWithDelay(EditText focusView) {
        // A new Handler posts to the calling thread's looper, here the main thread, so
        // showKeyboard runs there after 300 ms, once the window has had time to gain focus.
        new Handler().postDelayed(() -> {
            showKeyboard(focusView);
        }, 300);
    }
}
