/*
 * Maps UserAccountModel to the USER_ACCOUNT_MODEL SQLite table for greenDAO's AbstractDao, which
 * calls these overrides when it inserts, loads and updates entities. Four places must keep the
 * same column order: the Property ordinals, the CREATE TABLE list, the bind indexes (ordinal + 1)
 * and the cursor offsets (offset + ordinal). The key is the uid field in column UID, not an _id
 * column as in the other DAOs here.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "USER_ACCOUNT_MODEL": stores UserAccountModel. */
public class UserAccountModelDao extends AbstractDao<UserAccountModel, Long> {

    public static final String TABLENAME = "USER_ACCOUNT_MODEL";

    public static class Properties {
        /**
         * Ordinal 0 marks the primary key, and each ordinal is that column's position in the table
         * and in a cursor row.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "UID");
        public final static Property Amount = new Property(1, String.class, "amount", false, "AMOUNT");
        public final static Property UpdateTime = new Property(2, String.class, "updateTime", false, "UPDATE_TIME");
    }

    public UserAccountModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // UID is INTEGER PRIMARY KEY, so SQLite makes it the rowid and assigns one when it is
        // inserted as NULL. AMOUNT is TEXT, so ordering by it compares characters and "10" sorts
        // before "9".
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"UID\" INTEGER PRIMARY KEY, " +
                "\"AMOUNT\" TEXT, " +
                "\"UPDATE_TIME\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected UserAccountModel readEntity(Cursor cursor, int offset) {
        UserAccountModel entity = new UserAccountModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserAccountModel entity) {
        // Clearing first makes a field that is null now go in as NULL, instead of keeping a value
        // bound for an earlier entity.
        stmt.clearBindings();
        if (entity.uid != null) stmt.bindLong(1, entity.uid);
        if (entity.amount != null) stmt.bindString(2, entity.amount);
        if (entity.updateTime != null) stmt.bindString(3, entity.updateTime);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, UserAccountModel entity, int offset) {
        entity.uid = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.amount = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.updateTime = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    protected Long updateKeyAfterInsert(UserAccountModel entity, long rowId) {
        // Copies the rowid SQLite assigned back into uid. For example, inserting with uid null
        // into an empty table gives rowId 1, so uid becomes 1.
        entity.uid = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(UserAccountModel entity) {
        return entity != null ? entity.uid : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
