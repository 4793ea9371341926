/*
 * Refreshes grant flags and handles single permission requests for the settings screen.
 * updatePermissionStatus asks rxPermissions about each item and pushes the list back to the view.
 * checkPermission subscribes to a request, and on a grant it loops back through the view's
 * loadPermissions into updatePermissionStatus. Both methods depend on the inherited rxPermissions
 * and view being set.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.permissionset;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import com.prirara.identification.photo.idphoto.BasePresenter;
import com.prirara.identification.photo.idphoto.ErrorHandlingObserver;
import com.prirara.identification.photo.idphoto.AppConfig;
import com.prirara.identification.photo.idphoto.PermissionItem;
import com.prirara.identification.photo.idphoto.PermissionResult;
import com.prirara.identification.photo.idphoto.RxSchedulers;

import java.util.List;

public class PermissionSetPresenter extends BasePresenter<PermissionSetContract.View> implements PermissionSetContract.Presenter{

    public AppConfig appConfig;

    @Override
    public void checkPermission(String permission) {
        // Granted: the view re-reads all statuses. Denied with shouldShowRationale false: a
        // PermissionApplyHintPop is shown. Denied with shouldShowRationale true: nothing happens.
        addSubscription(rxPermissions.requestEach(permission)
        .compose(RxSchedulers.ioToMain())
        .subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {
                    @Override
                    public void onNext(PermissionResult permissionResult) {
                        if (permissionResult.granted) {
                            view.loadPermissions();
                        } else if (!permissionResult.shouldShowRationale) {
                            // The popup is built from the view's context, so the view must still
                            // be attached when a permanent denial arrives.
                            PermissionApplyHintPop permissionDialog = new PermissionApplyHintPop(view.getViewContext());
                            permissionDialog.showPopupWindow();
                        }
                    }
                })

        );
    }

    @Override
    public void updatePermissionStatus(List<PermissionItem> permissionList) {
        // Items are changed in place, so the caller's list, including the activity's
        // permissionList, holds the new flags afterwards; an empty list simply shows nothing, and
        // a null list throws.
        for(int i = 0;i < permissionList.size();i++) {
            PermissionItem item = permissionList.get(i);
            item.setEnabled(rxPermissions.isGranted(item.getPermission()));
        }
        view.showPermissions(permissionList);

    }
}
