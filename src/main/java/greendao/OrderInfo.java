/*
 * Plain data holder for one order list row, with a package-private field and a setter for each
 * column. logo, returnStatus, returnRefundStatus, listType, statusGroup and userId can be set but
 * have no getter here.
 */
package greendao;

/** Entity stored by ParkOrderModelDao. */
public class OrderInfo {
    /**
     * Every field is a boxed type or a String, so any of them may be null; distance, coordinates
     * and totalPrice are stored as text, not numbers.
     */
    Long id;
    String orderCode;
    String logo;
    String createTime;
    String distance;
    String status;
    String address;
    String name;
    String locLng;
    String locLat;
    String totalPrice;
    String returnStatus;
    String returnRefundStatus;
    String listType;
    String statusGroup;
    Long userId;

    public OrderInfo() {
    }

    public String getAddress() { return address; }
    public String getCreateTime() { return createTime; }
    public String getDistance() { return distance; }
    public Long getId() { return id; }
    public String getLocLat() { return locLat; }
    public String getLocLng() { return locLng; }
    public String getName() { return name; }
    public String getOrderCode() { return orderCode; }
    public String getStatus() { return status; }
    public String getTotalPrice() { return totalPrice; }
    /**
     * Returns the same status field as getStatus, so a value set through setStatus is seen through
     * both getters.
     */
    public String getOrderStatus() { return status; }
    public void setAddress(String address) { this.address = address; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public void setDistance(String distance) { this.distance = distance; }
    public void setId(Long id) { this.id = id; }
    public void setListType(String listType) { this.listType = listType; }
    public void setLocLat(String locLat) { this.locLat = locLat; }
    public void setLocLng(String locLng) { this.locLng = locLng; }
    public void setLogo(String logo) { this.logo = logo; }
    public void setName(String name) { this.name = name; }
    public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
    public void setReturnRefundStatus(String returnRefundStatus) { this.returnRefundStatus = returnRefundStatus; }
    public void setReturnStatus(String returnStatus) { this.returnStatus = returnStatus; }
    public void setStatus(String status) { this.status = status; }
    public void setStatusGroup(String statusGroup) { this.statusGroup = statusGroup; }
    public void setTotalPrice(String totalPrice) { this.totalPrice = totalPrice; }
    public void setUserId(Long userId) { this.userId = userId; }
}
