/*
 * Holds one recommendation row in nullable fields: recommendId as a Long and all content, image,
 * ordering and tag values as text. WashRecommendModelDao reads and writes the package-private
 * fields directly, and the accessors only copy values in and out.
 */
package greendao;

/** Entity stored by WashRecommendModelDao. */
public class WashRecommendModel {
    /**
     * This is the primary key in WashRecommendModelDao; it stays null until an insert writes back
     * the id SQLite assigned.
     */
    Long recommendId;
    String code;
    String name;
    String title;
    String memo;
    String carType;
    String createTime;
    String status;
    String serviceType;
    String content;
    String imageUrl;
    /**
     * sortOrder is text, so an order that compares these strings puts "10" before "9".
     */
    String sortOrder;
    String reason;
    String extra;
    String tag;
    String remark;

    /**
     * The DAO's readEntity calls this constructor, so loaded rows are always plain
     * WashRecommendModel objects.
     */
    public WashRecommendModel() {
    }

    public String getContent() { return content; }
    public String getExtra() { return extra; }
    public String getImageUrl() { return imageUrl; }
    public String getName() { return name; }
    public String getRemark() { return remark; }
    public String getReason() { return reason; }
    public Long getRecommendId() { return recommendId; }
    public String getServiceType() { return serviceType; }
    public String getSortOrder() { return sortOrder; }
    public String getTag() { return tag; }
    public void setCarType(String carType) { this.carType = carType; }
    public void setCode(String code) { this.code = code; }
    public void setContent(String content) { this.content = content; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public void setExtra(String extra) { this.extra = extra; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setMemo(String memo) { this.memo = memo; }
    public void setName(String name) { this.name = name; }
    public void setReason(String reason) { this.reason = reason; }
    public void setRecommendId(Long recommendId) { this.recommendId = recommendId; }
    public void setRemark(String remark) { this.remark = remark; }
    public void setServiceType(String serviceType) { this.serviceType = serviceType; }
    public void setSortOrder(String sortOrder) { this.sortOrder = sortOrder; }
    public void setStatus(String status) { this.status = status; }
    public void setTag(String tag) { this.tag = tag; }
    public void setTitle(String title) { this.title = title; }
}
