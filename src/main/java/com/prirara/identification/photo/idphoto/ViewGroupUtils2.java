package com.prirara.identification.photo.idphoto;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ViewGroupUtils2 {

    /**
     * Per-thread scratch objects avoid allocating on each call. They are mutable, so threads must
     * not share them.
     */
    public static final ThreadLocal<Matrix> MATRIX_CACHE = new ThreadLocal<>();
    public static final ThreadLocal<RectF> RECT_F_CACHE = new ThreadLocal<>();

    /**
     * Transforms a given matrix from local view's coordinate system to global (parent) one.
     *
     * @param root view group to which global coordinates system should be mapped
     * @param view view which local coordinates system to map to global
     * @param m    the matrix to be transformed
     */
    public static void transformMatrixToGlobal(ViewParent root, View view,
                                               Matrix m) {
        ViewParent parent = view.getParent();
        // Recursion stops below root, so root's own offset and scroll are never applied. Ancestors
        // are handled first, so their transform ends up outermost in m.
        if (parent instanceof View && parent != root) {
            final View vp = (View) parent;
            transformMatrixToGlobal(root, vp, m);
            m.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }

        // The pre operations apply before what m already holds. A point gets the view matrix
        // first, then the offset in its parent, then the parent scroll, then the ancestors.
        m.preTranslate(view.getLeft(), view.getTop());

        if (!view.getMatrix().isIdentity()) {
            m.preConcat(view.getMatrix());
        }
    }

    /**
     * Outputs view's bounds relative to a given ancestor view group.
     * Similar to {@link ViewGroup#offsetDescendantRectToMyCoords(View, Rect)}, but handles rotation.
     *
     * @param root       the ancestor view group
     * @param descendant a descendant view whose bounds should be calculated
     * @param out        the rect where bounds should be returned
     */
    public static void getDescendantRect(ViewGroup root, View descendant,
                                         Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        transformRect(root, descendant, out);
    }

    /**
     * Transforms a rect from local view's coordinate system to global (parent) one inplace.
     */
    public static void transformRect(ViewGroup root, View view,
                                     Rect rect) {
        Matrix localCache = MATRIX_CACHE.get();
        if (localCache == null) {
            localCache = new Matrix();
            MATRIX_CACHE.set(localCache);
        } else {
            // Clears whatever the previous call on this thread left in the cached matrix.
            localCache.reset();
        }
        transformMatrixToGlobal(root, view, localCache);
        RectF temp = RECT_F_CACHE.get();
        if (temp == null) {
            temp = new RectF();
            RECT_F_CACHE.set(temp);
        }
        temp.set(rect);
        // Under rotation, mapRect gives the axis-aligned bounds of the transformed corners. Adding
        // 0.5 before the int cast rounds, for example 10.6 to 11.
        localCache.mapRect(temp);
        // round floats appropriately
        rect.set((int) (temp.left + 0.5f), (int) (temp.top + 0.5f),
                (int) (temp.right + 0.5f), (int) (temp.bottom + 0.5f));
    }

}
