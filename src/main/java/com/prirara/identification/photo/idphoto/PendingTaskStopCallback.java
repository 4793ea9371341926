/*
 * Attaches to an activity's lifecycle fragment under the key "TaskOnStopCallback" and cancels the
 * registered tasks when the activity stops. getOrCreate reuses the callback already registered on
 * that fragment, or builds a new one, whose constructor registers itself. Tasks are held only
 * through weak references, so this list does not keep them alive. onStop cancels the tasks that
 * are still reachable and then clears the list, so each registration is cancelled at most once.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PendingTaskStopCallback extends LifecycleCallback {

    public final List<WeakReference<CancellableTask<?>>> pendingCallbacks = new ArrayList();

    public PendingTaskStopCallback(LifecycleFragment lifecycleFragment) {
        super(lifecycleFragment);
        // Registering here is what lets getCallbackOrNull find this instance later; the key must
        // match the one used in getOrCreate.
        lifecycleFragment.addCallback("TaskOnStopCallback", this);
    }

    public static PendingTaskStopCallback getOrCreate(Activity activity) {
        LifecycleFragment fragment = LifecycleCallback.getFragment(activity);
        PendingTaskStopCallback callback = fragment.getCallbackOrNull("TaskOnStopCallback", PendingTaskStopCallback.class);
        if (callback == null) {
            return new PendingTaskStopCallback(fragment);
        }
        return callback;
    }

    @Override
    @MainThread
    public final void onStop() {
        // Locks the same list as addCallback, so adding a task and the stop pass never change the
        // list at the same time.
        synchronized (pendingCallbacks) {
            for (WeakReference<CancellableTask<?>> weakReference : pendingCallbacks) {
                CancellableTask<?> callback = weakReference.get();
                if (callback != null) {
                    callback.cancel();
                }
            }
            pendingCallbacks.clear();
        }
    }

    public final <T> void addCallback(CancellableTask<T> callback) {
        synchronized (pendingCallbacks) {
            pendingCallbacks.add(new WeakReference(callback));
        }
    }
}
