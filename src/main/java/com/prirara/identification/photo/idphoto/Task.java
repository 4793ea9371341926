package com.prirara.identification.photo.idphoto;

/**
 * 上传客户端中的一个任务，由 {@link UploadListener} 报告其进度
 */
public class Task {
}
