/*
 * Maps DataBean objects to rows of one SQLite table and back. Writes go through values(), which
 * turns the image list into JSON text. Reads go through query(), which rebuilds beans column by
 * column and parses that JSON back. QueryBuilder collects Property.eq conditions into one
 * AND-joined selection, with its own parallel argument list, and only runs when unique() is
 * called. It reuses this DAO's database through its enclosing instance.
 */
package au.com.symevel.torvonex.greenDao.gen;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import au.com.symevel.torvonex.greenDao.DataBean;
import au.com.symevel.torvonex.greenDao.ImgBean;
import au.com.symevel.torvonex.greenDao.util.JsonSerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Table DATA_BEAN: the shopping cart rows (DataBean), pictures stored as a JSON array. Queries
 * take their values as SQL parameters.
 */
public class DataBeanDao {
    public static final String TABLENAME = "DATA_BEAN";
    /**
     * The order of these names is the cursor index order that query() relies on: 0 is _id, 1
     * ORDER_ID, up to 6 IMGS. Reordering them means changing the getLong/getString indices too.
     */
    private static final String[] COLUMNS = {"_id", "ORDER_ID", "TITLE", "PRICE", "DESC", "TIME", "IMGS"};
    private final SQLiteDatabase db;

    /** Columns a query can test (greenDAO style: Properties.Order_id.eq(value)). */
    public static class Properties {
        public static final Property Order_id = new Property("ORDER_ID");
        public static final Property Desc = new Property("DESC");
    }

    DataBeanDao(SQLiteDatabase db) {
        this.db = db;
    }

    public static void createTable(SQLiteDatabase db) {
        // Every name is double-quoted so that DESC is taken as a column name rather than the SQL
        // keyword.
        db.execSQL("CREATE TABLE \"" + TABLENAME + "\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"ORDER_ID\" TEXT,"
                + " \"TITLE\" TEXT, \"PRICE\" TEXT, \"DESC\" TEXT, \"TIME\" TEXT, \"IMGS\" TEXT)");
    }

    /** Every row, in the order they were added. */
    public List<DataBean> loadAll() {
        // A null selection with null arguments matches every row; query() sorts by _id.
        return query(null, null);
    }

    /** Adds the row; a null id is given the new row id. Returns the row id. */
    public long insert(DataBean bean) {
        ContentValues values = values(bean);
        // A preset id is written explicitly. Otherwise SQLite's AUTOINCREMENT picks the next one.
        if (bean.getId() != null) {
            values.put("_id", bean.getId());
        }
        // insertOrThrow raises SQLException on failure instead of returning -1, so the bean's id
        // is only overwritten after a real insert.
        long rowId = db.insertOrThrow(TABLENAME, null, values);
        bean.setId(rowId);
        return rowId;
    }

    /** Writes the row back under its id. */
    public void update(DataBean bean) {
        // Every column in values() is rewritten, not just changed ones, and the row is matched by
        // the bean's id passed as a text parameter.
        db.update(TABLENAME, values(bean), "_id = ?", new String[]{String.valueOf(bean.getId())});
    }

    public void delete(DataBean bean) {
        db.delete(TABLENAME, "_id = ?", new String[]{String.valueOf(bean.getId())});
    }

    public QueryBuilder queryBuilder() {
        return new QueryBuilder();
    }

    private static ContentValues values(DataBean bean) {
        ContentValues values = new ContentValues();
        values.put("ORDER_ID", bean.getOrder_id());
        values.put("TITLE", bean.getTitle());
        values.put("PRICE", bean.getPrice());
        values.put("\"DESC\"", bean.getDesc()); // quoted: DESC is an SQL keyword
        values.put("TIME", bean.getTime());
        // The image list is stored as one JSON text column. query() parses it back with
        // fromJsonList into ImgBean objects.
        values.put("IMGS", JsonSerializer.getInstance().serialize(bean.getImgs()));
        return values;
    }

    private List<DataBean> query(String where, String[] args) {
        List<DataBean> list = new ArrayList<>();
        // Rows come back ordered by _id, which is insertion order for auto-assigned ids. The
        // try-with-resources closes the cursor even if a column read throws.
        try (Cursor c = db.query(TABLENAME, quoted(COLUMNS), where, args, null, null, "_id")) {
            while (c.moveToNext()) {
                DataBean bean = new DataBean();
                bean.setId(c.getLong(0));
                bean.setOrder_id(c.getString(1));
                bean.setTitle(c.getString(2));
                bean.setPrice(c.getString(3));
                bean.setDesc(c.getString(4));
                bean.setTime(c.getString(5));
                bean.setImgs(JsonSerializer.getInstance().fromJsonList(c.getString(6), ImgBean.class));
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Wraps each name in double quotes, for example DESC becomes "DESC", so keyword-named columns
     * can be selected.
     */
    private static String[] quoted(String[] columns) {
        String[] result = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            result[i] = "\"" + columns[i] + "\"";
        }
        return result;
    }

    /** A column of the table. */
    public static class Property {
        private final String column;

        Property(String column) {
            this.column = column;
        }

        /** The column equals value (compared as text; null matches NULL). */
        public WhereCondition eq(Object value) {
            // A null value produces IS NULL with no argument, because = NULL never matches in SQL.
            // Any other value is turned to text. For example, Order_id.eq(42) gives "ORDER_ID" = ?
            // with the argument "42".
            return value == null ? new WhereCondition("\"" + column + "\" IS NULL", null)
                    : new WhereCondition("\"" + column + "\" = ?", String.valueOf(value));
        }
    }

    /** One test of a query, with its value kept apart as an SQL parameter. */
    public static class WhereCondition {
        private final String sql;
        private final String arg;

        WhereCondition(String sql, String arg) {
            this.sql = sql;
            this.arg = arg;
        }
    }

    /** Rows where all the given conditions hold. */
    public class QueryBuilder {
        /**
         * where and args grow together. Each ? placeholder appended to where has its argument at
         * the same position in args.
         */
        private final StringBuilder where = new StringBuilder();
        private final List<String> args = new ArrayList<>();

        public QueryBuilder where(WhereCondition... conditions) {
            for (WhereCondition condition : conditions) {
                where.append(where.length() == 0 ? "" : " AND ").append(condition.sql);
                // IS NULL conditions have no placeholder, so they add no argument; this keeps the
                // placeholder count equal to the argument count.
                if (condition.arg != null) {
                    args.add(condition.arg);
                }
            }
            return this;
        }

        /**
         * Returns the same builder unchanged. Further where() calls keep adding to its conditions.
         */
        public QueryBuilder build() {
            return this;
        }

        private List<DataBean> list() {
            // With no condition the selection is null and every row is returned; the argument
            // array is then empty.
            return query(where.length() == 0 ? null : where.toString(), args.toArray(new String[0]));
        }

        /** The one matching row, null when none; more than one is an error. */
        public DataBean unique() {
            // All matching rows are loaded before the count is checked. For example, two rows with
            // the same ORDER_ID make unique() throw.
            List<DataBean> rows = list();
            if (rows.size() > 1) {
                throw new IllegalStateException("Expected unique result, but count was " + rows.size());
            }
            return rows.isEmpty() ? null : rows.get(0);
        }
    }
}
