package greendao;

/** Entity stored by NearbyParkInfoDao. */
public class NearbyParkInfo extends ParkingModel {
}
