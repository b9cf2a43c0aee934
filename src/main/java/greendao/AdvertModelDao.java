/*
 * Maps GuideItem objects to rows of the ADVERT_MODEL table for greenDAO: createTable and dropTable
 * manage the schema, bindValues writes an entity into a prepared statement, and readEntity and
 * readKey rebuild it from a cursor. Properties ordinals, bind indices and cursor offsets all
 * address the six columns by position, so they must keep the CREATE TABLE order.
 * updateKeyAfterInsert copies the row id SQLite assigns back into the entity.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "ADVERT_MODEL": stores GuideItem. */
public class AdvertModelDao extends AbstractDao<GuideItem, Long> {

    public static final String TABLENAME = "ADVERT_MODEL";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        public final static Property ImageUrl = new Property(2, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Link = new Property(3, String.class, "link", false, "LINK");
        public final static Property Type = new Property(4, Integer.class, "type", false, "TYPE");
        public final static Property Sort = new Property(5, Integer.class, "sort", false, "SORT");
    }

    public AdvertModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing true yields CREATE TABLE IF NOT EXISTS, which does nothing on an existing table;
        // false makes SQLite fail if the table is there. Every column but _id is nullable,
        // matching the boxed field types.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"IMAGE\" TEXT, " +
                "\"IMAGE_URL\" TEXT, " +
                "\"LINK\" TEXT, " +
                "\"TYPE\" INTEGER, " +
                "\"SORT\" INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected GuideItem readEntity(Cursor cursor, int offset) {
        GuideItem entity = new GuideItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GuideItem entity) {
        // greenDAO reuses the compiled statement, so old bindings are cleared first; a null field
        // then stays unbound and is written as NULL instead of the previous entity's value.
        stmt.clearBindings();
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.image != null) stmt.bindString(2, entity.image);
        if (entity.imageUrl != null) stmt.bindString(3, entity.imageUrl);
        if (entity.link != null) stmt.bindString(4, entity.link);
        if (entity.type != null) stmt.bindLong(5, entity.type);
        if (entity.sort != null) stmt.bindLong(6, entity.sort);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, GuideItem entity, int offset) {
        // Cursor offsets are zero-based while bind indices start at 1, so image, bound at index 2,
        // is read at offset + 1; offset is where this entity's columns begin in the row.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.image = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.imageUrl = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.link = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.type = cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4);
        entity.sort = cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5);
    }

    @Override
    protected Long updateKeyAfterInsert(GuideItem entity, long rowId) {
        // For a GuideItem inserted with id null, SQLite picks the row id, say 7, and this sets
        // entity.id to 7 and returns it as the key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(GuideItem entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
