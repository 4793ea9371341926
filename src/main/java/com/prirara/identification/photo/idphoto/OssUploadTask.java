/*
 * A PutObjectRequest built from bucket, key and local path, with nothing added, passed to
 * OssUploader.upload.
 */
package com.prirara.identification.photo.idphoto;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * One file to upload: the local file at filePath, stored as objectKey in bucketName.
 */
public class OssUploadTask extends PutObjectRequest {

    public OssUploadTask(String bucketName, String objectKey, String filePath) {
        super(bucketName, objectKey, filePath);
    }
}
