/*
 * Plain data holder for one advert row; its fields are package-private, so code in the greendao
 * package can reach them without the accessors.
 */
package greendao;

/** Entity stored by AdvertModelDao. */
public class GuideItem {
    Long id;
    String image;
    String imageUrl;
    String link;
    Integer type;
    Integer sort;

    public GuideItem() {
    }

    public Long getId() { return id; }
    public String getImage() { return image; }
    public String getImageUrl() { return imageUrl; }
    public String getLink() { return link; }
    /**
     * Returns image, the same field as getImage.
     */
    public String getImageRes() { return image; }
    /**
     * Takes a primitive long, which is autoboxed into the Long field, so this setter can never
     * store a null id.
     */
    public void setId(long id) { this.id = id; }
    public void setImage(String image) { this.image = image; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setLink(String link) { this.link = link; }
    public void setSort(Integer sort) { this.sort = sort; }
    public void setType(Integer type) { this.type = type; }
}
