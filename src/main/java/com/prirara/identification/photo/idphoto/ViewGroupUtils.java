/*
 * Gives version-dependent access to ViewGroup layout suppression, layout helpers and child drawing
 * order, choosing a path by SDK level. Below API 29 it calls platform methods directly behind a
 * NoSuchMethodError guard or through reflection. Static fields cache each probe's outcome, so a
 * failed lookup is not retried.
 */
package com.prirara.identification.photo.idphoto;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewGroupUtils {

    public static Method layoutChildDrawingOrderMethod;
    /**
     * Starts true and turns false for good after the first NoSuchMethodError, after which
     * suppressLayoutApi18 does nothing.
     */
    public static boolean suppressLayoutSupported = true;
    public static boolean childDrawingOrderChecked;

public static void setSuppressLayout(@NonNull ViewGroup viewGroup, boolean suppress) {
        // API 29 and up calls suppressLayout directly, API 18 to 28 goes through the guarded call,
        // and older levels delegate to LegacyViewGroupUtils.
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(suppress);
        } else if (Build.VERSION.SDK_INT >= 18) {
            suppressLayoutApi18(viewGroup, suppress);
        } else {
            LegacyViewGroupUtils.suppressLayout(viewGroup, suppress);
        }
    }

public static ViewGroupLayoutHelper createLayoutHelper(@NonNull ViewGroup viewGroup) {
        if (Build.VERSION.SDK_INT >= 18) {
            return new ApiViewGroupLayoutHelper(viewGroup);
        }
        return LegacyViewGroupLayoutHelper.createFrom(viewGroup);
    }

public static int getChildDrawingOrderCompat(@NonNull ViewGroup viewGroup, int i) {
        if (Build.VERSION.SDK_INT >= 29) {
            return viewGroup.getChildDrawingOrder(i);
        }
        // The reflective lookup runs only once; the flag is set even when the method is missing,
        // so later calls skip the lookup and fall back.
        if (!childDrawingOrderChecked) {
            try {
                layoutChildDrawingOrderMethod = ViewGroup.class.getDeclaredMethod("getChildDrawingOrder", Integer.TYPE, Integer.TYPE);
                layoutChildDrawingOrderMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }
            childDrawingOrderChecked = true;
        }
        Method method = layoutChildDrawingOrderMethod;
        if (method != null) {
            try {
                // The looked-up method takes the child count and the index, passed as boxed
                // Integers.
                return ((Integer) method.invoke(viewGroup, Integer.valueOf(viewGroup.getChildCount()), Integer.valueOf(i))).intValue();
            } catch (IllegalAccessException | InvocationTargetException e) {
            }
        }
        // When the method was not found or the invocation threw, the index comes back unchanged,
        // so drawing order equals child order.
        return i;
    }

    @SuppressLint({"NewApi"})
    @RequiresApiLevel(18)
public static void suppressLayoutApi18(@NonNull ViewGroup viewGroup, boolean z) {
        if (suppressLayoutSupported) {
            try {
                viewGroup.suppressLayout(z);
            } catch (NoSuchMethodError e) {
                suppressLayoutSupported = false;
            }
        }
    }
}
