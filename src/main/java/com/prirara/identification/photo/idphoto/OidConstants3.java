/*
 * Declares object identifier constants, implicitly public static final, each built once from a
 * dotted numeric string when the interface initializes.
 */
package com.prirara.identification.photo.idphoto;

public interface OidConstants3 {
     ObjectIdentifier oidPrimary = new ObjectIdentifier("1.2.410.200004.1.4");
     ObjectIdentifier oidSecondary = new ObjectIdentifier("1.2.410.200004.1.7");
     ObjectIdentifier oidTertiary = new ObjectIdentifier("1.2.410.200004.1.15");
     ObjectIdentifier oidQuaternary = new ObjectIdentifier("1.2.410.200004.7.1.1.1");
     ObjectIdentifier oidQuinary = new ObjectIdentifier("1.2.840.113549.1.9.16.0.24");
}
