/*
 * Holds one comment row tied to an order and a user, with a score, text fields and a reply; the
 * DAO reads and writes the package-private fields directly, and callers use the setters and the
 * getters for times, images, nickname and reply.
 */
package greendao;

/** Entity stored by BCommentModelDao. */
public class BComment {
    Long id;
    Long orderId;
    Long userId;
    /**
     * Stored in an INTEGER column and read back with getInt.
     */
    Integer score;
    String content;
    String createTime;
    String updateTime;
    String nickname;
    String images;
    String reply;

    public BComment() {
    }

    public String getCreateTime() { return createTime; }
    public String getImages() { return images; }
    public String getNickname() { return nickname; }
    public String getReply() { return reply; }
    public String getUpdateTime() { return updateTime; }
    public void setContent(String content) { this.content = content; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public void setId(Long id) { this.id = id; }
    public void setImages(String images) { this.images = images; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public void setOrderId(Long orderId) { this.orderId = orderId; }
    public void setReply(String reply) { this.reply = reply; }
    public void setScore(Integer score) { this.score = score; }
    public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
    public void setUserId(Long userId) { this.userId = userId; }
}
