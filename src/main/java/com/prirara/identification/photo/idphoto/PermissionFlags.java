/*
 * Answers permission questions through the application context and builds PermissionItem rows for
 * the hint popup: camera alone, storage alone, or both with camera first. Every call builds fresh
 * rows, and each row's enabled flag is the grant state at that moment, so a list does not follow
 * later changes. Every check and every row takes its context from AppInitializer.getApplication().
 */
package com.prirara.identification.photo.idphoto;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether the camera and storage permissions are held, and the rows the permission hint popup
 * shows before they are asked for.
 */
public class PermissionFlags {

    public static boolean isCameraGranted() {
        return isGranted(Manifest.permission.CAMERA);
    }

    public static boolean isStorageGranted() {
        // Storage counts as granted only when both read and write are held; one without the other
        // gives false.
        return isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                && isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasAllPermissions() {
        return isCameraGranted() && isStorageGranted();
    }

    public static List<PermissionItem> cameraDialogConfig() {
        List<PermissionItem> items = new ArrayList<>();
        items.add(cameraItem());
        return items;
    }

    public static List<PermissionItem> storageDialogConfig() {
        List<PermissionItem> items = new ArrayList<>();
        items.add(storageItem());
        return items;
    }

    public static List<PermissionItem> requiredPermissions() {
        List<PermissionItem> items = new ArrayList<>();
        items.add(cameraItem());
        items.add(storageItem());
        return items;
    }

    private static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(AppInitializer.getApplication(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static PermissionItem cameraItem() {
        Context context = AppInitializer.getApplication();
        PermissionItem item = new PermissionItem();
        item.setPermission(Manifest.permission.CAMERA);
        item.setName(context.getString(R.string.permission_camera_name));
        // Name and description come from string resources, so they follow the app's language.
        item.setDescription(context.getString(R.string.permission_camera));
        item.setIconRes(R.mipmap.ic_permission_camera);
        item.setEnabled(isCameraGranted());
        return item;
    }

    private static PermissionItem storageItem() {
        Context context = AppInitializer.getApplication();
        PermissionItem item = new PermissionItem();
        // The row carries only the write permission, while its enabled flag needs both read and
        // write.
        item.setPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        item.setName(context.getString(R.string.permission_storage_name));
        item.setDescription(context.getString(R.string.permission_write_and_read));
        item.setIconRes(R.mipmap.ic_permission_storage);
        item.setEnabled(isStorageGranted());
        return item;
    }
}
