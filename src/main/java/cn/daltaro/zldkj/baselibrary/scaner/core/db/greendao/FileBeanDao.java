/*
 * Maps FileBean objects, sixteen columns each, to rows of FILE_BEAN. The schema SQL, the
 * Properties ordinals, the parameter numbers in bindValues and the cursor offsets in readEntity
 * all follow one column order, from _id at 0 to MODIFIED_TIME at 15, so any column change must
 * touch all four in step. Insert goes through bindValues and then updateKeyAfterInsert; loading
 * goes through readKey and readEntity. Nullable text columns round-trip null, while numeric
 * columns are always stored.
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

import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;

/**
 * DAO for table "FILE_BEAN".
 */
public class FileBeanDao extends AbstractDao<FileBean, Long> {

    public static final String TABLENAME = "FILE_BEAN";

    /**
     * Properties of entity FileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * FileId is the only nullable numeric property and the key; every other int or long
         * property maps to a NOT NULL column.
         */
        public final static Property FileId = new Property(0, Long.class, "fileId", true, "_id");
        /**
         * DOCUMENT_ID links a file to its document by value only; nothing in the schema enforces
         * that the document exists.
         */
        public final static Property DocumentId = new Property(1, long.class, "documentId", false, "DOCUMENT_ID");
        public final static Property FileTitle = new Property(2, String.class, "fileTitle", false, "FILE_TITLE");
        public final static Property PicType = new Property(3, int.class, "picType", false, "PIC_TYPE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property ContentTranslation = new Property(5, String.class, "contentTranslation", false, "CONTENT_TRANSLATION");
        public final static Property OcrStatus = new Property(6, int.class, "ocrStatus", false, "OCR_STATUS");
        public final static Property ScanStatus = new Property(7, int.class, "scanStatus", false, "SCAN_STATUS");
        public final static Property SrcImgPath = new Property(8, String.class, "srcImgPath", false, "SRC_IMG_PATH");
        public final static Property OpImgPath = new Property(9, String.class, "opImgPath", false, "OP_IMG_PATH");
        /**
         * The column name puts an underscore before POINTS but none between CROP and 4, so queries
         * should use this Property rather than a hand-typed column name.
         */
        public final static Property Crop4PointsJson = new Property(10, String.class, "crop4PointsJson", false, "CROP4_POINTS_JSON");
        public final static Property Filter = new Property(11, int.class, "filter", false, "FILTER");
        /**
         * Sort is long here while FolderBean's sort is int; the column is INTEGER in both, so only
         * the Java type differs.
         */
        public final static Property Sort = new Property(12, long.class, "sort", false, "SORT");
        public final static Property CreatorUid = new Property(13, String.class, "creatorUid", false, "CREATOR_UID");
        public final static Property CreateTime = new Property(14, long.class, "createTime", false, "CREATE_TIME");
        public final static Property ModifiedTime = new Property(15, long.class, "modifiedTime", false, "MODIFIED_TIME");
    }

    public FileBeanDao(DaoConfig config) {
        super(config);
    }

