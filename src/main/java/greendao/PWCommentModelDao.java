/*
 * Maps Product objects to rows of the P_W_COMMENT_MODEL SQLite table for greenDAO's AbstractDao,
 * which calls bindValues when writing and readEntity when loading. The eight fields are matched to
 * columns by position, not by name, so Properties, createTable, bindValues and readEntity must
 * list them in the same order. After an insert, updateKeyAfterInsert stores SQLite's row id in
 * Product.id, and getKey returns that id for later updates and deletes.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "P_W_COMMENT_MODEL": stores Product. */
public class PWCommentModelDao extends AbstractDao<Product, Long> {

    public static final String TABLENAME = "P_W_COMMENT_MODEL";

    /**
     * Ordinals 0 to 7 are the cursor positions readEntity reads relative to offset; only Id is
     * flagged as the primary key, matching the _id INTEGER PRIMARY KEY column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Subtitle = new Property(2, String.class, "subtitle", false, "SUBTITLE");
        public final static Property ImageUrl = new Property(3, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Rating = new Property(5, String.class, "rating", false, "RATING");
        public final static Property TargetId = new Property(6, String.class, "targetId", false, "TARGET_ID");
        public final static Property Time = new Property(7, String.class, "time", false, "TIME");
    }

    public PWCommentModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and leaves an
        // existing table alone; with false it fails if the table exists. All columns but _id are
        // TEXT, so createTime, rating and time compare as strings, e.g. "10" sorts before "9".
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"TITLE\" TEXT, " +
                "\"SUBTITLE\" TEXT, " +
                "\"IMAGE_URL\" TEXT, " +
                "\"CREATE_TIME\" TEXT, " +
                "\"RATING\" TEXT, " +
                "\"TARGET_ID\" TEXT, " +
                "\"TIME\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected Product readEntity(Cursor cursor, int offset) {
        Product entity = new Product();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Product entity) {
        // The statement is reused across entities, so clearing first stops a value bound for the
        // previous row from surviving in a field that is null now; unbound fields are stored as
        // NULL.
        stmt.clearBindings();
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.title != null) stmt.bindString(2, entity.title);
        if (entity.subtitle != null) stmt.bindString(3, entity.subtitle);
        if (entity.imageUrl != null) stmt.bindString(4, entity.imageUrl);
        if (entity.createTime != null) stmt.bindString(5, entity.createTime);
        if (entity.rating != null) stmt.bindString(6, entity.rating);
        if (entity.targetId != null) stmt.bindString(7, entity.targetId);
        if (entity.time != null) stmt.bindString(8, entity.time);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, Product entity, int offset) {
        // Each column is read at offset plus the property ordinal: with offset 0 title comes from
        // column 1, and in a joined query where this table starts at offset 3 it comes from column
        // 4.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.title = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.subtitle = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.imageUrl = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.createTime = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.rating = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.targetId = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.time = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
    }

    @Override
    protected Long updateKeyAfterInsert(Product entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY it aliases SQLite's rowid, so rowId is the stored
        // key even when id was null at insert.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(Product entity) {
        // A null entity gives a null key instead of a NullPointerException.
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // True lets AbstractDao write the generated key back through updateKeyAfterInsert after an
        // insert.
        return true;
    }
}
