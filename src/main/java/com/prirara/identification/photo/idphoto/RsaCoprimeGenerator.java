/*
 * Draws random values that are coprime to an RSA public key's modulus. init stores the key and a
 * SecureRandom, either taken from the wrapping payload or newly created. generate then samples
 * until a value qualifies, and it throws if init has not been called.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;
import java.security.SecureRandom;

public class RsaCoprimeGenerator
{

    public static BigInteger ZERO = BigInteger.valueOf(0);
    public static BigInteger ONE = BigInteger.valueOf(1);

    public RsaKey key;

    public SecureRandom random;

    public void init(Payload param)
    {
        if (param instanceof PayloadWithRandom)
        {
            PayloadWithRandom p = (PayloadWithRandom)param;

            this.key = (RsaKey) p.getDelegate();
            this.random = p.getRandom();
        }
        else
        {
            this.key = (RsaKey)param;
            this.random = new SecureRandom();
        }

        // The fields are assigned before this check, so the check rejects private keys only after
        // storing them.
        if (key instanceof RsaPrivateKey)
        {
            throw new IllegalArgumentException("generator requires RSA public key");
        }
    }

    /**
     * Generates a random value greater than one that is coprime to the key's modulus.
     *
     * @return a random element from Zn* .
     */
    public BigInteger generate()
    {
        if (key == null)
        {
            throw new IllegalStateException("generator not initialised");
        }

        BigInteger n = key.getModulus();
        // Using one bit fewer than the modulus keeps each draw below n. For n = 15 (4 bits), draws
        // have 3 bits and fall in 0..7.
        int length = n.bitLength() - 1;
        BigInteger r;

        do
        {
            r = new BigInteger(length, random);
        }
        while (r.equals(ZERO) || r.equals(ONE) || !r.gcd(n).equals(ONE));

        return r;
    }
}
