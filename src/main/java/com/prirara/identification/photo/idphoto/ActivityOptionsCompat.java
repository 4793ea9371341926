/*
 * Wraps the platform ActivityOptions so callers can build launch options without checking the SDK
 * level themselves. Each static factory tests Build.VERSION.SDK_INT against the level its platform
 * method needs. If the level is high enough, it returns an ActivityOptionsImpl around the real
 * object. Otherwise it returns a bare ActivityOptionsCompat whose methods do nothing, return this,
 * or return null. Callers use the same instance methods either way. On the fallback, toBundle
 * yields null, so the launch carries no options.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOptionsCompat {
    public static final String KEY_ACTIVITY_USAGE_TIME = "android.activity.usage_time";
    public static final String KEY_USAGE_TIME_PACKAGES = "android.usage_time_packages";

    @RequiresSdk(16)
    public static class ActivityOptionsImpl extends ActivityOptionsCompat {
        /**
         * Read directly by update on the other instance, which is how two wrappers merge their
         * platform options.
         */
        public final ActivityOptions mActivityOptions;

        public ActivityOptionsImpl(ActivityOptions activityOptions) {
            this.mActivityOptions = activityOptions;
        }

        @Override
        public void requestUsageTimeReport(@NonNull PendingIntent receiver) {
            // requestUsageTimeReport exists on the platform only from API 23, so on older levels
            // the request is dropped without any signal to the caller.
            if (Build.VERSION.SDK_INT >= 23) {
                this.mActivityOptions.requestUsageTimeReport(receiver);
            }
        }

        @Override
        @NonNull
        public ActivityOptionsCompat setLaunchBounds(@Nullable Rect screenSpacePixelRect) {
            // Below API 24 the bounds are ignored and this unchanged wrapper comes back. From 24
            // on, the platform call's result is wrapped in a new Impl, so callers must keep the
            // returned object rather than the receiver.
            if (Build.VERSION.SDK_INT < 24) {
                return this;
            }
            return new ActivityOptionsImpl(this.mActivityOptions.setLaunchBounds(screenSpacePixelRect));
        }

        @Override
        public Bundle toBundle() {
            return this.mActivityOptions.toBundle();
        }

        @Override
        public void update(@NonNull ActivityOptionsCompat otherOptions) {
            // A bare ActivityOptionsCompat carries no platform options, so merging from one leaves
            // this instance unchanged.
            if (otherOptions instanceof ActivityOptionsImpl) {
                this.mActivityOptions.update(((ActivityOptionsImpl) otherOptions).mActivityOptions);
            }
        }

        @Override
        public Rect getLaunchBounds() {
            // Matches setLaunchBounds: below API 24 no bounds can have been stored, so null is
            // returned.
            if (Build.VERSION.SDK_INT < 24) {
                return null;
            }
            return this.mActivityOptions.getLaunchBounds();
        }
    }

    @NonNull
    public static ActivityOptionsCompat makeCustomAnimation(@NonNull Context context, int enterResId, int exitResId) {
        // Each factory takes its threshold from the API level its platform method needs: 16 here
        // and for scale-up and thumbnail, 21 for scene transitions and launch-behind, and 23 for
        // makeBasic and clip reveal.
        if (Build.VERSION.SDK_INT >= 16) {
            return new ActivityOptionsImpl(ActivityOptions.makeCustomAnimation(context, enterResId, exitResId));
        }
        return new ActivityOptionsCompat();
    }

    @NonNull
    public static ActivityOptionsCompat makeScaleUpAnimation(@NonNull View source, int startX, int startY, int width, int height) {
        if (Build.VERSION.SDK_INT >= 16) {
            return new ActivityOptionsImpl(ActivityOptions.makeScaleUpAnimation(source, startX, startY, width, height));
        }
        return new ActivityOptionsCompat();
    }

    @NonNull
    public static ActivityOptionsCompat makeSceneTransitionAnimation(@NonNull Activity activity, @NonNull View sharedElement, @NonNull String sharedElementName) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new ActivityOptionsImpl(ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName));
        }
        return new ActivityOptionsCompat();
    }

    @NonNull
    public static ActivityOptionsCompat makeSceneTransitionAnimation(@NonNull Activity activity, ViewNamePair<View, String>... sharedElements) {
        if (Build.VERSION.SDK_INT >= 21) {
            // A null varargs array is passed on to the platform as null, and an empty one becomes
            // an empty Pair array. Each ViewNamePair's first and second are copied into an
            // android.util.Pair because the platform method takes that type.
            Pair<View, String>[] pairs = null;
            if (sharedElements != null) {
                pairs = new Pair[sharedElements.length];
                for (int i = 0; i < sharedElements.length; i++) {
                    pairs[i] = Pair.create(sharedElements[i].first, sharedElements[i].second);
                }
            }
            return new ActivityOptionsImpl(ActivityOptions.makeSceneTransitionAnimation(activity, pairs));
        }
        return new ActivityOptionsCompat();
    }

    @NonNull
    public static ActivityOptionsCompat makeTaskLaunchBehind() {
        if (Build.VERSION.SDK_INT >= 21) {
            return new ActivityOptionsImpl(ActivityOptions.makeTaskLaunchBehind());
        }
        return new ActivityOptionsCompat();
    }

    @NonNull
    public static ActivityOptionsCompat makeThumbnailScaleUpAnimation(@NonNull View source, @NonNull Bitmap thumbnail, int startX, int startY) {
        if (Build.VERSION.SDK_INT >= 16) {
            return new ActivityOptionsImpl(ActivityOptions.makeThumbnailScaleUpAnimation(source, thumbnail, startX, startY));
        }
        return new ActivityOptionsCompat();
    }

    @NonNull
    public static ActivityOptionsCompat makeBasic() {
        if (Build.VERSION.SDK_INT >= 23) {
            return new ActivityOptionsImpl(ActivityOptions.makeBasic());
        }
        return new ActivityOptionsCompat();
    }

    @NonNull
    public static ActivityOptionsCompat makeClipRevealAnimation(@NonNull View source, int startX, int startY, int width, int height) {
        if (Build.VERSION.SDK_INT >= 23) {
            return new ActivityOptionsImpl(ActivityOptions.makeClipRevealAnimation(source, startX, startY, width, height));
        }
        return new ActivityOptionsCompat();
    }

    /**
     * The fallback instance methods have nothing to merge, no Bundle, no report and no bounds.
     * setLaunchBounds returns this so chained calls still work.
     */
    public void update(@NonNull ActivityOptionsCompat otherOptions) {
    }

    @Nullable
    public Bundle toBundle() {
        return null;
    }

    public void requestUsageTimeReport(@NonNull PendingIntent receiver) {
    }

    @NonNull
    public ActivityOptionsCompat setLaunchBounds(@Nullable Rect screenSpacePixelRect) {
        return this;
    }

    @Nullable
    public Rect getLaunchBounds() {
        return null;
    }
}
