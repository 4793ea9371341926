/*
 * A lazily created singleton keeps activities in the order they opened, so the last entry is the
 * top one, which hosts the dialog. show does nothing when that activity is not a FragmentActivity
 * or is finishing, and confirming the dialog calls exitApp.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import cn.misatix.recover.business.ad.dialog.SystemExitAppDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities (each base activity adds itself in onCreate and removes itself
 * in onDestroy), shows the exit dialog on the back key, and leaves the app by finishing them all.
 */
public class ExitDialogHelper {

    public static final String TAG_EXIT_DIALOG = "exit_app_dialog";

    private static ExitDialogHelper instance;

    public final List<Activity> activities = new ArrayList<>();

    /**
     * synchronized so two threads cannot each create an instance.
     */
    public static synchronized ExitDialogHelper getInstance() {
        if (instance == null) {
            instance = new ExitDialogHelper();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are ignored, so one removeActivity call always takes the activity out.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The activity opened last, or null when none is open.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Shows the exit dialog over the current activity: confirm leaves the app, cancel closes the
     * dialog and stays.
     */
    public void show() {
        Activity activity = currentActivity();
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        final SystemExitAppDialog dialog = new SystemExitAppDialog();
        dialog.bind(new SystemExitAppDialog.DialogCallback() {
            @Override
            public void cancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                exitApp();
            }
        }, null);
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), TAG_EXIT_DIALOG);
    }

    /**
     * Finishes every open activity.
     */
    public void exitApp() {
        // Loops over a copy so removeActivity calls made while the activities finish cannot change
        // the list being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared at once, because the activities would otherwise leave the list only when their
        // onDestroy runs later.
        activities.clear();
    }
}
