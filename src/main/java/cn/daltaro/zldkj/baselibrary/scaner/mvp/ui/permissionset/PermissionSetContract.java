/*
 * Pairs the permission-settings screen with its presenter: the presenter fills in grant flags and
 * hands the list to showPermissions, while loadPermissions lets the presenter ask the view to
 * rerun that refresh with the view's own list.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.permissionset;

import com.prirara.identification.photo.idphoto.BasePresenter2;
import com.prirara.identification.photo.idphoto.BaseView;
import com.prirara.identification.photo.idphoto.PermissionItem;

import java.util.List;

public interface PermissionSetContract {
    interface View extends BaseView {
        void showPermissions(List<PermissionItem> permissions);
        void loadPermissions();
    }

    interface Presenter extends BasePresenter2<View> {
        void checkPermission(String permission);
        void updatePermissionStatus(List<PermissionItem> permissionList);
    }
}
