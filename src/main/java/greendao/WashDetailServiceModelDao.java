/*
 * Maps WashDetailServiceModel to the WASH_DETAIL_SERVICE_MODEL SQLite table for greenDAO's
 * AbstractDao, which calls these overrides on insert, load and update. Six columns keep one order
 * across the Property ordinals, the CREATE TABLE list, the bind indexes (ordinal + 1) and the
 * cursor offsets (offset + ordinal). The key is id in _id, while WASH_ID and SID are plain
 * nullable integers with no constraints.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "WASH_DETAIL_SERVICE_MODEL": stores WashDetailServiceModel. */
public class WashDetailServiceModelDao extends AbstractDao<WashDetailServiceModel, Long> {

    public static final String TABLENAME = "WASH_DETAIL_SERVICE_MODEL";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property WashId = new Property(1, Long.class, "washId", false, "WASH_ID");
        public final static Property Sid = new Property(2, Long.class, "sid", false, "SID");
        public final static Property Sname = new Property(3, String.class, "sname", false, "SNAME");
        /**
         * PRICE is TEXT, so sorting on it compares characters and "100" sorts before "20".
         */
        public final static Property Price = new Property(4, String.class, "price", false, "PRICE");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
    }

    public WashDetailServiceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Only _id is a primary key, so nothing stops two rows from sharing the same WASH_ID and
        // SID pair.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"WASH_ID\" INTEGER, " +
                "\"SID\" INTEGER, " +
                "\"SNAME\" TEXT, " +
                "\"PRICE\" TEXT, " +
                "\"CREATE_TIME\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected WashDetailServiceModel readEntity(Cursor cursor, int offset) {
        WashDetailServiceModel entity = new WashDetailServiceModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, WashDetailServiceModel entity) {
        // Clearing first keeps a null field from inheriting a value bound for the previous entity,
        // so it is stored as NULL.
        stmt.clearBindings();
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.washId != null) stmt.bindLong(2, entity.washId);
        if (entity.sid != null) stmt.bindLong(3, entity.sid);
        if (entity.sname != null) stmt.bindString(4, entity.sname);
        if (entity.price != null) stmt.bindString(5, entity.price);
        if (entity.createTime != null) stmt.bindString(6, entity.createTime);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, WashDetailServiceModel entity, int offset) {
        // Reads columns offset + 0 to offset + 5 in Property order, each null-checked so that NULL
        // stays null.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.washId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.sid = cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
        entity.sname = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.price = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.createTime = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
    }

    @Override
    protected Long updateKeyAfterInsert(WashDetailServiceModel entity, long rowId) {
        // Copies SQLite's new rowid into id so later updates and deletes by key find this row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(WashDetailServiceModel entity) {
        // A null result means no entity, or one not inserted yet.
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Allows update and refresh of existing entities through AbstractDao.
        return true;
    }
}
