/*
 * Shows the signed-in user's repair orders in a list and handles actions on each row: tapping a
 * row opens its detail screen, and delete asks for confirmation before requesting a refund. The
 * upload button starts a photo flow that runs in a fixed order. The tapped order's id is stored in
 * orderId, then the presenter is asked for write permission, and
 * showRegisterWritePermissionsSuccess opens the album picker. The first picked image goes to
 * cropAndUpload, and onPhotoCropped sends the cropped file with the stored id. Successful actions
 * reload the list with a loading indicator, while refreshes reload it silently.
 */
package com.prirara.identification.photo.idphoto.ui.main.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.RepairOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcOrdeListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PrintOrdeListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.StatusBarIconEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.prirara.identification.photo.idphoto.BaseLoadingFragment;
import com.prirara.identification.photo.idphoto.BitmapUtils;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.IdPhotoPresenter11;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.OrderListContract;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.ui.identification.activity.RepairOrderDetailActivity;
import com.prirara.identification.photo.idphoto.ui.main.adapter.RepairOrderAdapter;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

public class RepairOrderListFragment extends BaseLoadingFragment<IdPhotoPresenter11> implements OrderListContract.OrderListView {


    @BindView(R.id.rv_order)
    public RecyclerView rvOrder;

    /**
     * Built in initView and given every list through showRepairOrders; it also shows the no-data
     * layout when the list is empty.
     */
    public RepairOrderAdapter adapter;

    /**
     * Each dialog is created on first use and then reused; listeners are set again on every show
     * call, so confirm acts on the order id passed most recently.
     */
    public ConfirmDialog deleteDialog;
    public ConfirmDialog saveTextDialog;
    public ConfirmDialog receiveDialog;

    public static RepairOrderListFragment newInstance() {
        return new RepairOrderListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pic_order_list;
    }

    @Override
    public void refreshPrintOrders() {
    }


    @Override
    public void onHiddenChanged(boolean isInVisible) {
        super.onHiddenChanged(isInVisible);
        // The flag is true when the fragment is hidden, so the event is posted only when the
        // fragment becomes visible again.
        if (!isInVisible) {
            EventBusHelper.getInstance().post(new StatusBarIconEvent(false));
        }
    }

