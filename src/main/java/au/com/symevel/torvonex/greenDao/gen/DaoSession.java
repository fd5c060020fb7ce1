/*
 * Creates one DAO per table over the database handle given to the constructor, so every table
 * reached through a session uses that same connection. The DAOs are built once and the same
 * objects are handed out on every call.
 */
package au.com.symevel.torvonex.greenDao.gen;

import android.database.sqlite.SQLiteDatabase;

/**
 * The tables of the local store, over one open database.
 */
public class DaoSession {
    private final DataBeanDao dataBeanDao;
    private final MessageDao messageDao;

    public DaoSession(SQLiteDatabase db) {
        dataBeanDao = new DataBeanDao(db);
        messageDao = new MessageDao(db);
    }

    public DataBeanDao getDataBeanDao() {
        return dataBeanDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }
}
