/*
 * Maps TradeRecordModel objects to the TRADE_RECORD_MODEL table for greenDAO, keyed by _id, which
 * as INTEGER PRIMARY KEY is the SQLite rowid. Properties, createTable, bindValues and readEntity
 * follow one column order: id, user id, time, title, amount. A new column must go at the same
 * position in all four. USER_ID is an ordinary integer column, so records of several users can
 * share the table and be filtered by Properties.UserId.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "TRADE_RECORD_MODEL": stores TradeRecordModel. */
public class TradeRecordModelDao extends AbstractDao<TradeRecordModel, Long> {

    public static final String TABLENAME = "TRADE_RECORD_MODEL";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Amount = new Property(4, String.class, "amount", false, "AMOUNT");
    }

    public TradeRecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is; with false, the statement
        // fails on a second call.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"USER_ID\" INTEGER, " +
                "\"TIME\" TEXT, " +
                "\"TITLE\" TEXT, " +
                "\"AMOUNT\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected TradeRecordModel readEntity(Cursor cursor, int offset) {
        TradeRecordModel entity = new TradeRecordModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TradeRecordModel entity) {
        // The statement is reused, so clearing keeps a null field from inheriting the previous
        // record's value.
        stmt.clearBindings();
        if (entity.id != null) stmt.bindLong(1, entity.id);
        // userId is bound as a long at parameter 2, and a null user id leaves USER_ID NULL.
        if (entity.userId != null) stmt.bindLong(2, entity.userId);
        if (entity.time != null) stmt.bindString(3, entity.time);
        if (entity.title != null) stmt.bindString(4, entity.title);
        if (entity.amount != null) stmt.bindString(5, entity.amount);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, TradeRecordModel entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // getLong matches the INTEGER column, and a NULL USER_ID comes back as null, not 0.
        entity.userId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.time = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.title = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.amount = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }

    @Override
    protected Long updateKeyAfterInsert(TradeRecordModel entity, long rowId) {
        // Records the rowid SQLite assigned, so the entity carries its key after insert.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(TradeRecordModel entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
