package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

/**
 * Implementations return the point P multiplied by the scalar k.
 */
public interface ScalarMultiplier {
  /**
   * Multiply an ec curve point P by a scalar value k.
   */
  public ECPoint multiply(ECPoint p, BigInteger k);
}
