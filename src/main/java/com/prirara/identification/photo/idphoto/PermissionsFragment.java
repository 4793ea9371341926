/*
 * Bridges the system permission dialog and Rx: a caller stores one PublishSubject per permission,
 * asks through requestPermissions, and when the system answers each waiting subject gets one
 * PermissionResult and completes. The subjects map is the state shared between the request side
 * and the answer side, so a subject must be stored before the answer arrives or that answer is
 * dropped.
 */
package com.prirara.identification.photo.idphoto;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * Headless fragment that PermissionRequester adds to ask the system for permissions and hand each
 * answer to the subject waiting for it.
 */
public class PermissionsFragment extends Fragment {

    /**
     * Answers carrying any other request code are ignored by onRequestPermissionsResult.
     */
    public static final int PERMISSIONS_REQUEST_CODE = 42;

    /**
     * At most one waiting subject per permission; storing a second one for the same permission
     * replaces the first.
     */
    public final Map<String, PublishSubject<PermissionResult>> subjects = new HashMap<>();
    public boolean logging;

    public void requestPermissions(@NonNull String[] permissions) {
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            return;
        }
        boolean[] rationale = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            // Read after the answer: a permission that was granted, or denied with "never ask
            // again", gives false here.
            rationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
        }
        // The three-array overload does the work and can also be called directly with prepared
        // arrays.
        onRequestPermissionsResult(permissions, grantResults, rationale);
    }

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults, boolean[] shouldShowRationale) {
        for (int i = 0; i < permissions.length; i++) {
            log("onRequestPermissionsResult  " + permissions[i]);
            // remove, not get, so each subject gets exactly one answer; a later answer for the
            // same permission without a new subject is skipped.
            PublishSubject<PermissionResult> subject = subjects.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            // Any value other than PERMISSION_GRANTED counts as denied.
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new PermissionResult(permissions[i], granted, shouldShowRationale[i]));
            subject.onComplete();
        }
    }

    public boolean isGranted(String permission) {
        // requireActivity throws when the fragment is not attached, so this is only usable while
        // attached.
        return ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isRevoked(String permission) {
        return requireActivity().getPackageManager().isPermissionRevokedByPolicy(permission, requireActivity().getPackageName());
    }

    public PublishSubject<PermissionResult> getSubjectByPermission(@NonNull String permission) {
        // Null when no request for this permission is waiting.
        return subjects.get(permission);
    }

    public boolean containsByPermission(@NonNull String permission) {
        return subjects.containsKey(permission);
    }

    public void setSubjectForPermission(@NonNull String permission, @NonNull PublishSubject<PermissionResult> subject) {
        subjects.put(permission, subject);
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    public void log(String message) {
        if (logging) {
            Log.d(PermissionRequester.TAG, message);
        }
    }
}
