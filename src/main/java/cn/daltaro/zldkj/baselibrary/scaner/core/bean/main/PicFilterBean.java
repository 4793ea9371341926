/*
 * Holds one filter choice for a picture list: a display name, a preview path, a type code and a
 * selection flag.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.main;

public class PicFilterBean {
    private String name;
    private String picPath;
    private int type;
    /**
     * Starts false for a new instance; only setSelec changes it.
     */
    private boolean isSelec;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelec() {
        return isSelec;
    }

    public void setSelec(boolean selec) {
        this.isSelec = selec;
    }
}
