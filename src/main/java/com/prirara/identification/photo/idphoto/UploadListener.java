/*
 * Callbacks that an upload client fires as each task is added, as each one finishes, and once all
 * are done.
 */
package com.prirara.identification.photo.idphoto;

/**
 * 上传客户端的任务回调
 */
public abstract class UploadListener {

    public abstract void onTaskAdded(Task task);

    /**
     * @param success 任务是否成功完成
     */
    public abstract void onTaskFinished(Task task, boolean success);

    public abstract void onAllTasksFinished();
}
