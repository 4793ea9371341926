/*
 * Lazily created process-wide holder for the greenDAO database "image2text.db". The first
 * getInstance call opens it through MySQLiteOpenHelper, which runs creation or upgrade at that
 * point. It keeps the DaoMaster, the writable SQLiteDatabase and a current DaoSession.
 * getNewSession replaces the stored session, so getSession returns whichever session was created
 * most recently.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.db.greendao;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prirara.identification.photo.idphoto.AppInitializer;

/**
 * <p>
 * 实现功能：数据库管理者
 */
public class GreenDaoManager {
    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile GreenDaoManager mInstance;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private SQLiteDatabase db;

    private GreenDaoManager() {
        if (mInstance == null) {
            SQLiteOpenHelper DBOpenHelper = new MySQLiteOpenHelper(AppInitializer.getApplication(), "image2text.db", null);
            // Opening the writable database here is what triggers the helper's create or onUpgrade
            // callbacks, so any schema migration runs on first access to the manager.
            mDaoMaster = new DaoMaster(DBOpenHelper.getWritableDatabase());
            // SQLiteOpenHelper hands back its cached open database on this second call, so db is
            // the same connection the DaoMaster wraps.
            db = DBOpenHelper.getWritableDatabase();

            mDaoSession = mDaoMaster.newSession();
        }
    }

    /**
     * 获取单例对象
     */
    public static GreenDaoManager getInstance() {
        if (mInstance == null) {
            synchronized (GreenDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new GreenDaoManager();
                }
            }
        }
        return mInstance;
    }


    public DaoMaster getMaster() {
        return mDaoMaster;
    }

    public DaoSession getNewSession() {
        // Each call builds a session with an empty entity cache and stores it as the current one.
        // Objects loaded through earlier sessions are not tracked by the new one.
        mDaoSession = mDaoMaster.newSession();
        return mDaoSession;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb(){
        return db;
    }
}
