/*
 * Shows a Baidu map with a swipeable pager of parking lots or car washes read from the local
 * greenDAO session. initViews centres the map on a fixed default point and reads the "type" and
 * "position" extras. It then runs one of six queries: park or wash, each with three tabs. Each row
 * becomes a PoiExtra, is appended to items and is drawn as a marker, and the collected items fill
 * a MapPagerAdapter built with this activity. openDetail, visible to the package, opens the park
 * or wash detail screen for a chosen PoiExtra. backLayout, goBackListBtn and titleTx must be bound
 * by ListMapActivity$$ViewBinder before initViews calls methods on them.
 */
package net.galnelio.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.model.LatLng;

import greendao.ParkInfo;
import greendao.NearbyParkInfo;
import greendao.ParkingHighModel;
import greendao.WashDistanceModel;
import greendao.WashPriceModel;
import greendao.WashRecommendModel;
import greendao.ParkingModelDao;
import greendao.WashDistanceModelDao;
import greendao.WashPriceModelDao;
import greendao.WashRecommendModelDao;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.base.BaseFragmentActivity;
import net.galnelio.base.ParkingApplication;
import net.galnelio.model.PoiExtra;
import net.vincent.utils.NetworkUtils;

public class ListMapActivity extends BaseFragmentActivity {

    /**
     * Package-private so the view binder can assign it; the same holds for goBackListBtn and
     * titleTx.
     */
    LinearLayout backLayout;
    Button goBackListBtn;

    /**
     * Null until initViews takes it from the map fragment; setMapCenter reads its current zoom, so
     * it must be set first.
     */
    BaiduMap baiduMap = null;
    /**
     * Kept as strings and parsed with Double.valueOf when the default point is built.
     */
    protected String latitude = "";
    protected String longitude = "";

    private MapPagerAdapter pagerAdapter;
    private ViewPager viewPager;

    TextView titleTx;

