package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.Keep;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

/**
 * A callback used with Status return values that could potentially resolve
 * a recoverable error.
 * 与状态返回值一起使用的回调，可能会解决可恢复的错误。
 */
public abstract class ResolvingResultCallback<R extends ApiResult>
        extends BaseResultCallback<R> {

    public final Activity activity;
    public final int requestCode;

    /**
     * @param activity    activity from which the resolution is started.
     *                    启动解决方案的活动。
     * @param requestCode request code passed when starting the resolution.
     *                    启动解决方案时传递的请求代码。
     */
    public ResolvingResultCallback(@RecentlyNonNull Activity activity, int requestCode) {
        // This fails at construction, so a null activity never reaches startResolutionForResult.
        Checks.checkNotNull(activity, "Activity must not be null");
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /**
     * Final: subclasses receive failures only through setFailedResult, either the original status
     * or a new status with code 8.
     */
    @Override
    @Keep
    public final void onFailure(@RecentlyNonNull Status status) {
        // Only a status passing this check gets resolution started with the stored request code.
        // Any other status is passed on unchanged.
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(activity, this.requestCode);
            } catch (IntentSender.SendIntentException e) {
                // the resolution could not be started, report status code 8
                setFailedResult(new Status(8));
            }
        } else {
            setFailedResult(status);
        }
    }

    @Override
    public abstract void onSuccess(@RecentlyNonNull R result);

    public abstract void setFailedResult(@RecentlyNonNull Status status);
}
