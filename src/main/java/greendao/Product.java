/*
 * Holds one entry of text fields: title, subtitle, image URL, rating, creation time, a target id
 * and a time, plus a numeric row id. The fields are package-private, so a DAO in the greendao
 * package can read and write them directly, while callers fill them through the setters.
 */
package greendao;

/** Entity stored by PWCommentModelDao. */
public class Product {
    Long id;
    String title;
    String subtitle;
    String imageUrl;
    String createTime;
    String rating;
    String targetId;
    String time;

    public Product() {
    }

    public String getCreateTime() { return createTime; }
    public String getImageUrl() { return imageUrl; }
    public String getRating() { return rating; }
    public String getSubtitle() { return subtitle; }
    public String getTitle() { return title; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public void setId(Long id) { this.id = id; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setRating(String rating) { this.rating = rating; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public void setTime(String time) { this.time = time; }
    public void setTitle(String title) { this.title = title; }
}
