/*
 * Writes push messages into one SQLite table. insert copies the Message fields into ContentValues
 * and stores the new row id back on the object. Only inserting is offered here; the table layout
 * comes from createTable.
 */
package au.com.symevel.torvonex.greenDao.gen;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import au.com.symevel.torvonex.greenDao.Message;

/**
 * Table MESSAGE: the push messages received.
 */
public class MessageDao {
    public static final String TABLENAME = "MESSAGE";
    private final SQLiteDatabase db;

    MessageDao(SQLiteDatabase db) {
        this.db = db;
    }

    public static void createTable(SQLiteDatabase db) {
        // TYPE is NOT NULL, so every insert must supply a type value.
        db.execSQL("CREATE TABLE \"" + TABLENAME + "\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"UID\" TEXT,"
                + " \"TITLE\" TEXT, \"TIME\" TEXT, \"CONTENT\" TEXT, \"TYPE\" INTEGER NOT NULL)");
    }

    /**
     * Adds the message; a null id is given the new row id. Returns the row id.
     */
    public long insert(Message message) {
        ContentValues values = new ContentValues();
        // A preset id is kept. Otherwise SQLite assigns the next AUTOINCREMENT id.
        if (message.getId() != null) {
            values.put("_id", message.getId());
        }
        values.put("UID", message.getUid());
        values.put("TITLE", message.getTitle());
        values.put("TIME", message.getTime());
        values.put("CONTENT", message.getContent());
        values.put("TYPE", message.getType());
        // insertOrThrow throws SQLException on failure, so setId only runs once the row exists.
        long rowId = db.insertOrThrow(TABLENAME, null, values);
        message.setId(rowId);
        return rowId;
    }
}
