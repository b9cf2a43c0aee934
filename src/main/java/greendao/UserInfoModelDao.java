/*
 * Maps UserInfo to the USER_INFO_MODEL SQLite table through greenDAO's AbstractDao, which calls
 * these overrides when it inserts, loads, refreshes or updates entities. The key is the id field
 * in column _id, an INTEGER PRIMARY KEY that SQLite fills from the rowid, while uid is an ordinary
 * nullable column. Twelve columns keep one fixed order across the Property ordinals, the CREATE
 * TABLE list, the bind indexes and the cursor offsets. Adding or moving a column means changing
 * all four together.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "USER_INFO_MODEL": stores UserInfo. */
public class UserInfoModelDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO_MODEL";

    public static class Properties {
        /**
         * Ordinal n is column n of the table and cursor column offset + n. The bind index is n + 1
         * because SQLite statement parameters start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, Long.class, "uid", false, "UID");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Role = new Property(5, String.class, "role", false, "ROLE");
        public final static Property Nickname = new Property(6, String.class, "nickname", false, "NICKNAME");
        public final static Property AvatarUrl = new Property(7, String.class, "avatarUrl", false, "AVATAR_URL");
        public final static Property HeadImage = new Property(8, String.class, "headImage", false, "HEAD_IMAGE");
        public final static Property Gender = new Property(9, String.class, "gender", false, "GENDER");
        public final static Property UserName = new Property(10, String.class, "userName", false, "USER_NAME");
        public final static Property RealName = new Property(11, String.class, "realName", false, "REAL_NAME");
    }

    public UserInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Columns are created in Property ordinal order, and none has NOT NULL, which bindValues
        // relies on when it leaves null fields unbound.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"UID\" INTEGER, " +
                "\"AVATAR\" TEXT, " +
                "\"NAME\" TEXT, " +
                "\"PHONE\" TEXT, " +
                "\"ROLE\" TEXT, " +
                "\"NICKNAME\" TEXT, " +
                "\"AVATAR_URL\" TEXT, " +
                "\"HEAD_IMAGE\" TEXT, " +
                "\"GENDER\" TEXT, " +
                "\"USER_NAME\" TEXT, " +
                "\"REAL_NAME\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected UserInfo readEntity(Cursor cursor, int offset) {
        // Builds a blank entity and fills it through the three-argument readEntity, so new and
        // reused instances share one column mapping.
        UserInfo entity = new UserInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Bindings persist on a reused statement, so clearing them makes each skipped null field
        // go in as NULL instead of a previous entity's value.
        stmt.clearBindings();
        // A null id leaves _id unbound, so SQLite picks the next rowid on insert.
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.uid != null) stmt.bindLong(2, entity.uid);
        if (entity.avatar != null) stmt.bindString(3, entity.avatar);
        if (entity.name != null) stmt.bindString(4, entity.name);
        if (entity.phone != null) stmt.bindString(5, entity.phone);
        if (entity.role != null) stmt.bindString(6, entity.role);
        if (entity.nickname != null) stmt.bindString(7, entity.nickname);
        if (entity.avatarUrl != null) stmt.bindString(8, entity.avatarUrl);
        if (entity.headImage != null) stmt.bindString(9, entity.headImage);
        if (entity.gender != null) stmt.bindString(10, entity.gender);
        if (entity.userName != null) stmt.bindString(11, entity.userName);
        if (entity.realName != null) stmt.bindString(12, entity.realName);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset and returns null for NULL, rather than
        // relying on what getLong gives for a NULL value.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Each column is null-checked before it is read, so a NULL in the table becomes a null
        // field rather than whatever getLong or getString return for NULL.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.uid = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.avatar = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.name = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.phone = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.role = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.nickname = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.avatarUrl = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.headImage = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.gender = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.userName = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.realName = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
    }

    @Override
    protected Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Stores the new rowid in id so the entity can later be updated or deleted by key. For
        // example, rowId 42 sets id to 42.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(UserInfo entity) {
        // Returns null both for a null entity and for one never inserted.
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