    @Override
    public void initView() {
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RepairOrderAdapter();
        rvOrder.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_order_no_data);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                RepairOrderBean item = (RepairOrderBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_container:
                    case R.id.tv_detail:
                        // Rows whose user_status equals 1 do not open the detail screen. The
                        // numeric id is passed as a string, so id 42 becomes "42".
                        if (item.getUser_status() != 1) {
                            int id = item.getId();
                            openActivity(RepairOrderDetailActivity.class, RepairOrderDetailActivity.buildBundle("" + id));
                        }
                        break;

                    // The order id is saved before asking for permission. onPhotoCropped reads it
                    // later, after the picker and crop finish, to know which order the photo
                    // belongs to.
                    case R.id.ll_selec_pic:
                    case R.id.tv_uploadPic:
                        {
                            // Remember which order the picked photo belongs to
                            orderId = "" + item.getId();
                            ((IdPhotoPresenter11) presenter).onWritePermissionClick(view);

                        }
                        break;

                    // Delete does not act at once: the confirmation dialog calls refundOrder only
                    // when the user confirms.
                    case R.id.tv_del:
                        showDeleteDialog("" + item.getId());
                        break;


                }
            }
        });

        // First load shows no loading indicator; requestOrders skips the call when the user is
        // logged out or no presenter exists yet.
        requestOrders(false);
    }

    @Override
    public void initViews() {
        if (presenter == null) {
            presenter = new IdPhotoPresenter11();
        }
    }

    @Override
    public void showIdcOrders(List<IdcOrdeListBean> orders) {

    }

    @Override
    public void showPrintOrders(List<PrintOrdeListBean> orders) {

    }

    @Override
    public void showRepairOrders(List<RepairOrderBean> orders) {
        // Replaces the adapter's whole data set instead of appending to it.
        adapter.setNewInstance(orders);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProfileUpdated() {

    }

    @Override
    public void onActionSuccess() {
        // After an action succeeds, the list reloads with the loading indicator;
        // refreshRepairOrders below reloads without it.
        presenter.loadRepairOrderList(true);
    }

    @Override
    public void refreshRepairOrders() {
        presenter.loadRepairOrderList(false);
    }

    /**
     * Does nothing when the user is logged out or the presenter is still null; showLoading is
     * passed straight to the presenter.
     */
    public void requestOrders(boolean showLoading) {
        if (UserManager.isLoggedIn()) {
            if (presenter != null) {
                presenter.loadRepairOrderList(showLoading);
            }
        }
    }

    @Override
    public void onConfirmSuccess() {
       presenter.loadRepairOrderList(true);
    }

    @Override
    public void refreshUserProfile() {
        // Unlike onConfirmSuccess, this reload is skipped when logged out and shows no loading
        // indicator.
        if(UserManager.isLoggedIn()) {
            presenter.loadRepairOrderList(false);
        }
    }


    public final void selectImages() {



            // Opens the album in multi-select mode with the camera off and at most three picks; a
            // result goes to handleSelectedImages and a cancel goes to ignoreError.
            Album.image(getActivity())
                    .multipleChoice()

                    .camera(false)
                    .selectCount(3)
                    .onResult(result -> {
                        handleSelectedImages(result);

                    })
                    .onCancel(t -> {
                        ignoreError(t);

                    })
                    .start();


    }


    private void handleSelectedImages(ArrayList result) {
        // Only the first picked file is used, even when three were chosen. Its bitmap is turned
        // into bytes and its rotation is read from the same path. Both go to cropAndUpload with
        // the flag false, and an empty result shows a toast instead.
        if (!ListUtils.isEmpty(result)) {
            AlbumFile albumFile = (AlbumFile) result.get(0);
            String path = albumFile.getPath();
            final byte[] imageData = BitmapUtils.toByteArray(BitmapUtils.getBitmap(albumFile.getPath()));
            int exifOrientation = BitmapUtils.readPictureDegree(albumFile.getPath());
            presenter.cropAndUpload(imageData, exifOrientation, false);
        } else {
            showToast("图片异常");
        }
    }

    // Errors from the album picker are ignored.
    public static void ignoreError(String t) {

    }

    @Override
    public void onPhotoCropped(FileBean combinationBean) {
        // Pairs the cropped file's source path with orderId from the last upload tap; if another
        // row's upload was tapped in between, the later id wins.
        presenter.uploadCroppedPhoto(orderId, combinationBean.getSrcImgPath());

    }

    /**
     * The only link between a picked photo and its order, shared between the upload tap and
     * onPhotoCropped; each upload tap overwrites it.
     */
    public String orderId;
    @Override
    public void showRegisterWritePermissionsSuccess(View view) {

        // The picker opens only here, once permission is granted, after orderId has been stored.
        selectImages();
    }

    @Override
    public void showRegisterWritePermissionsErro(View view) {

    }


    public final void showDeleteDialog(final String orderId) {
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(getActivity());
        }
        deleteDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                deleteDialog.dismiss();
                presenter.refundOrder(orderId);
            }

            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    public final void showSaveTextDialog() {
        if (saveTextDialog == null) {
            saveTextDialog = new ConfirmDialog(getActivity());
        }
        // The dialog text comes from a stored preference and is empty when none is saved; no click
        // listener is set for this dialog here.
        String saveText = (String) SpUtil.getPreference("inch_photo_order_save_text", "");
        saveTextDialog.setContentText(saveText);
        saveTextDialog.show();
    }

    public final void showReceiveDialog(final String orderId) {
        if (receiveDialog == null) {
            receiveDialog = new ConfirmDialog(getActivity());
        }
        receiveDialog.setContentText("确认收到货了吗");
        receiveDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // Confirming dismisses the dialog and passes the order id to confirmOrder;
                // cancelling only dismisses it.
                receiveDialog.dismiss();
                presenter.confirmOrder(orderId);
            }

            @Override
            public void onCancel() {
                receiveDialog.dismiss();
            }
        });
        receiveDialog.show();
    }


}
