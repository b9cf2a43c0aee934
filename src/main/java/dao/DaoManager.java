/*
 * Gives callers the greenDAO DAO for one table through static getters, each of which reads the
 * DaoSession held by the ParkingApplication singleton at call time and asks it for that DAO.
 * Because the session is fetched on every call, the application instance and its daoSession must
 * be set up before any getter runs, and a null daoSession makes every getter throw
 * NullPointerException.
 */
package dao;

import greendao.AdvertModelDao;
import greendao.CarModelDao;
import greendao.DaoSession;
import greendao.PWCommentModelDao;
import greendao.ParkOrderDetailModelDao;
import greendao.ParkOrderModelDao;
import greendao.SearchHistoryModelDao;
import greendao.SyncParamsModelDao;
import greendao.UserInfoModelDao;
import greendao.WashOrderModelDao;
import net.galnelio.base.ParkingApplication;

/** Hands out the DAOs of the app's one session (ParkingApplication.daoSession); opens nothing itself. */
public final class DaoManager {

    private DaoManager() {
    }

    /**
     * Reads the field anew on each call, so a session replaced in ParkingApplication is picked up
     * by the next getter.
     */
    private static DaoSession session() {
        return ParkingApplication.getInstance().daoSession;
    }

    public static SyncParamsModelDao getSyncParamsDao() { return session().getSyncParamsModelDao(); }
    public static AdvertModelDao getAdvertDao() { return session().getAdvertModelDao(); }
    public static SearchHistoryModelDao getSearchHistoryDao() { return session().getSearchHistoryModelDao(); }
    public static ParkOrderModelDao getParkOrderDao() { return session().getParkOrderModelDao(); }
    public static ParkOrderDetailModelDao getParkOrderDetailModelDao() { return session().getParkOrderDetailModelDao(); }
    public static WashOrderModelDao getWashOrderDao() { return session().getWashOrderModelDao(); }
    public static CarModelDao getCarModelDao() { return session().getCarModelDao(); }
    public static UserInfoModelDao getUserInfoDao() { return session().getUserInfoModelDao(); }
    public static PWCommentModelDao getCommentDao() { return session().getPWCommentModelDao(); }
}
