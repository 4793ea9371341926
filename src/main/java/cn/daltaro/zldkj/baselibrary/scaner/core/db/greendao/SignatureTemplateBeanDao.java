/*
 * Maps SignatureTemplateBean objects to rows of one SQLite table for greenDAO. Four things follow
 * one shared column order: the Properties ordinals, the column order in createTable, the 1-based
 * bind positions in bindValues and the 0-based cursor offsets in readEntity. A column added or
 * moved must therefore change all four together. On insert, a null signatureId is left unbound so
 * SQLite assigns the row id, and updateKeyAfterInsert writes that id back into the entity for
 * getKey and hasKey to read.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.SignatureTemplateBean;

/**
 * DAO for table "SIGNATURE_TEMPLATE_BEAN".
 */
public class SignatureTemplateBeanDao extends AbstractDao<SignatureTemplateBean, Long> {

    public static final String TABLENAME = "SIGNATURE_TEMPLATE_BEAN";

    /**
     * Properties of entity SignatureTemplateBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set. signatureId is a boxed Long so it can stay null
         * until insert, and it is stored in the column _id.
         */
        public final static Property SignatureId = new Property(0, Long.class, "signatureId", true, "_id");
        public final static Property SignaturePath = new Property(1, String.class, "signaturePath", false, "SIGNATURE_PATH");
        public final static Property CreatorUid = new Property(2, String.class, "creatorUid", false, "CREATOR_UID");
        /**
         * Primitive long, so it is never null; this matches the NOT NULL columns in createTable
         * and the unconditional binds and reads below.
         */
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        public final static Property ModifiedTime = new Property(4, long.class, "modifiedTime", false, "MODIFIED_TIME");
    }

    public SignatureTemplateBeanDao(DaoConfig config) {
        super(config);
    }

    public SignatureTemplateBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement can run against a database that already has the
        // table without failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SIGNATURE_TEMPLATE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: signatureId
                "\"SIGNATURE_PATH\" TEXT ," + // 1: signaturePath
                "\"CREATOR_UID\" TEXT ," + // 2: creatorUid
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: createTime
                "\"MODIFIED_TIME\" INTEGER NOT NULL);"); // 4: modifiedTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIGNATURE_TEMPLATE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SignatureTemplateBean entity) {
        // The statement is reused across entities; clearing first makes every skipped null field
        // bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long signatureId = entity.getSignatureId();
        if (signatureId != null) {
            // Position 1 matches column 0; a null id stays NULL, so AUTOINCREMENT picks the next
            // row id.
            stmt.bindLong(1, signatureId);
        }

        String signaturePath = entity.getSignaturePath();
        if (signaturePath != null) {
            stmt.bindString(2, signaturePath);
        }

        String creatorUid = entity.getCreatorUid();
        if (creatorUid != null) {
            stmt.bindString(3, creatorUid);
        }
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getModifiedTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SignatureTemplateBean entity) {
        // Wraps the platform statement so both overloads share the single binding path above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 3, _id is read
        // from column 3 and the other fields from columns 4 to 7.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SignatureTemplateBean readEntity(Cursor cursor, int offset) {
        SignatureTemplateBean entity = new SignatureTemplateBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SignatureTemplateBean entity, int offset) {
        entity.setSignatureId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSignaturePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreatorUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setModifiedTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(SignatureTemplateBean entity, long rowId) {
        // Stores the row id SQLite returned, so a later update or delete of the same object finds
        // its row.
        entity.setSignatureId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SignatureTemplateBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getSignatureId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SignatureTemplateBean entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getSignatureId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
