/*
 * Keeps a process-wide record of the application and of the most recently created, started or
 * resumed activity. init stores the application once and registers lifecycle callbacks on it. Each
 * of those three callbacks passes its activity to attachActivity, which swaps the weak reference
 * held by the single instance from getInstance. getActivity reads that reference, so it returns
 * null before any activity arrives or after the recorded one is garbage collected; pause, stop and
 * destroy leave the reference unchanged.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityTracker {
    /**
     * Volatile so a value set by init on one thread is seen by getAppContext on others; stays null
     * until init runs.
     */
    public static volatile Application appContext;
    public WeakReference<Activity> activityRef;

    public static Application getAppContext() {
        return appContext;
    }

    public static ActivityTracker getInstance() {
        return SingletonHolder.getInstance();
    }

    public Activity getActivity() {
        return this.activityRef == null ? null : activityRef.get();
    }

    /**
     * Only the first call, made while appContext is still null, registers callbacks, so repeated
     * calls never add duplicate listeners.
     */
    public synchronized void init(Context context) {
        if (appContext != null) return;
        appContext = (Application) context.getApplicationContext();
        registerCallbacks();
    }

    public final void attachActivity(Activity activity) {
        if (activityRef != null) {
            if (activityRef.get() == activity) return;
            activityRef.clear();
        }
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Needs appContext to have been set by init first; each direct call registers another full set
     * of callbacks.
     */
    public final void registerCallbacks() {
        appContext.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityTracker.this.attachActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ActivityTracker.this.attachActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityTracker.this.attachActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static class SingletonHolder {
        public static ActivityTracker instance = new ActivityTracker();

        public static ActivityTracker getInstance() {
            return instance;
        }
    }

}
