/*
 * Persists one image of a document set. documentId holds the owning DocumentBean's id as a plain
 * long, so deleting a document does not remove its files here. It stores OCR text and a
 * translation with two int status codes, source and op image paths, crop points as a JSON string,
 * an int filter and a sort key. These image fields parallel PicBean's srcPicPath, opPicPath,
 * cropPic4PonitJson and filter under different names, so copying between the two is done field by
 * field.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 文档集中的一张图片（greenDAO 实体，表 FILE_BEAN）
 */
@Entity
public class FileBean {

    /**
     * A Long, so null lets greenDAO assign the row id on insert and write it back. A preset value
     * is inserted as given.
     */
    @Id(autoincrement = true)
    private Long fileId;
    /**
     * A primitive long, so a file with no owner reads 0 rather than null. Queries that join on it
     * must treat 0 as unset.
     */
    private long documentId;
    private String fileTitle;
    private int picType;
    /**
     * Both text fields stay null until set; no code here fills them from the image.
     */
    private String content;
    private String contentTranslation;
    /**
     * Both status ints start at 0. Nothing here moves them between values, so callers own every
     * transition.
     */
    private int ocrStatus;
    private int scanStatus;
    private String srcImgPath;
    private String opImgPath;
    /**
     * The crop points are raw JSON text, stored and returned unchanged with no parsing or
     * validation.
     */
    private String crop4PointsJson;
    private int filter;
    /**
     * The order of files in a document comes from this long, not from fileId. Equal values give no
     * fixed order unless the query adds a tie-breaker.
     */
    private long sort;
    private String creatorUid;
    /**
     * Nothing here stamps these times. Callers set both, or they stay 0.
     */
    private long createTime;
    private long modifiedTime;

    public FileBean() {
    }

    public Long getFileId() {
        return this.fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public long getDocumentId() {
        return this.documentId;
    }

    public void setDocumentId(long documentId) {
        this.documentId = documentId;
    }

    public String getFileTitle() {
        return this.fileTitle;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }

    public int getPicType() {
        return this.picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentTranslation() {
        return this.contentTranslation;
    }

    public void setContentTranslation(String contentTranslation) {
        this.contentTranslation = contentTranslation;
    }

    public int getOcrStatus() {
        return this.ocrStatus;
    }

    public void setOcrStatus(int ocrStatus) {
        this.ocrStatus = ocrStatus;
    }

    public int getScanStatus() {
        return this.scanStatus;
    }

    public void setScanStatus(int scanStatus) {
        this.scanStatus = scanStatus;
    }

    public String getSrcImgPath() {
        return this.srcImgPath;
    }

    public void setSrcImgPath(String srcImgPath) {
        this.srcImgPath = srcImgPath;
    }

    public String getOpImgPath() {
        return this.opImgPath;
    }

    public void setOpImgPath(String opImgPath) {
        this.opImgPath = opImgPath;
    }

    public String getCrop4PointsJson() {
        return this.crop4PointsJson;
    }

    public void setCrop4PointsJson(String crop4PointsJson) {
        this.crop4PointsJson = crop4PointsJson;
    }

    public int getFilter() {
        return this.filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public long getSort() {
        return this.sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public String getCreatorUid() {
        return this.creatorUid;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifiedTime() {
        return this.modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }
}
