/*
 * Holds a BigInteger together with domain parameters, as key parameters that compare and hash by
 * both parts.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

public class BigIntegerKeyParams extends KeyParams {
    public BigInteger value;

    public BigIntegerKeyParams(BigInteger BigInteger, DomainParams params) {
        super(false, params);
        this.value = BigInteger;
    }

    @Override
    public boolean equals(Object o) {

        if (!(o instanceof BigIntegerKeyParams)) {
            return false;
        }


        // Equal only when the other object's value equals this one and the superclass fields also
        // match.
        return ((BigIntegerKeyParams) o).getValue().equals(value) && super.equals(o);

    }

    @Override
    public int hashCode() {
        // XOR of both hashes, so objects equal under equals get equal hashes.
        return value.hashCode() ^ super.hashCode();

    }

    public BigInteger getValue() {
        return value;
    }
}
