/*
 * Holds two BigInteger values side by side; the fields are public, so the getters return whatever
 * was last assigned, including null.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

public class BigIntegerPair {
    public BigInteger valueA;
    public BigInteger valueB;

    public BigIntegerPair(BigInteger valueA, BigInteger valueB) {
        this.valueA = valueA;
        this.valueB = valueB;
    }

    public BigInteger getValueA() {
        return this.valueA;
    }

    public BigInteger getValueB() {
        return this.valueB;
    }
}
