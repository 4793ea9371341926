/*
 * Mutable holder of four strings, with public fields and getters.
 */
package com.prirara.identification.photo.idphoto;

public class StringQuad {
    public String first;
    public String second;
    public String third;
    public String fourth;

    public  StringQuad(String first, String second,
                       String third,
                       String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    public String getThird() {
        return third;
    }

    public String getFourth() {
        return fourth;
    }
    public String getFirst() {
        return first;
    }

    /**
     * The three-argument form leaves fourth null, so getFourth returns null for objects built this
     * way.
     */
    public   StringQuad(String first, String second,
                        String third) {
        this(first, second, third,null);
    }
    public String getSecond() {
        return second;
    }
}
