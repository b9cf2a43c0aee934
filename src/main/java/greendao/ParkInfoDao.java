/*
 * Stores ParkInfo objects in PARK_INFO by reusing ParkingModelDao for column mapping, binding and
 * key handling; this class only fixes the table name and the concrete entity type. Its Properties
 * reuse the parent's constants, so queries built from either class refer to the same ordinals and
 * columns.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "PARK_INFO": stores ParkInfo. */
public class ParkInfoDao extends ParkingModelDao<ParkInfo> {

    public static final String TABLENAME = "PARK_INFO";

    /**
     * Each constant is the parent's own object, not a new Property, so a change to an ordinal or
     * column in ParkingModelDao.Properties shows up here too.
     */
    public static class Properties {
        public final static Property Id = ParkingModelDao.Properties.Id;
        public final static Property SortType = ParkingModelDao.Properties.SortType;
        public final static Property Name = ParkingModelDao.Properties.Name;
        public final static Property Type = ParkingModelDao.Properties.Type;
        public final static Property Address = ParkingModelDao.Properties.Address;
        public final static Property Price = ParkingModelDao.Properties.Price;
        public final static Property LocLng = ParkingModelDao.Properties.LocLng;
        public final static Property LocLat = ParkingModelDao.Properties.LocLat;
        public final static Property Phone = ParkingModelDao.Properties.Phone;
        public final static Property Distance = ParkingModelDao.Properties.Distance;
        public final static Property Remaining = ParkingModelDao.Properties.Remaining;
        public final static Property TotalCount = ParkingModelDao.Properties.TotalCount;
        public final static Property Logo = ParkingModelDao.Properties.Logo;
        public final static Property CreateTime = ParkingModelDao.Properties.CreateTime;
        public final static Property Status = ParkingModelDao.Properties.Status;
        public final static Property Uname = ParkingModelDao.Properties.Uname;
        public final static Property Fee = ParkingModelDao.Properties.Fee;
        public final static Property Deposit = ParkingModelDao.Properties.Deposit;
        public final static Property Comment = ParkingModelDao.Properties.Comment;
    }

    public ParkInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists is forwarded unchanged to the three-argument overload inherited from
        // ParkingModelDao, together with this class's TABLENAME.
        createTable(db, ifNotExists, TABLENAME);
    }

    /**
     * ifExists is forwarded the same way, so only PARK_INFO is dropped by this call.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected ParkInfo readEntity(Cursor cursor, int offset) {
        // Overridden so loads produce ParkInfo instances rather than the parent type; the
        // inherited three-argument readEntity then fills the ParkingModel fields from the cursor
        // at offset, which works because ParkInfo extends ParkingModel.
        ParkInfo entity = new ParkInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }
}
