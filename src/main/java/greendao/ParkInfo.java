package greendao;

/** Entity stored by ParkInfoDao. */
public class ParkInfo extends ParkingModel {
}
