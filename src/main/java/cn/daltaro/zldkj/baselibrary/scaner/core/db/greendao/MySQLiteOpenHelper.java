/*
 * greenDAO open helper whose upgrade path delegates to DatabaseMigrator. It passes callbacks that
 * create or drop every greenDAO table, together with the folder, file, document and
 * signature-template DAO classes to migrate. Fresh database creation is left to
 * DaoMaster.OpenHelper.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.prirara.identification.photo.idphoto.DatabaseMigrator;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * The old and new version numbers are not passed on, so every upgrade runs the same migration
     * whatever versions are involved.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //操作数据库的更新升级
        DatabaseMigrator.migrate(db, new DatabaseMigrator.MigrationCallback() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // The ifNotExists flag is forwarded unchanged. The migrator decides whether
                // existing tables are tolerated.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, FolderBeanDao.class, FileBeanDao.class, DocumentBeanDao.class, SignatureTemplateBeanDao.class);

    }

}
