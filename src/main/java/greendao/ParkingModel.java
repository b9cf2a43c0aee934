/*
 * Holds one parking lot row as text fields plus a numeric id, and serves as the base of the entity
 * stored by each ParkingModelDao subclass, such as ParkingHighModel. The fields are
 * package-private, so ParkingModelDao binds and reads them directly without the accessors. Callers
 * outside the package fill it through the setters and read it through the getters.
 */
package greendao;

/**
 * Columns of the three cached park lists (ParkingModelDao).
 */
public class ParkingModel {
    /**
     * Null until the row is inserted; ParkingModelDao then sets it to the SQLite rowid.
     */
    Long id;
    /**
     * Written to the CATEGORY column, which ParkingModelDao.Properties.SortType filters on.
     */
    String category;
    String name;
    String type;
    String address;
    String price;
    /**
     * Coordinates are kept as text exactly as given; nothing here parses or checks them.
     */
    String locLng;
    String locLat;
    String phone;
    String distance;
    String remaining;
    String totalCount;
    String logo;
    String createTime;
    String status;
    String uname;
    String fee;
    String deposit;
    String comment;

    public ParkingModel() {
    }

    public String getAddress() { return address; }
    public String getComment() { return comment; }
    public String getDeposit() { return deposit; }
    public String getDistance() { return distance; }
    public String getFee() { return fee; }
    public Long getId() { return id; }
    public String getLocLat() { return locLat; }
    public String getLocLng() { return locLng; }
    public String getName() { return name; }
    public String getPrice() { return price; }
    /**
     * getLatitude and getLongitude return the same fields as getLocLat and getLocLng.
     */
    public String getLatitude() { return locLat; }
    public String getLongitude() { return locLng; }
    public void setAddress(String address) { this.address = address; }
    public void setCategory(String category) { this.category = category; }
    public void setComment(String comment) { this.comment = comment; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public void setDeposit(String deposit) { this.deposit = deposit; }
    public void setDistance(String distance) { this.distance = distance; }
    public void setFee(String fee) { this.fee = fee; }
    public void setId(Long id) { this.id = id; }
    public void setLocLat(String locLat) { this.locLat = locLat; }
    public void setLocLng(String locLng) { this.locLng = locLng; }
    public void setLogo(String logo) { this.logo = logo; }
    public void setName(String name) { this.name = name; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setPrice(String price) { this.price = price; }
    public void setRemaining(String remaining) { this.remaining = remaining; }
    public void setStatus(String status) { this.status = status; }
    public void setTotalCount(String totalCount) { this.totalCount = totalCount; }
    public void setType(String type) { this.type = type; }
    public void setUname(String uname) { this.uname = uname; }
}
