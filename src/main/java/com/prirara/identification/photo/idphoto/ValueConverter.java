/*
 * Reports a length, writes to a Chunk and reads a BigInteger back.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

public interface ValueConverter {
    int getLength();

    void encode(Chunk out);

    BigInteger decode(Chunk in);
}
