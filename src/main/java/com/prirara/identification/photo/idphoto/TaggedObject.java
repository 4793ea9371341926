package com.prirara.identification.photo.idphoto;

/**
 * Pairs a tag number with a value. Tag 1 carries an EncodedValue, while tags 0 and 2 carry
 * NullValue.INSTANCE.
 */
public class TaggedObject
        extends AbstractDer
        implements Encodable {
    public int tag;
    public ByteStream value;

    public TaggedObject() {
        tag = 0;
        value = NullValue.INSTANCE;
    }

    public TaggedObject(int tag, ByteStream obj) {
        this.tag = tag;
        value = obj;
    }

    public TaggedObject(EncodedValue obj) {
        // An EncodedValue always implies tag 1, matching the mapping in the Asn1Tagged
        // constructor.
        tag = 1;
        value = obj;
    }

    public TaggedObject(Asn1Tagged obj) {
        tag = obj.getTagNo();
        switch (obj.getTagNo()) {
            case 1:
                value = EncodedValue.getInstance(obj, false);
                break;
            case 0:
                value = NullValue.INSTANCE;
                break;
            case 2:
                value = NullValue.INSTANCE;
                break;
            default:
                // Only tags 0 to 2 are accepted; any other tag is rejected.
                throw new IllegalArgumentException("Unknown tag encountered: " + obj.getTagNo());
        }
    }

    /**
     * Return an instance of TaggedObject built from the object held by the passed in tagged object.
     * The explicit flag is not used.
     *
     * @param obj      the input Asn1Tagged object.
     * @param explicit true if explicit tagging should be assumed.
     * @return an instance of <code>TaggedObject</code>.
     */
    public static TaggedObject getInstance(Asn1Tagged obj, boolean explicit) {
        // The explicit flag is ignored; only the inner object is used.
        return getInstanceFromObject(obj.getObject());
    }

    public static TaggedObject getInstanceFromObject(Object obj) {
        // Null returns null, and an existing TaggedObject is returned as the same reference.
        if (obj == null || obj instanceof TaggedObject) {
            return (TaggedObject) obj;
        }
        if (obj instanceof Asn1Tagged) {
            return new TaggedObject((Asn1Tagged) obj);
        }

        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    public int getTag() {
        return tag;
    }

    @Override
    public Primitive toAsn1Object() {
        return new CallbackEntry(false, tag, value);
    }


    public ByteStream getValue() {
        return value;
    }
}
