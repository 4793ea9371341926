/*
 * Lists read-storage, write-storage and camera permissions with their current grant status. On
 * startup it makes the back icon close the screen and builds one PermissionItem per entry of the
 * three parallel arrays. It hands that list to the presenter, which fills in the grant flags and
 * calls showPermissions to fill the adapter. loadPermissions reruns the refresh with the stored
 * list, and a tap on any row opens the system app-details settings page.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.permissionset;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;

import com.blankj.utilcode.util.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.PermissionItem;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionSettingActivity extends BaseActivity<PermissionSetPresenter> implements PermissionSetContract.View{

    public PermissionSetAdapter adapter;

    public ImageView navigationLeftIcon;
    public TextView navigationTitle;
    public RecyclerView recyclerView;
    /**
     * Stays null until buildPermissionList runs, and loadPermissions passes it straight to the
     * presenter, so that call must not come before setupRecyclerView.
     */
    public List<PermissionItem> permissionList = null;

    public String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Parallel to permissions by index: buildPermissionList reads names and descriptions at the
     * same i, so both arrays need at least as many entries as permissions.
     */
    public String[] permissionNames = new String[]{
            "读取存储卡权限",
            "写入存储卡权限",
            "获取相机权限"
    };
    public String[] permissionDescriptions = new String[]{
            "当您需要语音转文字或者视频转文字的时候，读取你手机上的音频或者视频文件，如果拒绝该权限，您的文件将读取失败。",
            "当您录音或者转写结果导出word文件、Txt文件的时候需要写入到您的手机存储卡中，如果拒绝该权限，上述操作将不能正常进行。",
            "当您需要拍照的时候，需要获取该权限，如果拒绝该权限将不能正常使用。"
    };


    @Override
    public int getLayoutId() {
        return R.layout.acty_permission_set;
    }

    @Override
    public void initEventAndData() {
        navigationLeftIcon = findViewById(R.id.iv_navigation_bar_left);
        navigationTitle = findViewById(R.id.tv_navigation_bar_center);
        recyclerView = findViewById(R.id.recycler_view);
        navigationTitle.setText("权限设置");
        navigationLeftIcon.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                PermissionSettingActivity.this.finish();
            }
        });
        setupRecyclerView();
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setStatusBarColor(this, getWindow(), R.color.white, R.color.bg_app);
    }

    /**
     * Creates the presenter only when none exists; setupRecyclerView calls mPresenter, so this
     * must have run before initEventAndData.
     */
    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new PermissionSetPresenter();
        }
    }

    @Override
    public void showPermissions(List<PermissionItem> permissions) {
        adapter.setNewData(permissions);
    }

    @Override
    public void loadPermissions() {
        mPresenter.updatePermissionStatus(permissionList);
    }

    /**
     * Replaces the stored list on each call, and every item starts disabled until the presenter
     * reads the real grant state; the three permissions give three items in array order.
     */
    public final List<PermissionItem> buildPermissionList() {
        permissionList = new ArrayList<>();
        for(int i = 0;i < permissions.length;i++) {
            PermissionItem item = new PermissionItem();
            item.setPermission(permissions[i]);
            item.setName(permissionNames[i]);
            item.setDescription(permissionDescriptions[i]);
            item.setEnabled(false);
            permissionList.add(item);
        }
        return permissionList;
    }

    public final void setupRecyclerView() {
        // The adapter is created empty and attached before the presenter call below, because
        // updatePermissionStatus ends in showPermissions, which sets data on this adapter.
        adapter = new PermissionSetAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> openAppSettings(baseQuickAdapter, view, i));
        mPresenter.updatePermissionStatus(buildPermissionList());
    }

    /**
     * The tapped row does not matter: every row opens the same app-details settings page for this
     * package.
     */
    private void openAppSettings(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(getPackageName());
        startActivity(intent);
    }
}
