// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, not served): the client.
// putObject really uploads, but to the server at the endpoint the client is given (in tests and
// the start: the local server stand-in) instead of Aliyun:
//     POST <endpoint>/upload/<objectKey>   body: the bytes of the request's file
//     (Content-Type application/octet-stream; header x-oss-security-token when STS credentials
//     are given). An endpoint without a scheme gets "http://".
// A 2xx answer is success; another status throws ServiceException; a missing file or a network
// failure (after the configured number of retries) throws ClientException. The call blocks, so
// it must run off the main thread, as with the real SDK's synchronous putObject.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OSSClient {
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration conf;
    private final OkHttpClient httpClient;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        String url = endpoint == null ? "" : endpoint.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) url = "http://" + url;
        this.endpoint = url;
        this.credentialProvider = credentialProvider;
        this.conf = conf != null ? conf : new ClientConfiguration();
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(this.conf.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(this.conf.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(this.conf.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .build();
    }

    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        String path = request.getUploadFilePath();
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            throw new ClientException("upload file not found: " + path);
        }
        HttpUrl base = HttpUrl.parse(endpoint);
        if (base == null) throw new ClientException("bad endpoint: " + endpoint);
        // The bucket name is ignored here; the Aliyun SDK puts the bucket into the host name of
        // the request.
        HttpUrl url = base.newBuilder().addPathSegment("upload").addPathSegments(request.getObjectKey()).build();
        Request.Builder builder = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file));
        // Only the security token is sent; requests are not signed with the access key and secret,
        // as the Aliyun SDK signs them.
        if (credentialProvider instanceof OSSStsTokenCredentialProvider) {
            String token = ((OSSStsTokenCredentialProvider) credentialProvider).getSecurityToken();
            if (token != null) builder.header("x-oss-security-token", token);
        }
        Request httpRequest = builder.build();
        IOException lastError = null;
        for (int attempt = 0; attempt <= Math.max(0, conf.getMaxErrorRetry()); attempt++) {
            try (Response response = httpClient.newCall(httpRequest).execute()) {
                if (!response.isSuccessful()) {
                    throw new ServiceException(response.code(), "upload failed: HTTP " + response.code());
                }
                return new PutObjectResult(response.code());
            } catch (IOException e) {
                lastError = e;
            }
        }
        throw new ClientException("upload failed: " + lastError.getMessage(), lastError);
    }
}
