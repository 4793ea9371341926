/*
 * Replays lifecycle calls on a callback so it catches up with the stage the holder has already
 * reached. Run checks the holder's stage number before each step and calls each callback method
 * whose threshold it meets. For example, a stage of 3 gives onCreate, onStart and onResume, while
 * a stage of 0 gives none.
 */
package com.prirara.identification.photo.idphoto;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzb;

public final class LifecycleDispatcher implements Runnable {
    public final LifecycleCallback callback;
    public final String tag;
    public final zzb holder;

    public LifecycleDispatcher(zzb holder, LifecycleCallback callback, String tag) {
        this.holder = holder;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public final void run() {
        if (zzb.对你笑呵呵因为我讲礼貌(this.holder) > 0) {
            LifecycleCallback lifecycleCallback = this.callback;
            // onCreate gets the Bundle stored under this callback's tag, or null when the holder
            // has no saved bundle.
            Bundle bundle = zzb.老子明天不上班(this.holder) != null ? zzb.老子明天不上班(this.holder).getBundle(this.tag) : null;
            lifecycleCallback.onCreate(bundle);
        }
        if (zzb.对你笑呵呵因为我讲礼貌(this.holder) >= 2) {
            this.callback.onStart();
        }
        if (zzb.对你笑呵呵因为我讲礼貌(this.holder) >= 3) {
            this.callback.onResume();
        }
        if (zzb.对你笑呵呵因为我讲礼貌(this.holder) >= 4) {
            this.callback.onStop();
        }
        if (zzb.对你笑呵呵因为我讲礼貌(this.holder) >= 5) {
            this.callback.onDestroy();
        }
    }
}
