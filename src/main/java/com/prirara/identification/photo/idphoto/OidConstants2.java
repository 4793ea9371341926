/*
 * Shared object identifier constants; KeyParameters compares a key's algorithm OID with
 * algorithmOid7211 to choose its Gost branch. Each other name's numeric suffix equals the last arc
 * under 1.3.14.3.2, while algorithmOid7211 takes its digits from the arcs 7.2.1.1.
 */
package com.prirara.identification.photo.idphoto;

public interface OidConstants2
{
    ObjectIdentifier algorithmOid2 = new ObjectIdentifier("1.3.14.3.2.2");
    ObjectIdentifier algorithmOid3 = new ObjectIdentifier("1.3.14.3.2.3");
    ObjectIdentifier algorithmOid4 = new ObjectIdentifier("1.3.14.3.2.4");
    ObjectIdentifier algorithmOid6 = new ObjectIdentifier("1.3.14.3.2.6");
    ObjectIdentifier algorithmOid7211 = new ObjectIdentifier("1.3.14.7.2.1.1");
    ObjectIdentifier algorithmOid7 = new ObjectIdentifier("1.3.14.3.2.7");
    ObjectIdentifier algorithmOid9 = new ObjectIdentifier("1.3.14.3.2.9");
    ObjectIdentifier algorithmOid8 = new ObjectIdentifier("1.3.14.3.2.8");
    ObjectIdentifier algorithmOid17 = new ObjectIdentifier("1.3.14.3.2.17");
    ObjectIdentifier algorithmOid26 = new ObjectIdentifier("1.3.14.3.2.26");
    ObjectIdentifier algorithmOid27 = new ObjectIdentifier("1.3.14.3.2.27");
    ObjectIdentifier algorithmOid29 = new ObjectIdentifier("1.3.14.3.2.29");
}
