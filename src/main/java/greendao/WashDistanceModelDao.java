/*
 * Maps WashDistanceModel objects to the SQLite table WASH_DISTANCE_MODEL through greenDAO's
 * AbstractDao, which calls bindValues when it writes a row and readEntity or readKey when it loads
 * one. Each ordinal in Properties must match three things: the column order in createTable, the
 * statement position in bindValues (ordinal plus one) and the cursor offset in readEntity.
 * Changing one without the others moves values into the wrong fields. The long id is an INTEGER
 * PRIMARY KEY, so SQLite assigns it on insert when it is null, and updateKeyAfterInsert copies it
 * back into the entity.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "WASH_DISTANCE_MODEL": stores WashDistanceModel. */
public class WashDistanceModelDao extends AbstractDao<WashDistanceModel, Long> {

    /**
     * createTable and dropTable both build their SQL from this name, so renaming it points the DAO
     * at a new, empty table and leaves the existing rows in the old one.
     */
    public static final String TABLENAME = "WASH_DISTANCE_MODEL";

    /**
     * Each Property gives an ordinal, a Java type, an entity field name, a primary-key flag and a
     * column name, and greenDAO query builders take column names from it. SortType refers to the
     * entity field code, so a condition on SortType filters the CODE column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SortType = new Property(1, String.class, "code", false, "CODE"); // WashNearbyListTask sets code "nearest"
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property UpdateTime = new Property(4, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property StartPoint = new Property(5, String.class, "startPoint", false, "START_POINT");
        public final static Property Creator = new Property(6, String.class, "creator", false, "CREATOR");
        public final static Property EndPoint = new Property(7, String.class, "endPoint", false, "END_POINT");
        /**
         * Distance is a String in a TEXT column, so ordering on it compares text, and "10" sorts
         * before "9".
         */
        public final static Property Distance = new Property(8, String.class, "distance", false, "DISTANCE");
        public final static Property Region = new Property(9, String.class, "region", false, "REGION");
        public final static Property Level = new Property(10, String.class, "level", false, "LEVEL");
        public final static Property Unit = new Property(11, String.class, "unit", false, "UNIT");
        public final static Property Memo = new Property(12, String.class, "memo", false, "MEMO");
        public final static Property Extra = new Property(13, String.class, "extra", false, "EXTRA");
        public final static Property Remark = new Property(14, String.class, "remark", false, "REMARK");
    }

    public WashDistanceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, a repeat call does nothing when the table already exists; with false,
     * SQLite reports an error for the existing table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"CODE\" TEXT, " +
                "\"NAME\" TEXT, " +
                "\"TITLE\" TEXT, " +
                "\"UPDATE_TIME\" TEXT, " +
                "\"START_POINT\" TEXT, " +
                "\"CREATOR\" TEXT, " +
                "\"END_POINT\" TEXT, " +
                "\"DISTANCE\" TEXT, " +
                "\"REGION\" TEXT, " +
                "\"LEVEL\" TEXT, " +
                "\"UNIT\" TEXT, " +
                "\"MEMO\" TEXT, " +
                "\"EXTRA\" TEXT, " +
                "\"REMARK\" TEXT);");
    }

    /**
     * Dropping the table deletes every stored row; with ifExists false, execSQL throws if the
     * table is missing.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected WashDistanceModel readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity and passes it to the three-argument readEntity, so the column
        // mapping lives in one place.
        WashDistanceModel entity = new WashDistanceModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, WashDistanceModel entity) {
        // The statement can be reused for several entities, and clearing it first sets every
        // parameter to NULL. A null field is then written as NULL rather than as the previous
        // entity's value.
        stmt.clearBindings();
        // A null id leaves parameter 1 as NULL, and SQLite treats that as a request for a new
        // rowid on insert.
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.code != null) stmt.bindString(2, entity.code);
        if (entity.name != null) stmt.bindString(3, entity.name);
        if (entity.title != null) stmt.bindString(4, entity.title);
        if (entity.updateTime != null) stmt.bindString(5, entity.updateTime);
        if (entity.startPoint != null) stmt.bindString(6, entity.startPoint);
        if (entity.creator != null) stmt.bindString(7, entity.creator);
        if (entity.endPoint != null) stmt.bindString(8, entity.endPoint);
        // Positions are ordinal plus one because SQLite parameters start at 1: distance has
        // ordinal 8 and binds at 9, and remark has ordinal 14 and binds at 15.
        if (entity.distance != null) stmt.bindString(9, entity.distance);
        if (entity.region != null) stmt.bindString(10, entity.region);
        if (entity.level != null) stmt.bindString(11, entity.level);
        if (entity.unit != null) stmt.bindString(12, entity.unit);
        if (entity.memo != null) stmt.bindString(13, entity.memo);
        if (entity.extra != null) stmt.bindString(14, entity.extra);
        if (entity.remark != null) stmt.bindString(15, entity.remark);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the first column, so it is read at the offset itself.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, WashDistanceModel entity, int offset) {
        // Column offset + n holds the property with ordinal n; with offset 0, DISTANCE is read at
        // index 8. Each isNull check turns a NULL column into a null field instead of relying on
        // what getLong or getString return for NULL.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.code = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.title = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.updateTime = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.startPoint = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.creator = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.endPoint = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.distance = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.region = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.level = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.unit = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.memo = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.extra = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.remark = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
    }

    @Override
    protected Long updateKeyAfterInsert(WashDistanceModel entity, long rowId) {
        // For an INTEGER PRIMARY KEY, the rowId of the new row is the id itself. Inserting with id
        // null into an empty table gives 1, while an entity inserted with id 7 keeps 7.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(WashDistanceModel entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
