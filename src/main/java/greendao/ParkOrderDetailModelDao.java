/*
 * Persists Order objects in PARK_ORDER_DETAIL_MODEL through greenDAO's AbstractDao, which calls
 * bindValues when inserting or updating and readEntity when loading. The 21 fields are mapped by
 * position, so the Properties ordinals, the createTable column list, the bind indices and the
 * cursor offsets all follow the same order from id to endTime. After an insert,
 * updateKeyAfterInsert writes SQLite's row id into Order.id, and getKey returns it for later
 * updates and deletes.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "PARK_ORDER_DETAIL_MODEL": stores Order. */
public class ParkOrderDetailModelDao extends AbstractDao<Order, Long> {

    public static final String TABLENAME = "PARK_ORDER_DETAIL_MODEL";

    /**
     * Three properties are numeric: id and uid are Long and commentCount is Integer; every other
     * one is a String, including totalPrice, distance and the coordinates.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, Long.class, "uid", false, "UID");
        public final static Property CommentCount = new Property(2, Integer.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property OrderCode = new Property(3, String.class, "orderCode", false, "ORDER_CODE");
        public final static Property Comment = new Property(4, String.class, "comment", false, "COMMENT");
        public final static Property AppointTime = new Property(5, String.class, "appointTime", false, "APPOINT_TIME");
        public final static Property Status = new Property(6, String.class, "status", false, "STATUS");
        public final static Property StatusName = new Property(7, String.class, "statusName", false, "STATUS_NAME");
        public final static Property Name = new Property(8, String.class, "name", false, "NAME");
        public final static Property Logo = new Property(9, String.class, "logo", false, "LOGO");
        public final static Property TotalPrice = new Property(10, String.class, "totalPrice", false, "TOTAL_PRICE");
        public final static Property Distance = new Property(11, String.class, "distance", false, "DISTANCE");
        public final static Property LocLng = new Property(12, String.class, "locLng", false, "LOC_LNG");
        public final static Property LocLat = new Property(13, String.class, "locLat", false, "LOC_LAT");
        public final static Property CreateTime = new Property(14, String.class, "createTime", false, "CREATE_TIME");
        public final static Property AppointPwd = new Property(15, String.class, "appointPwd", false, "APPOINT_PWD");
        public final static Property AppointQcode = new Property(16, String.class, "appointQcode", false, "APPOINT_QCODE");
        public final static Property Phone = new Property(17, String.class, "phone", false, "PHONE");
        public final static Property Address = new Property(18, String.class, "address", false, "ADDRESS");
        public final static Property StartTime = new Property(19, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(20, String.class, "endTime", false, "END_TIME");
    }

    public ParkOrderDetailModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Because TOTAL_PRICE, DISTANCE and the time columns are TEXT, comparing or sorting them
        // in SQL is by string, e.g. "9.5" sorts after "10.0". With ifNotExists true an existing
        // table is left as it is; with false the call fails on one.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"UID\" INTEGER, " +
                "\"COMMENT_COUNT\" INTEGER, " +
                "\"ORDER_CODE\" TEXT, " +
                "\"COMMENT\" TEXT, " +
                "\"APPOINT_TIME\" TEXT, " +
                "\"STATUS\" TEXT, " +
                "\"STATUS_NAME\" TEXT, " +
                "\"NAME\" TEXT, " +
                "\"LOGO\" TEXT, " +
                "\"TOTAL_PRICE\" TEXT, " +
                "\"DISTANCE\" TEXT, " +
                "\"LOC_LNG\" TEXT, " +
                "\"LOC_LAT\" TEXT, " +
                "\"CREATE_TIME\" TEXT, " +
                "\"APPOINT_PWD\" TEXT, " +
                "\"APPOINT_QCODE\" TEXT, " +
                "\"PHONE\" TEXT, " +
                "\"ADDRESS\" TEXT, " +
                "\"START_TIME\" TEXT, " +
                "\"END_TIME\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping removes every stored order row; with ifExists false it raises an SQLite error
        // when the table is absent.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected Order readEntity(Cursor cursor, int offset) {
        Order entity = new Order();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Order entity) {
        // The prepared statement is reused, so bindings from the previous order are cleared first;
        // any null field is then left as NULL.
        stmt.clearBindings();
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.uid != null) stmt.bindLong(2, entity.uid);
        // commentCount is an Integer widened to long for binding; readEntity reads it back with
        // getInt, which returns any value that was bound from an Integer unchanged.
        if (entity.commentCount != null) stmt.bindLong(3, entity.commentCount);
        if (entity.orderCode != null) stmt.bindString(4, entity.orderCode);
        if (entity.comment != null) stmt.bindString(5, entity.comment);
        if (entity.appointTime != null) stmt.bindString(6, entity.appointTime);
        if (entity.status != null) stmt.bindString(7, entity.status);
        if (entity.statusName != null) stmt.bindString(8, entity.statusName);
        if (entity.name != null) stmt.bindString(9, entity.name);
        if (entity.logo != null) stmt.bindString(10, entity.logo);
        if (entity.totalPrice != null) stmt.bindString(11, entity.totalPrice);
        if (entity.distance != null) stmt.bindString(12, entity.distance);
        if (entity.locLng != null) stmt.bindString(13, entity.locLng);
        if (entity.locLat != null) stmt.bindString(14, entity.locLat);
        if (entity.createTime != null) stmt.bindString(15, entity.createTime);
        if (entity.appointPwd != null) stmt.bindString(16, entity.appointPwd);
        if (entity.appointQcode != null) stmt.bindString(17, entity.appointQcode);
        if (entity.phone != null) stmt.bindString(18, entity.phone);
        if (entity.address != null) stmt.bindString(19, entity.address);
        if (entity.startTime != null) stmt.bindString(20, entity.startTime);
        if (entity.endTime != null) stmt.bindString(21, entity.endTime);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset must point at _id, the first column of this table's range; a NULL there gives a
        // null key rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, Order entity, int offset) {
        // Column position is offset plus the property ordinal, and bind index is ordinal plus one:
        // endTime, ordinal 20, binds at 21 and is read at offset + 20, so with offset 4 in a
        // joined query it comes from column 24.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // uid stays a Long so a NULL column becomes null instead of 0.
        entity.uid = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.commentCount = cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2);
        entity.orderCode = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.comment = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.appointTime = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.status = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.statusName = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.name = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.logo = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.totalPrice = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.distance = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.locLng = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.locLat = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.createTime = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.appointPwd = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        entity.appointQcode = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        entity.phone = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        entity.address = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
        entity.startTime = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        entity.endTime = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
    }

    @Override
    protected Long updateKeyAfterInsert(Order entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so aliases SQLite's rowid, making rowId the stored key
        // even when id was null at insert.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(Order entity) {
        // A null entity gives a null key instead of a NullPointerException.
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // True lets AbstractDao assign the generated key through updateKeyAfterInsert after
        // inserts.
        return true;
    }
}
