/*
 * Maps WashPriceModel objects to the SQLite table WASH_PRICE_MODEL through greenDAO's AbstractDao,
 * with fifteen columns keyed by priceId. Each ordinal in Properties must line up with the column
 * order in createTable, the bind position in bindValues (ordinal plus one) and the cursor offset
 * in readEntity. PRICE_ID is an INTEGER PRIMARY KEY, so SQLite assigns it when it is null on
 * insert, and updateKeyAfterInsert stores it back. readEntity always builds a base WashPriceModel,
 * so an object inserted as a subclass such as WashPrice comes back as the base type.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "WASH_PRICE_MODEL": stores WashPriceModel. */
public class WashPriceModelDao extends AbstractDao<WashPriceModel, Long> {

    /**
     * createTable and dropTable both take the table name from this constant.
     */
    public static final String TABLENAME = "WASH_PRICE_MODEL";

    /**
     * Each Property gives an ordinal, a Java type, an entity field name, a primary-key flag and a
     * column name. SortType refers to the field code, so filtering on SortType filters the CODE
     * column.
     */
    public static class Properties {
        public final static Property PriceId = new Property(0, Long.class, "priceId", true, "PRICE_ID");
        public final static Property SortType = new Property(1, String.class, "code", false, "CODE"); // WashPriceListTask sets code "low"
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property CarType = new Property(5, String.class, "carType", false, "CAR_TYPE");
        public final static Property CreateTime = new Property(6, String.class, "createTime", false, "CREATE_TIME");
        public final static Property ServiceType = new Property(7, String.class, "serviceType", false, "SERVICE_TYPE");
        public final static Property UnitPrice = new Property(8, String.class, "unitPrice", false, "UNIT_PRICE");
        /**
         * FinalPrice maps to a TEXT column, so sorting on it compares text: "9.5" sorts after
         * "10".
         */
        public final static Property FinalPrice = new Property(9, String.class, "finalPrice", false, "FINAL_PRICE");
        public final static Property ValidFrom = new Property(10, String.class, "validFrom", false, "VALID_FROM");
        public final static Property Discount = new Property(11, String.class, "discount", false, "DISCOUNT");
        public final static Property Memo = new Property(12, String.class, "memo", false, "MEMO");
        public final static Property Extra = new Property(13, String.class, "extra", false, "EXTRA");
        public final static Property Remark = new Property(14, String.class, "remark", false, "REMARK");
    }

    public WashPriceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false, creating a table that already exists raises an SQLite error; true
     * makes the call safe to repeat.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"PRICE_ID\" INTEGER PRIMARY KEY, " +
                "\"CODE\" TEXT, " +
                "\"NAME\" TEXT, " +
                "\"TITLE\" TEXT, " +
                "\"STATUS\" TEXT, " +
                "\"CAR_TYPE\" TEXT, " +
                "\"CREATE_TIME\" TEXT, " +
                "\"SERVICE_TYPE\" TEXT, " +
                "\"UNIT_PRICE\" TEXT, " +
                "\"FINAL_PRICE\" TEXT, " +
                "\"VALID_FROM\" TEXT, " +
                "\"DISCOUNT\" TEXT, " +
                "\"MEMO\" TEXT, " +
                "\"EXTRA\" TEXT, " +
                "\"REMARK\" TEXT);");
    }

    /**
     * The drop deletes all stored prices; with ifExists false it throws when the table is absent.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected WashPriceModel readEntity(Cursor cursor, int offset) {
        // Builds the base class rather than WashPrice, so casting a loaded row to WashPrice fails
        // with ClassCastException.
        WashPriceModel entity = new WashPriceModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, WashPriceModel entity) {
        // Clearing first lets the reused statement write NULL for every null field instead of a
        // value bound for an earlier entity.
        stmt.clearBindings();
        // A null priceId leaves position 1 NULL, so SQLite picks a new rowid. Other fields bind at
        // ordinal plus one: discount, with ordinal 11, binds at 12.
        if (entity.priceId != null) stmt.bindLong(1, entity.priceId);
        if (entity.code != null) stmt.bindString(2, entity.code);
        if (entity.name != null) stmt.bindString(3, entity.name);
        if (entity.title != null) stmt.bindString(4, entity.title);
        if (entity.status != null) stmt.bindString(5, entity.status);
        if (entity.carType != null) stmt.bindString(6, entity.carType);
        if (entity.createTime != null) stmt.bindString(7, entity.createTime);
        if (entity.serviceType != null) stmt.bindString(8, entity.serviceType);
        if (entity.unitPrice != null) stmt.bindString(9, entity.unitPrice);
        if (entity.finalPrice != null) stmt.bindString(10, entity.finalPrice);
        if (entity.validFrom != null) stmt.bindString(11, entity.validFrom);
        if (entity.discount != null) stmt.bindString(12, entity.discount);
        if (entity.memo != null) stmt.bindString(13, entity.memo);
        if (entity.extra != null) stmt.bindString(14, entity.extra);
        if (entity.remark != null) stmt.bindString(15, entity.remark);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // PRICE_ID is the first column, so the key is read at the offset itself.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, WashPriceModel entity, int offset) {
        // Cursor index offset + n carries ordinal n: with offset 0, FINAL_PRICE is index 9. Each
        // isNull check keeps a NULL column as a null field.
        entity.priceId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.code = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.title = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.status = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.carType = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.createTime = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.serviceType = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.unitPrice = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.finalPrice = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.validFrom = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.discount = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.memo = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.extra = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.remark = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
    }

    @Override
    protected Long updateKeyAfterInsert(WashPriceModel entity, long rowId) {
        // For an INTEGER PRIMARY KEY, the rowid is the key itself; the first insert into an empty
        // table gives priceId 1.
        entity.priceId = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(WashPriceModel entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.priceId : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
