/*
 * Holds one trade record for a user: title, amount and time as text, plus the user's numeric id
 * and a row id that TradeRecordModelDao fills in after insert.
 */
package greendao;

/** Entity stored by TradeRecordModelDao. */
public class TradeRecordModel {
    Long id;
    Long userId;
    String time;
    String title;
    String amount;

    public TradeRecordModel() {
    }

    public String getAmount() { return amount; }
    public String getTime() { return time; }
    public String getTitle() { return title; }
    public void setAmount(String amount) { this.amount = amount; }
    public void setId(Long id) { this.id = id; }
    public void setTime(String time) { this.time = time; }
    public void setTitle(String title) { this.title = title; }
    public void setUserId(Long userId) { this.userId = userId; }
}
