package greendao;

/**
 * Entity stored by BusinessOrderModelDao. status keeps the server's status code; the merchant
 * adapters read it as a number (getStatus) and as text (getRemark), the phone as getAddress and
 * the service name as getPayType.
 */
public class BusinessOrder {
    /**
     * orderCode is the primary key and must be non-null before insert, because its column is NOT
     * NULL.
     */
    String orderCode;
    Integer orderType;
    String face;
    String nickname;
    String phone;
    String status;
    String totalPrice;
    String appointTime;
    String createTime;
    String sname;
    String listType;
    String address;
    String payType;

    public BusinessOrder() {
    }

    public String getAddress() { return phone; } // the rows show it after "手机："
    public String getPayType() { return sname; } // the rows show it beside the amount
    public String getPhone() { return phone; }
    public String getAmount() { return totalPrice; }
    public String getOrderNo() { return orderCode; }
    public String getRemark() { return status; }
    /**
     * Returns face, the value stored through setFace.
     */
    public String getShopName() { return face; }
    /**
     * Returns createTime, since the class has no separate update-time field.
     */
    public String getUpdateTime() { return createTime; }
    /**
     * Integer.valueOf throws NumberFormatException when status is null or not a plain decimal
     * integer. For example, "2" gives 2, but "" or " 2" throws.
     */
    public Integer getStatus() { return Integer.valueOf(status); }
    public void setAppointTime(String appointTime) { this.appointTime = appointTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public void setFace(String face) { this.face = face; }
    public void setListType(String listType) { this.listType = listType; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
    public void setOrderType(Integer orderType) { this.orderType = orderType; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setSname(String sname) { this.sname = sname; }
    public void setStatus(String status) { this.status = status; }
    public void setTotalPrice(String totalPrice) { this.totalPrice = totalPrice; }
}
