package greendao;

/** Entity stored by ParkingHighModelDao. */
public class ParkingHighModel extends ParkingModel {
}
