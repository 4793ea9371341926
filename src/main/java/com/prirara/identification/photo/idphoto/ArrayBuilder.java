/*
 * Collects ArrayItem values in insertion order through chained add and addAll calls, then build
 * copies them into an ObjectArray. The builder keeps its items, so build can be called again.
 */
package com.prirara.identification.photo.idphoto;

import java.util.Vector;

public class ArrayBuilder
{
    public Vector items = new Vector();

    public ArrayBuilder add(
        ArrayItem obj)
    {
        items.addElement(obj);
        return this;
    }

    public ArrayBuilder addAll(
        ObjectArray oct)
    {
        ArrayItem[] o = oct.getItems();
        for (int t = 0; t != o.length; ++t)
        {
            items.addElement(o[t]);
        }
        return this;
    }

    /**
     * The new array is sized to the current item count, so an empty builder yields an empty
     * ObjectArray.
     */
    public ObjectArray build()
    {
        int size = items.size();
        ArrayItem[] values = new ArrayItem[size];

        for (int i = 0; i != size; i++)
        {
            values[i] = ((ArrayItem)items.elementAt(i));
        }

        return new ObjectArray(values);
    }
}
