/*
 * Holds one user profile row for UserInfoModelDao: a row key id, a separate uid, and ten text
 * fields. The fields are package-private, so the DAO reads and writes them directly, while other
 * code uses the accessors.
 */
package greendao;

/** Entity stored by UserInfoModelDao. */
public class UserInfo {
    /**
     * This row key is set from the database rowid on insert. It has a setter but no getter, unlike
     * uid.
     */
    Long id;
    /**
     * Stored in a plain column with no UNIQUE constraint, so several rows may share one uid.
     */
    Long uid;
    String avatar;
    String name;
    String phone;
    String role;
    String nickname;
    String avatarUrl;
    String headImage;
    String gender;
    String userName;
    String realName;

    public UserInfo() {
    }

    public String getAvatar() { return avatar; }
    public String getAvatarUrl() { return avatarUrl; }
    public String getGender() { return gender; }
    public String getHeadImage() { return headImage; }
    public String getName() { return name; }
    public String getNickname() { return nickname; }
    public String getPhone() { return phone; }
    public String getRealName() { return realName; }
    public String getRole() { return role; }
    public Long getUid() { return uid; }
    public String getUserName() { return userName; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public void setGender(String gender) { this.gender = gender; }
    public void setHeadImage(String headImage) { this.headImage = headImage; }
    public void setId(Long id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setRealName(String realName) { this.realName = realName; }
    public void setRole(String role) { this.role = role; }
    public void setUid(Long uid) { this.uid = uid; }
    public void setUserName(String userName) { this.userName = userName; }
}
