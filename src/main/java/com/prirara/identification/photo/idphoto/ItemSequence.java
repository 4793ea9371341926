/*
 * Wraps a DER sequence of Item values, built from an existing sequence, a single item or an array.
 * It turns back into an Item array by converting each element with Item.getInstance.
 */
package com.prirara.identification.photo.idphoto;

public class ItemSequence extends AbstractDer {

    public DerSequence items;

    public ItemSequence(DerSequence items) {
        this.items = items;
    }

    public ItemSequence(Item item) {
        this.items = new AsnSequence(item);
    }

    public ItemSequence(Item[] item) {
        AsnVector vector = new AsnVector();

        for (int i = 0; i < item.length; i++) {
            vector.add(item[i]);
        }

        this.items = new AsnSequence(vector);
    }

    /**
     * Returns the argument unchanged if it is already an ItemSequence, parses any other non-null
     * object as a DerSequence, and returns null for null.
     */
    public static ItemSequence getInstance(Object obj) {
        if (obj instanceof ItemSequence) {
            return (ItemSequence) obj;
        } else if (obj != null) {
            return new ItemSequence(DerSequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public Primitive toPrimitive() {
        return items;
    }

    /**
     * The array length equals the sequence size, so an empty sequence yields an empty array.
     */
    public Item[] toItemArray() {
        int itemNumber = this.items.size();
        Item[] itemList = new Item[itemNumber];

        for (int i = 0; i != itemNumber; i++) {  
            Item newItem = Item.getInstance(this.items.getObjectAt(i));
            itemList[i] = newItem;
        }

        return itemList;
    }   
}
