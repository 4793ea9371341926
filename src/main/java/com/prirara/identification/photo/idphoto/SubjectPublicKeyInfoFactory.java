/*
 * Turns public-key parameters into a PublicKeyInfo by testing the key's runtime type in turn:
 * ElGamal, then Diffie-Hellman, then elliptic curve. Each branch pairs an AlgorithmId (algorithm
 * identifier plus encoded domain parameters) with the key value itself. Any other type raises
 * IOException.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;

/**
 * 根据公钥参数创建 PublicKeyInfo 对象.
 */
public class SubjectPublicKeyInfoFactory
{
  /**
   * 创建一个 PublicKeyInfo 对象
   *
   * @param key 公钥参数
   * @return 一个 PublicKeyInfo 对象.
   * @throws java.io.IOException 不支持的公钥类型时
   */
  public static PublicKeyInfo createSubjectPublicKeyInfo(FlagBase key)
      throws IOException
  {
    if (key instanceof ElGamalKey)
    {
      ElGamalKey _k = (ElGamalKey)key;
      return new PublicKeyInfo(
          new AlgorithmId(ElGamalOids.ALGORITHM, NullValues.NULL_VALUE),
          new ElGamalParameter(_k.getY(), _k.getParameters()));
    }
    else if (key instanceof DhPublicKeyParameters)
    {
      DhPublicKeyParameters _k = (DhPublicKeyParameters)key;
      DHParameters dhParams = _k.getParameters();
      // seq stays null when the key carries no domain parameters, so the AlgorithmId is then built
      // with null parameters.
      TripleIntegerSequence seq = null;
      if (dhParams != null) {
        seq = new TripleIntegerSequence(dhParams.getP(), dhParams.getG(), dhParams.getQ());
      }
      // Diffie-Hellman (dhpublicnumber); its domain parameters are in p, g, q order.
      return new PublicKeyInfo(
          new AlgorithmId(new ObjectIdentifier("1.2.840.10046.2.1"), seq),
          new IntegerElement(_k.getY()));
    }
    else if (key instanceof EcPublicKeyParameters)
    {
      EcPublicKeyParameters _k = (EcPublicKeyParameters)key;
      CurveParameters curve = _k.getDomain();
      ChoiceHolder params;
      // Domain parameters take one of three forms: NULL when absent, the curve OID for a named
      // curve, or explicit curve values otherwise.
      if (curve == null)
      {
        params = new ChoiceHolder(NullValues.NULL_VALUE);
      }
      else if (curve instanceof NamedCurveReference)
      {

        params = new ChoiceHolder(((NamedCurveReference)curve).getCurveOid());

      }
      else
      {
        ElementHolder ecParameters = new ElementHolder(curve.getCurveA(), curve.getCurveB(),
            curve.getSeed(), curve.getOrder(), curve.getCofactor()
        );
        params = new ChoiceHolder(ecParameters);
      }
      // The public key bits are the encoded public point Q.
      return new PublicKeyInfo(
          new AlgorithmId(AlgorithmOids.EC, params),
          _k.getQ().getEncoded());
    }
    else
    {
      // Unrecognised types end here, and so does a null key, because instanceof is false for null.
      throw new IOException("key parameters not recognised.");
    }
  }
}
