/*
 * Maps FolderBean objects to rows of FOLDER_BEAN: createTable and dropTable handle the schema,
 * bindValues fills insert and update parameters from the getters, and readKey and readEntity
 * rebuild a bean from a cursor row. The eight columns keep one order, _id at 0 through
 * MODIFIED_TIME at 7, shared by the SQL, the Properties ordinals, the 1-based bind positions and
 * the cursor offsets. Only FOLDER_NAME and USER_ID may be NULL; the key is NULL until SQLite
 * assigns it on insert.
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

import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FolderBean;

/**
 * DAO for table "FOLDER_BEAN".
 */
public class FolderBeanDao extends AbstractDao<FolderBean, Long> {

    public static final String TABLENAME = "FOLDER_BEAN";

    /**
     * Properties of entity FolderBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property FolderId = new Property(0, Long.class, "folderId", true, "_id");
        public final static Property FolderName = new Property(1, String.class, "folderName", false, "FOLDER_NAME");
        /**
         * USER_ID holds the owner here, while documents and files keep theirs in CREATOR_UID;
         * queries across tables must use each table's own column.
         */
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        /**
         * Sort and the two count fields are int in Java but stored as INTEGER and read back with
         * getInt.
         */
        public final static Property Sort = new Property(3, int.class, "sort", false, "SORT");
        public final static Property FolderType = new Property(4, int.class, "folderType", false, "FOLDER_TYPE");
        public final static Property FolderFileNum = new Property(5, int.class, "folderFileNum", false, "FOLDER_FILE_NUM");
        public final static Property CreateTime = new Property(6, long.class, "createTime", false, "CREATE_TIME");
        public final static Property ModifiedTime = new Property(7, long.class, "modifiedTime", false, "MODIFIED_TIME");
    }

    public FolderBeanDao(DaoConfig config) {
        super(config);
    }

    public FolderBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No uniqueness is declared on FOLDER_NAME or USER_ID, so two folders may share a name for
        // the same user.
        db.execSQL("CREATE TABLE " + constraint + "\"FOLDER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: folderId
                "\"FOLDER_NAME\" TEXT ," + // 1: folderName
                "\"USER_ID\" TEXT ," + // 2: userId
                "\"SORT\" INTEGER NOT NULL ," + // 3: sort
                "\"FOLDER_TYPE\" INTEGER NOT NULL ," + // 4: folderType
                "\"FOLDER_FILE_NUM\" INTEGER NOT NULL ," + // 5: folderFileNum
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 6: createTime
                "\"MODIFIED_TIME\" INTEGER NOT NULL);"); // 7: modifiedTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLDER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FolderBean entity) {
        // Clearing first turns every skipped null field into a NULL parameter rather than a value
        // left from an earlier bind.
        stmt.clearBindings();

        Long folderId = entity.getFolderId();
        if (folderId != null) {
            // Leaving parameter 1 unbound lets AUTOINCREMENT choose the key for a new folder.
            stmt.bindLong(1, folderId);
        }

        String folderName = entity.getFolderName();
        if (folderName != null) {
            stmt.bindString(2, folderName);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        // From here on every value is primitive, so all five bind unconditionally to parameters 4
        // through 8.
        stmt.bindLong(4, entity.getSort());
        stmt.bindLong(5, entity.getFolderType());
        stmt.bindLong(6, entity.getFolderFileNum());
        stmt.bindLong(7, entity.getCreateTime());
        stmt.bindLong(8, entity.getModifiedTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FolderBean entity) {
        // Delegates so both statement types share one binding order.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor; the key is at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FolderBean readEntity(Cursor cursor, int offset) {
        FolderBean entity = new FolderBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FolderBean entity, int offset) {
        // With offset 0, folderName is column 1 and folderFileNum is column 5; only the nullable
        // columns need isNull checks.
        entity.setFolderId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFolderName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSort(cursor.getInt(offset + 3));
        entity.setFolderType(cursor.getInt(offset + 4));
        entity.setFolderFileNum(cursor.getInt(offset + 5));
        entity.setCreateTime(cursor.getLong(offset + 6));
        entity.setModifiedTime(cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(FolderBean entity, long rowId) {
        // Stores the new rowid so the same object is updated, not inserted again, on a later save.
        entity.setFolderId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FolderBean entity) {
        if (entity != null) {
            return entity.getFolderId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FolderBean entity) {
        // A null folderId means the folder is not in the table yet.
        return entity.getFolderId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
