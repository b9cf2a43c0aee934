/*
 * Persists ParkDetailImgModel rows in PARK_DETAIL_IMG_MODEL through greenDAO's AbstractDao,
 * converting each field to and from a column by position. PARK_ID is the link that
 * ParkDetailModel.getImages queries through Properties.ParkId to gather the images of one park.
 * Inserts write the new row id back into id, which getKey then returns for later updates and
 * deletes.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "PARK_DETAIL_IMG_MODEL": stores ParkDetailImgModel. */
public class ParkDetailImgModelDao extends AbstractDao<ParkDetailImgModel, Long> {

    public static final String TABLENAME = "PARK_DETAIL_IMG_MODEL";

    public static class Properties {
        /**
         * ParkId is the property getImages compares with a park's id; its ordinal 1 is also the
         * cursor position readEntity uses for parkId.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ParkId = new Property(1, Long.class, "parkId", false, "PARK_ID");
        public final static Property StorageId = new Property(2, String.class, "storageId", false, "STORAGE_ID");
        public final static Property Idx = new Property(3, String.class, "idx", false, "IDX");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
    }

    public ParkDetailImgModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // PARK_ID is a plain INTEGER with no foreign key or index, so SQLite does not remove image
        // rows when a park row is deleted, and lookups by park scan the whole table.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"PARK_ID\" INTEGER, " +
                "\"STORAGE_ID\" TEXT, " +
                "\"IDX\" TEXT, " +
                "\"URL\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected ParkDetailImgModel readEntity(Cursor cursor, int offset) {
        ParkDetailImgModel entity = new ParkDetailImgModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ParkDetailImgModel entity) {
        stmt.clearBindings();
        // Bind indices are 1-based, one more than the cursor positions: parkId binds at 2 but is
        // read at offset + 1. Null fields stay unbound after clearBindings and are stored as NULL.
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.parkId != null) stmt.bindLong(2, entity.parkId);
        if (entity.storageId != null) stmt.bindString(3, entity.storageId);
        if (entity.idx != null) stmt.bindString(4, entity.idx);
        if (entity.url != null) stmt.bindString(5, entity.url);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, ParkDetailImgModel entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // parkId is kept as a Long so a NULL column becomes null instead of 0, which keeps images
        // without a park apart from those of park 0.
        entity.parkId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.storageId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.idx = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.url = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }

    @Override
    protected Long updateKeyAfterInsert(ParkDetailImgModel entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(ParkDetailImgModel entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
