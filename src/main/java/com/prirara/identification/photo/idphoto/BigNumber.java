/*
 * Subclass of BigIntegerBase whose three constructors forward an int, a BigInteger or a byte array
 * unchanged to the superclass.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

public class BigNumber extends BigIntegerBase {
    public BigNumber(int i) {
        super(i);
    }

    public BigNumber(BigInteger bigInteger) {
        super(bigInteger);
    }

    public BigNumber(byte[] bArr) {
        super(bArr);
    }
}
