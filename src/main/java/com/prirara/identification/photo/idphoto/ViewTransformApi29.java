/*
 * A ViewTransformImpl for API 29 that forwards each operation to the View method public from that
 * level: animation matrix, bounds, transition alpha and visibility, and matrix conversion between
 * view-local and global coordinates.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Matrix;
import android.view.View;

@RequiresApiLevel(29)
public class ViewTransformApi29 extends ViewTransformImpl {
    @Override
public void applyAnimationMatrix(@NonNull View view, @Nullable Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    @Override
public void applyLeftTopRightBottom(@NonNull View view, int i, int i2, int i3, int i4) {
        // The arguments pass through in order as left, top, right and bottom.
        view.setLeftTopRightBottom(i, i2, i3, i4);
    }

    @Override
public void applyTransitionAlpha(@NonNull View view, float f) {
        view.setTransitionAlpha(f);
    }

    @Override
public void applyTransitionVisibility(@NonNull View view, int i) {
        view.setTransitionVisibility(i);
    }

    @Override
public float readTransitionAlpha(@NonNull View view) {
        return view.getTransitionAlpha();
    }

    @Override
public void transformToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        // transformMatrixToGlobal changes the passed matrix in place, and transformToLocal below
        // does the same for the reverse mapping.
        view.transformMatrixToGlobal(matrix);
    }

    @Override
public void transformToLocal(@NonNull View view, @NonNull Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
