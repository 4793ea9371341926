package cn.daltaro.zldkj.baselibrary.scaner.core.bean.other;

import java.io.Serializable;

/**
 * Holds one picture's source path, op path, crop points as a JSON string and an int filter. It is
 * Serializable, so it can be written with Java serialization; every field is a String, int or
 * boolean. The point JSON is kept as raw text, so any parsing is left to the caller.
 */
public class PicBean implements Serializable {
    private String srcPicPath;
    private String opPicPath;
    private String cropPic4PonitJson;
    /**
     * allSelec4PonitJson is neither set by the constructor nor given a setter, so it stays null
     * unless it is filled reflectively.
     */
    private String allSelec4PonitJson;
    private int filter;
    private boolean isRecod;

    /**
     * Sets four of the six fields. isRecod starts false and allSelec4PonitJson starts null.
     */
    public PicBean(String srcPicPath, String opPicPath, String cropPic4PonitJson, int filter) {
        this.srcPicPath = srcPicPath;
        this.opPicPath = opPicPath;
        this.cropPic4PonitJson = cropPic4PonitJson;
        this.filter = filter;
    }

    public String getSrcPicPath() {
        return srcPicPath;
    }

    public void setSrcPicPath(String srcPicPath) {
        this.srcPicPath = srcPicPath;
    }

    public String getOpPicPath() {
        return opPicPath;
    }

    public void setOpPicPath(String opPicPath) {
        this.opPicPath = opPicPath;
    }

    public String getCropPic4PonitJson() {
        return cropPic4PonitJson;
    }

    public void setCropPic4PonitJson(String cropPic4PonitJson) {
        this.cropPic4PonitJson = cropPic4PonitJson;
    }

    public String getAllSelec4PonitJson() {
        return allSelec4PonitJson;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public boolean isRecod() {
        return isRecod;
    }
}
