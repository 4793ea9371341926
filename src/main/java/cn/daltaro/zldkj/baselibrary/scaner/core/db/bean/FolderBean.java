/*
 * Plain greenDAO entity holding one folder row: FolderBeanDao reads and writes each field through
 * these getters and setters, mapping them in declared order to the FOLDER_BEAN columns. The key
 * starts null and is filled in by the DAO after insert. The primitive fields default to zero and
 * are stored in NOT NULL columns, so they never come back as null.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 文件夹（greenDAO 实体，表 FOLDER_BEAN）
 */
@Entity
public class FolderBean {

    /**
     * Null marks a folder not yet saved; after insert FolderBeanDao copies the SQLite rowid here,
     * so the same object is then updated instead of inserted again.
     */
    @Id(autoincrement = true)
    private Long folderId;
    private String folderName;
    private String userId;
    private int sort;
    private int folderType;
    /**
     * Stored exactly as set; the DAO does not count documents to derive it.
     */
    private int folderFileNum;
    private long createTime;
    private long modifiedTime;

    public FolderBean() {
    }

    public Long getFolderId() {
        return this.folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    public String getFolderName() {
        return this.folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getFolderType() {
        return this.folderType;
    }

    public void setFolderType(int folderType) {
        this.folderType = folderType;
    }

    public int getFolderFileNum() {
        return this.folderFileNum;
    }

    public void setFolderFileNum(int folderFileNum) {
        this.folderFileNum = folderFileNum;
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

    @Override
    public String toString() {
        return "FolderBean{" +
                "folderId=" + folderId +
                ", folderName='" + folderName + '\'' +
                ", userId='" + userId + '\'' +
                ", sort=" + sort +
                ", folderType=" + folderType +
                ", folderFileNum=" + folderFileNum +
                ", createTime=" + createTime +
                ", modifiedTime=" + modifiedTime +
                '}';
    }
}
