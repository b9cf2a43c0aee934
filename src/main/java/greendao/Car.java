/*
 * Plain data holder for one CAR_MODEL row; its fields are package-private, so CarModelDao reads
 * and writes them directly without the accessors.
 */
package greendao;

/** Entity stored by CarModelDao. */
public class Car {
    Long id;
    String carNum;
    String stat;
    Integer statFlag;
    Integer flag;
    Long uid;

    public Car() {
    }

    public String getCarNum() { return carNum; }
    public Long getId() { return id; }
    /**
     * Returns stat, the value kept in the STAT column; getPlate returns carNum, the same value as
     * getCarNum.
     */
    public String getModel() { return stat; }
    public String getPlate() { return carNum; }
    public void setCarNum(String carNum) { this.carNum = carNum; }
    public void setFlag(Integer flag) { this.flag = flag; }
    public void setId(Long id) { this.id = id; }
    public void setStat(String stat) { this.stat = stat; }
    public void setStatFlag(Integer statFlag) { this.statFlag = statFlag; }
    public void setUid(Long uid) { this.uid = uid; }
}
