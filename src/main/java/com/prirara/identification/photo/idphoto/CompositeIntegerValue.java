/*
 * Produces an integer by interpolating the three values of a ValueTriple with
 * Interpolation.lerpInt and adding the inherited staticValue, failing when that value was never
 * set.
 */
package com.prirara.identification.photo.idphoto;

public class CompositeIntegerValue extends AbstractValue<Integer> {

    public Integer getStaticValue(ValueTriple<Integer> triple) {
        // The triple argument is ignored; only staticValue decides the result.
        if (staticValue == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor " +
                    ", call setValue, or override getValue.");
        } else {
            return staticValue;
        }
    }

    @Override
    public Integer computeValue(ValueTriple<Integer> triple) {
        return Interpolation.lerpInt(triple.getFirst(), triple.getSecond(), triple.getThird()) + getStaticValue(triple);
    }
}
