/*
 * Stores BusinessOrder entities in the thirteen-column BUSINESS_ORDER_MODEL table, keyed by the
 * text order code instead of a numeric row id. bindValues writes fields at indices 1 to 13 and
 * readEntity reads offsets 0 to 12 in the CREATE TABLE order, while readKey, getKey and
 * updateKeyAfterInsert all use orderCode as the key. Because the key comes from the entity, a
 * caller must set orderCode before inserting, and a plain insert with a code already present fails
 * on the primary key.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "BUSINESS_ORDER_MODEL": stores BusinessOrder. */
public class BusinessOrderModelDao extends AbstractDao<BusinessOrder, String> {

    public static final String TABLENAME = "BUSINESS_ORDER_MODEL";

    public static class Properties {
        /**
         * The key flag is true on this String property, which is why the DAO's key type is String
         * rather than Long.
         */
        public final static Property OrderCode = new Property(0, String.class, "orderCode", true, "ORDER_CODE");
        public final static Property OrderType = new Property(1, Integer.class, "orderType", false, "ORDER_TYPE");
        public final static Property Face = new Property(2, String.class, "face", false, "FACE");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property TotalPrice = new Property(6, String.class, "totalPrice", false, "TOTAL_PRICE");
        public final static Property AppointTime = new Property(7, String.class, "appointTime", false, "APPOINT_TIME");
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Sname = new Property(9, String.class, "sname", false, "SNAME");
        public final static Property OrderStatus = new Property(10, String.class, "listType", false, "LIST_TYPE"); // the list the order was loaded for: "0", "2" or "3"
        public final static Property Address = new Property(11, String.class, "address", false, "ADDRESS");
        public final static Property PayType = new Property(12, String.class, "payType", false, "PAY_TYPE");
    }

    public BusinessOrderModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ORDER_CODE is TEXT PRIMARY KEY NOT NULL, so unlike the INTEGER keys of the other tables
        // it is not a row id alias and SQLite never fills it in; status and totalPrice are kept as
        // TEXT, matching their String fields.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"ORDER_CODE\" TEXT PRIMARY KEY NOT NULL, " +
                "\"ORDER_TYPE\" INTEGER, " +
                "\"FACE\" TEXT, " +
                "\"NICKNAME\" TEXT, " +
                "\"PHONE\" TEXT, " +
                "\"STATUS\" TEXT, " +
                "\"TOTAL_PRICE\" TEXT, " +
                "\"APPOINT_TIME\" TEXT, " +
                "\"CREATE_TIME\" TEXT, " +
                "\"SNAME\" TEXT, " +
                "\"LIST_TYPE\" TEXT, " +
                "\"ADDRESS\" TEXT, " +
                "\"PAY_TYPE\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // false makes SQLite raise an error if the table is absent.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected BusinessOrder readEntity(Cursor cursor, int offset) {
        BusinessOrder entity = new BusinessOrder();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BusinessOrder entity) {
        // The statement is reused, so without clearing, an order with a null phone would be saved
        // with the previous order's phone.
        stmt.clearBindings();
        // If orderCode is null, index 1 stays unbound and so NULL, and SQLite rejects the insert
        // because of the NOT NULL key.
        if (entity.orderCode != null) stmt.bindString(1, entity.orderCode);
        if (entity.orderType != null) stmt.bindLong(2, entity.orderType);
        if (entity.face != null) stmt.bindString(3, entity.face);
        if (entity.nickname != null) stmt.bindString(4, entity.nickname);
        if (entity.phone != null) stmt.bindString(5, entity.phone);
        // status is stored as the server's text; BusinessOrder.getStatus parses it with
        // Integer.valueOf when read.
        if (entity.status != null) stmt.bindString(6, entity.status);
        if (entity.totalPrice != null) stmt.bindString(7, entity.totalPrice);
        if (entity.appointTime != null) stmt.bindString(8, entity.appointTime);
        if (entity.createTime != null) stmt.bindString(9, entity.createTime);
        if (entity.sname != null) stmt.bindString(10, entity.sname);
        if (entity.listType != null) stmt.bindString(11, entity.listType);
        if (entity.address != null) stmt.bindString(12, entity.address);
        if (entity.payType != null) stmt.bindString(13, entity.payType);
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        // The key is read as a string; a NULL key would give null, though the NOT NULL constraint
        // keeps stored rows from having one.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, BusinessOrder entity, int offset) {
        // Example at offset 0: column 0 ORDER_CODE fills orderCode, column 10 LIST_TYPE fills
        // listType and column 12 PAY_TYPE fills payType.
        entity.orderCode = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.orderType = cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1);
        entity.face = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.nickname = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.phone = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.status = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.totalPrice = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.appointTime = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.createTime = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.sname = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.listType = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.address = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.payType = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
    }

    @Override
    protected String updateKeyAfterInsert(BusinessOrder entity, long rowId) {
        // SQLite's rowId is ignored because a TEXT primary key is not the row id; the key is the
        // orderCode the caller already set, and the entity is left unchanged.
        return entity.orderCode;
    }

    @Override
    protected String getKey(BusinessOrder entity) {
        return entity != null ? entity.orderCode : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
