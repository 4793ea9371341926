/*
 * Builds one OSSClient from an endpoint, a credential provider and a client configuration, and
 * uploads each task through it.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Uploads files to OSS with the temporary credentials the server hands out. The call blocks, so it
 * runs off the main thread.
 */
public class OssUploader {
    /**
     * The client is public, so callers can use other SDK operations on the same configured client.
     */
    public OSSClient client;

    public OssUploader(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                       ClientConfiguration configuration) {
        client = new OSSClient(context, endpoint, credentialProvider, configuration);
    }

    public PutObjectResult upload(OssUploadTask task) throws ClientException, ServiceException {
        // putObject waits until the upload finishes. Local or network failures come as
        // ClientException, and server-side errors as ServiceException.
        return client.putObject(task);
    }
}
