/*
 * Persists BBArea entities in the five-column B_B_AREA_MODEL table via greenDAO: bindValues writes
 * fields at statement indices 1 to 5, readEntity reads them back from cursor offsets 0 to 4, and
 * updateKeyAfterInsert stores the row id SQLite assigns. Both directions follow the CREATE TABLE
 * column order.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "B_B_AREA_MODEL": stores BBArea. */
public class BBAreaModelDao extends AbstractDao<BBArea, Long> {

    public static final String TABLENAME = "B_B_AREA_MODEL";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ParentId = new Property(2, Long.class, "parentId", false, "PARENT_ID");
        public final static Property SortOrder = new Property(3, Long.class, "sortOrder", false, "SORT_ORDER");
        public final static Property Code = new Property(4, String.class, "code", false, "CODE");
    }

    public BBAreaModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // PARENT_ID is a plain INTEGER with no foreign key, so the schema does not check that the
        // parent row exists.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"NAME\" TEXT, " +
                "\"PARENT_ID\" INTEGER, " +
                "\"SORT_ORDER\" INTEGER, " +
                "\"CODE\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected BBArea readEntity(Cursor cursor, int offset) {
        BBArea entity = new BBArea();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BBArea entity) {
        // Clears what the reused statement held for the previous area, so a null parentId or code
        // is written as NULL.
        stmt.clearBindings();
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.name != null) stmt.bindString(2, entity.name);
        if (entity.parentId != null) stmt.bindLong(3, entity.parentId);
        if (entity.sortOrder != null) stmt.bindLong(4, entity.sortOrder);
        if (entity.code != null) stmt.bindString(5, entity.code);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, BBArea entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        // Example with offset 0: a row (12, "X", 3, 1, "c") gives id 12, name "X", parentId 3,
        // sortOrder 1 and code "c".
        entity.parentId = cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
        entity.sortOrder = cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
        entity.code = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }

    @Override
    protected Long updateKeyAfterInsert(BBArea entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(BBArea entity) {
        // A null entity yields a null key instead of a NullPointerException.
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
