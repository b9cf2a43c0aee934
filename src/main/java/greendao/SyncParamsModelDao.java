/*
 * Maps SyncParamsModel objects to the SYNC_PARAMS_MODEL table for greenDAO, with _id as INTEGER
 * PRIMARY KEY so that the SQLite rowid is the entity's Long key. Properties, createTable,
 * bindValues and readEntity share one column order: id, name, link and title at ordinals 0 to 3.
 * These are bound as parameters 1 to 4 and read from offset to offset + 3.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "SYNC_PARAMS_MODEL": stores SyncParamsModel. */
public class SyncParamsModelDao extends AbstractDao<SyncParamsModel, Long> {

    public static final String TABLENAME = "SYNC_PARAMS_MODEL";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Link = new Property(2, String.class, "link", false, "LINK");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
    }

    public SyncParamsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, a second call fails because the table exists; true skips
        // creation.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"NAME\" TEXT, " +
                "\"LINK\" TEXT, " +
                "\"TITLE\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected SyncParamsModel readEntity(Cursor cursor, int offset) {
        SyncParamsModel entity = new SyncParamsModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SyncParamsModel entity) {
        // Without the clear, a null name, link or title would keep whatever the reused statement
        // bound last.
        stmt.clearBindings();
        // An unbound id is NULL, so SQLite chooses a new rowid; a set id is stored as given.
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.name != null) stmt.bindString(2, entity.name);
        if (entity.link != null) stmt.bindString(3, entity.link);
        if (entity.title != null) stmt.bindString(4, entity.title);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the row, at offset itself; a NULL there gives a
        // null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, SyncParamsModel entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.link = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.title = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    protected Long updateKeyAfterInsert(SyncParamsModel entity, long rowId) {
        // Sets the entity's id to the new rowid, which is the same value as _id in this table.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(SyncParamsModel entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
