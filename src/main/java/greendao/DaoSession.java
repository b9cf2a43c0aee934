/*
 * Holds one DAO per table, all built over the same database and the same identity-scope type. The
 * constructor takes the config map built by DaoMaster, clones each DAO's config so this session
 * gets caches of its own, constructs the DAO with this session, and registers it under the entity
 * class it stores. That registry lets the base session's generic entity methods pick the DAO from
 * an object's class. The getters return these fixed instances, set once in the constructor.
 */
package greendao;

import java.util.Map;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/** One session over the app's database (ParkingApplication.daoSession): a DAO per table. */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each DAO field is final and assigned once in the constructor; its DAO class, config lookup
     * and registered entity class must be kept in step when a table is added or removed.
     */
    private final AdvertModelDao advertModelDao;
    private final ApplyBusinessModelDao applyBusinessModelDao;
    private final BBAreaModelDao bBAreaModelDao;
    private final BCommentModelDao bCommentModelDao;
    private final BalanceModelDao balanceModelDao;
    private final BankModelDao bankModelDao;
    private final BusinessOrderModelDao businessOrderModelDao;
    private final CarModelDao carModelDao;
    private final NearbyParkInfoDao nearbyParkInfoDao;
    private final PWCommentModelDao pWCommentModelDao;
    private final ParkDetailImgModelDao parkDetailImgModelDao;
    private final ParkDetailModelDao parkDetailModelDao;
    private final ParkInfoDao parkInfoDao;
    private final ParkOrderDetailModelDao parkOrderDetailModelDao;
    private final ParkOrderModelDao parkOrderModelDao;
    private final ParkingHighModelDao parkingHighModelDao;
    private final SearchHistoryModelDao searchHistoryModelDao;
    private final SyncParamsModelDao syncParamsModelDao;
    private final TradeRecordModelDao tradeRecordModelDao;
    private final UserAccountModelDao userAccountModelDao;
    private final UserInfoModelDao userInfoModelDao;
    private final WashDetailImgModelDao washDetailImgModelDao;
    private final WashDetailModelDao washDetailModelDao;
    private final WashDetailServiceModelDao washDetailServiceModelDao;
    private final WashDistanceModelDao washDistanceModelDao;
    private final WashOrderModelDao washOrderModelDao;
    private final WashPriceModelDao washPriceModelDao;
    private final WashRecommendModelDao washRecommendModelDao;

    /**
     * daoConfigMap needs an entry for each of the 28 DAO classes built here, which is the same set
     * DaoMaster registers; a missing entry makes config throw a NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The base session keeps db and the entity-to-DAO registry that registerDao fills below.
        super(db);
        // this is handed out before the constructor finishes, so while a DAO is being built, the
        // DAO fields assigned after it are still null.
        advertModelDao = new AdvertModelDao(config(daoConfigMap, AdvertModelDao.class, type), this);
        // The entity class registered is the one the DAO stores, and its name can differ from the
        // DAO's: a GuideItem passed to the generic session methods is routed to AdvertModelDao.
        registerDao(GuideItem.class, advertModelDao);
        applyBusinessModelDao = new ApplyBusinessModelDao(config(daoConfigMap, ApplyBusinessModelDao.class, type), this);
        registerDao(ApplyBusiness.class, applyBusinessModelDao);
        bBAreaModelDao = new BBAreaModelDao(config(daoConfigMap, BBAreaModelDao.class, type), this);
        registerDao(BBArea.class, bBAreaModelDao);
        bCommentModelDao = new BCommentModelDao(config(daoConfigMap, BCommentModelDao.class, type), this);
        registerDao(BComment.class, bCommentModelDao);
        balanceModelDao = new BalanceModelDao(config(daoConfigMap, BalanceModelDao.class, type), this);
        registerDao(Balance.class, balanceModelDao);
        bankModelDao = new BankModelDao(config(daoConfigMap, BankModelDao.class, type), this);
        registerDao(Bank.class, bankModelDao);
        businessOrderModelDao = new BusinessOrderModelDao(config(daoConfigMap, BusinessOrderModelDao.class, type), this);
        registerDao(BusinessOrder.class, businessOrderModelDao);
        carModelDao = new CarModelDao(config(daoConfigMap, CarModelDao.class, type), this);
        registerDao(Car.class, carModelDao);
        nearbyParkInfoDao = new NearbyParkInfoDao(config(daoConfigMap, NearbyParkInfoDao.class, type), this);
        // The registry key is NearbyParkInfo itself; its superclass ParkingModel is not registered
        // anywhere in this constructor.
        registerDao(NearbyParkInfo.class, nearbyParkInfoDao);
        pWCommentModelDao = new PWCommentModelDao(config(daoConfigMap, PWCommentModelDao.class, type), this);
        // PWCommentModelDao is filed under Product, so Product objects given to the generic
        // session methods reach this DAO.
        registerDao(Product.class, pWCommentModelDao);
        parkDetailImgModelDao = new ParkDetailImgModelDao(config(daoConfigMap, ParkDetailImgModelDao.class, type), this);
        registerDao(ParkDetailImgModel.class, parkDetailImgModelDao);
        parkDetailModelDao = new ParkDetailModelDao(config(daoConfigMap, ParkDetailModelDao.class, type), this);
        registerDao(ParkDetailModel.class, parkDetailModelDao);
        parkInfoDao = new ParkInfoDao(config(daoConfigMap, ParkInfoDao.class, type), this);
        registerDao(ParkInfo.class, parkInfoDao);
        parkOrderDetailModelDao = new ParkOrderDetailModelDao(config(daoConfigMap, ParkOrderDetailModelDao.class, type), this);
        // The two order DAOs take different entities: Order goes to ParkOrderDetailModelDao here,
        // and OrderInfo goes to ParkOrderModelDao next.
        registerDao(Order.class, parkOrderDetailModelDao);
        parkOrderModelDao = new ParkOrderModelDao(config(daoConfigMap, ParkOrderModelDao.class, type), this);
        registerDao(OrderInfo.class, parkOrderModelDao);
        parkingHighModelDao = new ParkingHighModelDao(config(daoConfigMap, ParkingHighModelDao.class, type), this);
        registerDao(ParkingHighModel.class, parkingHighModelDao);
        searchHistoryModelDao = new SearchHistoryModelDao(config(daoConfigMap, SearchHistoryModelDao.class, type), this);
        registerDao(SearchHistoryModel.class, searchHistoryModelDao);
        syncParamsModelDao = new SyncParamsModelDao(config(daoConfigMap, SyncParamsModelDao.class, type), this);
        registerDao(SyncParamsModel.class, syncParamsModelDao);
        tradeRecordModelDao = new TradeRecordModelDao(config(daoConfigMap, TradeRecordModelDao.class, type), this);
        registerDao(TradeRecordModel.class, tradeRecordModelDao);
        userAccountModelDao = new UserAccountModelDao(config(daoConfigMap, UserAccountModelDao.class, type), this);
        registerDao(UserAccountModel.class, userAccountModelDao);
        userInfoModelDao = new UserInfoModelDao(config(daoConfigMap, UserInfoModelDao.class, type), this);
        registerDao(UserInfo.class, userInfoModelDao);
        washDetailImgModelDao = new WashDetailImgModelDao(config(daoConfigMap, WashDetailImgModelDao.class, type), this);
        registerDao(WashDetailImgModel.class, washDetailImgModelDao);
        washDetailModelDao = new WashDetailModelDao(config(daoConfigMap, WashDetailModelDao.class, type), this);
        registerDao(WashDetailModel.class, washDetailModelDao);
        washDetailServiceModelDao = new WashDetailServiceModelDao(config(daoConfigMap, WashDetailServiceModelDao.class, type), this);
        registerDao(WashDetailServiceModel.class, washDetailServiceModelDao);
        washDistanceModelDao = new WashDistanceModelDao(config(daoConfigMap, WashDistanceModelDao.class, type), this);
        registerDao(WashDistanceModel.class, washDistanceModelDao);
        washOrderModelDao = new WashOrderModelDao(config(daoConfigMap, WashOrderModelDao.class, type), this);
        registerDao(WashOrder.class, washOrderModelDao);
        washPriceModelDao = new WashPriceModelDao(config(daoConfigMap, WashPriceModelDao.class, type), this);
        registerDao(WashPriceModel.class, washPriceModelDao);
        washRecommendModelDao = new WashRecommendModelDao(config(daoConfigMap, WashRecommendModelDao.class, type), this);
        registerDao(WashRecommendModel.class, washRecommendModelDao);
    }

    /**
     * Looks up the master's config for daoClass, clones it, and then has initIdentityScope give
     * the clone a new cache of the requested type. Without the clone, every session would replace
     * the identity scope on one shared config. If the map has no entry for daoClass, map.get
     * returns null and the clone call throws a NullPointerException.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = map.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    /**
     * Each getter returns the instance built in the constructor, so repeated calls give the same
     * DAO for the life of this session.
     */
    public AdvertModelDao getAdvertModelDao() { return advertModelDao; }
    public ApplyBusinessModelDao getApplyBusinessModelDao() { return applyBusinessModelDao; }
    public BBAreaModelDao getBBAreaModelDao() { return bBAreaModelDao; }
    public BCommentModelDao getBCommentModelDao() { return bCommentModelDao; }
    public BalanceModelDao getBalanceModelDao() { return balanceModelDao; }
    public BankModelDao getBankModelDao() { return bankModelDao; }
    public BusinessOrderModelDao getBusinessOrderModelDao() { return businessOrderModelDao; }
    public CarModelDao getCarModelDao() { return carModelDao; }
    public NearbyParkInfoDao getNearbyParkInfoDao() { return nearbyParkInfoDao; }
    public PWCommentModelDao getPWCommentModelDao() { return pWCommentModelDao; }
    public ParkDetailImgModelDao getParkDetailImgModelDao() { return parkDetailImgModelDao; }
    public ParkDetailModelDao getParkDetailModelDao() { return parkDetailModelDao; }
    public ParkInfoDao getParkInfoDao() { return parkInfoDao; }
    public ParkOrderDetailModelDao getParkOrderDetailModelDao() { return parkOrderDetailModelDao; }
    public ParkOrderModelDao getParkOrderModelDao() { return parkOrderModelDao; }
    public ParkingHighModelDao getParkingHighModelDao() { return parkingHighModelDao; }
    public SearchHistoryModelDao getSearchHistoryModelDao() { return searchHistoryModelDao; }
    public SyncParamsModelDao getSyncParamsModelDao() { return syncParamsModelDao; }
    public TradeRecordModelDao getTradeRecordModelDao() { return tradeRecordModelDao; }
    public UserAccountModelDao getUserAccountModelDao() { return userAccountModelDao; }
    public UserInfoModelDao getUserInfoModelDao() { return userInfoModelDao; }
    public WashDetailImgModelDao getWashDetailImgModelDao() { return washDetailImgModelDao; }
    public WashDetailModelDao getWashDetailModelDao() { return washDetailModelDao; }
    public WashDetailServiceModelDao getWashDetailServiceModelDao() { return washDetailServiceModelDao; }
    public WashDistanceModelDao getWashDistanceModelDao() { return washDistanceModelDao; }
    public WashOrderModelDao getWashOrderModelDao() { return washOrderModelDao; }
    public WashPriceModelDao getWashPriceModelDao() { return washPriceModelDao; }
    public WashRecommendModelDao getWashRecommendModelDao() { return washRecommendModelDao; }
}
