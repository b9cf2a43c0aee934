/*
 * Holds one order row in nullable wrapper fields: text for most values, amount included, and Long
 * for staffId and shopId. The fields are package-private, so WashOrderModelDao reads and writes
 * them directly and does not use the accessors. That DAO exposes remark as its CreateTime property
 * and shopId as UserId.
 */
package greendao;

/** Entity stored by WashOrderModelDao. */
public class WashOrder {
    Long staffId;
    /**
     * This is the primary key in WashOrderModelDao and must be non-null before an insert.
     */
    String orderNo;
    String carPlate;
    String remark;
    String serviceType;
    String status;
    String phone;
    String customerName;
    String payType;
    /**
     * The amount is kept as text, and nothing here parses it or does arithmetic on it.
     */
    String amount;
    String address;
    String title;
    Long shopId;

    /**
     * readEntity in the DAO calls this no-argument constructor and then fills every field itself.
     */
    public WashOrder() {
    }

    public String getAddress() { return address; }
    public String getAmount() { return amount; }
    public String getCustomerName() { return customerName; }
    public String getOrderNo() { return orderNo; }
    public String getPayType() { return payType; }
    public String getPhone() { return phone; }
    public String getRemark() { return remark; }
    public String getServiceType() { return serviceType; }
    public String getStatus() { return status; }
    public void setAddress(String address) { this.address = address; }
    public void setAmount(String amount) { this.amount = amount; }
    public void setCarPlate(String carPlate) { this.carPlate = carPlate; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }
    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    public void setPayType(String payType) { this.payType = payType; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setRemark(String remark) { this.remark = remark; }
    public void setServiceType(String serviceType) { this.serviceType = serviceType; }
    public void setShopId(Long shopId) { this.shopId = shopId; }
    public void setStaffId(Long staffId) { this.staffId = staffId; }
    public void setStatus(String status) { this.status = status; }
    public void setTitle(String title) { this.title = title; }
}
