/*
 * Models the PKCS#1 RSA private key sequence. The DerSequence constructor reads the version, eight
 * integers and an optional trailing sequence in fixed order, and the component constructor fills
 * the same fields with version 0. toPrimitive writes the fields back in that order. getInstance
 * accepts an existing structure, a sequence, or a tagged object whose content is read as a
 * sequence.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;
import java.util.Enumeration;

public class RsaPrivateKeyStructure
    extends AbstractDer
{
    public int               version;

    public BigInteger      modulus;
    public BigInteger      publicExponent;
    public BigInteger      privateExponent;
    public BigInteger      prime1;
    public BigInteger      prime2;
    public BigInteger      exponent1;
    public BigInteger      exponent2;
    public BigInteger      coefficient;
    /**
     * Stays null unless a parsed sequence has a tenth element; toPrimitive emits it only when it
     * is non-null.
     */
    public DerSequence otherPrimeInfos = null;

    public static RsaPrivateKeyStructure getInstance(
        Asn1Tagged        obj,
        boolean            explicit)
    {
        // The explicit flag is forwarded along with the tagged object to obtain the sequence,
        // which is then handled as in the one-argument form.
        return getInstance(DerSequence.getInstance(obj, explicit));
    }
    
    public static RsaPrivateKeyStructure getInstance(
        Object  obj)
    {
        if (obj instanceof RsaPrivateKeyStructure)
        {
            return (RsaPrivateKeyStructure)obj;
        }

        if (obj instanceof DerSequence)
        {
            return new RsaPrivateKeyStructure((DerSequence)obj);
        }
        
        // A null argument fails both instanceof checks and reaches obj.getClass() here, so it
        // throws NullPointerException rather than IllegalArgumentException.
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    public RsaPrivateKeyStructure(
        DerSequence seq)
    {
        // Elements are consumed strictly in order; per the Enumeration contract, too few elements
        // make nextElement throw, and a non-integer element makes the cast throw
        // ClassCastException.
        Enumeration             e = seq.getObjects();

        BigInteger v = ((IntegerElement)e.nextElement()).toBigInteger();
        // Only versions 0 and 1 are accepted, the two values PKCS#1 defines for two-prime and
        // multi-prime keys.
        if (v.intValue() != 0 && v.intValue() != 1)
        {
            throw new IllegalArgumentException("wrong version for RSA private key");
        }
        version = v.intValue();
        modulus = ((IntegerElement)e.nextElement()).toBigInteger();
        publicExponent = ((IntegerElement)e.nextElement()).toBigInteger();
        privateExponent = ((IntegerElement)e.nextElement()).toBigInteger();
        prime1 = ((IntegerElement)e.nextElement()).toBigInteger();
        prime2 = ((IntegerElement)e.nextElement()).toBigInteger();
        exponent1 = ((IntegerElement)e.nextElement()).toBigInteger();
        exponent2 = ((IntegerElement)e.nextElement()).toBigInteger();
        coefficient = ((IntegerElement)e.nextElement()).toBigInteger();

        // Elements after the tenth are ignored, and the tenth must be a DerSequence or the cast
        // fails.
        if (e.hasMoreElements())
        {
            otherPrimeInfos = (DerSequence)e.nextElement();
        }
    }

    public RsaPrivateKeyStructure(
        BigInteger  modulus,
        BigInteger  publicExponent,
        BigInteger  privateExponent,
        BigInteger  prime1,
        BigInteger  prime2,
        BigInteger  exponent1,
        BigInteger  exponent2,
        BigInteger  coefficient)
    {
        // Keys built from components are always version 0 and carry no otherPrimeInfos.
        this.version = 0;
        this.modulus = modulus;
        this.publicExponent = publicExponent;
        this.privateExponent = privateExponent;
        this.prime1 = prime1;
        this.prime2 = prime2;
        this.exponent1 = exponent1;
        this.exponent2 = exponent2;
        this.coefficient = coefficient;
    }

    public int getVersion()
    {
        return version;
    }

    public BigInteger getModulus()
    {
        return modulus;
    }

    public BigInteger getPublicExponent()
    {
        return publicExponent;
    }

    public BigInteger getPrivateExponent()
    {
        return privateExponent;
    }

    public BigInteger getPrime1()
    {
        return prime1;
    }

    public BigInteger getPrime2()
    {
        return prime2;
    }

    public BigInteger getExponent1()
    {
        return exponent1;
    }

    public BigInteger getExponent2()
    {
        return exponent2;
    }

    public BigInteger getCoefficient()
    {
        return coefficient;
    }

    /**
     * Encodes the key as:
     * <pre>
     *      RsaPrivateKey ::= Sequence {
     *                          version           Version,
     *                          modulus           Integer,        -- n
     *                          publicExponent    Integer,        -- e
     *                          privateExponent   Integer,        -- d
     *                          prime1            Integer,        -- p
     *                          prime2            Integer,        -- q
     *                          exponent1         Integer,        -- d mod (p-1)
     *                          exponent2         Integer,        -- d mod (q-1)
     *                          coefficient       Integer,        -- (inverse of q) mod p
     *                          otherPrimeInfos   OtherPrimeInfos OPTIONAL
     *                      }
     * </pre>
     */
    @Override
    public Primitive toPrimitive()
    {
        AsnVector  v = new AsnVector();

        // The version is written from the field, so a parsed version 1 is written back as 1.
        v.add(new IntegerElement(version)); // version
        v.add(new IntegerElement(getModulus()));
        v.add(new IntegerElement(getPublicExponent()));
        v.add(new IntegerElement(getPrivateExponent()));
        v.add(new IntegerElement(getPrime1()));
        v.add(new IntegerElement(getPrime2()));
        v.add(new IntegerElement(getExponent1()));
        v.add(new IntegerElement(getExponent2()));
        v.add(new IntegerElement(getCoefficient()));
        
        if (otherPrimeInfos != null)
        {
            v.add(otherPrimeInfos);
        }

        // Wraps the vector in a sequence, keeping the element order used when parsing.
        return new AsnSequence(v);
    }
}
