/*
 * Shows a map and runs nearby place searches around a fixed coordinate, showing each successful
 * result both as map markers and as pages in a pager. initViews reads the intent's "search",
 * "keyword" and "type" extras. Outside search mode it searches the passed keyword at once; in
 * search mode the visible search button opens the history fragment instead. searchKeyword records
 * the keyword in the history table, hides the history and starts a nearby search, whose answer
 * arrives in onGetPoiResult. poiSearch is created in initViews and released in onDestroy.
 */
package net.galnelio.main;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;

import com.stats.agent.PageStatistics;

import dao.DaoManager;

import greendao.SearchHistoryModel;
import greendao.SearchHistoryModelDao;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.base.BaseFragmentActivity;
import net.galnelio.fragment.SearchHistoryFragment;
import net.galnelio.model.PoiModel;
import net.vincent.utils.DateUtils;
import net.vincent.utils.NetworkUtils;

/**
 * 地点搜索 / Searching POI
 */
public class SearchPOIActivity extends BaseFragmentActivity implements View.OnClickListener,
        OnGetPoiSearchResultListener, OnGetSuggestionResultListener {

    // Search components
    PoiSearch poiSearch = null;
    private SuggestionSearch suggestionSearch = null;
    BaiduMap baiduMap = null;
    private MapView mapView = null;
    private AutoCompleteTextView keywordInput = null;
    private ArrayAdapter suggestAdapter = null;
    private int pageIndex = 0;

    // Map Fragment
    private SupportMapFragment mapFragment = null;
    private SearchHistoryFragment historyFragment = null;

    // View Pager
    ViewPager viewPager;
    PoiPagerAdapter pagerAdapter;

    // Search key
    private String keyword = "";
    /**
     * Set from the "type" extra, and -1 when that extra is absent.
     */
    private int searchType = -1;
    /**
     * True when the intent's "search" flag is set; the page then waits for input instead of
     * searching at once, and searchKeyword shows the keyword on the search button.
     */
    private boolean isSearchMode = false;
    /**
     * Holds the places of the last successful result and is replaced as a whole on each one.
     */
    List poiList = new ArrayList<PoiInfo>();
    // Latitude & Longitude
    protected String latitude = "";
    /**
     * Both coordinates are kept as strings and parsed with Double.valueOf wherever a LatLng is
     * built; if either is empty, searchKeyword skips the nearby search.
     */
    protected String longitude = "";

    /**
     * Assigned by SearchPOIActivity$$ViewBinder, not in this class; initViews calls
     * setOnClickListener on it, so binding has to happen first.
     */
    Button topCityBtn;
    // Title bar
    private LinearLayout backLayout;

    private FrameLayout searchContainer;
    private Button searchBtn;

    public SearchHistoryModelDao historyDao;

    // Copies the POI's fields into a model object
    static PoiModel toPoiModel(PoiInfo info) {
        // A null info or info.location throws NullPointerException; the fields are copied without
        // any check or conversion.
        PoiModel poiModel = new PoiModel();
        poiModel.setName(info.name);
        poiModel.setAddress(info.address);
        poiModel.setPhone(info.phoneNum);
        poiModel.setPostCode(info.postCode);
        poiModel.setUid(info.uid);
        poiModel.setLatitude(info.location.latitude);
        poiModel.setLongitude(info.location.longitude);
        return poiModel;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search_location;
    }


    @Override
    public final void initViews() {
        historyDao = DaoManager.getSearchHistoryDao();

        topCityBtn.setOnClickListener(this);

        // Fixed start coordinate; the map centring and every nearby search here use these values,
        // not a device location.
        latitude = "23.1270520000";
        longitude = "113.3312670000";

        searchBtn = (Button) findViewById(R.id.btn_search);
        searchBtn.setOnClickListener(this);
        searchContainer = (FrameLayout) findViewById(R.id.layout_search);

        isSearchMode = getIntent().getBooleanExtra("search", false);


        backLayout = (LinearLayout) findViewById(R.id.layout_back);
        backLayout.setOnClickListener(this);


        keyword = getIntent().getStringExtra("keyword");
        searchType = getIntent().getIntExtra("type", -1);

        // The listener must be set before any search, since results come back only through
        // onGetPoiResult and onGetPoiDetailResult.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        baiduMap = mapFragment.getBaiduMap();

        // 地图初始化
        LatLng center = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        // Centres the map at zoom 18 on the fixed coordinate before any results arrive; a
        // successful search later refits the view with zoomToSpan.
        MapStatus mapStatus = new MapStatus.Builder().target(center).zoom(18).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(mapStatusUpdate);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The adapter is built now but set on the pager only after the first successful result, so
        // the pager stays empty until then.
        pagerAdapter = new PoiPagerAdapter(this, this);
        viewPager.setOnPageChangeListener(new PoiPageChangeListener(this));


        // In search mode the title is "搜索". Otherwise the keyword is appended, so "park" gives
        // "搜索park", and that keyword is searched right away; an empty keyword only shows a
        // not-found toast.
        if (isSearchMode) {
            searchBtn.setVisibility(View.VISIBLE);
            setTitleText("搜索");
        } else {
            searchBtn.setVisibility(View.GONE);
            setTitleText("搜索" + keyword);
            if (!"".equals(keyword)) {
                searchKeyword(keyword);
            } else {
                NetworkUtils.showToast(this, "抱歉，没有找到任何地址。");
            }
        }
    }

    /**
     * Hides the history first, then touches the keyword's history row. limit(1) takes the first
     * match only; an existing row gets its time refreshed, and otherwise a new row is inserted.
     * Repeating a keyword therefore updates its time instead of adding a second row.
     */
    public final void searchKeyword(String keyword) {
        showHistory(true);
        // Check record
        List<SearchHistoryModel> list = historyDao.queryBuilder().where(
                SearchHistoryModelDao.Properties.Keyword.eq(keyword)).limit(1).list();
        if (list != null && list.size() > 0) {
            SearchHistoryModel historyModel = list.get(0);
            historyModel.setTime(DateUtils.formatTime(System.currentTimeMillis()));
            historyDao.update(historyModel);
        } else {
            SearchHistoryModel historyModel = new SearchHistoryModel();
            historyModel.setTime(DateUtils.formatTime(System.currentTimeMillis()));
            historyModel.setKeyword(keyword);
            historyDao.insertOrReplace(historyModel);
        }
        // In search mode the keyword replaces the button text and the input container is hidden.
        if (isSearchMode) {
            searchBtn.setText(keyword);
            searchContainer.setVisibility(View.GONE);
        }
        // Nearby search with radius 5000 around the fixed point; both coordinate strings must
        // parse as doubles.
        if (!"".equals(latitude) && !"".equals(longitude)) {
            poiSearch.searchNearby(new PoiNearbySearchOption().keyword(keyword)
                    .location(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude))).radius
                            (5000));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top_city: {
                Intent intent = new Intent(this, SelectCityActivity.class);
                // Request code 4101 goes to the city picker; onActivityResult passes every result
                // straight to the superclass.
                startActivityForResult(intent, 4101);
                break;
            }
            case R.id.btn_search: {
                // Opens the history fragment; this button is visible only in search mode.
                showHistory(false);
                break;
            }
            case R.id.layout_back: {
                finish();
                break;
            }
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Shows or hides the search history
    private void showHistory(boolean hide) {
        // With hide true, pops the back stack up to and including the "SearchHistory" entry, but
        // only once this activity has created historyFragment. With hide false, shows the fragment
        // tagged "History" if the manager still holds it. Otherwise it adds historyFragment,
        // created once and then reused, under that tag and pushes a "SearchHistory" entry, so Back
        // also removes it.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (hide) {
            if (historyFragment != null) {
                getSupportFragmentManager().popBackStack("SearchHistory", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

        } else {
            SearchHistoryFragment fragment = (SearchHistoryFragment) getSupportFragmentManager().findFragmentByTag("History");
            if (fragment != null) {
                transaction.show(fragment).commit();
            } else {
                if (historyFragment == null) {
                    historyFragment = new SearchHistoryFragment();
                }
                transaction.add(R.id.layout_search_info, historyFragment, "History").
                        addToBackStack("SearchHistory").commit();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the search object before the superclass teardown.
        poiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result and RESULT_NOT_FOUND share one toast and stop; error codes other than the
        // three handled here show nothing.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            NetworkUtils.showToast(this, "未找到结果。");
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Old markers are cleared before the new overlay is drawn. The overlay also handles
            // marker clicks, and zoomToSpan fits the view to all result points.
            baiduMap.clear();
            PoiOverlay overlay = new SearchPoiOverlay(this, baiduMap);
            baiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(poiResult);
            overlay.addToMap();
            overlay.zoomToSpan();

            // Pager data is replaced with the new list and the adapter is set again, which also
            // covers the first result, when the pager had no adapter yet.
            poiList = poiResult.getAllPoi();
            pagerAdapter.clearData();
            pagerAdapter.notifyData(poiList);
            viewPager.setAdapter(pagerAdapter);
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // For an ambiguous keyword, each suggested city is appended with its own comma, so
            // cities A and B give "在A,B,找到结果".
            String strInfo = "在";
            for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            NetworkUtils.showToast(this, strInfo);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        // Only failures are reported; a successful detail result is not used.
        if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
            NetworkUtils.showToast(this, "抱歉，未找到结果");
        }
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Statistics start here and end in onPause under the same page name, keeping the two calls
        // paired.
        PageStatistics.onPageStart("SearchPOIActivity");
        PageStatistics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("SearchPOIActivity");
        PageStatistics.onPause(this);
    }
}
