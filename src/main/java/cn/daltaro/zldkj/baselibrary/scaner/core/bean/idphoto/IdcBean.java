/*
 * Mutable, Serializable record of one photo variant: its colour, colour id, remote url and two
 * local file paths. Every field has a setter, so callers can build and change it.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto;

import java.io.Serializable;

public class IdcBean implements Serializable {
    private String color;
    private int color_id;
    private String url;
    private String path;
    /**
     * x8path is a second local path kept beside path; nothing here ties the two together or checks
     * that either file exists.
     */
    private String x8path;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getColor_id() {
        return color_id;
    }

    public void setColor_id(int color_id) {
        this.color_id = color_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getX8path() {
        return x8path;
    }

    public void setX8path(String x8path) {
        this.x8path = x8path;
    }
}
