/*
 * Holds a two-field sequence whose first field is a choice: either an untagged TwoPartSequence2
 * key info, or an authInfo item carried under tag 0. The second field is always a PublicKeyInfo
 * signature value. Parsing picks the branch by whether the first element is tagged, and encoding
 * picks it by whether authInfo is set. Each constructor fills only one of keyInfo and authInfo, so
 * an encoded value parses back into the same branch.
 */
package com.prirara.identification.photo.idphoto;

public class AuthenticatedKeyInfo extends AbstractDer {

    public TwoPartSequence2 keyInfo;
    public PublicKeyInfo signatureValue;
    public ArrayItem authInfo;

    public AuthenticatedKeyInfo(TwoPartSequence2 keyInfo, PublicKeyInfo signatureValue) {
        this.keyInfo = keyInfo;
        this.signatureValue = signatureValue;
    }

    public AuthenticatedKeyInfo(ArrayItem authInfo, PublicKeyInfo signatureValue) {
        this.authInfo = authInfo;
        this.signatureValue = signatureValue;
    }

    public AuthenticatedKeyInfo(DerSequence sequence) {
        ByteStream choice = sequence.getObjectAt(0);
        if (choice instanceof Asn1Tagged) {
            Asn1Tagged tagged = (Asn1Tagged) choice;
            // Only tag 0 is accepted for the tagged branch; any other tag number stops parsing
            // with an exception.
            if (tagged.getTagNo() != 0) {
                throw new IllegalArgumentException("Unknown authInfo tag: " + tagged.getTagNo());
            }
            this.authInfo = ArrayItem.getInstance(tagged.getObject());
        } else {
            this.keyInfo = TwoPartSequence2.getInstance(choice);
        }
        this.signatureValue = PublicKeyInfo.getInstance(sequence.getObjectAt(1));
    }

    public static AuthenticatedKeyInfo getInstance(Object object) {
        if (object instanceof AuthenticatedKeyInfo) {
            return (AuthenticatedKeyInfo) object;
        }
        if (object != null) {
            return new AuthenticatedKeyInfo(DerSequence.getInstance(object));
        }
        return null;
    }

    @Override
    public Primitive toPrimitive() {
        AsnVector vector = new AsnVector();
        // If both fields were somehow set, authInfo wins and keyInfo is not written.
        if (this.authInfo != null) {
            // Wraps authInfo under tag 0, so the parsing constructor sees a tagged first element
            // and takes the authInfo branch.
            vector.add(new CallbackEntry(false, 0, this.authInfo));
        } else {
            vector.add(this.keyInfo);
        }
        vector.add(this.signatureValue);
        return new AsnSequence(vector);
    }

    public PublicKeyInfo getSignatureValue() {
        return this.signatureValue;
    }

    public TwoPartSequence2 getKeyInfo() {
        return this.keyInfo;
    }

    public ArrayItem getAuthInfo() {
        return this.authInfo;
    }
}
