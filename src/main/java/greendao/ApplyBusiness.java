/*
 * Holds one business application row, with the ids and auditTime as Long and the rest as String,
 * all nullable; ApplyBusinessModelDao reads and writes the package-private fields directly while
 * other code uses the accessors.
 */
package greendao;

/** Entity stored by ApplyBusinessModelDao. */
public class ApplyBusiness {
    /**
     * Row key; an insert with id null lets SQLite assign one, which the DAO then writes back here.
     */
    Long id;
    Long userId;
    Long auditorId;
    /**
     * Stored in an INTEGER column, while updateTime is kept as text, so the two times are held in
     * different forms.
     */
    Long auditTime;
    String creator;
    String updateTime;
    String address;
    String license;
    String phone;
    String remark;
    String applyNo;
    String title;

    public ApplyBusiness() {
    }

    public String getAddress() { return address; }
    public String getApplyNo() { return applyNo; }
    public Long getAuditorId() { return auditorId; }
    public String getCreator() { return creator; }
    public String getLicense() { return license; }
    public String getPhone() { return phone; }
    public String getRemark() { return remark; }
    public String getTitle() { return title; }
    public String getUpdateTime() { return updateTime; }
    public Long getUserId() { return userId; }
    public void setAddress(String address) { this.address = address; }
    public void setApplyNo(String applyNo) { this.applyNo = applyNo; }
    public void setAuditorId(Long auditorId) { this.auditorId = auditorId; }
    public void setAuditTime(Long auditTime) { this.auditTime = auditTime; }
    public void setCreator(String creator) { this.creator = creator; }
    public void setId(Long id) { this.id = id; }
    public void setLicense(String license) { this.license = license; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setRemark(String remark) { this.remark = remark; }
    public void setTitle(String title) { this.title = title; }
    public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
    public void setUserId(Long userId) { this.userId = userId; }
}
