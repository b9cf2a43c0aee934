/*
 * Holds one image row for WashDetailImgModelDao: an id key, a washId number, and storageId, idx
 * and url text.
 */
package greendao;

/** Entity stored by WashDetailImgModelDao. */
public class WashDetailImgModel {
    Long id;
    Long washId;
    String storageId;
    String idx;
    String url;

    public WashDetailImgModel() {
    }

    /**
     * Only url has a getter. The other fields are set here and read by the DAO.
     */
    public String getUrl() { return url; }
    public void setIdx(String idx) { this.idx = idx; }
    public void setStorageId(String storageId) { this.storageId = storageId; }
    public void setUrl(String url) { this.url = url; }
    public void setWashId(Long washId) { this.washId = washId; }
}
