/*
 * Holds one area row with a name, code, sort order and a parentId pointing at another area;
 * getProvinceId returns the same parentId value as getParentId.
 */
package greendao;

/** Entity stored by BBAreaModelDao. */
public class BBArea {
    Long id;
    String name;
    Long parentId;
    Long sortOrder;
    String code;

    public BBArea() {
    }

    public Long getId() { return id; }
    public String getName() { return name; }
    public Long getParentId() { return parentId; }
    public Long getProvinceId() { return parentId; }
    public void setCode(String code) { this.code = code; }
    public void setId(Long id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setParentId(Long parentId) { this.parentId = parentId; }
    public void setSortOrder(Long sortOrder) { this.sortOrder = sortOrder; }
}
