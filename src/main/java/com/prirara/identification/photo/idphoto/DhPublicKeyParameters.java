/*
 * Holds a Diffie-Hellman public value y with its parameters. At construction it rejects a y
 * outside [2, p-2], or one whose q-th power mod p is not 1, which means y is not in the order-q
 * subgroup. With null parameters, y is stored unchecked.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

public class DhPublicKeyParameters
    extends DhKeyParameters {
  public static final BigInteger ONE = BigInteger.valueOf(1L);
  public static final BigInteger TWO = BigInteger.valueOf(2L);
  public BigInteger y;

  public DhPublicKeyParameters(BigInteger y, DhParameters params) {
    super(false, params);
    this.y = validateY(y, params);
  }

  public final BigInteger validateY(BigInteger y, DhParameters params) {
    if (params != null) {
      BigInteger p = params.getP();
      // Example p=23, q=11: y=4 gives 4^11 mod 23 = 1 and passes; y=5 gives 22 and throws.
      if (TWO.compareTo(y) <= 0 && (p.subtract(TWO)).compareTo(y) >= 0 && ONE.equals(y.modPow(params.getQ(), p))) {
        return y;
      } else {
        throw new IllegalArgumentException("y value does not appear to be in correct group");
      }
    } else {
      return y;
    }
  }

  public BigInteger getY() {
    return this.y;
  }
}
