/*
 * Converts arrays in both directions. adapt encodes each element of an object array into a new
 * list. deserialize builds a Java array of the target type's component type, decoding each element
 * of an org.json.alipay.a value into it. handlesType claims every array class.
 */
package com.prirara.identification.photo.idphoto;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonArrayConverter implements Deserializer, Adapter {
    @Override
    public final boolean handlesType(Class<?> type) {
        return type.isArray();
    }

    @Override
    public final Object adapt(Object value) {
        // The cast accepts only arrays of reference type; a primitive array such as int[] throws
        // ClassCastException.
        final Object[] valueArray = (Object[]) value;
        final List<Object> list = new ArrayList<Object>();
        for (Object entry : valueArray) {
            list.add(JsonEncoder.encode(entry));
        }
        return list;
    }

    @Override
    public final Object deserialize(Object value, Type toType) {
        // Only an exact class match is accepted; any other value, including a subclass instance,
        // makes this return null.
        if (!value.getClass().equals(org.json.alipay.a.class)) return null;
        final org.json.alipay.a array = (org.json.alipay.a) value;

        if (toType instanceof GenericArrayType) {
            throw new IllegalArgumentException("Does not support generic array!");
        }

        final Class<?> toClass = (Class<?>) toType;
        final Class<?> componentType = toClass.getComponentType();
        final int length = array.a();
        // Array.newInstance and Array.set also work for primitive component types, unboxing each
        // decoded value as it is stored.
        final Object deserialized = Array.newInstance(componentType, length);

        for (int i = 0; i < length; i++) {
            final Object from = array.a(i);
            final Object next = JsonDecoder.decode(from, componentType);

            Array.set(deserialized, i, next);
        }

        return deserialized;
    }
}
