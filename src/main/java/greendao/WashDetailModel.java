/*
 * Holds one detail row for WashDetailModelDao: an id key and seventeen text fields, among them
 * name, price, phone, coordinates, and province, city and area, each with a separate name field.
 * Every field has a setter. Five fields have no getter: id, comment, province, provinceName and
 * createTime.
 */
package greendao;

/** Entity stored by WashDetailModelDao. */
public class WashDetailModel {
    Long id;
    String name;
    /**
     * Price is kept as text, so any arithmetic or numeric sort needs the caller to parse it.
     */
    String price;
    String phone;
    String comment;
    String desc;
    /**
     * Longitude and latitude are stored as strings, so callers must parse them before computing
     * with them.
     */
    String locLng;
    String locLat;
    String province;
    String provinceName;
    String city;
    String cityName;
    String area;
    String areaName;
    String detail;
    /**
     * This flag is text, not a boolean, and the DAO stores whatever string is set.
     */
    String isDefault;
    String createTime;
    String address;

    public WashDetailModel() {
    }

    public String getAddress() { return address; }
    public String getArea() { return area; }
    public String getCity() { return city; }
    public String getCityName() { return cityName; }
    public String getAreaName() { return areaName; }
    public String getDesc() { return desc; }
    public String getDetail() { return detail; }
    public String getIsDefault() { return isDefault; }
    public String getLocLat() { return locLat; }
    public String getLocLng() { return locLng; }
    public String getName() { return name; }
    public String getPhone() { return phone; }
    public String getPrice() { return price; }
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
}
