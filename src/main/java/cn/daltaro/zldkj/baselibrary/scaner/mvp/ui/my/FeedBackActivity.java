/*
 * Screen that lists the logged-in user's feedback entries and lets them submit new feedback.
 * initEventAndData binds the views and sets up pull-to-refresh and the list. If the user is logged
 * in, it then asks FeedbackPresenter for page 1. The presenter replies through showFeedbackList,
 * which swaps the adapter data and toggles the empty placeholder. New feedback goes through a
 * reused FeedbackDialog to the presenter's submitFeedback. On resume the screen reloads page 1, or
 * closes if the user is no longer logged in.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.UserFeedbackListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.GoLoginEvent;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.adapter.FeedBackListAdapter;

import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.FeedbackContract;
import com.prirara.identification.photo.idphoto.FeedbackDialog;
import com.prirara.identification.photo.idphoto.FeedbackPresenter;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.UserManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题反馈
 */
public class FeedBackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View2 {


    public SmartRefreshLayout refreshLayout;
    public ImageView navBackView;
    public LinearLayout addContainer;
    public RecyclerView recyclerView;
    public LinearLayout emptyContainer;
    public TextView hitView;

    /**
     * Created in initRecyclerView, so showFeedbackList must not run before initEventAndData.
     */
    public FeedBackListAdapter adapter;

    /**
     * Page requested from the presenter; every shown path requests page 1, and load-more is
     * disabled.
     */
    public int pageIndex = 1;
    public boolean isFirstPage=true;
    public FeedbackDialog feedbackDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_feedback;
    }

    @Override
    public void initEventAndData() {
        refreshLayout = findViewById(R.id.smart_refresh_layout);
        navBackView = findViewById(R.id.iv_navigation_bar_left);
        addContainer = findViewById(R.id.ll_container_add);
        recyclerView = findViewById(R.id.recycler_view);
        emptyContainer = findViewById(R.id.ll_container_empty);
        hitView = findViewById(R.id.tv_hit);

        // The placeholder shows this one message both when logged out and when the list is empty.
        hitView.setText("暂无反馈消息");
        navBackView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        addContainer.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Logged-out users are sent to login through an event bus post instead of seeing
                // the dialog.
                if (!UserManager.isLoggedIn()) {
                    EventBusHelper.getInstance().post(new GoLoginEvent(FeedBackActivity.this));
                    return;
                }
                showFeedbackDialog();
            }
        });

        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
    }

    @Override
    public void inject() {
        // A presenter is created only when none exists, so repeated calls keep the same instance.
        if (mPresenter == null) {
            mPresenter = new FeedbackPresenter();
        }
    }

    @Override
    public void showFeedbackList(List<UserFeedbackListBean> list) {
        // An empty result shows the placeholder and replaces the adapter data with a fresh empty
        // list, so entries from an earlier load are cleared.
        if (ListUtils.isEmpty(list)) {
            emptyContainer.setVisibility(View.VISIBLE);
            adapter.setNewInstance(new ArrayList<>());
            adapter.notifyDataSetChanged();
        } else {
            emptyContainer.setVisibility(View.GONE);
            // The recycler view is made visible here, while the empty branch leaves its visibility
            // as it was and relies on the placeholder.
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setNewInstance(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化RecyclerView
     */
    public final void initRecyclerView() {
        // The adapter starts with no data and is attached before the first load, so the
        // presenter's reply has an adapter to fill.
        adapter = new FeedBackListAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // When logged out, no request is made and the refresh layout is hidden, so pull-to-refresh
        // cannot be used.
        if (UserManager.isLoggedIn()) {
            emptyContainer.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            mPresenter.loadFeedbackList(pageIndex);
        } else {
            emptyContainer.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    public final void initRefreshLayout() {
        // Only pull-to-refresh is enabled; nothing pages past the first page.
        refreshLayout.setEnableLoadMore(false);
        // The lambda parameter is the layout that fired the refresh, named so it does not shadow
        // the field.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            reloadFeedbackList(refreshLayout1);
        });
    }

    private void reloadFeedbackList(RefreshLayout refreshLayout) {
        pageIndex = 1;
        isFirstPage = true;
        mPresenter.loadFeedbackList(1);
        // The refresh indicator closes after a fixed 500 ms delay, whether or not the request has
        // finished or failed.
        refreshLayout.finishRefresh(500);
    }

    public final void showFeedbackDialog() {
        // The dialog is created lazily and reused. Its fields are cleared and its listener
        // replaced on each showing, so no old text or handler carries over.
        if (feedbackDialog == null) {
            feedbackDialog = new FeedbackDialog(mActivity);
        }
        feedbackDialog.getDetailEdit().setText("");
        feedbackDialog.getRelationEdit().setText("");
        feedbackDialog.setOnDialogClickListener((editStr, relationStr) -> {
            submitFeedback(editStr, relationStr);
        });
        feedbackDialog.show();
    }

    private void submitFeedback(String content, String relationWay) {
        // Empty content keeps the dialog open and shows a toast; the contact field may be left
        // empty.
        if (TextUtils.isEmpty(content)) {
            showToast("反馈内容不能为空");
            return;
        }
        feedbackDialog.dismiss();
        // The presenter takes the contact first and the content second, the reverse of this
        // method's parameter order.
        mPresenter.submitFeedback(relationWay, content);
    }

    @Override
    public void onRetryInit() {
        // Retrying repeats the whole setup, including a new adapter, re-attached listeners and a
        // fresh page-1 request when logged in.
        initEventAndData();
    }

    @Override
    public void reloadOnResume() {
        // A logout made elsewhere closes this screen when this hook runs; otherwise the list is
        // reloaded from page 1.
        if (!UserManager.isLoggedIn()) {
            finish();
        } else {
            pageIndex = 1;
            isFirstPage = true;
            mPresenter.loadFeedbackList(1);
        }
    }
}
