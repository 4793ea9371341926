/*
 * Holds an int id, a name and a color string kept exactly as given. No parsing of the colour into
 * a numeric value happens here.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture;

/**
 * A background colour the server offers; ColorUtils.saveColors keeps the list for look-ups by id
 * and name.
 */
public class PhotoColorBean {
    private int id;
    private String name;
    private String color;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
