/*
 * Holds one price row in nullable fields: priceId as a Long and every price, discount and date
 * value as text. WashPriceModelDao reads and writes the package-private fields directly. The
 * getters and setters are for other code and do no conversion or validation.
 */
package greendao;

/** Entity stored by WashPriceModelDao. */
public class WashPriceModel {
    /**
     * This is the primary key in WashPriceModelDao; it is null until the DAO writes back the id
     * SQLite assigned on insert.
     */
    Long priceId;
    String code;
    String name;
    String title;
    String status;
    String carType;
    String createTime;
    String serviceType;
    String unitPrice;
    /**
     * finalPrice, unitPrice and discount are separate text values, and nothing here derives one
     * from another.
     */
    String finalPrice;
    String validFrom;
    String discount;
    String memo;
    String extra;
    String remark;

    /**
     * The DAO's readEntity builds rows through this constructor, so a row read back is always a
     * plain WashPriceModel, never a subclass.
     */
    public WashPriceModel() {
    }

    public String getDiscount() { return discount; }
    public String getExtra() { return extra; }
    public String getFinalPrice() { return finalPrice; }
    public String getMemo() { return memo; }
    public String getName() { return name; }
    public String getRemark() { return remark; }
    public Long getPriceId() { return priceId; }
    public String getServiceType() { return serviceType; }
    public String getUnitPrice() { return unitPrice; }
    public String getValidFrom() { return validFrom; }
    public void setCarType(String carType) { this.carType = carType; }
    public void setCode(String code) { this.code = code; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public void setDiscount(String discount) { this.discount = discount; }
    public void setExtra(String extra) { this.extra = extra; }
    public void setFinalPrice(String finalPrice) { this.finalPrice = finalPrice; }
    public void setMemo(String memo) { this.memo = memo; }
    public void setName(String name) { this.name = name; }
    public void setPriceId(Long priceId) { this.priceId = priceId; }
    public void setRemark(String remark) { this.remark = remark; }
    public void setServiceType(String serviceType) { this.serviceType = serviceType; }
    public void setStatus(String status) { this.status = status; }
    public void setTitle(String title) { this.title = title; }
    public void setUnitPrice(String unitPrice) { this.unitPrice = unitPrice; }
    public void setValidFrom(String validFrom) { this.validFrom = validFrom; }
}
