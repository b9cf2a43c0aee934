/*
 * Maps OrderInfo objects to rows of the PARK_ORDER_MODEL SQLite table for greenDAO's AbstractDao,
 * which calls these overrides when it inserts, loads and updates. Properties gives each field's
 * ordinal and column, and createTable writes the columns in that same order. bindValues binds each
 * field at its ordinal plus one, and readEntity reads it at its ordinal plus offset, so all of
 * these must stay aligned. Unlike the other tables, the key is the text ORDER_CODE column, not
 * _id, so rows are found and replaced by order code, and _id is kept as an ordinary nullable
 * integer.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "PARK_ORDER_MODEL": stores OrderInfo, one row per order code (id is the lot's, shared by its orders). */
public class ParkOrderModelDao extends AbstractDao<OrderInfo, String> {

    public static final String TABLENAME = "PARK_ORDER_MODEL";

    /**
     * Ordinals 0 to 15 match the column order in createTable. Queries built from these constants
     * use the column name in the last argument, so OrderTime filters CREATE_TIME and PayStatus
     * filters STATUS_GROUP.
     */
    public static class Properties {
        /**
         * Id is marked as not the primary key; OrderCode below is, which is why the DAO's key type
         * is String.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "_id");
        public final static Property OrderCode = new Property(1, String.class, "orderCode", true, "ORDER_CODE");
        public final static Property Logo = new Property(2, String.class, "logo", false, "LOGO");
        public final static Property OrderTime = new Property(3, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Distance = new Property(4, String.class, "distance", false, "DISTANCE");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property LocLng = new Property(8, String.class, "locLng", false, "LOC_LNG");
        public final static Property LocLat = new Property(9, String.class, "locLat", false, "LOC_LAT");
        public final static Property TotalPrice = new Property(10, String.class, "totalPrice", false, "TOTAL_PRICE");
        public final static Property ReturnStatus = new Property(11, String.class, "returnStatus", false, "RETURN_STATUS");
        public final static Property ReturnRefundStatus = new Property(12, String.class, "returnRefundStatus", false, "RETURN_REFUND_STATUS");
        public final static Property ListType = new Property(13, String.class, "listType", false, "LIST_TYPE");
        public final static Property PayStatus = new Property(14, String.class, "statusGroup", false, "STATUS_GROUP"); // ALL / NOPAY / ING / NOCOM, set by ParkOrderListTask
        public final static Property Uid = new Property(15, Long.class, "userId", false, "USER_ID");
    }

    public ParkOrderModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the call does nothing when the table already exists; with false,
        // a second call fails. ORDER_CODE is TEXT PRIMARY KEY NOT NULL, so an order without a code
        // cannot be inserted. A second plain insert with the same code fails, while greenDAO's
        // insertOrReplace overwrites the earlier row.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER, " +
                "\"ORDER_CODE\" TEXT PRIMARY KEY NOT NULL, " +
                "\"LOGO\" TEXT, " +
                "\"CREATE_TIME\" TEXT, " +
                "\"DISTANCE\" TEXT, " +
                "\"STATUS\" TEXT, " +
                "\"ADDRESS\" TEXT, " +
                "\"NAME\" TEXT, " +
                "\"LOC_LNG\" TEXT, " +
                "\"LOC_LAT\" TEXT, " +
                "\"TOTAL_PRICE\" TEXT, " +
                "\"RETURN_STATUS\" TEXT, " +
                "\"RETURN_REFUND_STATUS\" TEXT, " +
                "\"LIST_TYPE\" TEXT, " +
                "\"STATUS_GROUP\" TEXT, " +
                "\"USER_ID\" INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws; true turns that case
        // into a no-op.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    /**
     * Creates an empty OrderInfo and fills it through the three-argument readEntity, reading the
     * row from column offset onward.
     */
    @Override
    protected OrderInfo readEntity(Cursor cursor, int offset) {
        OrderInfo entity = new OrderInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, OrderInfo entity) {
        // greenDAO reuses prepared statements, so the clear is needed. A field that is null now is
        // simply not bound, and without the clear it would keep the value bound for the previous
        // entity instead of becoming NULL.
        stmt.clearBindings();
        // Bind indexes are 1-based, so each is the Property ordinal plus one: id at 1, orderCode
        // at 2, and so on up to userId at 16.
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.orderCode != null) stmt.bindString(2, entity.orderCode);
        if (entity.logo != null) stmt.bindString(3, entity.logo);
        if (entity.createTime != null) stmt.bindString(4, entity.createTime);
        if (entity.distance != null) stmt.bindString(5, entity.distance);
        if (entity.status != null) stmt.bindString(6, entity.status);
        if (entity.address != null) stmt.bindString(7, entity.address);
        if (entity.name != null) stmt.bindString(8, entity.name);
        if (entity.locLng != null) stmt.bindString(9, entity.locLng);
        if (entity.locLat != null) stmt.bindString(10, entity.locLat);
        if (entity.totalPrice != null) stmt.bindString(11, entity.totalPrice);
        if (entity.returnStatus != null) stmt.bindString(12, entity.returnStatus);
        if (entity.returnRefundStatus != null) stmt.bindString(13, entity.returnRefundStatus);
        if (entity.listType != null) stmt.bindString(14, entity.listType);
        if (entity.statusGroup != null) stmt.bindString(15, entity.statusGroup);
        if (entity.userId != null) stmt.bindLong(16, entity.userId);
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        // Reads column offset + 1 because ORDER_CODE is the second column; with offset 0 that is
        // column 1. A NULL there yields a null key.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    protected void readEntity(Cursor cursor, OrderInfo entity, int offset) {
        // Each field reads column offset plus its ordinal. A SQL NULL becomes a Java null, so an
        // unset column never turns into 0 or an empty string.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.orderCode = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.logo = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.createTime = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.distance = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.status = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.address = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.name = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.locLng = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.locLat = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.totalPrice = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.returnStatus = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.returnRefundStatus = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.listType = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.statusGroup = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.userId = cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15);
    }

    @Override
    protected String updateKeyAfterInsert(OrderInfo entity, long rowId) {
        // The SQLite rowId is ignored because _id is not declared as the primary key here and so
        // is not the rowid. The key is the order code the entity was inserted with, and entity.id
        // is left unchanged.
        return entity.orderCode;
    }

    @Override
    protected String getKey(OrderInfo entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.orderCode : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returns true for every entity; OrderInfo has plain writable fields that readEntity sets
        // in place.
        return true;
    }
}
