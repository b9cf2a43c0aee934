/*
 * Maps WashRecommendModel objects to the SQLite table WASH_RECOMMEND_MODEL through greenDAO's
 * AbstractDao, with sixteen columns keyed by recommendId. Each ordinal in Properties must match
 * the column order in createTable, the bind position in bindValues (ordinal plus one) and the
 * cursor offset in readEntity; a column added in one place only shifts all later values.
 * RECOMMEND_ID is an INTEGER PRIMARY KEY, so SQLite fills it on insert when it is null, and
 * updateKeyAfterInsert writes it back. readEntity builds the base class, so rows never come back
 * as WashRecommend.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "WASH_RECOMMEND_MODEL": stores WashRecommendModel. */
public class WashRecommendModelDao extends AbstractDao<WashRecommendModel, Long> {

    /**
     * createTable and dropTable both use this name, so changing it leaves rows stored under the
     * old name unreachable through this DAO.
     */
    public static final String TABLENAME = "WASH_RECOMMEND_MODEL";

    /**
     * Each Property gives an ordinal, a Java type, an entity field name, a primary-key flag and a
     * column name. SortType names the entity field code, so queries on SortType match the CODE
     * column, not SORT_ORDER.
     */
    public static class Properties {
        public final static Property RecommendId = new Property(0, Long.class, "recommendId", true, "RECOMMEND_ID");
        public final static Property SortType = new Property(1, String.class, "code", false, "CODE"); // WashRecommendListTask sets code "high"
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Memo = new Property(4, String.class, "memo", false, "MEMO");
        public final static Property CarType = new Property(5, String.class, "carType", false, "CAR_TYPE");
        public final static Property CreateTime = new Property(6, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Status = new Property(7, String.class, "status", false, "STATUS");
        public final static Property ServiceType = new Property(8, String.class, "serviceType", false, "SERVICE_TYPE");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
        public final static Property ImageUrl = new Property(10, String.class, "imageUrl", false, "IMAGE_URL");
        /**
         * SORT_ORDER is a TEXT column, so ordering by this property is lexicographic: "2" sorts
         * after "10".
         */
        public final static Property SortOrder = new Property(11, String.class, "sortOrder", false, "SORT_ORDER");
        public final static Property Reason = new Property(12, String.class, "reason", false, "REASON");
        public final static Property Extra = new Property(13, String.class, "extra", false, "EXTRA");
        public final static Property Tag = new Property(14, String.class, "tag", false, "TAG");
        public final static Property Remark = new Property(15, String.class, "remark", false, "REMARK");
    }

    public WashRecommendModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true makes a repeated call harmless; false raises an SQLite error if the
        // table exists.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"RECOMMEND_ID\" INTEGER PRIMARY KEY, " +
                "\"CODE\" TEXT, " +
                "\"NAME\" TEXT, " +
                "\"TITLE\" TEXT, " +
                "\"MEMO\" TEXT, " +
                "\"CAR_TYPE\" TEXT, " +
                "\"CREATE_TIME\" TEXT, " +
                "\"STATUS\" TEXT, " +
                "\"SERVICE_TYPE\" TEXT, " +
                "\"CONTENT\" TEXT, " +
                "\"IMAGE_URL\" TEXT, " +
                "\"SORT_ORDER\" TEXT, " +
                "\"REASON\" TEXT, " +
                "\"EXTRA\" TEXT, " +
                "\"TAG\" TEXT, " +
                "\"REMARK\" TEXT);");
    }

    /**
     * The drop deletes all stored recommendations; with ifExists false it throws if the table is
     * missing.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected WashRecommendModel readEntity(Cursor cursor, int offset) {
        // Creates the base class rather than WashRecommend, so casting a loaded row to the
        // subclass fails.
        WashRecommendModel entity = new WashRecommendModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, WashRecommendModel entity) {
        // Clearing first resets all sixteen parameters to NULL, so null fields are written as NULL
        // even when the statement was last bound to another entity.
        stmt.clearBindings();
        // A null recommendId leaves position 1 NULL, so SQLite assigns a fresh rowid on insert.
        if (entity.recommendId != null) stmt.bindLong(1, entity.recommendId);
        if (entity.code != null) stmt.bindString(2, entity.code);
        if (entity.name != null) stmt.bindString(3, entity.name);
        if (entity.title != null) stmt.bindString(4, entity.title);
        if (entity.memo != null) stmt.bindString(5, entity.memo);
        if (entity.carType != null) stmt.bindString(6, entity.carType);
        if (entity.createTime != null) stmt.bindString(7, entity.createTime);
        if (entity.status != null) stmt.bindString(8, entity.status);
        if (entity.serviceType != null) stmt.bindString(9, entity.serviceType);
        if (entity.content != null) stmt.bindString(10, entity.content);
        if (entity.imageUrl != null) stmt.bindString(11, entity.imageUrl);
        if (entity.sortOrder != null) stmt.bindString(12, entity.sortOrder);
        if (entity.reason != null) stmt.bindString(13, entity.reason);
        if (entity.extra != null) stmt.bindString(14, entity.extra);
        // Positions run one past the ordinal: tag, with ordinal 14, binds at 15, and remark, with
        // ordinal 15, binds at 16, the last parameter.
        if (entity.tag != null) stmt.bindString(15, entity.tag);
        if (entity.remark != null) stmt.bindString(16, entity.remark);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // RECOMMEND_ID is the first column, so the key is read at the offset itself.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, WashRecommendModel entity, int offset) {
        // offset + n holds ordinal n, from RECOMMEND_ID at offset + 0 to REMARK at offset + 15.
        // Each isNull check keeps a NULL column as a null field.
        entity.recommendId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.code = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.title = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.memo = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.carType = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.createTime = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.status = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.serviceType = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.content = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.imageUrl = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.sortOrder = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.reason = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.extra = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.tag = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.remark = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
    }

    @Override
    protected Long updateKeyAfterInsert(WashRecommendModel entity, long rowId) {
        // The rowid SQLite returns is the INTEGER PRIMARY KEY, so the entity gets the same id the
        // table stored.
        entity.recommendId = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(WashRecommendModel entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.recommendId : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
