/*
 * Value key made of a name, an offset and flags. It is compared and hashed on all three fields and
 * fed into a MessageDigest in a fixed byte layout. A null name is stored as the empty string, so
 * equals, hashCode and updateDigest always work on a non-null name.
 */
package com.prirara.identification.photo.idphoto;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class DigestKey implements Digestible {

    @NonNull
    public final String name;
    public final long offset;
    public final int flags;

    public DigestKey(@Nullable String name, long offset, int flags) {
        super();
        this.name = name == null ? "" : name;
        this.offset = offset;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DigestKey that = (DigestKey) o;

        if (offset != that.offset) return false;
        if (flags != that.flags) return false;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Folds the 64-bit offset into 32 bits by XORing its high and low halves, the same scheme
        // Long.hashCode uses.
        result = 31 * result + (int) (offset ^ (offset >>> 32));
        result = 31 * result + flags;
        return result;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest digest) {
        // The 12 bytes hold the 8-byte offset followed by the 4-byte flags, in ByteBuffer's
        // default big-endian order. The name bytes follow them, so equal keys feed identical input
        // to the digest.
        ByteBuffer buffer = ByteBuffer.allocate(12).putLong(offset).putInt(flags);
        digest.update(buffer.array());
        digest.update(name.getBytes(Digestible.CHARSET));
    }
}
