/*
 * Keeps the state of one progress notification and leaves drawing it to the subclass's
 * postNotification. Two progress pairs exist: progress and max hold the values set through
 * setProgress, setMax or updateProgress, while currentProgress is a pending value that
 * updateNotification copies into displayedProgress before posting. The NotificationManager is
 * fetched lazily from the application, and cancelNotification uses it to cancel by notificationId.
 */
package com.prirara.identification.photo.idphoto;

import android.app.NotificationManager;
import android.content.Context;

public abstract class NotificationHelper {
    public int notificationId;
    public NotificationManager notificationManager;
    public String title;
    public String contentText;
    public int max;
    public int progress;
    public int currentProgress = 0;
    public int displayedProgress = 0;

    public abstract void postNotification(boolean useIncrementalProgress, int progress, boolean done);

    public NotificationHelper(int notificationId, String title, String contentText) {
        this.notificationId = notificationId;
        this.title = title;
        this.contentText = contentText;
    }

    public int getDisplayedProgress() {
        return displayedProgress;
    }

    public NotificationManager getNotificationManager() {
        if(this.notificationManager == null) {
            // Looked up on first use and cached for later calls.
            this.notificationManager = (NotificationManager) AppInitializer.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public int getCurrentProgress() {
        // Returns progress, the value set by setProgress or updateProgress, not currentProgress.
        return this.progress;
    }

    public int commitProgress() {
        this.displayedProgress = this.currentProgress;
        return displayedProgress;
    }

    public String getTitle() {
        return title;
    }

    public int getMax() {
        return max;
    }

    public boolean hasProgressChanged() {
        return displayedProgress != currentProgress;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void updateNotification(boolean done) {
        // The change test must run before commitProgress, which makes the two values equal; with
        // current 40 and displayed 30, postNotification receives true and 40.
        boolean changed = hasProgressChanged();
        int progress = commitProgress();
        postNotification(changed, progress, done);
    }

    public void updateProgress(int progress, int maxProgress) {
        this.progress = progress;
        this.max = maxProgress;
        // This path always passes done as true, and the posted value comes from currentProgress
        // rather than the progress argument stored above.
        updateNotification(true);
    }

    public void setPendingProgress(int progress) {
        this.currentProgress = progress;
    }

    public String getContentText() {
        return contentText;
    }

    public void cancelNotification() {
        getNotificationManager().cancel(notificationId);
    }

    public int getNotificationId() {
        return notificationId;
    }
}
