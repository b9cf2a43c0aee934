/*
 * Maps BComment entities to the ten-column B_COMMENT_MODEL table for greenDAO. bindValues writes
 * each non-null field at statement indices 1 to 10, readEntity reads cursor offsets 0 to 9 back
 * into the same fields, and readKey, getKey and updateKeyAfterInsert handle the _id key. Queries
 * name columns through the Properties constants, whose ordinals must match the column order for
 * the positional reads to line up.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "B_COMMENT_MODEL": stores BComment. */
public class BCommentModelDao extends AbstractDao<BComment, Long> {

    public static final String TABLENAME = "B_COMMENT_MODEL";

    /**
     * Constant names need not match field names: OrderCode refers to the content field and CONTENT
     * column, so a query through it filters on that column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, Long.class, "orderId", false, "ORDER_ID");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property Score = new Property(3, Integer.class, "score", false, "SCORE");
        public final static Property OrderCode = new Property(4, String.class, "content", false, "CONTENT"); // CommentLoadCallback stores the order code with setContent
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(6, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Nickname = new Property(7, String.class, "nickname", false, "NICKNAME");
        public final static Property Images = new Property(8, String.class, "images", false, "IMAGES");
        public final static Property Reply = new Property(9, String.class, "reply", false, "REPLY");
    }

    public BCommentModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ORDER_ID, USER_ID and SCORE are INTEGER; the times, images and reply are TEXT, so
        // queries compare the times as strings.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"ORDER_ID\" INTEGER, " +
                "\"USER_ID\" INTEGER, " +
                "\"SCORE\" INTEGER, " +
                "\"CONTENT\" TEXT, " +
                "\"CREATE_TIME\" TEXT, " +
                "\"UPDATE_TIME\" TEXT, " +
                "\"NICKNAME\" TEXT, " +
                "\"IMAGES\" TEXT, " +
                "\"REPLY\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true avoids an SQLite error when the table is absent.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected BComment readEntity(Cursor cursor, int offset) {
        BComment entity = new BComment();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BComment entity) {
        // The statement is reused, so an entity with reply null must not inherit the reply bound
        // for the comment before it.
        stmt.clearBindings();
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.orderId != null) stmt.bindLong(2, entity.orderId);
        if (entity.userId != null) stmt.bindLong(3, entity.userId);
        // score is an Integer widened to long for bindLong; readEntity narrows it back with
        // getInt.
        if (entity.score != null) stmt.bindLong(4, entity.score);
        if (entity.content != null) stmt.bindString(5, entity.content);
        if (entity.createTime != null) stmt.bindString(6, entity.createTime);
        if (entity.updateTime != null) stmt.bindString(7, entity.updateTime);
        if (entity.nickname != null) stmt.bindString(8, entity.nickname);
        if (entity.images != null) stmt.bindString(9, entity.images);
        if (entity.reply != null) stmt.bindString(10, entity.reply);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, BComment entity, int offset) {
        // offset + n reads column n of this entity; offset is above 0 when the entity's columns
        // follow others in the cursor.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.orderId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.userId = cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
        entity.score = cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3);
        entity.content = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.createTime = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.updateTime = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.nickname = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.images = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.reply = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
    }

    @Override
    protected Long updateKeyAfterInsert(BComment entity, long rowId) {
        // For a comment inserted with id null, SQLite assigns the row id, e.g. 42, which becomes
        // entity.id and the returned key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(BComment entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
