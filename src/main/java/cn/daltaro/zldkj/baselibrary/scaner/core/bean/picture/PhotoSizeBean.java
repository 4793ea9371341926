/*
 * Serializable data holder for one ID-photo size option. It holds a title, resolution, pixel,
 * print and file size strings, a background colour, a URL and two popularity integers, plus a
 * selection flag. Values arrive and leave only through plain getters and setters, and equality
 * depends on the identifier alone.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * <p>
 * 实现功能：证件照尺寸实体
 */
public class PhotoSizeBean implements Serializable {

    /**
     * This identifier is the only field that equals compares.
     */
    private int code_id;
    private String title;
    private int hot_num;
    private String resolution;
    private String pixel_size;
    private String print_size;
    private String file_size;
    private String bg_color;
    private String url;
    private int is_hot;

    /**
     * Selection state kept with the size data. It plays no part in equals, so selecting a bean
     * does not change which beans it matches.
     */
    private boolean isSelect;


    @Override
    public boolean equals(@Nullable Object o) {
        // Only code_id is compared. Two beans with the same code_id but different titles or
        // selection states count as equal, which lets a freshly loaded bean match one already
        // shown in a list.
        return this.code_id == ((PhotoSizeBean) o).code_id;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public int getCode_id() {
        return code_id;
    }

    public void setCode_id(int code_id) {
        this.code_id = code_id;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public int getHot_num() {
        return hot_num;
    }

    public void setHot_num(int hot_num) {
        this.hot_num = hot_num;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public String getPixel_size() {
        return pixel_size;
    }

    public void setPixel_size(String pixel_size) {
        this.pixel_size = pixel_size;
    }

    public String getPrint_size() {
        return print_size;
    }

    public void setPrint_size(String print_size) {
        this.print_size = print_size;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
