package cn.gardavan.pomelo.db;

import android.database.sqlite.SQLiteDatabase;

import cn.gardavan.pomelo.base.BaseApplication;

import greendao.DaoMaster;
import greendao.DaoSession;

/**
 * Holds one database helper, connection and session for the whole process. Each call to
 * initDatabase closes the connection and replaces all three.
 */
public class GreenDaoHelper {

    private static DaoMaster.DevOpenHelper devOpenHelper;

    /**
     * 数据库连接
     */
    private static SQLiteDatabase database;

    private static DaoSession daoSession;

    /**
     * Opens or creates the file named "db_user_" + uid, so uid 42 gives db_user_42, then builds a
     * new session on it.
     */
    public static void initDatabase(String uid) {
        if (devOpenHelper != null) devOpenHelper.close();
        devOpenHelper = new DaoMaster.DevOpenHelper(BaseApplication.MyApp, "db_user_" + uid);
        database = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    /**
     * The uid is used only when no session exists yet. After that, the existing session is
     * returned whatever uid is passed.
     */
    public static DaoSession getDaoSession(String uid) {
        if (daoSession == null) {
            initDatabase(uid);
        }
        return daoSession;
    }

    /**
     * Null until initDatabase has run at least once.
     */
    public static SQLiteDatabase getDb() {
        return database;
    }

}
