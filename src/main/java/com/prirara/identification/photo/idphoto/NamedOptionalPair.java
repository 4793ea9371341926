/*
 * Holds an object identifier plus an optional second element, read from or written to a DER
 * sequence of one or two items. The second element is read only when the sequence has it, and is
 * left out of the encoding when it is null. A one-item sequence therefore encodes back to one
 * item.
 */
package com.prirara.identification.photo.idphoto;

public class NamedOptionalPair extends AbstractDer {

    public ObjectIdentifier primary;
    public ByteStream optional;

    public NamedOptionalPair(ObjectIdentifier primary) {
        this(primary, null);
    }

    public NamedOptionalPair(ObjectIdentifier primary, ByteStream optional) {
        this.primary = primary;
        this.optional = optional;
    }

    public NamedOptionalPair(DerSequence sequence) {
        // A direct cast: a first element that is not an ObjectIdentifier throws
        // ClassCastException.
        this.primary = (ObjectIdentifier) sequence.getObjectAt(0);
        // Elements after the second are ignored.
        if (sequence.size() > 1) {
            this.optional = sequence.getObjectAt(1);
        }
    }

    public static NamedOptionalPair getInstance(Object object) {
        if (object instanceof NamedOptionalPair) {
            return (NamedOptionalPair) object;
        }
        if (object != null) {
            return new NamedOptionalPair(DerSequence.getInstance(object));
        }
        return null;
    }

    @Override
    public Primitive toPrimitive() {
        AsnVector vector = new AsnVector();
        vector.add(this.primary);
        if (this.optional != null) {
            vector.add(this.optional);
        }
        return new AsnSequence(vector);
    }

    public ObjectIdentifier getPrimary() {
        return this.primary;
    }

    public ByteStream getOptional() {
        return this.optional;
    }
}
