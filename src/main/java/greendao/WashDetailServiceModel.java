/*
 * Holds one service row for WashDetailServiceModelDao: an id key, washId and sid numbers, and
 * sname, price and createTime text.
 */
package greendao;

/** Entity stored by WashDetailServiceModelDao. */
public class WashDetailServiceModel {
    Long id;
    Long washId;
    Long sid;
    String sname;
    String price;
    String createTime;

    public WashDetailServiceModel() {
    }

    /**
     * Returns price, since there is no separate description field. getName likewise returns sname.
     */
    public String getDescription() { return price; }
    public String getName() { return sname; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public void setPrice(String price) { this.price = price; }
    public void setSid(Long sid) { this.sid = sid; }
    public void setSname(String sname) { this.sname = sname; }
    public void setWashId(Long washId) { this.washId = washId; }
}
