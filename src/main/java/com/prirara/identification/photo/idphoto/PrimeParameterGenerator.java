/*
 * Produces Diffie-Hellman parameters from a safe-prime pair: init stores the strength, certainty
 * and random source, then generate takes p and q from SafePrimeHelper and picks a generator g from
 * them.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;
import java.security.SecureRandom;

public class PrimeParameterGenerator
{

    public static final BigInteger TWO = BigInteger.valueOf(2);
    public int certainty;
    public SecureRandom random;
    public int strength;

    public PrimeParameterGenerator()
    {
    }

    /**
     * Must run before generate, or strength is 0 and random is null. Calling it again replaces all
     * three settings.
     */
    public void init(int i, int j, SecureRandom securerandom)
    {
        strength = i;
        certainty = j;
        random = securerandom;
    }

    public DiffieHellmanParameters generate()
    {
        BigInteger primes[] = SafePrimeHelper.generateSafePrimes(strength, certainty, random);
        BigInteger p = primes[0];
        BigInteger q = primes[1];
        BigInteger g = SafePrimeHelper.selectGenerator(p, q, random);
        return new DiffieHellmanParameters(p, g, q, TWO, null);
    }
}
