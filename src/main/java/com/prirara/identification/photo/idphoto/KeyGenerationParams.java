package com.prirara.identification.photo.idphoto;

import java.security.SecureRandom;

public class KeyGenerationParams
        extends RandomWithStrength
{
    public KeyDomainParameters params;

    /**
     * strengthOf is static because it runs inside the super(...) call, before this object exists;
     * a null params fails there.
     */
    public KeyGenerationParams(
            SecureRandom random,
            KeyDomainParameters params)
    {
        super(random, strengthOf(params));

        this.params = params;
    }

    // Uses the key length if set, otherwise the bit length of the modulus.
    public static int strengthOf(KeyDomainParameters params)
    {
        if (params.getKeyLength() != 0)
        {
            return params.getKeyLength();
        }

        return params.getModulus().bitLength();
    }

    /**
     * return the parameters (an instance of {@link KeyDomainParameters})
     * passed to the constructor.
     *
     * @return the parameters object.
     */
    public KeyDomainParameters getParams()
    {
        return params;
    }
}
