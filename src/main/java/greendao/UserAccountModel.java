/*
 * Holds one account row (a key, an amount as text and an update time) that UserAccountModelDao
 * reads and writes directly.
 */
package greendao;

/** Entity stored by UserAccountModelDao. */
public class UserAccountModel {
    Long uid;
    String amount;
    String updateTime;

    public UserAccountModel() {
    }

    /**
     * Returns the amount field as it was stored.
     */
    public String getBalance() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public void setUid(Long uid) { this.uid = uid; }
    public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
}