    public FileBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The seven TEXT columns accept NULL, and the eight INTEGER columns besides _id are NOT
        // NULL, which is why bindValues and readEntity treat the two groups differently.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: fileId
                "\"DOCUMENT_ID\" INTEGER NOT NULL ," + // 1: documentId
                "\"FILE_TITLE\" TEXT ," + // 2: fileTitle
                "\"PIC_TYPE\" INTEGER NOT NULL ," + // 3: picType
                "\"CONTENT\" TEXT ," + // 4: content
                "\"CONTENT_TRANSLATION\" TEXT ," + // 5: contentTranslation
                "\"OCR_STATUS\" INTEGER NOT NULL ," + // 6: ocrStatus
                "\"SCAN_STATUS\" INTEGER NOT NULL ," + // 7: scanStatus
                "\"SRC_IMG_PATH\" TEXT ," + // 8: srcImgPath
                "\"OP_IMG_PATH\" TEXT ," + // 9: opImgPath
                "\"CROP4_POINTS_JSON\" TEXT ," + // 10: crop4PointsJson
                "\"FILTER\" INTEGER NOT NULL ," + // 11: filter
                "\"SORT\" INTEGER NOT NULL ," + // 12: sort
                "\"CREATOR_UID\" TEXT ," + // 13: creatorUid
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 14: createTime
                "\"MODIFIED_TIME\" INTEGER NOT NULL);"); // 15: modifiedTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileBean entity) {
        // Clearing first matters because greenDAO reuses prepared statements: without it a null
        // field would keep the previous entity's bound value instead of becoming NULL.
        stmt.clearBindings();

        Long fileId = entity.getFileId();
        if (fileId != null) {
            // A null fileId leaves _id unbound, so SQLite generates the key; a set fileId inserts
            // with that exact key.
            stmt.bindLong(1, fileId);
        }
        stmt.bindLong(2, entity.getDocumentId());

        String fileTitle = entity.getFileTitle();
        if (fileTitle != null) {
            stmt.bindString(3, fileTitle);
        }
        // Worked mapping: picType is ordinal 3, so it binds to parameter 4; each index is the
        // ordinal plus one.
        stmt.bindLong(4, entity.getPicType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String contentTranslation = entity.getContentTranslation();
        if (contentTranslation != null) {
            stmt.bindString(6, contentTranslation);
        }
        stmt.bindLong(7, entity.getOcrStatus());
        stmt.bindLong(8, entity.getScanStatus());

        String srcImgPath = entity.getSrcImgPath();
        if (srcImgPath != null) {
            stmt.bindString(9, srcImgPath);
        }

        String opImgPath = entity.getOpImgPath();
        if (opImgPath != null) {
            stmt.bindString(10, opImgPath);
        }

        String crop4PointsJson = entity.getCrop4PointsJson();
        if (crop4PointsJson != null) {
            stmt.bindString(11, crop4PointsJson);
        }
        stmt.bindLong(12, entity.getFilter());
        // getSort returns long and bindLong takes it unchanged, whereas the int fields above widen
        // to long.
        stmt.bindLong(13, entity.getSort());

        String creatorUid = entity.getCreatorUid();
        if (creatorUid != null) {
            stmt.bindString(14, creatorUid);
        }
        stmt.bindLong(15, entity.getCreateTime());
        stmt.bindLong(16, entity.getModifiedTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The null check keeps a NULL key column from turning into 0 through getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FileBean readEntity(Cursor cursor, int offset) {
        FileBean entity = new FileBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FileBean entity, int offset) {
        // Each setter reads offset plus its ordinal; with offset 0, srcImgPath comes from column 8
        // and modifiedTime from column 15.
        entity.setFileId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDocumentId(cursor.getLong(offset + 1));
        entity.setFileTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicType(cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContentTranslation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // NOT NULL integer columns are read directly, since getInt on them never meets NULL.
        entity.setOcrStatus(cursor.getInt(offset + 6));
        entity.setScanStatus(cursor.getInt(offset + 7));
        entity.setSrcImgPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOpImgPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCrop4PointsJson(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFilter(cursor.getInt(offset + 11));
        entity.setSort(cursor.getLong(offset + 12));
        entity.setCreatorUid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreateTime(cursor.getLong(offset + 14));
        entity.setModifiedTime(cursor.getLong(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(FileBean entity, long rowId) {
        // Writes the generated rowid into the bean, so it now has a key and hasKey returns true.
        entity.setFileId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FileBean entity) {
        if (entity != null) {
            return entity.getFileId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileBean entity) {
        // Callers must pass a non-null entity here; only getKey tolerates null.
        return entity.getFileId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO assign the generated key into FileBean objects, as
        // updateKeyAfterInsert does.
        return true;
    }

}
