/*
 * Holds one named link with a title, stored by SyncParamsModelDao with a numeric row id. The
 * fields are package-private, so that DAO reads and writes them directly.
 */
package greendao;

/** Entity stored by SyncParamsModelDao. */
public class SyncParamsModel {
    Long id;
    String name;
    String link;
    String title;

    public SyncParamsModel() {
    }

    public String getLink() { return link; }
    public String getTitle() { return title; }
    public void setId(Long id) { this.id = id; }
    public void setLink(String link) { this.link = link; }
    public void setName(String name) { this.name = name; }
    public void setTitle(String title) { this.title = title; }
}
