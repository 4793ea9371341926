/*
 * Pairs a SecureRandom with an int strength in public mutable fields; the constructor stores both
 * without any checks.
 */
package com.prirara.identification.photo.idphoto;

import java.security.SecureRandom;

public class RandomWithStrength
{
    public int strength;
    public SecureRandom random;

    public RandomWithStrength(SecureRandom random, int strength)
    {
        this.random = random;
        this.strength = strength;
    }

    public int getStrength()
    {
        return strength;
    }

    public SecureRandom getRandom()
    {
        return random;
    }
}