    /**
     * Raw list of PoiExtra objects gathered by whichever query branch runs; it is copied into the
     * pager adapter at the end of initViews.
     */
    List items = new ArrayList();
    /**
     * Replaced by the "type" extra; only "park" and "wash" select a query branch, and any other
     * value leaves items empty.
     */
    String type = "park";
    /**
     * Tab taken from the "position" extra; 0, 1 and 2 select the "high", "low" and "nearest" sort
     * types, and any other value matches no branch.
     */
    private int tabIndex = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_park;
    }

    @Override
    public final void initViews() {

        backLayout.setOnClickListener(this);
        goBackListBtn.setOnClickListener(this);

        //固定的默认经纬度
        this.latitude="23.1270520000";
        this.longitude="113.3312670000";

        //地图的初始化：与布局相关联
        SupportMapFragment mapFragment = (SupportMapFragment) (getSupportFragmentManager()
                .findFragmentById(R.id.map));

        //获得地图对象
        this.baiduMap = mapFragment.getBaiduMap();
        // Turns on the map's my-location layer.
        baiduMap.setMyLocationEnabled(true);

        // Parses the stored strings, e.g. "23.1270520000" becomes 23.127052, giving the point the
        // map starts on.
        LatLng defaultPoint = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));

        // Moves the map to the default point and keeps the current zoom.
        setMapCenter(defaultPoint);

        // The caller must supply "type", because getStringExtra returns null when the extra is
        // absent and the equals checks below would then throw NullPointerException.
        type = this.getIntent().getStringExtra("type");
        // Defaults to tab 0 when no "position" extra is present.
        tabIndex = this.getIntent().getIntExtra("position", 0);

        viewPager = (ViewPager) this.findViewById(R.id.gvp);
        // Created empty here; it is filled only after the chosen query has populated items.
        pagerAdapter = new MapPagerAdapter(this, this);
        viewPager.setOnPageChangeListener(new MapPageChangeListener(this));

        // Removes any overlays already on the map, so only the markers added by this load remain.
        baiduMap.clear();

        if (type.equals("park")) {
            titleTx.setText("停车场");

            if(tabIndex==0) {

                // Loads rows whose SortType is "high". Latitude and longitude are stored as
                // strings, and Double.parseDouble throws on a null or non-numeric value, which
                // aborts initViews part way through.
                List<ParkingHighModel> data = ParkingApplication.getInstance().daoSession.getParkingHighModelDao().queryBuilder().where(ParkingModelDao.Properties.SortType.eq("high")).list();
                if (null != data && data.size() > 0) {
                    for (ParkingHighModel info : data) {
                        PoiExtra poiExtra = new PoiExtra();
                        poiExtra.address = info.getAddress();
                        poiExtra.name = info.getName();
                        poiExtra.setId(info.getId());
                        poiExtra.setFee(info.getFee());
                        poiExtra.setDeposit(info.getDeposit());
                        LatLng latlng = new LatLng(Double.parseDouble(info.getLatitude()),
                                Double.parseDouble(info.getLongitude()));
                        poiExtra.location = latlng;
                        items.add(poiExtra);

                        // Every marker uses the same icon at z-index 1, with dragging and
                        // perspective on; it is added as a map overlay separately from the
                        // PoiExtra stored in items.
                        MarkerOptions markeOption = new MarkerOptions()
                                .position(poiExtra.location)
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.marker))
                                .zIndex(1).draggable(true).perspective(true);

                        baiduMap.addOverlay(markeOption);
                    }
                }
            }
            else if(tabIndex==1) {
               // Same copying and marker steps as tab 0, for rows whose SortType is "low".
               List<ParkInfo> data = ParkingApplication.getInstance().daoSession.getParkInfoDao().queryBuilder().where(ParkingModelDao.Properties.SortType.eq("low")).list();
                if (null != data && data.size() > 0) {
                    for (ParkInfo info : data) {
                        PoiExtra poiExtra = new PoiExtra();
                        poiExtra.address = info.getAddress();
                        poiExtra.name = info.getName();
                        poiExtra.setId(info.getId());
                        poiExtra.setFee(info.getFee());
                        poiExtra.setDeposit(info.getDeposit());
                        LatLng latlng = new LatLng(Double.parseDouble(info.getLatitude()),
                                Double.parseDouble(info.getLongitude()));
                        poiExtra.location = latlng;
                        items.add(poiExtra);

                        MarkerOptions markeOption = new MarkerOptions()
                                .position(poiExtra.location)
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.marker))
                                .zIndex(1).draggable(true).perspective(true);

                        baiduMap.addOverlay(markeOption);
                    }
                }
            }
            else if(tabIndex==2) {
                // Same copying and marker steps, for rows whose SortType is "nearest".
                List<NearbyParkInfo> data = ParkingApplication.getInstance().daoSession.getNearbyParkInfoDao().queryBuilder().where(ParkingModelDao.Properties.SortType.eq("nearest")).list();
                if (null != data && data.size() > 0) {
                    for (NearbyParkInfo info : data) {
                        PoiExtra poiExtra = new PoiExtra();
                        poiExtra.address = info.getAddress();
                        poiExtra.name = info.getName();
                        poiExtra.setId(info.getId());
                        poiExtra.setFee(info.getFee());
                        poiExtra.setDeposit(info.getDeposit());
                        LatLng latlng = new LatLng(Double.parseDouble(info.getLatitude()),
                                Double.parseDouble(info.getLongitude()));
                        poiExtra.location = latlng;
                        items.add(poiExtra);

                        MarkerOptions markeOption = new MarkerOptions()
                                .position(poiExtra.location)
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.marker))
                                .zIndex(1).draggable(true).perspective(true);

                        baiduMap.addOverlay(markeOption);
                    }
                }
            }
        }
        else if(type.equals("wash")) {
            titleTx.setText("洗车场");

            if(tabIndex==0) {

                // Wash rows fill PoiExtra from different fields. Service type becomes the address,
                // recommend id the id, extra the fee and tag the deposit. sortOrder and imageUrl
                // are parsed as the latitude and longitude of the marker.
                List<WashRecommendModel> data = ParkingApplication.getInstance().daoSession.getWashRecommendModelDao().queryBuilder().where(WashRecommendModelDao.Properties.SortType.eq("high")).list();
                if (null != data && data.size() > 0) {
                    for (WashRecommendModel info : data) {
                        PoiExtra poiExtra = new PoiExtra();
                        poiExtra.address = info.getServiceType();
                        poiExtra.name = info.getName();
                        poiExtra.setId(info.getRecommendId());
                        poiExtra.setFee(info.getExtra());
                        poiExtra.setDeposit(info.getTag());
                        LatLng latlng = new LatLng(Double.parseDouble(info.getSortOrder()),
                                Double.parseDouble(info.getImageUrl()));
                        poiExtra.location = latlng;
                        items.add(poiExtra);

                        MarkerOptions markeOption = new MarkerOptions()
                                .position(poiExtra.location)
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.marker))
                                .zIndex(1).draggable(true).perspective(true);

                        baiduMap.addOverlay(markeOption);
                    }
                }
            }
            else if(tabIndex==1) {

                // Price rows map service type, price id, memo and extra into PoiExtra, and parse
                // validFrom and finalPrice as the latitude and longitude.
                List<WashPriceModel> data = ParkingApplication.getInstance().daoSession.getWashPriceModelDao().queryBuilder().where(WashPriceModelDao.Properties.SortType.eq("low")).list();
                if (null != data && data.size() > 0) {
                    for (WashPriceModel info : data) {
                        PoiExtra poiExtra = new PoiExtra();
                        poiExtra.address = info.getServiceType();
                        poiExtra.name = info.getName();
                        poiExtra.setId(info.getPriceId());
                        poiExtra.setFee(info.getMemo());
                        poiExtra.setDeposit(info.getExtra());
                        LatLng latlng = new LatLng(Double.parseDouble(info.getValidFrom()),
                                Double.parseDouble(info.getFinalPrice()));
                        poiExtra.location = latlng;
                        items.add(poiExtra);

                        MarkerOptions markeOption = new MarkerOptions()
                                .position(poiExtra.location)
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.marker))
                                .zIndex(1).draggable(true).perspective(true);

                        baiduMap.addOverlay(markeOption);
                    }
                }
            }
            else if(tabIndex==2) {

                // Distance rows map end point, id, memo and extra into PoiExtra, and parse level
                // and region as the latitude and longitude.
                List<WashDistanceModel> data = ParkingApplication.getInstance().daoSession.getWashDistanceModelDao().queryBuilder().where(WashDistanceModelDao.Properties.SortType.eq("nearest")).list();
                if (null != data && data.size() > 0) {
                    for (WashDistanceModel info : data) {
                        PoiExtra poiExtra = new PoiExtra();
                        poiExtra.address = info.getEndPoint();
                        poiExtra.name = info.getName();
                        poiExtra.setId(info.getId());
                        poiExtra.setFee(info.getMemo());
                        poiExtra.setDeposit(info.getExtra());
                        LatLng latlng = new LatLng(Double.parseDouble(info.getLevel()),
                                Double.parseDouble(info.getRegion()));
                        poiExtra.location = latlng;
                        items.add(poiExtra);

                        MarkerOptions markeOption = new MarkerOptions()
                                .position(poiExtra.location)
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.marker))
                                .zIndex(1).draggable(true).perspective(true);

                        baiduMap.addOverlay(markeOption);
                    }
                }
            }
        }

        // The adapter is cleared before addAll so its contents equal items. When nothing was
        // found, the pager gets no adapter and a toast is shown instead.
        if(items!=null && items.size()>0) {
            pagerAdapter.clear();
            pagerAdapter.addAll(items);
            viewPager.setAdapter(pagerAdapter);
        }
        else
            NetworkUtils.showToast(this, "该地区没有找到合适的停车场或洗车场");
    }

    @Override
    public void onClick(View v){

        // Both back controls simply close the activity.
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.go_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 设置指定地图中心点
     *
     * @param point 中心点
     */
    private void setMapCenter(LatLng point) {

        // Builds a status that keeps the map's current zoom and changes only the target. For
        // example, at zoom 15 the map stays at 15 and recentres on the point.
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().target(point)
                        .zoom(baiduMap.getMapStatus().zoom).build());
        baiduMap.setMapStatus(statusUpdate);
    }

    /**
     * 打开停车场或洗车场详情
     */
    void openDetail(PoiExtra poiExtra) {
        // Park details receive the id under "parkId", and wash details receive it under "washId".
        // Both receive "fee" and "deposit", which hold whatever fields the loading branch stored
        // in those slots. For any other type, nothing is started.
        if (type.equals("park")) {
            Intent intent = new Intent(this, ParkingDetailActivity.class);
            intent.putExtra("parkId", poiExtra.getId());
            intent.putExtra("fee", poiExtra.getFee());
            intent.putExtra("deposit", poiExtra.getDeposit());
            startActivity(intent);
        } else if (type.equals("wash")) {
            Intent intent = new Intent(this, WashDetailActivity.class);
            intent.putExtra("washId", poiExtra.getId());
            intent.putExtra("fee", poiExtra.getFee());
            intent.putExtra("deposit", poiExtra.getDeposit());
            startActivity(intent);
        }
    }
}
