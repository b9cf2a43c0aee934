/*
 * Maps WashOrder objects to the SQLite table WASH_ORDER_MODEL through greenDAO's AbstractDao. The
 * key is the String orderNo at ordinal 1, not the first column. It is a TEXT PRIMARY KEY NOT NULL,
 * so SQLite never generates it: the caller must set it before insert, and inserting an orderNo
 * that already exists violates the key. Ordinals in Properties must match the column order in
 * createTable, the bind positions in bindValues (ordinal plus one) and the offsets in readEntity;
 * readKey depends on the key sitting at offset + 1.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "WASH_ORDER_MODEL": stores WashOrder, keyed by its order code (staffId is the wash's id). */
public class WashOrderModelDao extends AbstractDao<WashOrder, String> {

    public static final String TABLENAME = "WASH_ORDER_MODEL";

    public static class Properties {
        /**
         * STAFF_ID comes first in column order but is not the key, which is why readKey skips it.
         */
        public final static Property StaffId = new Property(0, Long.class, "staffId", false, "STAFF_ID");
        public final static Property OrderNo = new Property(1, String.class, "orderNo", true, "ORDER_NO");
        public final static Property CarPlate = new Property(2, String.class, "carPlate", false, "CAR_PLATE");
        public final static Property CreateTime = new Property(3, String.class, "remark", false, "REMARK"); // the callbacks store createTime with setRemark
        public final static Property ServiceType = new Property(4, String.class, "serviceType", false, "SERVICE_TYPE");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property CustomerName = new Property(7, String.class, "customerName", false, "CUSTOMER_NAME");
        public final static Property PayType = new Property(8, String.class, "payType", false, "PAY_TYPE");
        public final static Property Amount = new Property(9, String.class, "amount", false, "AMOUNT");
        public final static Property Address = new Property(10, String.class, "address", false, "ADDRESS");
        public final static Property Title = new Property(11, String.class, "title", false, "TITLE");
        public final static Property UserId = new Property(12, Long.class, "shopId", false, "SHOP_ID"); // the callbacks store the user id with setShopId
    }

    public WashOrderModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // STAFF_ID and SHOP_ID are INTEGER and every other column is TEXT, so ordering on AMOUNT
        // compares text, and "100" sorts before "20".
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"STAFF_ID\" INTEGER, " +
                "\"ORDER_NO\" TEXT PRIMARY KEY NOT NULL, " +
                "\"CAR_PLATE\" TEXT, " +
                "\"REMARK\" TEXT, " +
                "\"SERVICE_TYPE\" TEXT, " +
                "\"STATUS\" TEXT, " +
                "\"PHONE\" TEXT, " +
                "\"CUSTOMER_NAME\" TEXT, " +
                "\"PAY_TYPE\" TEXT, " +
                "\"AMOUNT\" TEXT, " +
                "\"ADDRESS\" TEXT, " +
                "\"TITLE\" TEXT, " +
                "\"SHOP_ID\" INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected WashOrder readEntity(Cursor cursor, int offset) {
        WashOrder entity = new WashOrder();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, WashOrder entity) {
        // Clearing the statement resets all thirteen parameters to NULL, so a null field cannot
        // carry over a value from an entity bound earlier on the same statement.
        stmt.clearBindings();
        if (entity.staffId != null) stmt.bindLong(1, entity.staffId);
        // A null orderNo leaves parameter 2 as NULL, and the NOT NULL primary key then makes the
        // insert fail with a constraint error.
        if (entity.orderNo != null) stmt.bindString(2, entity.orderNo);
        if (entity.carPlate != null) stmt.bindString(3, entity.carPlate);
        if (entity.remark != null) stmt.bindString(4, entity.remark);
        if (entity.serviceType != null) stmt.bindString(5, entity.serviceType);
        if (entity.status != null) stmt.bindString(6, entity.status);
        if (entity.phone != null) stmt.bindString(7, entity.phone);
        if (entity.customerName != null) stmt.bindString(8, entity.customerName);
        if (entity.payType != null) stmt.bindString(9, entity.payType);
        if (entity.amount != null) stmt.bindString(10, entity.amount);
        if (entity.address != null) stmt.bindString(11, entity.address);
        if (entity.title != null) stmt.bindString(12, entity.title);
        // shopId is bound as a long at position 13, the last column, in line with its ordinal 12.
        if (entity.shopId != null) stmt.bindLong(13, entity.shopId);
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        // The key column ORDER_NO has ordinal 1, so it is read at offset + 1; with offset 0 that
        // is cursor index 1, after STAFF_ID.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    protected void readEntity(Cursor cursor, WashOrder entity, int offset) {
        // Offsets follow the ordinals: STAFF_ID at offset + 0 and SHOP_ID at offset + 12, both
        // read as Long.
        entity.staffId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.orderNo = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.carPlate = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.remark = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.serviceType = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.status = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.phone = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.customerName = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.payType = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.amount = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.address = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.title = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.shopId = cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12);
    }

    @Override
    protected String updateKeyAfterInsert(WashOrder entity, long rowId) {
        // A TEXT primary key is not an alias for SQLite's rowid, so the rowId from the insert is
        // ignored and the key stays the orderNo the caller supplied.
        return entity.orderNo;
    }

    @Override
    protected String getKey(WashOrder entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.orderNo : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
