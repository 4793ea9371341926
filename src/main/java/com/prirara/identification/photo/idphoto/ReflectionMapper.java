/*
 * Maps objects to and from name-to-value forms by reflection. adapt collects every non-null
 * declared field of the object's class chain into a sorted map, converting each value with
 * ValueSerializer. deserialize builds an instance of the requested type and fills the fields named
 * in an org.json.alipay.b input, converting values with ValueDeserializer. Both methods climb from
 * the concrete class up to, but not including, Object, and both rethrow any failure unchanged
 * through sneakyThrow.
 */
package com.prirara.identification.photo.idphoto;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

public final class ReflectionMapper implements Deserializer, Adapter {
    @Override
    public final boolean handlesType(final Class<?> targetType) {
        // Returns true for any class, including null, without inspecting it.
        return true;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Object adapt(Object toBeAdapted) {
        try {
            Field[] fields;
            Field field;
            Object fieldValue;
            Object adaptedValue;
            // TreeMap keeps keys sorted by field name, so output order does not follow declaration
            // order.
            Map<String, Object> beanClassMap = new TreeMap<>();

            boolean fieldAccessible;
            Class<?> superClass;

            // Climbs from the runtime class through its superclasses, and the break stops at
            // Object before its fields are read; for B extends A, B's fields come first, then A's,
            // so a same-named field in A overwrites B's entry.
            for (superClass = toBeAdapted.getClass(); ; superClass = superClass.getSuperclass()) {

                fields = superClass.getDeclaredFields();
                if (superClass.equals(Object.class)) {
                    break;
                }
                //遍历得到该类所有字段信息
                if (fields != null && fields.length > 0) {
                    for (final Field field1 : fields) {
                        field = field1;
                        adaptedValue = null;
                        // this$0 is the compiler-generated reference from an inner class to its
                        // enclosing instance; skipping it keeps the outer object out of the map.
                        if (field != null && !"this$0".equals(field.getName())) {
                            fieldAccessible = field.isAccessible();
                            field.setAccessible(true);
                            // Null field values, and values that serialize to null, leave
                            // adaptedValue null and are omitted from the map.
                            if ((fieldValue = field.get(toBeAdapted)) != null) {
                                field.setAccessible(fieldAccessible);
                                adaptedValue = ValueSerializer.serialize(fieldValue);
                            }
                        }

                        if (adaptedValue != null) {
                            beanClassMap.put(field.getName(), adaptedValue);
                        }
                    }
                }
            }
            return beanClassMap;
        } catch (Throwable throwable) {
            // Any failure, including a NullPointerException from null input, propagates as-is.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Object deserialize(Object object, final Type type) {
        try {
            // Only the exact class org.json.alipay.b is handled; any other input, subclasses
            // included, returns null.
            if (object.getClass().equals(org.json.alipay.b.class)) {
                String fieldName;
                Object obj = null;
                Object fieldObject = null;
                org.json.alipay.b jsonObj = (org.json.alipay.b) object;
                Class<?> currentClass;
                // The target is created once through its no-argument constructor, and the loop
                // then climbs its superclasses so inherited fields are filled too.
                for (currentClass = (Class<?>) type, obj = currentClass.newInstance(); !currentClass
                        .equals(Object.class); currentClass = currentClass.getSuperclass()) {
                    Field[] fields = currentClass.getDeclaredFields();
                    //遍历得到该类所有字段信息
                    if (fields != null && fields.length > 0) {
                        for (Field field : fields) {
                            fieldName = field.getName();
                            Type fieldType = field.getGenericType();

                            // A field is set only when jsonObj.b reports its name; other fields
                            // keep what the constructor left, and each value is converted to the
                            // field's generic type before assignment.
                            if (jsonObj.b(fieldName)) {
                                field.setAccessible(true);
                                fieldObject = jsonObj.a(fieldName);
                                field.set(obj,
                                        ValueDeserializer.deserialize(fieldObject, fieldType));
                            }
                        }
                    }
                }
                return obj;
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    // Rethrows checked reflection exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does no check at runtime and the original throwable propagates;
        // the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
