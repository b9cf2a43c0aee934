/*
 * Plain data holder for one order row. Getters are often named differently from the fields they
 * return, while setters follow the field names. Some fields, such as id, uid, commentCount,
 * appointTime, statusName, distance, createTime, appointPwd and appointQcode, can be set but have
 * no getter here.
 */
package greendao;

/** Entity stored by ParkOrderDetailModelDao. */
public class Order {
    /**
     * Every field is package-private and either boxed or a String, so any of them may be null.
     */
    Long id;
    Long uid;
    Integer commentCount;
    String orderCode;
    String comment;
    String appointTime;
    String status;
    String statusName;
    String name;
    String logo;
    String totalPrice;
    String distance;
    String locLng;
    String locLat;
    String createTime;
    String appointPwd;
    String appointQcode;
    String phone;
    String address;
    String startTime;
    String endTime;

    public Order() {
    }

    public String getAddress() { return address; }
    public String getEndTime() { return endTime; }
    public String getLogo() { return logo; }
    public String getOrderCode() { return orderCode; }
    public String getPhone() { return phone; }
    public String getStartTime() { return startTime; }
    /**
     * Coordinates are kept as strings: getLatitude gives locLat and getLongitude gives locLng,
     * without parsing.
     */
    public String getLatitude() { return locLat; }
    public String getLongitude() { return locLng; }
    /**
     * getParkName returns name, and getPrice returns totalPrice as a String, so no number
     * formatting happens here.
     */
    public String getParkName() { return name; }
    public String getPrice() { return totalPrice; }
    /**
     * getScore returns comment, the field written by setComment; commentCount is a separate field.
     */
    public String getScore() { return comment; }
    /**
     * getState returns status, the raw value set by setStatus; statusName is stored apart and has
     * no getter.
     */
    public String getState() { return status; }
    public void setAddress(String address) { this.address = address; }
    public void setAppointPwd(String appointPwd) { this.appointPwd = appointPwd; }
    public void setAppointQcode(String appointQcode) { this.appointQcode = appointQcode; }
    public void setAppointTime(String appointTime) { this.appointTime = appointTime; }
    public void setComment(String comment) { this.comment = comment; }
    public void setCommentCount(Integer commentCount) { this.commentCount = commentCount; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public void setDistance(String distance) { this.distance = distance; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public void setId(Long id) { this.id = id; }
    public void setLocLat(String locLat) { this.locLat = locLat; }
    public void setLocLng(String locLng) { this.locLng = locLng; }
    public void setLogo(String logo) { this.logo = logo; }
    public void setName(String name) { this.name = name; }
    public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public void setStatus(String status) { this.status = status; }
    public void setStatusName(String statusName) { this.statusName = statusName; }
    public void setTotalPrice(String totalPrice) { this.totalPrice = totalPrice; }
    public void setUid(Long uid) { this.uid = uid; }
}
