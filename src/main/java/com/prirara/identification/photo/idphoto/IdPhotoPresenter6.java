/*
 * Loads the home screen's remote lists (ads, photo colours, photo sizes, function resources and
 * size classifications) and passes each list to the attached view. It guards camera and storage
 * access with a hint popup and then the system permission request. Refusals are saved in
 * preferences, so later attempts go straight to a settings prompt. Album images can be imported
 * into a new document off the calling thread, and downloaded APK files are handed to the system
 * installer. attachView must run first, because it creates the permission requester and subscribes
 * to event-bus events. Every stream is registered through addSubscription.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetAdBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.FnResourseBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoColorBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.SizeClassificationBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBDocumentUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBFileUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.adevent.HomeFragmentAdDislikeEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.LoginEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.LogoutEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.UpdataDocumentListEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.UpdateServiceConfigEvent;

import com.blankj.utilcode.util.ImageUtils;
import com.yanzhenjie.album.AlbumFile;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IdPhotoPresenter6 extends BasePresenter<HomeContract.HomeView> implements HomeContract.HomePresenter {
 /**
  * Created in attachView from the view's context; the request and dialog methods use it directly,
  * so they must not be called before the view is attached.
  */
 public PermissionRequester rxPermissions;
 /**
  * Built on the first showPermissionDialog call and reused after that; each later call only
  * changes its text and listener.
  */
 public ConfirmDialog confirmDialog;
 /**
  * Holds the latest hint popup from showCameraPermissionDialog or showWritePermissionDialog, so
  * the request callbacks can dismiss it once the system answers; it is null if no popup was ever
  * shown.
  */
 public PermissionApplyHintPop permissionDialog;

 @Override
 public void loadAds() {
  // Requests the ad list; on any failure the view still receives the one-item list from
  // createBannerList, so showAds is called on both success and error.
  addSubscription(config.getAds("2").compose(RxSchedulers.<List<GetAdBean>>handleResult())
    .compose(RxSchedulers.<List<GetAdBean>>ioToMain())
    .subscribeWith(new ErrorHandlingObserver<List<GetAdBean>>(null) {
     @Override
     public void onError(Throwable throwable) {
      super.onError(throwable);
      view.showAds(createBannerList());
     }

     @Override
     public void onNext(List<GetAdBean> getAdBeans) {
      view.showAds(getAdBeans);
     }
    })
  );
 }

 /**
  * Builds the fallback ad list used when the ad request fails: a single entry with a fixed image
  * URL and an empty jump URL.
  */
 public final List<GetAdBean> createBannerList() {
  List<GetAdBean> list = new ArrayList<>();
  GetAdBean banner1 = new GetAdBean();
  banner1.setId("1");
  banner1.setType(4);
  banner1.setPic_url("http://res.app.example/pictext/images/banner/banner1.png");
  banner1.setJump_url("");
  list.add(banner1);
  return list;
 }

 /**
  * Only success is handled here; failures go to ErrorHandlingObserver's own onError, which is
  * built with a null view.
  */
 public void loadColors() {
  addSubscription(config.getPhotoColors()
          .compose(RxSchedulers.<List<PhotoColorBean>>handleResult())
          .compose(RxSchedulers.<List<PhotoColorBean>>ioToMain())
          .subscribeWith(new ErrorHandlingObserver<List<PhotoColorBean>>(null){
           @Override
           public void onNext(List<PhotoColorBean> colorBeans) {
            view.showPhotoColors(colorBeans);
           }
          }));
 }

 /**
  * Same flow as loadColors, except that failures also print the stack trace after the base
  * handling; the view is not told about the failure.
  */
 public void loadPhotoSizes() {
  addSubscription(config.getAllPhotoSizes()
          .compose(RxSchedulers.<List<PhotoSizeBean>>handleResult())
          .compose(RxSchedulers.<List<PhotoSizeBean>>ioToMain())
          .subscribeWith(new ErrorHandlingObserver<List<PhotoSizeBean>>(null){
           @Override
           public void onError(Throwable throwable) {
            super.onError(throwable);
            throwable.printStackTrace();
           }

           @Override
           public void onNext(List<PhotoSizeBean> photoSizeBeans) {
            view.showPhotoSizes(photoSizeBeans);
           }
          }));
 }

 public void loadFnResources() {
  addSubscription(config.getFnResources()
          .compose(RxSchedulers.<List<FnResourseBean>>handleResult())
          .compose(RxSchedulers.<List<FnResourseBean>>ioToMain())
          .subscribeWith(new ErrorHandlingObserver<List<FnResourseBean>>(null){
           @Override
           public void onNext(List<FnResourseBean> resourseBeans) {
            view.showFnResourses(resourseBeans);
           }
          }));
 }

 /**
  * Same flow as loadPhotoSizes: on failure the stack trace is printed and showSizeClassifications
  * is not called.
  */
 public void loadSizeClassifications() {
  addSubscription(config.getSizeClassifications()
  .compose(RxSchedulers.<List<SizeClassificationBean>>handleResult())
  .compose(RxSchedulers.<List<SizeClassificationBean>>ioToMain())
  .subscribeWith(new ErrorHandlingObserver<List<SizeClassificationBean>>(null){
   @Override
   public void onError(Throwable throwable) {
    super.onError(throwable);
    throwable.printStackTrace();
   }

   @Override
   public void onNext(List<SizeClassificationBean> sizeClassificationBeans) {
    view.showSizeClassifications(sizeClassificationBeans);
   }
  }));
 }

 @Override
 public void attachView(HomeContract.HomeView view) {
  super.attachView(view);
  // The cast requires the view's context to be a FragmentActivity; any other context throws
  // ClassCastException here.
  rxPermissions = new PermissionRequester((FragmentActivity) view.getViewContext());
  subscribeEvents();
 }

 /**
  * Each handler runs on the main thread. Logout, login and user-info updates make the view reload
  * via onRetry, an ad dislike puts the view in its empty state, and a service-config update
  * re-initialises customer service.
  */
 public final void subscribeEvents() {
  addSubscription(EventBusHelper.getInstance().toObservable(LogoutEvent.class)
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe(event -> onLogout(event)));

  addSubscription(EventBusHelper.getInstance().toObservable(LoginEvent.class)
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe(event -> onLogin(event)));

  addSubscription(EventBusHelper.getInstance().toObservable(UpdataUserInfoEvent.class)
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe(event -> onUserInfoUpdated(event)));

  addSubscription(EventBusHelper.getInstance().toObservable(HomeFragmentAdDislikeEvent.class)
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe(event -> onAdDislike(event)));
  addSubscription(EventBusHelper.getInstance().toObservable(UpdateServiceConfigEvent.class)
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe(event -> onServiceConfigUpdated(event)));
 }

 @Override
 public void checkCameraPermission(View shareView) {
  // If the flag reports camera access, the view goes ahead at once; otherwise
  // showCameraPermissionDialog chooses between the settings prompt and a new request.
  boolean permissionsReady = PermissionFlags.isCameraGranted();
  if (permissionsReady) {
   view.showRegisterCameraPermissionsSuccess(shareView);
  } else {
   showCameraPermissionDialog(shareView);
  }
 }

 public void checkWritePermission(View shareView) {
  boolean writePermission = PermissionFlags.isStorageGranted();
  if (writePermission) {
   view.showRegisterWritePermissionsSuccess(shareView);
  } else {
   showWritePermissionDialog(shareView);
  }
 }

 public final void requestCameraPermission(View shareView) {
  // An error hides the shared view. An answer first dismisses any hint popup, then branches on
  // granted, refused with rationale, or refused permanently.
  addSubscription(rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
          .compose(RxSchedulers.<PermissionResult>ioToMain())
          .subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {
           @Override
           public void onError(Throwable throwable) {
            super.onError(throwable);
            view.onViewHidden(shareView);
           }

           @Override
           public void onNext(PermissionResult permission) {
            if (permissionDialog != null) {
             permissionDialog.dismiss();
            }
            if (permission.granted) {
             // 用户已经同意该权限
             view.showRegisterCameraPermissionsSuccess(shareView);
            } else if (permission.shouldShowRationale) {
             // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
             SpUtil.putPreference("permission_camera_granted", 1);
             // This flag and a still-denied permission together make the next
             // showCameraPermissionDialog skip the popup and open the settings prompt. Note the
             // counter above is reset to 1 here, not incremented.
             SpUtil.putPreference("is_refuse_camera_permission", true);
            } else {
             // 用户拒绝了该权限，并且选中『不再询问』
             int nums = (Integer) SpUtil.getPreference("permission_camera_granted", 0);
             // On a permanent refusal the stored counter is incremented. For example, a stored 1
             // becomes 2, and a missing value counts as 0, so the first permanent refusal stores
             // 1.
             SpUtil.putPreference("permission_camera_granted", nums + 1);
             SpUtil.putPreference("is_refuse_camera_permission", true);
             // The system dialog will not appear again in this state, so the user is pointed to
             // app settings instead.
             FileNameUtils.showGoSettingDialog(view.getViewContext(), view.getViewContext().getResources().getString(R.string.permission_refuse_camera));
            }
           }
          }));
 }

 public final void requestWritePermission(View shareView) {
  addSubscription(rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    .compose(RxSchedulers.<PermissionResult>ioToMain())
    .subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {
     @Override
     public void onError(Throwable throwable) {
      super.onError(throwable);
      // Unlike the camera path, which only hides the view, a failed storage request is reported to
      // the view as an error.
      view.showRegisterWritePermissionsErro(shareView);
     }

     @Override
     public void onNext(PermissionResult permission) {
      if (permissionDialog != null) {
       permissionDialog.dismiss();
      }
      if (permission.granted) {
       // 用户已经同意该权限
       view.showRegisterWritePermissionsSuccess(shareView);
      } else if (permission.shouldShowRationale) {
       // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
       SpUtil.putPreference("is_refuse_write_permission", true);
      } else {
       // 用户拒绝了该权限，并且选中『不再询问』
       SpUtil.putPreference("is_refuse_write_permission", true);
       // Same permanent-refusal handling as the camera path, without the counter.
       FileNameUtils.showGoSettingDialog(view.getViewContext(), view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
      }
     }
    }));
 }

 public void showCameraPermissionDialog(View view1) {
  // The cast expects a stored boolean; the default false means a user who never refused always
  // gets the hint popup.
  boolean refuse = (boolean) SpUtil.getPreference("is_refuse_camera_permission", false);
  // Both conditions must hold. A remembered refusal is ignored once the permission has been
  // granted, for example later through system settings.
  if (!rxPermissions.isGranted(Manifest.permission.CAMERA) && refuse) {
   FileNameUtils.showGoSettingDialog(view.getViewContext(), view.getViewContext().getResources().getString(R.string.permission_refuse_camera));
  } else {
   // The new popup replaces the field, so requestCameraPermission's callback dismisses this
   // instance; Cancel adds nothing beyond the popup's own handling.
   permissionDialog = new PermissionApplyHintPop(view.getViewContext(), PermissionFlags.cameraDialogConfig());
   permissionDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
    @Override
    public void onConfirm() {
     requestCameraPermission(view1);
    }

    @Override
    public void onCancel() {

    }
   });
   permissionDialog.showPopupWindow();
  }
 }

 public void showWritePermissionDialog(View view1) {
  // Same decision as showCameraPermissionDialog, using the storage refusal flag, the storage popup
  // configuration and requestWritePermission on confirm.
  boolean refuse = (boolean) SpUtil.getPreference("is_refuse_write_permission", false);
  if (!rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)) && refuse) {
   FileNameUtils.showGoSettingDialog(view.getViewContext(), view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
  } else {
   permissionDialog = new PermissionApplyHintPop(view.getViewContext(), PermissionFlags.storageDialogConfig());
   permissionDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
    @Override
    public void onConfirm() {
     requestWritePermission(view1);
    }

    @Override
    public void onCancel() {

    }
   });
   permissionDialog.showPopupWindow();
  }
 }


 /**
  * permissionType 0 selects camera; any other value selects storage, both for the dialog text and
  * for the request started on confirm.
  */
 public void showPermissionDialog(View shareView, int permissionType) {
  if (confirmDialog == null) {
   confirmDialog = new ConfirmDialog(view.getViewContext(),
     view.getViewContext().getString(R.string.permission_camera), "取消", "好的");
  }
  if (permissionType == 0) {
   confirmDialog.setContentText(view.getViewContext().getString(R.string.permission_camera));
  } else {
   confirmDialog.setContentText(view.getViewContext().getString(R.string.permission_write_and_read));
  }

  // The listener is replaced on every call, so confirm uses the shareView and permissionType of
  // the latest call.
  confirmDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
   @Override
   public void onConfirm() {
    confirmDialog.dismiss();
    if (permissionType == 0) {
     requestCameraPermission(shareView);
    } else {
     requestWritePermission(shareView);
    }
   }

   @Override
   public void onCancel() {
    confirmDialog.dismiss();
   }
  });
  confirmDialog.show();
 }

 /**
  * 添加文档并添加图片到文档的文件列表
  * 返回文档id
  */
 private Long addMultipleFileAndNewDocument(String documentName, ArrayList<AlbumFile> list, ArrayList<AlbumFile> albumFiles) throws Exception {
  // The formatted current time is appended to the name, and the document row is created first so
  // that every image row can point to its id.
  String name = documentName + TimeUtils.formatTimestamp(System.currentTimeMillis());
  long documentId = DBDocumentUtils.inster(name, UserManager.getCurFolderId(), "");
  String filePath = "";
  Bitmap bitmap = null;
  Bitmap rotateBitmap = null;
  // Each image is either re-encoded upright or copied unchanged; either way the resulting path
  // gets a file row in the new document.
  for (int i = 0; i < list.size(); i++) {
   int rotateDegree = BitmapUtils.readPictureDegree(list.get(i).getPath());
   // A nonzero orientation (say 90) rotates the pixels about the bitmap's centre and saves them as
   // a new JPEG. Both bitmaps are then recycled before the next image is decoded.
   if (rotateDegree != 0) {
    bitmap = ImageUtils.getBitmap(list.get(i).getPath());
    rotateBitmap = ImageUtils.rotate(bitmap,
      rotateDegree, bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);
    filePath = FileNameUtil.image2TextImageFilePath();
    ImageUtils.save(rotateBitmap, filePath, Bitmap.CompressFormat.JPEG);
    BitmapUtils.recycle(rotateBitmap);
    BitmapUtils.recycle(bitmap);
   } else {
    try {
     // Unrotated images are copied into the camera directory; any exception skips the image, so no
     // file row is added for it.
     filePath = BitmapUtils.copyUriToFile(view.getViewContext(), list.get(i).getPath(), FileNameUtil.image2TextCameraDir(), FileNameUtil.imageBaseFileName());
     FileUtils.copyFile(list.get(i).getPath(), filePath);
    } catch (Exception e) {
     // 复制失败的图片跳过
     continue;
    }
   }
   DBFileUtils.inster(filePath, "", "", 0, documentId, 0);
   //没有文档缩略图设置第一张为缩略图
   if (i == 0) {
    DBDocumentUtils.updataDocumentThumb(documentId, filePath);
   }
  }
  // The id is returned even if every image was skipped, which leaves an empty document.
  return documentId;
 }
 @Override
 public void importAlbumFiles(ArrayList<AlbumFile> albumFiles, String name) {
  // The loading dialog is dismissed in both onNext and onError, so it does not stay up after the
  // import ends either way.
  view.showLoadingCustomMsgDialog("请稍等，正在导入中...");
  // Wrapping the list in Observable.just and map runs the helper inside the stream, so any
  // exception it throws arrives in onError instead of reaching the caller.
  addSubscription(Observable.just(albumFiles)
    .map(list -> addMultipleFileAndNewDocument(name, albumFiles, list))
    .compose(RxSchedulers.<Long>ioToMain())
    .subscribeWith(new ErrorHandlingObserver<Long>(view, "执行失败") {
     @Override
     public void onError(Throwable throwable) {
      super.onError(throwable);
      view.dismissLoadingCustomDialog();
     }

     @Override
     public void onNext(Long documentId) {
      view.dismissLoadingCustomDialog();
      // The list-update event is posted before the new document id is passed to the view through
      // onTimeout.
      EventBusHelper.getInstance().post(new UpdataDocumentListEvent(true));
      view.onTimeout(documentId);
     }

    })
  );
 }

 @Override
 public void downloadFile(String url) {
  //服务器的路径
  String fileName = com.blankj.utilcode.util.FileUtils.getFileName(url);
  // Any file at the same local path is deleted before the download starts, so an older copy with
  // this name does not remain.
  String localPath = AppConstants3.DOWNLOAD_DIR + fileName;
  if (FileUtils.isFileExists(localPath)) {
   FileUtils.deleteFile(localPath);
  }
  view.showToast("正在下载...");
  addSubscription(RxObservable.download(url)
    .compose(RxSchedulers.ioToMain())
    .subscribe(downloadResult -> onDownloadResult(fileName, downloadResult),
      throwable -> onDownloadError(throwable)));
 }

 private void onDownloadResult(String fileName, DownloadResult downloadResult) throws Exception {
  // Completion is detected when the downloaded amount equals the total; other results are ignored.
  // A lowercase "apk" extension, compared exactly, then starts installation.
  if (downloadResult.getDownloaded() == downloadResult.getTotal()) {
   view.showToast("下载完成");
   if (com.blankj.utilcode.util.FileUtils.getFileExtension(fileName).equals("apk")) {
    installApk(fileName);
   }
  }
 }

 public void installApk(String name) {

  // 通过Intent安装APK文件
  Intent intent = new Intent(Intent.ACTION_VIEW);
  String localPath = AppConstants3.DOWNLOAD_DIR;
  Uri test;
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
   File file = new File(localPath + name);
   // 适配安卓7.0以上
   test = FileProvider.getUriForFile(view.getViewContext(),
     AppInitializer.getApplication().getPackageName() + ".fileprovider",
     file);
   // 给目标文件临时授权
   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
   // setFlags above replaced all flags, so the read grant must be added after it; without the
   // grant the installer cannot open the content URI.
   intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
  } else {
   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
   // Older versions accept a plain file URI to the same path.
   test = Uri.parse("file://" + localPath + name);
  }
  intent.setDataAndType(test,
    "application/vnd.android.package-archive");
  // FLAG_ACTIVITY_NEW_TASK, set on both branches, allows this start from a context that is not an
  // activity.
  view.getViewContext().startActivity(intent);
 }


 /**
  * Any download error only shows a toast; the partly written file is not removed here.
  */
 private void onDownloadError(Throwable throwable) throws Exception {
  view.showToast("下载失败");
 }

 /**
  * Login, logout and user-info changes all reload the view the same way.
  */
 private void onLogout(LogoutEvent event) throws Exception {
  view.onRetry();
 }

 private void onLogin(LoginEvent event) throws Exception {
  view.onRetry();
 }

 private void onUserInfoUpdated(UpdataUserInfoEvent event) throws Exception {
  view.onRetry();
 }

 /**
  * An ad dislike switches the view to its empty state instead of reloading.
  */
 private void onAdDislike(HomeFragmentAdDislikeEvent event) throws Exception {
  view.onEmpty();
 }

 private void onServiceConfigUpdated(UpdateServiceConfigEvent event) throws Exception {
  view.initCustomerService();
 }

}
