/*
 * Stores a prime size, a certainty and a random source through init, then builds a key pair from a
 * generated prime p and a second prime derived from p and its partner. init must run first,
 * because generateKeyPair reads all three fields.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;
import java.security.SecureRandom;

public class KeyPairBuilder {

    public int size;
    public int certainty;
    public SecureRandom random;

    public void init(int size, int certainty, SecureRandom random) {
        this.size = size;
        this.certainty = certainty;
        this.random = random;
    }

    public KeyPairData generateKeyPair() {
        BigInteger[] primes = PrimeGenerator.generatePrimePair(size, certainty, random);

        BigInteger p = primes[0];
        BigInteger q = PrimeGenerator.deriveSafePrime(p, primes[1], random);

        return new KeyPairData(p, q);
    }
}
