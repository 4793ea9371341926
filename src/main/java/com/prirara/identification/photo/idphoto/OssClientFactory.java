package com.prirara.identification.photo.idphoto;

public class OssClientFactory {
    /**
     * Passes the endpoint, token and expiration through unchanged.
     */
    public static CredentialProvider createCredentials(String endpoint,String token,String expiration) {
        return new TokenCredentialProvider(endpoint, token, expiration);
    }
    public static ClientConfig createClientConfig() {
        ClientConfig config = new ClientConfig();
        // 60 * 1000 gives 60000 for both the connection and socket timeouts.
        config.setConnectionTimeout(60 * 1000);
        config.setSocketTimeout(60 * 1000);
        config.setMaxConcurrentRequest(20);
        config.setMaxErrorRetry(2);
        return config;
    }

}
