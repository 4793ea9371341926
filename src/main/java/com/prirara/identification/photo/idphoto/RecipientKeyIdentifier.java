/*
 * Models an ASN.1 structure made of a required key identifier, followed by an optional date and an
 * optional other identifier. An instance is built from raw bytes, from its parts, or by parsing a
 * sequence of one to three elements. toASN1Primitive writes the fields back as a sequence in that
 * same order, leaving out any null optional field.
 */
package com.prirara.identification.photo.idphoto;

public class RecipientKeyIdentifier extends AbstractDer {

    public DerValue keyIdentifier;
    public TaggedFieldC date;
    public DerIdentifier other;

    /**
     * Returns the argument unchanged if it already has this type, and otherwise parses it as a
     * sequence; null yields null.
     */
    public static RecipientKeyIdentifier getInstance(Object
                                                             obj) {
        if (obj instanceof RecipientKeyIdentifier) {
            return (RecipientKeyIdentifier) obj;
        }
        if (obj != null) {
            return new RecipientKeyIdentifier(DerSequence.getInstance(obj));
        }
        return null;
    }

    /**
     * Reads a sequence from the tagged object, passing z along, and then parses it as above.
     */
    public static RecipientKeyIdentifier getInstance(Asn1Tagged derSequence, boolean z) {
        return getInstance(DerSequence.getInstance(derSequence, z));
    }

    /**
     * Delegates with no date and no other identifier.
     */
    public RecipientKeyIdentifier(byte[] bArr) {
        this(bArr, null, null);
    }

    public RecipientKeyIdentifier(byte[] bArr, TaggedFieldC derGeneralizedTime, DerIdentifier other1) {
        // The bytes become an octet string; date and other may be null.
        this.keyIdentifier = new DerOctetString(bArr);
        this.date = derGeneralizedTime;
        this.other = other1;
    }

    public RecipientKeyIdentifier(DerSequence derSequence) {
        this.keyIdentifier = DerValue.getInstance(derSequence.getObjectAt(0));
        // Element 0 is always the key identifier. With size 2, the second element becomes the date
        // if it is a TaggedFieldC and the other identifier if not. With size 3, the date is read
        // and the break falls through to read element 2 as other. With size 1 both stay null, and
        // any other size throws.
        switch (derSequence.size()) {
            case 2:
                if (derSequence.getObjectAt(1) instanceof TaggedFieldC) {
                    this.date = TaggedFieldC.getInstance(derSequence.getObjectAt(1));
                    return;
                }
                this.other = DerIdentifier.getInstance(derSequence.getObjectAt(1));
                return;
            case 3:
                this.date = TaggedFieldC.getInstance(derSequence.getObjectAt(1));
                break;
            case 1:
                return;
            default:
                throw new IllegalArgumentException("Invalid RecipientKeyIdentifier");
        }
        this.other = DerIdentifier.getInstance(derSequence.getObjectAt(2));
    }

    public RecipientKeyIdentifier(DerValue derValue2, TaggedFieldC derGeneralizedTime, DerIdentifier other2) {
        this.keyIdentifier = derValue2;
        this.date = derGeneralizedTime;
        this.other = other2;
    }

    public DerValue getKeyIdentifier() {
        return this.keyIdentifier;
    }

    public TaggedFieldC getDate() {
        return this.date;
    }

    public DerIdentifier getOther() {
        return this.other;
    }
	
	/**
	 * The order (key identifier, then date, then other) matches the order the sequence constructor
	 * reads them.
	 */
	@Override
	public Primitive toASN1Primitive() {
        AsnVector asnEncodableVector = new AsnVector();
        asnEncodableVector.add(this.keyIdentifier);
        if (this.date != null) {
            asnEncodableVector.add(this.date);
        }
        if (this.other != null) {
            asnEncodableVector.add(this.other);
        }
        return new AsnSequence(asnEncodableVector);

    }
}
