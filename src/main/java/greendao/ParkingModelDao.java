/*
 * Implements greenDAO's row mapping once for every entity type derived from ParkingModel, so each
 * subclass only supplies its table name and a factory for its own type. Properties fixes each
 * field's ordinal and column, and createTable lays the columns out in that order. bindValues and
 * readEntity rely on the same order, so all four must change together. The key is the _id column,
 * declared INTEGER PRIMARY KEY so that SQLite uses it as the rowid, which lets an insert without
 * an id get a fresh one.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Shape shared by the three cached park lists (ParkingHighModelDao, ParkInfoDao, NearbyParkInfoDao):
 * one table each, same columns. They reuse these Property objects, so the SortType condition that
 * ListMapActivity builds from ParkingModelDao.Properties fits each of them.
 */
public abstract class ParkingModelDao<T extends ParkingModel> extends AbstractDao<T, Long> {

    public static class Properties {
        /**
         * Id is the only property marked as primary key, which matches the Long key type of the
         * DAO.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SortType = new Property(1, String.class, "category", false, "CATEGORY"); // the list tasks set category "high", "low" or "nearest"
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property Price = new Property(5, String.class, "price", false, "PRICE");
        public final static Property LocLng = new Property(6, String.class, "locLng", false, "LOC_LNG");
        public final static Property LocLat = new Property(7, String.class, "locLat", false, "LOC_LAT");
        public final static Property Phone = new Property(8, String.class, "phone", false, "PHONE");
        public final static Property Distance = new Property(9, String.class, "distance", false, "DISTANCE");
        public final static Property Remaining = new Property(10, String.class, "remaining", false, "REMAINING");
        public final static Property TotalCount = new Property(11, String.class, "totalCount", false, "TOTAL_COUNT");
        public final static Property Logo = new Property(12, String.class, "logo", false, "LOGO");
        public final static Property CreateTime = new Property(13, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Status = new Property(14, String.class, "status", false, "STATUS");
        public final static Property Uname = new Property(15, String.class, "uname", false, "UNAME");
        public final static Property Fee = new Property(16, String.class, "fee", false, "FEE");
        public final static Property Deposit = new Property(17, String.class, "deposit", false, "DEPOSIT");
        public final static Property Comment = new Property(18, String.class, "comment", false, "COMMENT");
    }

    /**
     * Package-private, so only DAOs in the greendao package can extend it. Each subclass must
     * implement readEntity(Cursor, int) to create its concrete T.
     */
    ParkingModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists, String table) {
        // The table name is spliced in between quotes and comes from each subclass's own TABLENAME
        // constant. With ifNotExists false, calling this for a table that already exists fails in
        // SQLite.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + table + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"CATEGORY\" TEXT, " +
                "\"NAME\" TEXT, " +
                "\"TYPE\" TEXT, " +
                "\"ADDRESS\" TEXT, " +
                "\"PRICE\" TEXT, " +
                "\"LOC_LNG\" TEXT, " +
                "\"LOC_LAT\" TEXT, " +
                "\"PHONE\" TEXT, " +
                "\"DISTANCE\" TEXT, " +
                "\"REMAINING\" TEXT, " +
                "\"TOTAL_COUNT\" TEXT, " +
                "\"LOGO\" TEXT, " +
                "\"CREATE_TIME\" TEXT, " +
                "\"STATUS\" TEXT, " +
                "\"UNAME\" TEXT, " +
                "\"FEE\" TEXT, " +
                "\"DEPOSIT\" TEXT, " +
                "\"COMMENT\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists, String table) {
        // Takes the same table name the subclass passed to createTable; with ifExists false, a
        // missing table makes the statement fail.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + table + "\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        // greenDAO reuses the prepared statement, so the clear matters: an unbound index is NULL
        // only after a clear, and otherwise keeps the previous entity's value.
        stmt.clearBindings();
        // An entity whose id is null leaves parameter 1 as NULL, and SQLite then picks a new rowid
        // for the INTEGER PRIMARY KEY column; a set id is written as given.
        if (entity.id != null) stmt.bindLong(1, entity.id);
        // Indexes are 1-based, so parameter n holds the property with ordinal n - 1; category at 2
        // matches SortType's ordinal 1.
        if (entity.category != null) stmt.bindString(2, entity.category);
        if (entity.name != null) stmt.bindString(3, entity.name);
        if (entity.type != null) stmt.bindString(4, entity.type);
        if (entity.address != null) stmt.bindString(5, entity.address);
        if (entity.price != null) stmt.bindString(6, entity.price);
        if (entity.locLng != null) stmt.bindString(7, entity.locLng);
        if (entity.locLat != null) stmt.bindString(8, entity.locLat);
        if (entity.phone != null) stmt.bindString(9, entity.phone);
        if (entity.distance != null) stmt.bindString(10, entity.distance);
        if (entity.remaining != null) stmt.bindString(11, entity.remaining);
        if (entity.totalCount != null) stmt.bindString(12, entity.totalCount);
        if (entity.logo != null) stmt.bindString(13, entity.logo);
        if (entity.createTime != null) stmt.bindString(14, entity.createTime);
        if (entity.status != null) stmt.bindString(15, entity.status);
        if (entity.uname != null) stmt.bindString(16, entity.uname);
        if (entity.fee != null) stmt.bindString(17, entity.fee);
        if (entity.deposit != null) stmt.bindString(18, entity.deposit);
        if (entity.comment != null) stmt.bindString(19, entity.comment);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, read at offset itself; a NULL there gives a null
        // key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        // Each field reads column offset plus its ordinal, so with offset 0 name comes from column
        // 2. A SQL NULL stays a Java null rather than becoming 0 or an empty string.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.category = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.type = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.address = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.price = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.locLng = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.locLat = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.phone = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.distance = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.remaining = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.totalCount = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.logo = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.createTime = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.status = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.uname = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        entity.fee = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        entity.deposit = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        entity.comment = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
    }

    @Override
    protected Long updateKeyAfterInsert(T entity, long rowId) {
        // Because _id aliases the rowid, the rowId SQLite returns is the new key. Writing it back
        // lets the caller see the id and lets a later update target the same row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(T entity) {
        // A null entity yields a null key instead of an exception.
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
