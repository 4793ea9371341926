/*
 * Holds a private key value x with its domain parameters, marked as private by passing true to the
 * KeyParameters constructor.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

public class PrivateKeyParameters
        extends KeyParameters {
    public BigInteger x;

    public PrivateKeyParameters(
            BigInteger x,
            DomainParameters params) {
        super(true, params);

        this.x = x;
    }

    public BigInteger getSecretValue() {
        return x;
    }
}
