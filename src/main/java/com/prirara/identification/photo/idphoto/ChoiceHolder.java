/*
 * Holds one ASN.1 primitive as a choice value whose encoding is that primitive itself.
 * getInstance2 turns null, an existing holder, a primitive or encoded bytes into a holder, and
 * isTypeOne and isTypeTwo tell which alternative is stored by its runtime class.
 */
package com.prirara.identification.photo.idphoto;

public class ChoiceHolder
    extends AbstractDer
    implements Encodable
{
    public Primitive   value = null;

    public ChoiceHolder(
        ElementHolder    o) {
        // Stores the element's inner primitive rather than the element itself.
        value = o.getPrimitive();
    }

    public ChoiceHolder(
            TypeOneElement     o) {
        value = o;
    }

    public ChoiceHolder(
            ObjectIdentifier o)
    {
        value = o;
    }

    public ChoiceHolder(
            Primitive    obj)
    {
        value = obj;
    }

    public static ChoiceHolder getInstance3(
        Asn1Tagged  obj,
        boolean      isExplicit)
    {
        return getInstance2(obj.getObject());
    }

    public static ChoiceHolder getInstance2(
        Object  obj) {
        // A null argument passes through the cast and comes back as null; an existing holder is
        // returned as is rather than wrapped again.
        if (obj == null || obj instanceof ChoiceHolder) {
            return (ChoiceHolder)obj;
        }
        else if (obj instanceof Primitive)
        {
            return new ChoiceHolder((Primitive)obj);
        }
        else if (obj instanceof byte[])
        {
            try
            {
                // Any parse failure is rethrown as IllegalArgumentException carrying the original
                // message.
                return new ChoiceHolder(Primitive.fromByteArray((byte[])obj));
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException("unable to parse encoded data: " + e.getMessage());
            }
        }

        throw new IllegalArgumentException("unknown object in getInstance()");
    }

    @Override
    public Primitive toPrimitive()
    {
        return  value;
    }


    public Primitive getValue()
    {
        return value;
    }

    /**
     * Both checks return false when value is null, since instanceof is false for null.
     */
    public boolean isTypeOne() {
        if (value instanceof TypeOneElement)
            return true;
        else
            return false;
    }

    public boolean isTypeTwo() {
        if (value instanceof ObjectIdentifier)
            return true;
        else
            return false;
    }

}
