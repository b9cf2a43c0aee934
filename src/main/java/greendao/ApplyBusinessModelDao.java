/*
 * Stores ApplyBusiness entities in the twelve-column APPLY_BUSINESS_MODEL table through greenDAO's
 * AbstractDao. bindValues maps the fields onto statement indices 1 to 12, the readEntity overloads
 * map cursor offsets 0 to 11 back onto the same fields, and readKey and getKey expose the _id key.
 * The Properties list, the CREATE TABLE columns, the bind indices and the read offsets are each
 * positional, so all four must follow one column order.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "APPLY_BUSINESS_MODEL": stores ApplyBusiness. */
public class ApplyBusinessModelDao extends AbstractDao<ApplyBusiness, Long> {

    public static final String TABLENAME = "APPLY_BUSINESS_MODEL";

    /**
     * Each Property gives ordinal, Java type, entity field name, key flag and column name; the
     * ordinal equals the column's position in the table.
     */
    public static class Properties {
        public final static Property ApplicantId = new Property(0, Long.class, "id", true, "_id"); // the applicant's uid (setId(uid))
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property AuditorId = new Property(2, Long.class, "auditorId", false, "AUDITOR_ID");
        public final static Property AuditTime = new Property(3, Long.class, "auditTime", false, "AUDIT_TIME");
        public final static Property Creator = new Property(4, String.class, "creator", false, "CREATOR");
        public final static Property UpdateTime = new Property(5, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property License = new Property(7, String.class, "license", false, "LICENSE");
        public final static Property Phone = new Property(8, String.class, "phone", false, "PHONE");
        public final static Property Remark = new Property(9, String.class, "remark", false, "REMARK");
        public final static Property ApplyNo = new Property(10, String.class, "applyNo", false, "APPLY_NO");
        public final static Property Title = new Property(11, String.class, "title", false, "TITLE");
    }

    public ApplyBusinessModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Four INTEGER columns hold the Long fields and eight TEXT columns the Strings; none is
        // NOT NULL, so any field may be stored as NULL, and _id as INTEGER PRIMARY KEY is SQLite's
        // row id.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"USER_ID\" INTEGER, " +
                "\"AUDITOR_ID\" INTEGER, " +
                "\"AUDIT_TIME\" INTEGER, " +
                "\"CREATOR\" TEXT, " +
                "\"UPDATE_TIME\" TEXT, " +
                "\"ADDRESS\" TEXT, " +
                "\"LICENSE\" TEXT, " +
                "\"PHONE\" TEXT, " +
                "\"REMARK\" TEXT, " +
                "\"APPLY_NO\" TEXT, " +
                "\"TITLE\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false and no table present SQLite raises an error; true turns a missing
        // table into a no-op.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected ApplyBusiness readEntity(Cursor cursor, int offset) {
        // Creates a fresh entity and lets the three-argument overload fill it, so the column
        // mapping lives in one place.
        ApplyBusiness entity = new ApplyBusiness();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ApplyBusiness entity) {
        // The compiled statement is reused, so without clearing, an entity with remark null would
        // be inserted with the previous entity's remark.
        stmt.clearBindings();
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.userId != null) stmt.bindLong(2, entity.userId);
        if (entity.auditorId != null) stmt.bindLong(3, entity.auditorId);
        // auditTime is bound with bindLong like the ids, since AUDIT_TIME is an INTEGER column.
        if (entity.auditTime != null) stmt.bindLong(4, entity.auditTime);
        if (entity.creator != null) stmt.bindString(5, entity.creator);
        if (entity.updateTime != null) stmt.bindString(6, entity.updateTime);
        if (entity.address != null) stmt.bindString(7, entity.address);
        if (entity.license != null) stmt.bindString(8, entity.license);
        if (entity.phone != null) stmt.bindString(9, entity.phone);
        if (entity.remark != null) stmt.bindString(10, entity.remark);
        if (entity.applyNo != null) stmt.bindString(11, entity.applyNo);
        if (entity.title != null) stmt.bindString(12, entity.title);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; checking isNull keeps a NULL _id as null,
        // where getLong alone would return 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, ApplyBusiness entity, int offset) {
        // Each isNull check keeps SQL NULL as Java null; without it the numeric reads would turn
        // NULL into 0.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.userId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.auditorId = cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
        entity.auditTime = cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
        entity.creator = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.updateTime = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.address = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.license = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.phone = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.remark = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.applyNo = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.title = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
    }

    @Override
    protected Long updateKeyAfterInsert(ApplyBusiness entity, long rowId) {
        // rowId is the id SQLite reports for the insert; it becomes the entity's id and is
        // returned as the key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(ApplyBusiness entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
