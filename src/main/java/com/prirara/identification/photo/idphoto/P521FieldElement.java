/*
 * Represents an element of the field modulo Secp521Constants.MODULUS as 17 int limbs (544 bits)
 * and implements the FieldElement operations on it. Each arithmetic method allocates a fresh
 * 17-limb result, delegates to FieldOps or ModPow, and wraps the result in a new element, leaving
 * both operands unchanged. Only invert leaves the limb form, going through BigInteger.modInverse.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

public class P521FieldElement extends FieldElement {
    public static final BigInteger modulus = Secp521Constants.MODULUS;
    /**
     * Public, and stored as given by the int[] constructor, so code that still holds the array can
     * change this element's value.
     */
    public int[] limbs;

    public P521FieldElement() {
        limbs = NatHelper.createLimbs(17);
    }

    /**
     * Accepts only 0 <= x < modulus, so the limbs start reduced; null, negative or too-large
     * values throw IllegalArgumentException.
     */
    public P521FieldElement(BigInteger x) {
        if (x == null || x.signum() < 0 || x.compareTo(modulus) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP521R1FieldElement");
        }

        limbs = FieldOps.fromBigInteger(x);
    }

    public P521FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof P521FieldElement)) {
            return false;
        }

        P521FieldElement o = (P521FieldElement) other;
        return NatHelper.isEqual(17, limbs, o.limbs);
    }

    /**
     * Equal limbs give equal hashes, matching equals; the modulus part is the same for every
     * instance.
     */
    @Override
    public int hashCode() {
        return modulus.hashCode() ^ ByteArrays.hash(limbs, 0, 17);
    }

    /**
     * Computes this * b.invert(); b must be a P521FieldElement, or the cast throws
     * ClassCastException.
     */
    @Override
    public FieldElement divide(FieldElement b) {
        int[] r = NatHelper.createLimbs(17);
        FieldOps.multiply(((P521FieldElement) b.invert()).limbs, limbs, r);
        return new P521FieldElement(r);
    }

    @Override
    public String getFieldName() {
        return "SecP521R1Field";
    }

    /**
     * Reports the bit length of the modulus, not the 544 bits the limbs can hold.
     */
    @Override
    public int getFieldSize() {
        return modulus.bitLength();
    }

    /**
     * Raises this to the fixed exponent FieldOps.EXP_SQRT in the field and returns the result as a
     * new element.
     */
    @Override
    public FieldElement sqrt() {
        int[] r1 = NatHelper.createLimbs(17);
        ModPow.modPow(FieldOps.EXP_SQRT, limbs, r1);
        P521FieldElement z = new P521FieldElement(r1);
        return z;
    }

    @Override
    public boolean isZero() {
        return NatHelper.isZero(17, limbs);
    }

    @Override
    public boolean isOne() {
        return NatHelper.isOne(17, limbs);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        int[] r = NatHelper.createLimbs(17);
        FieldOps.multiply(limbs, ((P521FieldElement) b).limbs, r);
        return new P521FieldElement(r);
    }

    @Override
    public FieldElement negate() {
        int[] r = NatHelper.createLimbs(17);
        FieldOps.negate(limbs, r);
        return new P521FieldElement(r);
    }

    /**
     * Zero and one are returned as this, so inverting zero gives zero instead of throwing. Every
     * other value is converted to BigInteger, inverted with modInverse, and converted back to
     * limbs.
     */
    @Override
    public FieldElement invert() {
        if (NatHelper.isOne(17, limbs) || NatHelper.isZero(17, limbs)) {
            return this;
        }

        int[] t = limbs;


        int[] r1 = FieldOps.fromBigInteger(NatHelper.toBigInteger(17, t).modInverse(modulus));

        return new P521FieldElement(r1);
    }

    @Override
    public FieldElement square() {
        int[] r = NatHelper.createLimbs(17);
        FieldOps.square(limbs, r);
        return new P521FieldElement(r);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        int[] r = NatHelper.createLimbs(17);
        FieldOps.subtract(limbs, ((P521FieldElement) b).limbs, r);
        return new P521FieldElement(r);
    }

    /**
     * Reads bit 0 of the limbs, which is the value's parity when the limbs are reduced.
     */
    @Override
    public boolean testBitZero() {
        return NatHelper.getBit(limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger() {
        return NatHelper.toBigInteger(17, limbs);
    }

    @Override
    public FieldElement twice() {
        int[] r = NatHelper.createLimbs(17);
        FieldOps.twice(limbs, r);
        return new P521FieldElement(r);
    }

    @Override
    public FieldElement add(FieldElement b) {
        int[] r = NatHelper.createLimbs(17);
        FieldOps.add(limbs, ((P521FieldElement) b).limbs, r);
        return new P521FieldElement(r);
    }
}
