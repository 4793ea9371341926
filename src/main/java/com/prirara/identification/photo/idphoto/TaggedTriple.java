/*
 * An ASN.1 object with three optional parts, issuer, subject and extensions, keyed by tag numbers
 * 0, 1 and 2. It can be built from the parts or parsed from a DerSequence of tagged elements.
 * toPrimitive encodes it as a sequence holding only the non-null parts, in tag order.
 */
package com.prirara.identification.photo.idphoto;

import java.util.Enumeration;

public class TaggedTriple
        extends AbstractDer {
    public IssuerInfo issuer;
    public SubjectInfo subject;
    public ExtensionsInfo extensions;

    /**
     * The location argument is stored as the subject.
     */
    public TaggedTriple(IssuerInfo issuer, SubjectInfo location, ExtensionsInfo extensions) {
        this.issuer = issuer;
        this.subject = location;
        this.extensions = extensions;
    }

    public TaggedTriple(DerSequence seq) {
        Enumeration e = seq.getObjects();

        // Each element must be an Asn1Tagged or the cast fails. A repeated tag keeps the last
        // value, and a tag other than 0, 1 or 2 throws.
        while (e.hasMoreElements()) {
            Asn1Tagged o = (Asn1Tagged) e.nextElement();

            switch (o.getTagNo()) {
                case 0:
                    issuer = IssuerInfo.getInstance(o.getBaseObject());
                    break;
                case 1:
                    subject = SubjectInfo.getInstance(o.getBaseObject());
                    break;
                case 2:
                    extensions = ExtensionsInfo.getInstance(o.getBaseObject());
                    break;
                default:
                    throw new IllegalArgumentException("illegal tag");
            }
        }
    }

    /**
     * Returns an existing TaggedTriple unchanged, null for null, and otherwise parses o as a
     * DerSequence.
     */
    public static TaggedTriple getInstance(Object o) {
        if (o instanceof TaggedTriple) {
            return (TaggedTriple) o;
        } else if (o != null) {
            return new TaggedTriple(DerSequence.getInstance(o));
        }

        return null;
    }

    @Override
    public Primitive toPrimitive() {
        AsnVector v = new AsnVector();

        if (issuer != null) {
            v.add(new CallbackEntry(true, 0, issuer.toPrimitive()));
        }

        if (subject != null) {
            v.add(new CallbackEntry(true, 1, subject.toPrimitive()));
        }

        if (extensions != null) {
            v.add(new CallbackEntry(true, 2, extensions.toPrimitive()));
        }

        return new AsnSequence(v);
    }

    public IssuerInfo getIssuer() {
        return issuer;
    }

    public SubjectInfo getSubject() {
        return subject;
    }

    public ExtensionsInfo getExtensions() {
        return extensions;
    }
}
