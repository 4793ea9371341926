/*
 * Persists one document set row: an auto-assigned id, a name, an owning folder id, a picture path,
 * a file count, a creator uid and two timestamps. folderId is a plain long with no greenDAO
 * relation annotation. Linking it to a folder, and keeping fileNum equal to the number of matching
 * FileBean rows, is left to the code that writes it. greenDAO maps each field to a column, so
 * renaming or adding a field changes the table and needs a schema migration for existing
 * databases.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 文档集（greenDAO 实体，表 DOCUMENT_BEAN）
 */
@Entity
public class DocumentBean {

    /**
     * A Long rather than a long, so a new object can carry null. greenDAO then assigns the next
     * row id on insert and writes it back into this field. If an id is set beforehand, insert uses
     * that id.
     */
    @Id(autoincrement = true)
    private Long documentId;
    private String documentName;
    /**
     * A primitive, so an unset value is 0 rather than null.
     */
    private long folderId;
    private String picPath;
    private int fileNum;
    private String creatorUid;
    /**
     * Nothing here stamps these times. Callers must set both, or they stay 0.
     */
    private long createTime;
    private long modifiedTime;

    public DocumentBean() {
    }

    public Long getDocumentId() {
        return this.documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public String getDocumentName() {
        return this.documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public long getFolderId() {
        return this.folderId;
    }

    public void setFolderId(long folderId) {
        this.folderId = folderId;
    }

    public String getPicPath() {
        return this.picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getFileNum() {
        return this.fileNum;
    }

    public void setFileNum(int fileNum) {
        this.fileNum = fileNum;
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

    /**
     * Prints every field. Null strings appear as the text null inside quotes.
     */
    @Override
    public String toString() {
        return "DocumentBean{" +
                "documentId=" + documentId +
                ", documentName='" + documentName + '\'' +
                ", folderId=" + folderId +
                ", picPath='" + picPath + '\'' +
                ", fileNum=" + fileNum +
                ", creatorUid='" + creatorUid + '\'' +
                ", createTime=" + createTime +
                ", modifiedTime=" + modifiedTime +
                '}';
    }
}
