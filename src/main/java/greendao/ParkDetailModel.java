/*
 * Holds one park's detail record as text fields plus a lazily loaded list of its images.
 * ParkDetailModelDao fills the package-private fields directly and, when attaching the entity,
 * hands it a DaoSession through __setDaoSession. getImages needs that session to query
 * ParkDetailImgModelDao by parkId the first time it is called. Several getters read the same field
 * under two names, for example getParkName and getName both return name, and getHourlyFee and
 * getPrice both return price.
 */
package greendao;

import java.io.Serializable;
import java.util.List;

import de.greenrobot.dao.DaoException;

/** Entity stored by ParkDetailModelDao. */
public class ParkDetailModel implements Serializable {
    Long id;
    String name;
    String price;
    String phone;
    String comment;
    String desc;
    String locLng;
    String locLat;
    String totalCount;
    String remaining;
    String province;
    String provinceName;
    String city;
    String cityName;
    String area;
    String areaName;
    String detail;
    String isDefault;
    String createTime;
    String address;
    String code;
    String openTime;
    /**
     * Transient, so a deserialized copy has no session and getImages throws unless images was
     * loaded before serialization; images itself is not transient and travels with the object.
     */
    transient DaoSession daoSession;
    /**
     * Not a table column: bindValues and readEntity never touch it, and it stays null until
     * getImages fills it.
     */
    List<ParkDetailImgModel> images;

    public ParkDetailModel() {
    }

    public String getAddress() { return address; }
    public String getAreaName() { return areaName; }
    /**
     * getCity, getProvince and getDistrict return the name fields cityName, provinceName and
     * areaName; the city, province and area values set through setCity, setProvince and setArea
     * have no getter in this class.
     */
    public String getCity() { return cityName; }
    public String getCityName() { return cityName; }
    public String getCode() { return code; }
    public String getDetail() { return detail; }
    public Long getId() { return id; }
    public String getName() { return name; }
    public String getOpenTime() { return openTime; }
    public String getPhone() { return phone; }
    public String getPrice() { return price; }
    public String getProvince() { return provinceName; }
    public String getProvinceName() { return provinceName; }
    public String getDistrict() { return areaName; }
    public String getHourlyFee() { return price; }
    public String getLatitude() { return locLat; }
    public String getLongitude() { return locLng; }
    public String getParkName() { return name; }
    public String getRemainingSpaces() { return remaining; }
    public String getScore() { return comment; }
    public String getStreet() { return detail; }
    public String getTotalSpaces() { return totalCount; }
    public void setAddress(String address) { this.address = address; }
    public void setArea(String area) { this.area = area; }
    public void setAreaName(String areaName) { this.areaName = areaName; }
    public void setCity(String city) { this.city = city; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public void setComment(String comment) { this.comment = comment; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public void setDesc(String desc) { this.desc = desc; }
    public void setDetail(String detail) { this.detail = detail; }
    public void setId(Long id) { this.id = id; }
    public void setIsDefault(String isDefault) { this.isDefault = isDefault; }
    public void setLocLat(String locLat) { this.locLat = locLat; }
    public void setLocLng(String locLng) { this.locLng = locLng; }
    public void setName(String name) { this.name = name; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setPrice(String price) { this.price = price; }
    public void setProvince(String province) { this.province = province; }
    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
    public void setRemaining(String remaining) { this.remaining = remaining; }
    public void setTotalCount(String totalCount) { this.totalCount = totalCount; }

    /** Called by ParkDetailModelDao when the entity is inserted or loaded. */
    public void __setDaoSession(DaoSession daoSession) { this.daoSession = daoSession; }

    /** To-many relation to ParkDetailImgModel (by parkId), resolved on first access. */
    public List<ParkDetailImgModel> getImages() {
        // The list is cached after the first query, so image rows added later are not seen by this
        // object; only a null images field makes the next call query again.
        if (images == null) {
            if (daoSession == null) throw new DaoException("Entity is detached from DAO context");
            images = daoSession.getParkDetailImgModelDao().queryBuilder()
                    .where(ParkDetailImgModelDao.Properties.ParkId.eq(id)).list();
        }
        return images;
    }
}
