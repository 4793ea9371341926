/*
 * Reads theme resource ids from a view's attributes and wraps a Context with a theme overlay.
 * wrapWithThemeOverlay gets the materialThemeOverlay id through getThemeOverlayResId. If the id is
 * set and not already applied, it wraps the context in a ThemeContextWrapper and then layers the
 * view's own theme, found by getThemeResId, back on top.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ThemeOverlayUtils {
    
    /**
     * Index 0 is the platform theme attribute and index 1 is the app theme attribute;
     * getThemeResId reads them in that order.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    @StyleRes
    public static int getThemeOverlayResId(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        TypedArray t =
                context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // A result of 0 means no overlay was found in attrs, the default style attribute or the
        // default style resource.
        int themeOverlayResId = t.getResourceId(0, 0);
        // The id is copied out first because the TypedArray must not be read after recycle.
        t.recycle();
        return themeOverlayResId;
    }

    @StyleRes
    public static int getThemeResId(@NonNull Context context, AttributeSet attrs) {
        TypedArray t = context.obtainStyledAttributes(attrs, themeAttrs);
        int themeResId = t.getResourceId(0, 0);
        int appThemeResId = t.getResourceId(1, 0);
        t.recycle();

        // The platform theme takes precedence; the app theme attribute is used only when the
        // platform one is absent.
        if (themeResId == 0) {
            themeResId = appThemeResId;
        }
        return themeResId;
    }

    @NonNull
    public static Context wrapWithThemeOverlay(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        int themeOverlayResId = getThemeOverlayResId(context, attrs, defStyleAttr, defStyleRes);
        // When the context is already a wrapper for this same overlay, wrapping it again is
        // skipped and the context is returned as is.
        boolean wrapped =
                (context instanceof ThemeContextWrapper)
                        && ((ThemeContextWrapper) context).getThemeResId() == themeOverlayResId;
        if (themeOverlayResId != 0 && !wrapped) {
            Context themeOverlayContext = new ThemeContextWrapper(context, themeOverlayResId);

            // Re-apply the theme set on the view so it is not lost by the overlay
            int appTheme = getThemeResId(context, attrs);
            if (appTheme != 0) {
                // Passing true forces the view's theme values to override those set by the
                // overlay.
                themeOverlayContext.getTheme().applyStyle(appTheme, true);
            }
            return themeOverlayContext;
        } else {
            return context;
        }
    }
}
