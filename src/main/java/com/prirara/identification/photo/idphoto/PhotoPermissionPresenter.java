/*
 * Coordinates camera and storage permission requests and APK downloads for a PermissionView. The
 * check methods report success at once when PermissionFlags shows a grant; otherwise a hint popup
 * is shown, and confirming it starts an rxPermissions request whose result dismisses the popup,
 * notifies the view and stores a refusal flag through SpUtil. On a later check, that flag combined
 * with a missing permission sends the user straight to a settings dialog instead of the popup.
 * downloadApk deletes any earlier file of the same name, downloads on the IO-to-main schedulers,
 * and installs the file when its extension is apk.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 权限
 */
public class PhotoPermissionPresenter extends BasePresenter<IdPhotoContract.PermissionView>
    implements IdPhotoContract.DownloadContract {
  /**
   * Created on the first storage prompt and reused; dismissed when a permission result arrives.
   */
  public PermissionApplyHintPop storageDialog;
  public PermissionApplyHintPop cameraDialog;

  private void onDownloadFinished(String fileName, DownloadResult downloadResult)
      throws Exception {
    // Results whose status is not the completed one produce no toast and no install.
    if (downloadResult.getStatus() == downloadResult.getCompletedStatus()) {
      view.showToast("下载完成");
      if (com.blankj.utilcode.util.FileUtils.getFileExtension(fileName).equals("apk")) {
        installApk(fileName);
      }
    }
  }

  private void onDownloadError(Throwable th) throws Exception {
    view.showToast("下载失败");
  }

  @Override // DownloadContract
  public void downloadApk(String sourcePath) {
    String fileName = com.blankj.utilcode.util.FileUtils.getFileName(sourcePath);
    // The local path is the download directory plus the source's file name, so an earlier file
    // with that name is deleted before downloading again.
    String downloadPath = AppConstants3.DOWNLOAD_DIR + fileName;
    if (FileUtils.isFileExists(downloadPath)) {
      FileUtils.deleteFile(downloadPath);
    }
    view.showToast("正在下载...");
    // Each emitted result goes to onDownloadFinished with the file name captured above; any error
    // only shows the failure toast.
    addSubscription(RxObservable.download(sourcePath).compose(RxSchedulers.ioToMain()).subscribe(
        downloadResult -> onDownloadFinished(fileName, downloadResult),
        th -> onDownloadError(th)));
  }

  public void installApk(String fileName) {
    Intent intent = new Intent("android.intent.action.VIEW");
    String downloadDir = AppConstants3.DOWNLOAD_DIR;
    Uri uri;
    // From API 24 a FileProvider content URI is needed, with the package name plus .fileprovider
    // as authority; older versions use a plain file URI.
    if (Build.VERSION.SDK_INT >= 24) {
      File file = new File(downloadDir + fileName);
      Context viewContext = view.getViewContext();
      uri = FileProvider.getUriForFile(viewContext, AppInitializer.getApplication().getPackageName() + ".fileprovider", file);
      // setFlags replaces any earlier flags before the second flag is added.
      intent.setFlags(268435456);
      intent.addFlags(1);
    } else {
      intent.addFlags(268435456);
      uri = Uri.parse("file://" + downloadDir + fileName);
    }
    intent.setDataAndType(uri, "application/vnd.android.package-archive");
    view.getViewContext().startActivity(intent);
  }

  public final void requestCameraPermission() {
    addSubscription(rxPermissions.requestEach("android.permission.CAMERA").compose(RxSchedulers.ioToMain()).subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {
      @Override
      public void onError(Throwable th) {
      }

      @Override
      public void onNext(PermissionResult permissionResult) {
        // The hint popup is dismissed on every result, granted or not.
        if (cameraDialog != null) {
          cameraDialog.dismiss();
        }
        // Granted means success; shouldShowRationale means a plain refusal; otherwise the user
        // chose not to be asked again and is sent to settings. Both refusals store the same flag
        // and call the read-write failure callback.
        if (permissionResult.granted) {
          view.showRegisterCameraPermissionsSuccess();
        } else if (permissionResult.shouldShowRationale) {
          // 用户拒绝，没有选择不再询问
          SpUtil.putPreference("is_refuse_camera_permission", true);
          view.showRegisterReadWritePermissionsFail();
        } else {
          Context context = view.getViewContext();
          FileNameUtils.showGoSettingDialog(context, context.getResources().getString(R.string.permission_refuse_camera));
          // 用户拒绝，并选择不再询问
          SpUtil.putPreference("is_refuse_camera_permission", true);
          view.showRegisterReadWritePermissionsFail();
        }
      }
    }));
  }

  public final void requestStoragePermission() {
    // requestEachCombined merges both storage permissions into a single result, which is granted
    // only if both are.
    addSubscription(rxPermissions.requestEachCombined("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").compose(RxSchedulers.ioToMain()).subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {
      @Override
      public void onError(Throwable th) {
      }

      @Override
      public void onNext(PermissionResult permissionResult) {
        if (storageDialog != null) {
          storageDialog.dismiss();
        }
        if (permissionResult.granted) {
          view.showRegisterReadWritePermissionsSuccess();
        } else if (permissionResult.shouldShowRationale) {
          // 用户拒绝，没有选择不再询问
          SpUtil.putPreference("is_refuse_write_permission", true);
          view.showRegisterReadWritePermissionsFail();
        } else {
          //  用户拒绝，并选择不再询问
          Context context = view.getViewContext();
          FileNameUtils.showGoSettingDialog(context, context.getResources().getString(R.string.permission_refuse_write_and_read));
          SpUtil.putPreference("is_refuse_write_permission", true);
          view.showRegisterReadWritePermissionsFail();
        }
      }
    }));
  }

  public void showCameraPermissionDialog() {
    // The stored refusal flag together with the permission still being missing decides between the
    // settings dialog and the hint popup.
    boolean refused = (Boolean) SpUtil.getPreference("is_refuse_camera_permission", Boolean.FALSE);
    new StringBuilder().append("rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):")
        .append(rxPermissions.isGranted("android.permission.READ_EXTERNAL_STORAGE"));
    if (!rxPermissions.isGranted("android.permission.CAMERA") && refused) {
      Context context = view.getViewContext();
      FileNameUtils.showGoSettingDialog(context, context.getResources().getString(R.string.permission_refuse_camera));
      view.showRegisterReadWritePermissionsFail();
      return;
    }
    if (cameraDialog == null) {
      cameraDialog = new PermissionApplyHintPop(view.getViewContext(), PermissionFlags.cameraDialogConfig());
    }
    // The listener is set on every call, so cancel reports failure and confirm starts the actual
    // request.
    cameraDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
      @Override
      public void onCancel() {
        view.showRegisterReadWritePermissionsFail();
      }

      @Override
      public void onConfirm() {
        requestCameraPermission();
      }
    });
    cameraDialog.showPopupWindow();
  }

  public void showStoragePermissionDialog() {
    boolean refused = (Boolean) SpUtil.getPreference("is_refuse_write_permission", Boolean.FALSE);
    new StringBuilder().append("rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):")
        .append(rxPermissions.isGranted("android.permission.READ_EXTERNAL_STORAGE"));
    //权限未授予且之前被拒绝过
    if (!rxPermissions.isGranted("android.permission.READ_EXTERNAL_STORAGE") && refused) {
      Context context = view.getViewContext();
      FileNameUtils.showGoSettingDialog(context, context.getResources().getString(R.string.permission_refuse_write_and_read));
      view.showRegisterReadWritePermissionsFail();
      return;
    }
    // Reusing the popup keeps one instance per presenter; its listener is replaced below before
    // each display.
    if (storageDialog == null) {
      storageDialog = new PermissionApplyHintPop(view.getViewContext(), PermissionFlags.storageDialogConfig());
    }
    storageDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
      @Override
      public void onCancel() {
        view.showRegisterReadWritePermissionsFail();
      }

      @Override
      public void onConfirm() {
        requestStoragePermission();
      }
    });
    storageDialog.showPopupWindow();
  }

  public void checkStoragePermission() {
    // A grant skips the popup entirely and reports success at once.
    if (PermissionFlags.isStorageGranted()) {
      view.showRegisterReadWritePermissionsSuccess();
    } else {
      showStoragePermissionDialog();
    }
  }

  public void checkCameraPermission() {
    // Mirrors checkStoragePermission for the camera.
    if (PermissionFlags.isCameraGranted()) {
      view.showRegisterCameraPermissionsSuccess();
    } else {
      showCameraPermissionDialog();
    }
  }
}
