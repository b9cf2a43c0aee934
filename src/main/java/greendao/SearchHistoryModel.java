/*
 * Holds one saved search keyword, its time as text and a row id; getName and getKeyword both
 * return the keyword.
 */
package greendao;

/** Entity stored by SearchHistoryModelDao. */
public class SearchHistoryModel {
    Long id;
    String keyword;
    String time;

    public SearchHistoryModel() {
    }

    public String getKeyword() { return keyword; }
    public String getName() { return keyword; }
    public void setKeyword(String keyword) { this.keyword = keyword; }
    public void setTime(String time) { this.time = time; }
}
