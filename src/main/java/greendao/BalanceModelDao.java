/*
 * Stores Balance entities in the three-column BALANCE_MODEL table through greenDAO: bindValues
 * puts id, name and accountNo at statement indices 1 to 3, readEntity reads them from cursor
 * offsets 0 to 2, and updateKeyAfterInsert writes the assigned row id back.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "BALANCE_MODEL": stores Balance. */
public class BalanceModelDao extends AbstractDao<Balance, Long> {

    public static final String TABLENAME = "BALANCE_MODEL";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property AccountNo = new Property(2, String.class, "accountNo", false, "ACCOUNT_NO");
    }

    public BalanceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ACCOUNT_NO is TEXT, so an account number bound as a string keeps leading zeros instead
        // of becoming an integer.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"NAME\" TEXT, " +
                "\"ACCOUNT_NO\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected Balance readEntity(Cursor cursor, int offset) {
        Balance entity = new Balance();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Balance entity) {
        // Clears what the reused statement held for the previous Balance, so a null name is stored
        // as NULL.
        stmt.clearBindings();
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.name != null) stmt.bindString(2, entity.name);
        if (entity.accountNo != null) stmt.bindString(3, entity.accountNo);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // A NULL key comes back as null; getLong alone would give 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, Balance entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.accountNo = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    protected Long updateKeyAfterInsert(Balance entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(Balance entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
