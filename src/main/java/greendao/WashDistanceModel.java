/*
 * Holds one distance row: an id key and fourteen text fields, including start and end points,
 * distance, unit, region and level. Every field has a setter, but code, title, updateTime,
 * startPoint and creator have no getter. WashDistance extends this class without adding anything.
 */
package greendao;

/** Entity stored by WashDistanceModelDao. */
public class WashDistanceModel {
    /**
     * The fields are package-private, so code in greendao can read and write them without the
     * accessors.
     */
    Long id;
    String code;
    String name;
    String title;
    String updateTime;
    String startPoint;
    String creator;
    String endPoint;
    /**
     * Distance is text, so callers must parse it, along with its unit field, to compare distances.
     */
    String distance;
    String region;
    String level;
    String unit;
    String memo;
    String extra;
    String remark;

    public WashDistanceModel() {
    }

    public String getDistance() { return distance; }
    public String getEndPoint() { return endPoint; }
    public String getExtra() { return extra; }
    /**
     * Returns null for a new instance until the id is set.
     */
    public Long getId() { return id; }
    public String getLevel() { return level; }
    public String getMemo() { return memo; }
    public String getName() { return name; }
    public String getRemark() { return remark; }
    public String getRegion() { return region; }
    public String getUnit() { return unit; }
    public void setCode(String code) { this.code = code; }
    public void setCreator(String creator) { this.creator = creator; }
    public void setDistance(String distance) { this.distance = distance; }
    public void setEndPoint(String endPoint) { this.endPoint = endPoint; }
    public void setExtra(String extra) { this.extra = extra; }
    public void setId(Long id) { this.id = id; }
    public void setLevel(String level) { this.level = level; }
    public void setMemo(String memo) { this.memo = memo; }
    public void setName(String name) { this.name = name; }
    public void setRegion(String region) { this.region = region; }
    public void setRemark(String remark) { this.remark = remark; }
    public void setStartPoint(String startPoint) { this.startPoint = startPoint; }
    public void setTitle(String title) { this.title = title; }
    public void setUnit(String unit) { this.unit = unit; }
    public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
}
