/*
 * Runs the whole upgrade in one transaction, so a failure at any step leaves the old schema and
 * data as they were. Table names are read only from the DAOs passed in, so only those tables keep
 * their rows. Any other table the callback drops loses its data.
 */
package com.prirara.identification.photo.idphoto;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级：保留旧表中的数据。
 * <p>Each table of the given DAOs is renamed to a temporary table, all tables are dropped and
 * created anew through the callback, and the columns that the old and new table share are copied
 * back. Columns the new schema added get their default; columns it removed are dropped.</p>
 */
public class DatabaseMigrator {

    /**
     * Does the schema work: drop must remove every table and create must build the new schema,
     * both on the db it is given and inside the migration's transaction.
     */
    public interface MigrationCallback {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private static final String TEMP_SUFFIX = "_TEMP";

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqliteDb, MigrationCallback callback,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqliteDb);
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // DaoConfig is built here only to read the table name the DAO maps to.
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        db.beginTransaction();
        try {
            // 1. 旧表改名为临时表
            List<String> saved = new ArrayList<>();
            for (String table : tables) {
                if (tableExists(db, table)) {
                    // A temp table left over from an earlier run would make the rename fail, so it
                    // is dropped first.
                    db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP_SUFFIX + "\"");
                    // Renaming before the callback drops tables is what keeps the rows. Tables
                    // that do not exist yet are skipped and start out empty.
                    db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + TEMP_SUFFIX + "\"");
                    saved.add(table);
                }
            }
            // 2. 按新结构重建所有表
            callback.onDropAllTables(db, true);
            // ifNotExists is false because every table was just dropped.
            callback.onCreateAllTables(db, false);
            // 3. 把两边都有的列拷回新表，再删掉临时表
            for (String table : saved) {
                List<String> common = columns(db, table);
                // retainAll keeps the new table's column order. Old (ID,NAME,AGE) and new
                // (ID,NAME,PHOTO) copy ID and NAME. A new NOT NULL column with no default makes
                // the INSERT fail, which rolls back the whole migration.
                common.retainAll(columns(db, table + TEMP_SUFFIX));
                if (!common.isEmpty()) {
                    String cols = "\"" + TextUtils.join("\",\"", common) + "\"";
                    db.execSQL("INSERT INTO \"" + table + "\" (" + cols + ") SELECT " + cols
                            + " FROM \"" + table + TEMP_SUFFIX + "\"");
                }
                db.execSQL("DROP TABLE \"" + table + TEMP_SUFFIX + "\"");
            }
            // Reached only when every step succeeded; otherwise endTransaction rolls everything
            // back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table})) {
            // COUNT(*) always yields one row, so the count alone decides.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows but still reports the column names.
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            // Wrapped in an ArrayList because Arrays.asList is fixed-size and retainAll must be
            // able to remove entries.
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        }
    }
}
