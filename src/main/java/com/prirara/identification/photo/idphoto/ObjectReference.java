package com.prirara.identification.photo.idphoto;

import java.io.IOException;

/**
 * Wraps another object together with its object number and generation.
 */
public class ObjectReference extends CosBase implements Toggleable {
    /**
     * May be null; accept then visits CosNull instead.
     */
    public CosBase object;

    public long objectNumber;

    public int generation;

    /**
     * Backs the Toggleable flag; starts false.
     */
    public boolean resolved;

    /**
     * @param object the object that is being pointed to.
     * @throws IOException
     */
    public ObjectReference(CosBase object) throws IOException {
        // setObject is final, so no subclass override can run here before the subclass is
        // constructed. Object number and generation stay 0 until set.
        setObject(object);
    }

    /**
     * Returns the object number and generation of this object.
     */
    @Override
    public String toString() {
        // For example, object 12 with generation 0 gives "COSObject{12, 0}".
        return "COSObject{" + Long.toString(objectNumber) + ", " + Integer.toString(generation) + "}";
    }

    /**
     * @param enabled the new flag value.
     */
    @Override
    public void setEnabled(boolean enabled) {
        resolved = enabled;
    }

    /**
     * This will accept a visitor and dispatch it to the encapsulated object, or to the null object if there is none.
     *
     * @param visitor The visitor object.
     * @throws IOException If there is an error visiting the object.
     */
    @Override
    public Object accept(CosVisitor visitor) throws IOException {
        // A missing object is visited as CosNull, so visitors never receive null here.
        return getObject() != null ? getObject().accept(visitor) : CosNull.INSTANCE.accept(visitor);
    }

    /**
     * This will get an object from this object's dictionary.
     *
     * @param key The key to the item in the dictionary.
     * @return The dictionary object, or null if the encapsulated object is not a dictionary.
     */
    public CosBase getDictionaryItem(CosName key) {
        // Null, or any non-dictionary object, gives null rather than an exception.
        if (object instanceof CosDictionary) {
            return ((CosDictionary) object).getItem(key);
        }
        return null;
    }

    /**
     * This will get an object from this object's dictionary.
     *
     * @param key The key to the item in the dictionary.
     * @return The dictionary object, or null if the encapsulated object is not a dictionary.
     */
    public CosBase getDictionaryObject(CosName key) {
        // Same null rule as getDictionaryItem, but the lookup goes through the dictionary's
        // getDictionaryObject.
        if (object instanceof CosDictionary) {
            return ((CosDictionary) object).getDictionaryObject(key);
        }
        return null;
    }

    /**
     * This will get the object that this object really encapsulates.
     *
     * @return The encapsulated object.
     */
    public CosBase getObject() {
        return object;
    }

    /**
     * This will set the key for this object.
     *
     * @param key The key to this object.
     */
    public void setObjectNumber(long key) {
        this.objectNumber = key;
    }

    /**
     * This will get the key for this object.
     *
     * @return The key for this object.
     */
    public long getObjectNumber() {
        return objectNumber;
    }

    /**
     * This will set the generation for this object.
     *
     * @param gen The generation number to this object.
     */
    public void setGeneration(int gen) {
        this.generation = gen;
    }

    /**
     * This will get the generation for this object.
     *
     * @return The generation for this object.
     */
    public int getGeneration() {
        return generation;
    }

    /**
     * This will set the object that this object really encapsulates.
     *
     * @param obj The updated encapsulated object.
     * @throws IOException
     */
    public final void setObject(CosBase obj) throws IOException {
        this.object = obj;
    }

    @Override
    public boolean isEnabled() {
        return resolved;
    }
}
