/*
 * Pairs a BaseField with a FieldPolynomial and answers the questions of PolynomialFieldExtension
 * by combining them. The characteristic and the subfield come from the field, and the degree comes
 * from the polynomial. equals and hashCode both use the pair, so equal keys hash alike.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

public class PairKey implements PolynomialFieldExtension {
    public final BaseField first;
    public final FieldPolynomial second;

    public PairKey(BaseField first, FieldPolynomial second) {
        this.first = first;
        this.second = second;
    }

    public FieldPolynomial getPolynomial() {
        return this.second;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PairKey)) {
            return false;
        } else {
            PairKey other = (PairKey) obj;
            return this.first.equals(other.first) && this.second.equals(other.second);
        }
    }

    public int getDimension() {
        // For example, a field of dimension 2 and a polynomial of degree 3 give 6.
        return this.first.getDimension() * this.second.getDegree();
    }

    public int hashCode() {
        return this.first.hashCode() ^ IntBits.rotateLeft(this.second.hashCode(), 16);
    }

    public BigInteger getCharacteristic() {
        return this.first.getCharacteristic();
    }

    public int getDegree() {
        return this.second.getDegree();
    }

    public BaseField getSubfield() {
        return this.first;
    }
}
