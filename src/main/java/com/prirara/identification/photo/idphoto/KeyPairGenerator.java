/*
 * Generates a DSA-style key pair: init stores the parameters, and generateKeyPair draws a private
 * value x from their random source and derives the public value y from x.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

public class KeyPairGenerator
    implements KeyGenerator
{
    public KeyGenerationParams  keyParams;

    @Override
    public void init(
        RandomWithStrength   parameters)
    {
        // The cast throws ClassCastException unless init receives KeyGenerationParams, and
        // generateKeyPair needs init to have run first.
        keyParams = (KeyGenerationParams)parameters;
    }

    @Override
    public KeyPairResult generateKeyPair()
    {
        KeyMath core = KeyMath.INSTANCE;
        DomainParameters  domainParams = keyParams.getParams();
        BigInteger             x;
        BigInteger             y;

        x = core.generatePrivate(domainParams, keyParams.getRandom());
        y = core.derivePublic(domainParams, x);

        return new KeyPairResult(new DsaPrivateKeyParams(x, domainParams), new DsaPublicKeyParams(y, domainParams));
    }
}
