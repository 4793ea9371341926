/*
 * Holds a required first item list and an optional second one, read from a one- or two-element
 * sequence and written back as a sequence of whichever parts are set. Accessors convert the list
 * elements into SequenceEntry or OptionalEntry arrays.
 */
package com.prirara.identification.photo.idphoto;

public class TwoPartSequence
        extends AbstractEncodable {
    public ItemList first;
    public ItemList second;

    public TwoPartSequence(SequenceEntry seq) {
        // Only first is set here, wrapped in a SequenceImpl; second stays null.
        this.first = new SequenceImpl(seq);
    }

    public TwoPartSequence(ItemList seq) {
        // Sizes 1 and 2 pass; 0, or 3 and more, throw IllegalArgumentException.
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        this.first = ItemList.getInstance(seq.getObjectAt(0));
        if (seq.size() > 1) {
            this.second = ItemList.getInstance(seq.getObjectAt(1));
        }
    }

    /**
     * Return a TwoPartSequence from the given object.
     *
     * @param obj the object to convert.
     * @return the TwoPartSequence, or null if obj is null.
     */
    public static TwoPartSequence getInstance(Object obj) {
        if (obj instanceof TwoPartSequence) {
            return (TwoPartSequence) obj;
        } else if (obj != null) {
            return new TwoPartSequence(ItemList.getInstance(obj));
        }

        return null;
    }

    @Override
    public Primitive toPrimitive() {
        ItemBuilder v = new ItemBuilder();

        v.add(first);
        // A null second is left out, so a one-part object encodes as a one-element sequence.
        if (second != null) {
            v.add(second);
        }

        return new SequenceImpl(v);
    }

    public SequenceEntry[] getFirstItems() {
        SequenceEntry[] items = new SequenceEntry[first.size()];

        for (int i = 0; i != first.size(); i++) {
            items[i] = SequenceEntry.getInstance(first.getObjectAt(i));
        }

        return items;
    }

    public OptionalEntry[] getSecondItems() {
        if (second == null) {
            // An absent second list gives null, not an empty array, so callers must check.
            return null;
        }

        OptionalEntry[] items = new OptionalEntry[second.size()];

        for (int i = 0; i != second.size(); i++) {
            items[i] = OptionalEntry.getInstance(second.getObjectAt(i));
        }

        return items;
    }
}
