/*
 * Maps WashDetailModel to the WASH_DETAIL_MODEL SQLite table for greenDAO's AbstractDao, which
 * drives insert, load, refresh and update through the overrides here. Eighteen columns keep one
 * order in four places: Property ordinals 0 to 17, the CREATE TABLE list, bind indexes 1 to 18 and
 * cursor offsets offset + 0 to offset + 17. The key is id in _id, which SQLite fills from the
 * rowid when it is inserted as NULL, and every other column is nullable TEXT. Changing the schema
 * means editing all four places in step, and createTable does not alter a table that already
 * exists.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "WASH_DETAIL_MODEL": stores WashDetailModel. */
public class WashDetailModelDao extends AbstractDao<WashDetailModel, Long> {

    public static final String TABLENAME = "WASH_DETAIL_MODEL";

    public static class Properties {
        /**
         * Property ordinals match column positions, and the boolean marks _id as the only primary
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Price = new Property(2, String.class, "price", false, "PRICE");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Comment = new Property(4, String.class, "comment", false, "COMMENT");
        public final static Property Desc = new Property(5, String.class, "desc", false, "DESC");
        public final static Property LocLng = new Property(6, String.class, "locLng", false, "LOC_LNG");
        public final static Property LocLat = new Property(7, String.class, "locLat", false, "LOC_LAT");
        public final static Property Province = new Property(8, String.class, "province", false, "PROVINCE");
        public final static Property ProvinceName = new Property(9, String.class, "provinceName", false, "PROVINCE_NAME");
        public final static Property City = new Property(10, String.class, "city", false, "CITY");
        public final static Property CityName = new Property(11, String.class, "cityName", false, "CITY_NAME");
        public final static Property Area = new Property(12, String.class, "area", false, "AREA");
        public final static Property AreaName = new Property(13, String.class, "areaName", false, "AREA_NAME");
        public final static Property Detail = new Property(14, String.class, "detail", false, "DETAIL");
        public final static Property IsDefault = new Property(15, String.class, "isDefault", false, "IS_DEFAULT");
        public final static Property CreateTime = new Property(16, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Address = new Property(17, String.class, "address", false, "ADDRESS");
    }

    public WashDetailModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Each name is quoted. IF NOT EXISTS leaves an existing table as it is, even one with a
        // different column list.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"NAME\" TEXT, " +
                "\"PRICE\" TEXT, " +
                "\"PHONE\" TEXT, " +
                "\"COMMENT\" TEXT, " +
                "\"DESC\" TEXT, " +
                "\"LOC_LNG\" TEXT, " +
                "\"LOC_LAT\" TEXT, " +
                "\"PROVINCE\" TEXT, " +
                "\"PROVINCE_NAME\" TEXT, " +
                "\"CITY\" TEXT, " +
                "\"CITY_NAME\" TEXT, " +
                "\"AREA\" TEXT, " +
                "\"AREA_NAME\" TEXT, " +
                "\"DETAIL\" TEXT, " +
                "\"IS_DEFAULT\" TEXT, " +
                "\"CREATE_TIME\" TEXT, " +
                "\"ADDRESS\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw an
        // SQLException.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected WashDetailModel readEntity(Cursor cursor, int offset) {
        // Creates a fresh entity and reuses the three-argument readEntity, so both paths share one
        // column mapping.
        WashDetailModel entity = new WashDetailModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, WashDetailModel entity) {
        // Statement bindings survive between executions, so clearing them makes each null field
        // below go in as NULL instead of an earlier entity's value.
        stmt.clearBindings();
        // Leaving _id unbound on insert lets SQLite assign the rowid, which updateKeyAfterInsert
        // then copies back.
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.name != null) stmt.bindString(2, entity.name);
        if (entity.price != null) stmt.bindString(3, entity.price);
        if (entity.phone != null) stmt.bindString(4, entity.phone);
        if (entity.comment != null) stmt.bindString(5, entity.comment);
        if (entity.desc != null) stmt.bindString(6, entity.desc);
        // Coordinates are bound as text, so the table stores exactly the string the entity holds.
        if (entity.locLng != null) stmt.bindString(7, entity.locLng);
        if (entity.locLat != null) stmt.bindString(8, entity.locLat);
        if (entity.province != null) stmt.bindString(9, entity.province);
        if (entity.provinceName != null) stmt.bindString(10, entity.provinceName);
        if (entity.city != null) stmt.bindString(11, entity.city);
        if (entity.cityName != null) stmt.bindString(12, entity.cityName);
        if (entity.area != null) stmt.bindString(13, entity.area);
        if (entity.areaName != null) stmt.bindString(14, entity.areaName);
        if (entity.detail != null) stmt.bindString(15, entity.detail);
        if (entity.isDefault != null) stmt.bindString(16, entity.isDefault);
        if (entity.createTime != null) stmt.bindString(17, entity.createTime);
        if (entity.address != null) stmt.bindString(18, entity.address);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the entity's part of the row, checking for NULL
        // so a missing key stays null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, WashDetailModel entity, int offset) {
        // The offset lets the entity's columns start partway through a row. For example, with
        // offset 3, name is read from column 4 and address from column 20.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.price = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.phone = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.comment = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.desc = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.locLng = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.locLat = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.province = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.provinceName = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.city = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.cityName = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.area = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.areaName = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.detail = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        // IS_DEFAULT comes back as the same string that was stored, and nothing here converts it
        // to a boolean.
        entity.isDefault = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        entity.createTime = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        entity.address = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
    }

    @Override
    protected Long updateKeyAfterInsert(WashDetailModel entity, long rowId) {
        // Copies the assigned rowid into id. For example, inserting into a table whose largest _id
        // is 7 normally gives 8.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(WashDetailModel entity) {
        // Returns null for a null entity and for one whose id is still unset.
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true allows AbstractDao's update and refresh, which change an existing row or
        // entity in place.
        return true;
    }
}
