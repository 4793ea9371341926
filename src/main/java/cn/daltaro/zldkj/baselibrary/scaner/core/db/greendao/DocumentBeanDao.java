/*
 * Maps DocumentBean objects to rows of the DOCUMENT_BEAN table for greenDAO. createTable and
 * dropTable manage the schema, bindValues copies getters into a prepared statement's parameters,
 * and readKey and readEntity copy cursor columns back into a bean. All of these, and the ordinals
 * in Properties, rely on one fixed column order from _id at 0 to MODIFIED_TIME at 7. Adding or
 * moving a column means changing every one of them together. After an insert, updateKeyAfterInsert
 * stores the new rowid in the bean.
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

import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.DocumentBean;

/**
 * DAO for table "DOCUMENT_BEAN".
 */
public class DocumentBeanDao extends AbstractDao<DocumentBean, Long> {

    public static final String TABLENAME = "DOCUMENT_BEAN";

    /**
     * Properties of entity DocumentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make documentId the key column, stored as _id.
         */
        public final static Property DocumentId = new Property(0, Long.class, "documentId", true, "_id");
        public final static Property DocumentName = new Property(1, String.class, "documentName", false, "DOCUMENT_NAME");
        /**
         * FOLDER_ID holds a folder's key as a plain number; the table declares no foreign key, so
         * deleting a folder row leaves its documents in place.
         */
        public final static Property FolderId = new Property(2, long.class, "folderId", false, "FOLDER_ID");
        public final static Property PicPath = new Property(3, String.class, "picPath", false, "PIC_PATH");
        public final static Property FileNum = new Property(4, int.class, "fileNum", false, "FILE_NUM");
        public final static Property CreatorUid = new Property(5, String.class, "creatorUid", false, "CREATOR_UID");
        public final static Property CreateTime = new Property(6, long.class, "createTime", false, "CREATE_TIME");
        public final static Property ModifiedTime = new Property(7, long.class, "modifiedTime", false, "MODIFIED_TIME");
    }

    public DocumentBeanDao(DaoConfig config) {
        super(config);
    }

    public DocumentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and is a no-op on
        // an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOCUMENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: documentId
                "\"DOCUMENT_NAME\" TEXT ," + // 1: documentName
                "\"FOLDER_ID\" INTEGER NOT NULL ," + // 2: folderId
                "\"PIC_PATH\" TEXT ," + // 3: picPath
                "\"FILE_NUM\" INTEGER NOT NULL ," + // 4: fileNum
                "\"CREATOR_UID\" TEXT ," + // 5: creatorUid
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 6: createTime
                "\"MODIFIED_TIME\" INTEGER NOT NULL);"); // 7: modifiedTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCUMENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DocumentBean entity) {
        // Cleared parameters bind as NULL, so skipping a null field below stores NULL; a null
        // documentId leaves _id NULL and SQLite assigns the next AUTOINCREMENT value.
        stmt.clearBindings();

        Long documentId = entity.getDocumentId();
        if (documentId != null) {
            stmt.bindLong(1, documentId);
        }

        String documentName = entity.getDocumentName();
        if (documentName != null) {
            stmt.bindString(2, documentName);
        }
        // Parameter numbers are 1-based, one past the Properties ordinal: folderId is ordinal 2,
        // parameter 3.
        stmt.bindLong(3, entity.getFolderId());

        String picPath = entity.getPicPath();
        if (picPath != null) {
            stmt.bindString(4, picPath);
        }
        stmt.bindLong(5, entity.getFileNum());

        String creatorUid = entity.getCreatorUid();
        if (creatorUid != null) {
            stmt.bindString(6, creatorUid);
        }
        stmt.bindLong(7, entity.getCreateTime());
        stmt.bindLong(8, entity.getModifiedTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DocumentBean entity) {
        // Routes the raw platform statement through the same binding code so the two overloads
        // cannot diverge.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, 0 for a plain query; the
        // key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DocumentBean readEntity(Cursor cursor, int offset) {
        DocumentBean entity = new DocumentBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DocumentBean entity, int offset) {
        entity.setDocumentId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDocumentName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Primitive columns skip the isNull check because the table declares them NOT NULL.
        entity.setFolderId(cursor.getLong(offset + 2));
        entity.setPicPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileNum(cursor.getInt(offset + 4));
        entity.setCreatorUid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.getLong(offset + 6));
        entity.setModifiedTime(cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(DocumentBean entity, long rowId) {
        // rowId is the value SQLite gave _id, so the bean now carries its key and later saves
        // update this row.
        entity.setDocumentId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DocumentBean entity) {
        if (entity != null) {
            return entity.getDocumentId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DocumentBean entity) {
        // A null key means the bean was never inserted; greenDAO's save uses this to choose insert
        // over update. Unlike getKey, this needs a non-null entity.
        return entity.getDocumentId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
