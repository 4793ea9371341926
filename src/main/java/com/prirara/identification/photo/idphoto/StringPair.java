package com.prirara.identification.photo.idphoto;

/**
 * Mutable holder of two strings. The fields are public, so code may bypass these accessors and
 * either value may be null.
 */
public class StringPair {
    public String first;
    public String second;

    /**
     * Getter for property 'second'.
     *
     * @return Value for property 'second'.
     */
    public String getSecond() {
        return second;
    }

    /**
     * Setter for property 'second'.
     *
     * @param second Value to set for property 'second'.
     */
    public void setSecond(String second) {
        this.second = second;
    }

    /**
     * Getter for property 'first'.
     *
     * @return Value for property 'first'.
     */
    public String getFirst() {
        return first;
    }

    /**
     * Setter for property 'first'.
     *
     * @param first Value to set for property 'first'.
     */
    public void setFirst(String first) {
        this.first = first;
    }
}
