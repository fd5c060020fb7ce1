/*
 * Keeps one process-wide instance, made on the first getInstance call with the context from
 * AppUtils.getApp. Its constructor opens the database at once, so that first call does the disk
 * work on the caller's thread.
 */
package au.com.symevel.torvonex.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.greenDao.gen.DaoSession;
import au.com.symevel.torvonex.greenDao.gen.DataBeanDao;
import au.com.symevel.torvonex.greenDao.gen.MessageDao;

/**
 * The app's local store, an SQLite database ("hbuy.db") in the app's private storage: the
 * shopping cart (DataBeanDao) and the push messages received (MessageDao). Opened on first use.
 */
public class GreenDaoManager {
    private static final String DB_NAME = "hbuy.db";
    private static final int DB_VERSION = 1;
    private static GreenDaoManager instance;
    private final DaoSession session;

    private GreenDaoManager(Context context) {
        // getWritableDatabase creates the file on first open and runs onCreate then, so both
        // tables are made once, in that open.
        SQLiteDatabase db = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                DataBeanDao.createTable(db);
                MessageDao.createTable(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        session = new DaoSession(db);
    }

    /**
     * Synchronized, so threads calling at the same time still share one instance.
     */
    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager(AppUtils.getApp());
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
