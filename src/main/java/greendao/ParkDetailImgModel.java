/*
 * Holds one image row tied to a park through parkId, the column ParkDetailModel.getImages filters
 * on; the package-private fields are read and written directly by ParkDetailImgModelDao.
 */
package greendao;

import java.io.Serializable;

/** Entity stored by ParkDetailImgModelDao. */
public class ParkDetailImgModel implements Serializable {
    Long id;
    Long parkId;
    String storageId;
    String idx;
    String url;

    public ParkDetailImgModel() {
    }

    public Long getId() { return id; }
    public String getUrl() { return url; }
    public void setIdx(String idx) { this.idx = idx; }
    public void setParkId(Long parkId) { this.parkId = parkId; }
    public void setStorageId(String storageId) { this.storageId = storageId; }
    public void setUrl(String url) { this.url = url; }
}
