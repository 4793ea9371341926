/*
 * Requests and releases drag-and-drop permissions for a DragEvent on API 24 (N) and later. The
 * permissions are held in a field of type Object, so the field's declared type does not name
 * DragAndDropPermissions.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.os.Build;
import android.view.DragAndDropPermissions;
import android.view.DragEvent;

import androidx.annotation.RestrictTo;
import androidx.annotation.Nullable;

public final class DragPermissionsCompat {
    public Object dragPermissions;

    public DragPermissionsCompat(Object dragPermissions) {
        this.dragPermissions = dragPermissions;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Nullable
    public static DragPermissionsCompat request(Activity activity, DragEvent dragEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DragAndDropPermissions dragAndDropPermission = activity.requestDragAndDropPermissions(dragEvent);
            if (dragAndDropPermission != null) {
                return new DragPermissionsCompat(dragAndDropPermission);
            }
        }
        // Returns null below N, and also when the activity grants no permissions for the event.
        return null;
    }

    public void release2() {
        // Below N, release2 does nothing; from N on, it casts the held object and releases it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DragAndDropPermissions dragAndDropPermissions = (DragAndDropPermissions) dragPermissions;
            dragAndDropPermissions.release();
        }
    }
}
