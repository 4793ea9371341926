/*
 * Turns an encoded private key info into key parameter objects. Both readKeyParameters overloads
 * parse a DER structure, one from a stream and one from a byte array, and wrap it as
 * PrivateKeyInfo. They then hand it to createKeyParameters. That method compares the algorithm OID
 * with RSA, DSA, algorithmOid7211, ElGamal and DH in that order, and builds the matching parameter
 * class from the key and algorithm parameters.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

public class KeyParameters
{
    public static FlagBase readKeyParameters(InputStream in)
        throws IOException
    {
        // Parses one DER object from the stream and treats it as the key info.
        return createKeyParameters(PrivateKeyInfo.getInstance(new DerParser(in).readObject()));

    }

    public static FlagBase createKeyParameters(PrivateKeyInfo info)
        throws IOException
    {
        AlgorithmId algId = info.getAlgorithm();

        // An OID that matches none of the branches falls through to the RuntimeException at the
        // end.
        if (algId.getOid().equals(KeyOids.RSA))
        {
            // RSA keys carry every value in the key itself, including both primes, the CRT
            // exponents and the coefficient, so the algorithm parameters are not read.
            RsaPrivateKeyStructure   keyStructure = RsaPrivateKeyStructure.getInstance(info.getKey());

            return new RsaPrivateKeyParams(
                keyStructure.getModulus(),
                keyStructure.getPublicExponent(),
                keyStructure.getPrivateExponent(),
                keyStructure.getPrime1(),
                keyStructure.getPrime2(),
                keyStructure.getExponent1(),
                keyStructure.getExponent2(),
                keyStructure.getCoefficient());
        }
        else if (algId.getOid().equals(KeyOids.DSA))
        {
            DsaParameters         params = DsaParameters.getInstance(algId.getParameters());
            IntegerHolder       derX = (IntegerHolder)info.getKey();
            BigInteger          jValue = params.getJ();
            // A missing J value is passed on as 0 rather than null.
            int                 j = (jValue == null ? 0 : jValue.intValue());
            DomainParameters domainParameters = new DomainParameters(params.getP(), params.getQ(), null, j);

            return new DsaPublicKeyParams(derX.getValue(), domainParameters);
        }
        else if (algId.getOid().equals(OidConstants2.algorithmOid7211))
        {
            GostParams   params = GostParams.getInstance(algId.getParameters());
            IntegerHolder derX = (IntegerHolder)info.getKey();
            return new GostPublicKeyParams(derX.getValue(), new GostDomainParams(params.getP(), params.getQ()));
        }
        else if (algId.getOid().equals(AlgorithmOids.ELGAMAL))
        {
            IntegerHolder         derX = (IntegerHolder)info.getKey();
            ByteStream             derParams = algId.getParameters();
            TripleParams domainParameters;

            // ElGamal parameters are optional, and without them the result carries null domain
            // parameters.
            if (derParams != null)
            {
                TripleIntegerSequence            params = TripleIntegerSequence.getInstance(derParams.getBytes());

                domainParameters = new TripleParams(params.getFirst(), params.getSecond(), params.getThird());
            }
            else
            {
                domainParameters = null;
            }

            return new ElGamalPublicKeyParams(derX.getValue(), domainParameters);
        }
        else if (algId.getOid().equals(AlgorithmOids.DH))
        {
            ChoiceHolder            ab = new ChoiceHolder((Primitive)algId.getParameters());
            Callback             params;
            ElementHolder            x9;
            BigInteger              x;

            // DH parameters are either a named curve OID or an explicit structure holding P, A, B,
            // G and N. A named OID is looked up first in NamedCurves and then in
            // NamedCurveRegistry.
            if (ab.isTypeTwo())
            {
                ObjectIdentifier oid = (ObjectIdentifier)ab.getValue();

                x9 = NamedCurves.getByOid(oid);

                // If neither lookup knows the OID, x9 stays null and the getP call below throws
                // NullPointerException.
                if (x9 == null)
                {
                    x9 = NamedCurveRegistry.lookupByOid(oid);
                }

                params = new NamedCallback(
                    oid, x9.getP(), x9.getA(), x9.getB(), x9.getG(), x9.getN());
            }
            else
            {
                x9 = ElementHolder.getInstance(ab.getValue());
                params = new Callback(x9.getP(), x9.getA(), x9.getB(), x9.getG(), x9.getN());
            }

            x = DhPrivateKeyHolder.getInstance(info.getKey()).getX();

            return new DhPrivateKeyParams(x, params);
        }

        throw new RuntimeException("algorithm identifier in key not recognised");
    }

    public static FlagBase readKeyParameters(byte[] keyInfoData)
        throws IOException
    {
        // The whole byte array is decoded as a primitive before the key info is built from it.
        PrivateKeyInfo info = PrivateKeyInfo.getInstance(Primitive.getInstance(keyInfoData));

        return createKeyParameters(info);
    }
}
