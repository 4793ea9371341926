/*
 * Transforms a byte array, possibly throwing IOException, and exposes its ClientConfig.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;

/**
 * 字节转换接口
 */
public interface ByteTransformer extends CertificateHolder {

    byte[] transform(byte[] data) throws IOException;

    ClientConfig getConfig();
}
