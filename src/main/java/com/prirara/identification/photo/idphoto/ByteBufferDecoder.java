/*
 * Turns a ByteBuffer-backed resource into a byte-array resource: transform takes the wrapped
 * buffer, extracts its bytes with ByteBufferUtil.toBytes and returns them in a new BytesResource.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public class ByteBufferDecoder implements ResourceDecoder<ByteBufferResource, byte[]> {

    @Nullable
    @Override
    public Resource<byte[]> transform(@NonNull Resource<ByteBufferResource> resource, @NonNull Options options) {
        ByteBuffer byteBuffer = resource.get().getByteBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }

}
