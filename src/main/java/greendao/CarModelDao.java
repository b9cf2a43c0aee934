/*
 * Maps Car objects to and from the CAR_MODEL table for greenDAO. The ordinals in Properties fix
 * the column order, and that order must match the 1-based bind indexes in bindValues and the
 * cursor positions counted from offset in readEntity. createTable and dropTable build their SQL
 * around TABLENAME, and DaoMaster runs them for every table. After an insert, updateKeyAfterInsert
 * writes the new row id back into the entity, so getKey finds it later.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "CAR_MODEL": stores Car. */
public class CarModelDao extends AbstractDao<Car, Long> {

    public static final String TABLENAME = "CAR_MODEL";

    public static class Properties {
        /**
         * Ordinal 0 is the key column _id; an entity with a null id leaves it unbound, and SQLite
         * then assigns the row id itself for an INTEGER PRIMARY KEY.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CarNum = new Property(1, String.class, "carNum", false, "CAR_NUM");
        public final static Property Stat = new Property(2, String.class, "stat", false, "STAT");
        public final static Property StatFlag = new Property(3, Integer.class, "statFlag", false, "STAT_FLAG");
        public final static Property Flag = new Property(4, Integer.class, "flag", false, "FLAG");
        public final static Property Uid = new Property(5, Long.class, "uid", false, "UID");
    }

    public CarModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"CAR_NUM\" TEXT, " +
                "\"STAT\" TEXT, " +
                "\"STAT_FLAG\" INTEGER, " +
                "\"FLAG\" INTEGER, " +
                "\"UID\" INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected Car readEntity(Cursor cursor, int offset) {
        Car entity = new Car();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Car entity) {
        // clearBindings sets every slot to NULL, so a field skipped below because it is null is
        // written as NULL rather than keeping a value bound earlier on the same statement.
        stmt.clearBindings();
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.carNum != null) stmt.bindString(2, entity.carNum);
        if (entity.stat != null) stmt.bindString(3, entity.stat);
        if (entity.statFlag != null) stmt.bindLong(4, entity.statFlag);
        if (entity.flag != null) stmt.bindLong(5, entity.flag);
        if (entity.uid != null) stmt.bindLong(6, entity.uid);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the first column read for this entity (_id); a NULL there gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, Car entity, int offset) {
        // Each column is read at offset plus its Properties ordinal, so callers can place these
        // columns anywhere in a wider row; with offset 6, carNum comes from column 7.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.carNum = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.stat = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.statFlag = cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3);
        entity.flag = cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4);
        entity.uid = cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
    }

    @Override
    protected Long updateKeyAfterInsert(Car entity, long rowId) {
        // Stores SQLite's row id as the key; for this table that equals _id, because _id is
        // declared INTEGER PRIMARY KEY.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(Car entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
