/*
 * Builds what an OSS client needs: an STS-token credential provider made from three strings passed
 * through in order, and a client configuration with fixed network limits.
 */
package com.prirara.identification.photo.idphoto;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

public class OssClientFactory {
    public static OSSCredentialProvider createCredentials(String endpoint,String token,String expiration) {
        return new OSSStsTokenCredentialProvider(endpoint, token, expiration);
    }
    public static ClientConfiguration createClientConfig() {
        ClientConfiguration config = new ClientConfiguration();
        // Both timeouts are in milliseconds, so 60 * 1000 gives one minute each; requests are
        // capped at 20 concurrent with at most 2 retries on error.
        config.setConnectionTimeout(60 * 1000);
        config.setSocketTimeout(60 * 1000);
        config.setMaxConcurrentRequest(20);
        config.setMaxErrorRetry(2);
        return config;
    }

}
