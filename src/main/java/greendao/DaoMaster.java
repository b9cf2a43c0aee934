/*
 * Defines schema version 1 for the database and the full list of table DAOs. createAllTables and
 * dropAllTables run each DAO's static DDL in one fixed order. OpenHelper calls createAllTables
 * when SQLiteOpenHelper creates the database. The constructor registers each DAO class so the base
 * class builds its config map, and newSession hands that map to a DaoSession, which clones each
 * entry for its own use. onUpgrade is left to subclasses of OpenHelper.
 */
package greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** Master of the app's one database: creates every table and opens sessions. */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both SQLiteOpenHelper and the base master; raising it makes SQLiteOpenHelper call
     * onUpgrade on any database stored at a lower version.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists true every CREATE carries IF NOT EXISTS, so running this on a database that
     * already has the tables changes nothing; with false, an existing table makes execSQL throw an
     * SQLException.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        AdvertModelDao.createTable(db, ifNotExists);
        ApplyBusinessModelDao.createTable(db, ifNotExists);
        BBAreaModelDao.createTable(db, ifNotExists);
        BCommentModelDao.createTable(db, ifNotExists);
        BalanceModelDao.createTable(db, ifNotExists);
        BankModelDao.createTable(db, ifNotExists);
        BusinessOrderModelDao.createTable(db, ifNotExists);
        CarModelDao.createTable(db, ifNotExists);
        NearbyParkInfoDao.createTable(db, ifNotExists);
        PWCommentModelDao.createTable(db, ifNotExists);
        ParkDetailImgModelDao.createTable(db, ifNotExists);
        ParkDetailModelDao.createTable(db, ifNotExists);
        ParkInfoDao.createTable(db, ifNotExists);
        ParkOrderDetailModelDao.createTable(db, ifNotExists);
        ParkOrderModelDao.createTable(db, ifNotExists);
        ParkingHighModelDao.createTable(db, ifNotExists);
        SearchHistoryModelDao.createTable(db, ifNotExists);
        SyncParamsModelDao.createTable(db, ifNotExists);
        TradeRecordModelDao.createTable(db, ifNotExists);
        UserAccountModelDao.createTable(db, ifNotExists);
        UserInfoModelDao.createTable(db, ifNotExists);
        WashDetailImgModelDao.createTable(db, ifNotExists);
        WashDetailModelDao.createTable(db, ifNotExists);
        WashDetailServiceModelDao.createTable(db, ifNotExists);
        WashDistanceModelDao.createTable(db, ifNotExists);
        WashOrderModelDao.createTable(db, ifNotExists);
        WashPriceModelDao.createTable(db, ifNotExists);
        WashRecommendModelDao.createTable(db, ifNotExists);
    }

    /**
     * With ifExists true, missing tables are skipped; with false, dropping a table that does not
     * exist makes execSQL throw. All rows in the dropped tables are lost.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        AdvertModelDao.dropTable(db, ifExists);
        ApplyBusinessModelDao.dropTable(db, ifExists);
        BBAreaModelDao.dropTable(db, ifExists);
        BCommentModelDao.dropTable(db, ifExists);
        BalanceModelDao.dropTable(db, ifExists);
        BankModelDao.dropTable(db, ifExists);
        BusinessOrderModelDao.dropTable(db, ifExists);
        CarModelDao.dropTable(db, ifExists);
        NearbyParkInfoDao.dropTable(db, ifExists);
        PWCommentModelDao.dropTable(db, ifExists);
        ParkDetailImgModelDao.dropTable(db, ifExists);
        ParkDetailModelDao.dropTable(db, ifExists);
        ParkInfoDao.dropTable(db, ifExists);
        ParkOrderDetailModelDao.dropTable(db, ifExists);
        ParkOrderModelDao.dropTable(db, ifExists);
        ParkingHighModelDao.dropTable(db, ifExists);
        SearchHistoryModelDao.dropTable(db, ifExists);
        SyncParamsModelDao.dropTable(db, ifExists);
        TradeRecordModelDao.dropTable(db, ifExists);
        UserAccountModelDao.dropTable(db, ifExists);
        UserInfoModelDao.dropTable(db, ifExists);
        WashDetailImgModelDao.dropTable(db, ifExists);
        WashDetailModelDao.dropTable(db, ifExists);
        WashDetailServiceModelDao.dropTable(db, ifExists);
        WashDistanceModelDao.dropTable(db, ifExists);
        WashOrderModelDao.dropTable(db, ifExists);
        WashPriceModelDao.dropTable(db, ifExists);
        WashRecommendModelDao.dropTable(db, ifExists);
    }

    /**
     * Abstract because it gives no onUpgrade; a subclass must supply it.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Passes false because SQLiteOpenHelper calls onCreate only when the stored version is
            // 0, when these tables are not expected to exist yet.
            createAllTables(db, false);
        }
    }

    /**
     * Only the DAO classes registered here get an entry in the config map; DaoSession looks each
     * one up by class, so a class left out makes its lookup return null and the session
     * constructor fail.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AdvertModelDao.class);
        registerDaoClass(ApplyBusinessModelDao.class);
        registerDaoClass(BBAreaModelDao.class);
        registerDaoClass(BCommentModelDao.class);
        registerDaoClass(BalanceModelDao.class);
        registerDaoClass(BankModelDao.class);
        registerDaoClass(BusinessOrderModelDao.class);
        registerDaoClass(CarModelDao.class);
        registerDaoClass(NearbyParkInfoDao.class);
        registerDaoClass(PWCommentModelDao.class);
        registerDaoClass(ParkDetailImgModelDao.class);
        registerDaoClass(ParkDetailModelDao.class);
        registerDaoClass(ParkInfoDao.class);
        registerDaoClass(ParkOrderDetailModelDao.class);
        registerDaoClass(ParkOrderModelDao.class);
        registerDaoClass(ParkingHighModelDao.class);
        registerDaoClass(SearchHistoryModelDao.class);
        registerDaoClass(SyncParamsModelDao.class);
        registerDaoClass(TradeRecordModelDao.class);
        registerDaoClass(UserAccountModelDao.class);
        registerDaoClass(UserInfoModelDao.class);
        registerDaoClass(WashDetailImgModelDao.class);
        registerDaoClass(WashDetailModelDao.class);
        registerDaoClass(WashDetailServiceModelDao.class);
        registerDaoClass(WashDistanceModelDao.class);
        registerDaoClass(WashOrderModelDao.class);
        registerDaoClass(WashPriceModelDao.class);
        registerDaoClass(WashRecommendModelDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Uses the Session identity scope, so within one session, entities loaded by the same key
        // are shared instead of read into new objects.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Each call builds a new session with freshly cloned configs, so identity caches are not
        // shared between sessions.
        return new DaoSession(db, type, daoConfigMap);
    }
}
