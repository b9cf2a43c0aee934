/*
 * Maps SearchHistoryModel objects to the SEARCH_HISTORY_MODEL table for greenDAO. bindValues
 * writes the id, keyword and time as parameters 1 to 3, and readEntity reads them back from
 * offset, offset + 1 and offset + 2. Both follow the column order in createTable and the ordinals
 * in Properties. The _id column is INTEGER PRIMARY KEY, so SQLite's rowid is the key.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "SEARCH_HISTORY_MODEL": stores SearchHistoryModel. */
public class SearchHistoryModelDao extends AbstractDao<SearchHistoryModel, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY_MODEL";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
    }

    public SearchHistoryModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement is a no-op on an existing table; with false, a
        // repeat call fails.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"KEYWORD\" TEXT, " +
                "\"TIME\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected SearchHistoryModel readEntity(Cursor cursor, int offset) {
        SearchHistoryModel entity = new SearchHistoryModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SearchHistoryModel entity) {
        // Clearing first makes a null keyword or time go in as NULL rather than as the previous
        // row's value on the reused statement.
        stmt.clearBindings();
        // A null id leaves _id NULL, so SQLite assigns the next rowid.
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.keyword != null) stmt.bindString(2, entity.keyword);
        if (entity.time != null) stmt.bindString(3, entity.time);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, SearchHistoryModel entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.keyword = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.time = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    protected Long updateKeyAfterInsert(SearchHistoryModel entity, long rowId) {
        // Writes the assigned rowid back, so the entity can be updated or deleted by key
        // afterwards.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(SearchHistoryModel entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
