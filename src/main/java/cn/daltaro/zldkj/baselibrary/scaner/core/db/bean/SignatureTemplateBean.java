/*
 * greenDAO entity for one saved signature template, read and written field by field under table
 * SIGNATURE_TEMPLATE_BEAN; it holds only a path string to the signature, not the signature's data.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 签名模板（greenDAO 实体，表 SIGNATURE_TEMPLATE_BEAN）
 */
@Entity
public class SignatureTemplateBean {

    /**
     * Left null for a new template so an insert assigns the key; the generated rowid is then
     * stored back here.
     */
    @Id(autoincrement = true)
    private Long signatureId;
    private String signaturePath;
    private String creatorUid;
    /**
     * createTime and modifiedTime are set by callers; nothing here fills them automatically.
     */
    private long createTime;
    private long modifiedTime;

    public SignatureTemplateBean() {
    }

    public Long getSignatureId() {
        return this.signatureId;
    }

    public void setSignatureId(Long signatureId) {
        this.signatureId = signatureId;
    }

    public String getSignaturePath() {
        return this.signaturePath;
    }

    public void setSignaturePath(String signaturePath) {
        this.signaturePath = signaturePath;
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
