/*
 * Carries a permission answer from PermissionsFragment to its callers as an immutable value; the
 * list constructor folds the answers of a batch request into one so the batch can be judged at
 * once.
 */
package com.prirara.identification.photo.idphoto;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to one permission request, or to several folded into one.
 */
public class PermissionResult {
    public final String name;
    public final boolean granted;
    /**
     * True when the user denied it but may still be asked (not "never ask again").
     */
    public final boolean shouldShowRationale;

    public PermissionResult(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    /**
     * Granted only when every one is granted; a rationale when any one has one.
     */
    public PermissionResult(List<PermissionResult> results) {
        List<String> names = new ArrayList<>();
        // With an empty list the result stays granted, has no rationale and its name is empty.
        boolean allGranted = true;
        boolean anyRationale = false;
        for (PermissionResult result : results) {
            names.add(result.name);
            allGranted &= result.granted;
            anyRationale |= result.shouldShowRationale;
        }
        // Names are joined in list order, e.g. answers for CAMERA then STORAGE give the name
        // "CAMERA, STORAGE".
        this.name = android.text.TextUtils.join(", ", names);
        this.granted = allGranted;
        this.shouldShowRationale = anyRationale;
    }
}
