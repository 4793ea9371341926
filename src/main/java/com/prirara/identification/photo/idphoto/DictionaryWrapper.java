/*
 * Wraps a CosDictionary and reads and writes three entries: a number under FLOAT_KEY, a string
 * under NAME_KEY and a ConfigStore2 under ARRAY_KEY. getOrCreateArray stores a new array holding
 * THREE when none exists, so later calls find and reuse that stored array.
 */
package com.prirara.identification.photo.idphoto;

public class DictionaryWrapper implements Mappable {
    public static final String CODE_S = "S";
    public static final String CODE_D = "D";
    public static final String CODE_B = "B";
    public static final String CODE_I = "I";
    public static final String CODE_U = "U";

    public final CosDictionary dictionary;

    public DictionaryWrapper() {
        dictionary = new CosDictionary();
    }

    public DictionaryWrapper(CosDictionary dictionary) {
        this.dictionary = dictionary;
    }

    /**
     * A name object under the key yields 0; otherwise the number is read with 1.0f as the default.
     */
    public float getFloat() {
        if (asMap().getItem(CosName.FLOAT_KEY) instanceof CosName) {
            return 0.0f;
        }
        return asMap().getFloat(CosName.FLOAT_KEY, 1.0f);
    }

    public void setArray(ConfigStore2 configStore) {
        if (configStore == null) {
            configStore = null;
        }
        asMap().setItem(CosName.ARRAY_KEY, configStore);
    }

    public void setName(String str) {
        asMap().setString(CosName.NAME_KEY, str);
    }

    public void setFloat(float value) {

        // Whole numbers are stored as integers
        int intValue = (int) value;
        // For example, 3.0f equals its cast 3 and is stored with setInt, while 2.5f differs from 2
        // and is stored as a float.
        if (value == intValue) {
            asMap().setInt(CosName.FLOAT_KEY, intValue);
        } else {
            asMap().setFloat(CosName.FLOAT_KEY, value);
        }
    }

    @Override
    public CosDictionary asMap() {
        return dictionary;
    }

    public ArrayAccessor getOrCreateArray() {
        // The cast throws ClassCastException if the entry holds some other type.
        ConfigStore2 configStore = (ConfigStore2) asMap().getItem(CosName.ARRAY_KEY);
        if (configStore == null) {
            configStore = new ConfigStore2();
            configStore.add(CosInteger.THREE);
            asMap().setItem(CosName.ARRAY_KEY, configStore);
        }
        // The accessor is created at index 0 of the stored array.
        return new ArrayAccessor(configStore, 0);
    }

    public String getSubtype() {
        // Passes CODE_S as the default for a missing name.
        return asMap().getString(CosName.NAME_KEY, CODE_S);
    }
}
