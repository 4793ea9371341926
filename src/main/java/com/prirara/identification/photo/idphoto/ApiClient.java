/*
 * Holds the given ClientBuilder in a public final field and does nothing else.
 */
package com.prirara.identification.photo.idphoto;

/**
 * 上传客户端，按 {@link ClientBuilder} 的配置运行；AppInitializer 在启动时建好它
 */
public class ApiClient {
    public final ClientBuilder config;

    public ApiClient(ClientBuilder config) {
        this.config = config;
    }
}
