/*
 * Holds one order line as mutable, nullable fields: item, pricing, staff and audit strings, three
 * Long ids and an Integer count. Every field starts null, and each setter stores its argument
 * unchanged, with no checks or conversions. Only some fields have getters, so code outside the
 * package can read just those.
 */
package greendao;

public class WashOrderDetail {
    String orderNo;
    String attachment;
    String itemCode;
    String memo;
    String tag;
    String source;
    String staffName;
    String status;
    String remark;
    String updateTime;
    String unitName;
    /**
     * The unit price is kept as text, such as "12.50", and nothing here converts it to a number.
     */
    String unitPrice;
    String createTime;
    String creator;
    String modifier;
    String note;
    String itemName;
    String itemSpec;
    /**
     * The ids are Long wrappers, so an id that was never set is null rather than 0.
     */
    Long staffId;
    Long serviceId;
    Long itemId;
    /**
     * count is an Integer, so an unset count stays null, which is distinct from a count of 0.
     */
    Integer count;

    /**
     * The no-argument constructor leaves every field null until the setters run.
     */
    public WashOrderDetail() {
    }

    public String getCreator() { return creator; }
    public String getItemCode() { return itemCode; }
    public String getItemName() { return itemName; }
    public String getItemSpec() { return itemSpec; }
    public String getMemo() { return memo; }
    public String getModifier() { return modifier; }
    public String getRemark() { return remark; }
    public String getSource() { return source; }
    public String getStaffName() { return staffName; }
    public String getUnitName() { return unitName; }
    public String getUnitPrice() { return unitPrice; }
    public String getUpdateTime() { return updateTime; }
    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    public void setAttachment(String attachment) { this.attachment = attachment; }
    public void setItemCode(String itemCode) { this.itemCode = itemCode; }
    public void setMemo(String memo) { this.memo = memo; }
    public void setTag(String tag) { this.tag = tag; }
    public void setSource(String source) { this.source = source; }
    public void setStaffName(String staffName) { this.staffName = staffName; }
    public void setStatus(String status) { this.status = status; }
    public void setRemark(String remark) { this.remark = remark; }
    public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
    public void setUnitName(String unitName) { this.unitName = unitName; }
    public void setUnitPrice(String unitPrice) { this.unitPrice = unitPrice; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public void setCreator(String creator) { this.creator = creator; }
    public void setModifier(String modifier) { this.modifier = modifier; }
    public void setNote(String note) { this.note = note; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public void setItemSpec(String itemSpec) { this.itemSpec = itemSpec; }
    public void setStaffId(Long staffId) { this.staffId = staffId; }
    public void setServiceId(Long serviceId) { this.serviceId = serviceId; }
    public void setItemId(Long itemId) { this.itemId = itemId; }
    public void setCount(Integer count) { this.count = count; }
}
