/*
 * Hosts the user's car-wash bookings as four pages in a view pager: all, unpaid, in progress and
 * awaiting comment. The four radio buttons and the pager are kept in step by selectTab.
 * currentIndex tells refreshCurrentFragment which page to reload. Public helpers load an order
 * list from the server into a given state view and open navigation, order detail, payment or
 * comment screens for a WashOrder. When the payment or comment screen returns, onActivityResult
 * reloads the current page.
 */
package net.galnelio.main;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.stats.agent.PageStatistics;
import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BaiduNaviManager;

import greendao.WashOrder;
import greendao.WashOrderModelDao;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.api.GenericPostTask;
import net.galnelio.base.BaseFragmentActivity;
import net.galnelio.fragment.orderwash.OrderWashAllFragment;
import net.galnelio.fragment.orderwash.OrderWashIngFragment;
import net.galnelio.fragment.orderwash.OrderWashNotCommentFragment;
import net.galnelio.fragment.orderwash.OrderWashNotPayFragment;
import net.galnelio.pay.PayActivity;
import net.galnelio.pay.PrepaidBalanceActivity;
import net.vincent.utils.MutilStateView.MultiStateView;
import net.vincent.utils.obj.MyViewPager;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MyWashBookingActivity extends BaseFragmentActivity implements View.OnClickListener {
    WashOrderModelDao orderDao;
    private TextView titleTx;
    private LinearLayout backLayout;
    /**
     * One radio per pager page. selectTab checks exactly one of them for indices 0 to 3.
     */
    private RadioButton allRadio, notPayRadio, ingRadio, notCommentRadio;
    private MyViewPager viewPager;
    private WashBookingPagerAdapter pagerAdapter;
    /**
     * Package-private page index read by refreshCurrentFragment. It is set to 0 in initViews, and
     * selectTab does not write it.
     */
    int currentIndex = 0;
    /**
     * Stays 0 when getUid() returns an empty string.
     */
    long userId = 0;

    private OrderWashAllFragment allFragment = null;
    private OrderWashNotPayFragment notPayFragment = null;
    private OrderWashIngFragment ingFragment = null;
    private OrderWashNotCommentFragment notCommentFragment = null;
    List fragmentList;
    String statusName = "";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_wash_booking;
    }

    @Override
    public final void initViews() {
        titleTx = (TextView) findViewById(R.id.text_title);
        titleTx.setText("我的洗车预约");
        orderDao = app.daoSession.getWashOrderModelDao();
        String uid = getUid();
        // Guards the parse, since Long.parseLong would throw on an empty uid.
        if (!"".equals(uid)) {
            userId = Long.parseLong(uid);
        }
        backLayout = (LinearLayout) findViewById(R.id.head_back);
        backLayout.setOnClickListener(this);
        allRadio = (RadioButton) findViewById(R.id.radio_all);
        notPayRadio = (RadioButton) findViewById(R.id.radio_no_pay);
        ingRadio = (RadioButton) findViewById(R.id.radio_ing);
        notCommentRadio = (RadioButton) findViewById(R.id.radio_waiting_comment);
        allRadio.setOnClickListener(this);
        notPayRadio.setOnClickListener(this);
        ingRadio.setOnClickListener(this);
        notCommentRadio.setOnClickListener(this);
        viewPager = (MyViewPager) findViewById(R.id.view_pager);
        allFragment = new OrderWashAllFragment();
        notPayFragment = new OrderWashNotPayFragment();
        ingFragment = new OrderWashIngFragment();
        notCommentFragment = new OrderWashNotCommentFragment();
        if (fragmentList == null) {
            fragmentList = new ArrayList();
        }
        // The order of these adds gives the page positions 0 to 3, the same indices used by
        // selectTab and refreshCurrentFragment.
        fragmentList.add(allFragment);
        fragmentList.add(notPayFragment);
        fragmentList.add(ingFragment);
        fragmentList.add(notCommentFragment);
        pagerAdapter = new WashBookingPagerAdapter(MyWashBookingActivity.this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        currentIndex = 0;
        // The page-change listener is handed this activity so it can act on the activity's state.
        viewPager.setOnPageChangeListener(new WashPageChangeListener(MyWashBookingActivity.this));
    }


    /**
     * Maps a tab index to one checked radio plus the matching pager page. For example, index 2
     * checks only ingRadio and shows page 2. Any index outside 0 to 3 changes nothing.
     */
    void selectTab(int index) {
        if (index == 0) {
            allRadio.setChecked(true);
            notPayRadio.setChecked(false);
            ingRadio.setChecked(false);
            notCommentRadio.setChecked(false);
            viewPager.setCurrentItem(0);
        } else if (index == 1) {
            allRadio.setChecked(false);
            notPayRadio.setChecked(true);
            ingRadio.setChecked(false);
            notCommentRadio.setChecked(false);
            viewPager.setCurrentItem(1);
        } else if (index == 2) {
            allRadio.setChecked(false);
            notPayRadio.setChecked(false);
            ingRadio.setChecked(true);
            notCommentRadio.setChecked(false);
            viewPager.setCurrentItem(2);
        } else if (index == 3) {
            allRadio.setChecked(false);
            notPayRadio.setChecked(false);
            ingRadio.setChecked(false);
            notCommentRadio.setChecked(true);
            viewPager.setCurrentItem(3);
        }
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen, and each radio forwards its fixed index to selectTab.
        switch (v.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.radio_all:
                selectTab(0);
                break;
            case R.id.radio_no_pay:
                selectTab(1);
                break;
            case R.id.radio_ing:
                selectTab(2);
                break;
            case R.id.radio_waiting_comment:
                selectTab(3);
                break;
        }
    }

    /**
     * BNaviPoint takes longitude before latitude, so the arguments are swapped here on purpose.
     * The end point is in BD09_MC coordinates, and the start point comes from getNaviPoint().
     */
    public final void launchNavigation(double latitude, double longitude, String desc) {
        BNaviPoint endPoint = new BNaviPoint(longitude, latitude, desc, BNaviPoint.CoordinateType.BD09_MC);
        BaiduNaviManager.getInstance().launchNavigator(MyWashBookingActivity.this, getNaviPoint(), endPoint, 2, true, 1, new WashNavigationCallback(this));
    }

    /**
     * The detail screen is keyed only by the order number, passed as "OrderCode".
     */
    public final void openOrderDetail(WashOrder order) {
        Intent detailIntent = new Intent(MyWashBookingActivity.this, WashOrderDetailActivity.class);
        detailIntent.putExtra("OrderCode", order.getOrderNo());
        startActivity(detailIntent);
    }

    /**
     * Opens PayActivity for a result with request code 512, passing the order number as
     * "ordercode" and the type "wash".
     */
    public final void openPayment(WashOrder order) {
        Intent payIntent = new Intent(MyWashBookingActivity.this, PayActivity.class);
        payIntent.putExtra("price", order.getAddress());
        payIntent.putExtra("ordercode", order.getOrderNo());
        payIntent.putExtra("productName", order.getCustomerName());
        payIntent.putExtra("productDetail", order.getCustomerName());
        payIntent.putExtra("type", "wash");
        startActivityForResult(payIntent, 512);
    }

    /**
     * Opens SendCommentActivity for a result with request code 768, passing the order number and
     * the type "wash".
     */
    public final void openComment(WashOrder order) {
        Intent commentIntent = new Intent(MyWashBookingActivity.this, SendCommentActivity.class);
        commentIntent.putExtra("orderCode", order.getOrderNo());
        commentIntent.putExtra("type", "wash");
        startActivityForResult(commentIntent, 768);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, is compared with 768 and 512. A reload therefore
        // happens only when the returning screen finishes with one of those values as its result
        // code.
        if (resultCode == 768 || resultCode == 512) {
            // An empty status name is passed, which only the all-orders page receives.
            refreshCurrentFragment("");
        } else if (resultCode == 513 && data != null && !data.getBooleanExtra("type", true)) {
            // 去充值 on the pay screen opens the top-up, as POrderSelectTimeActivity does
            startActivity(new Intent(MyWashBookingActivity.this, PrepaidBalanceActivity.class));
        }
    }


    /**
     * Posts one page request for wash orders. The result is handled by WashOrderLoadCallback,
     * which is given this activity and the caller's state view. The statusName parameter shadows
     * the field of the same name.
     */
    public final void loadOrderList(final MultiStateView mMultiStateView, String statusName, final String timestamp) {
        // The "refreshow" preference is reset to false before every request, whatever the reply
        // turns out to be.
        prefs.put("refreshow", false);
        List<NameValuePair> pairList = new ArrayList<>();
        //固定的用户经纬度
        NameValuePair lat = new BasicNameValuePair("userLat", "23.1270520000");
        NameValuePair lng = new BasicNameValuePair("userLng", "113.3312670000");
        NameValuePair nvp = new BasicNameValuePair("timestamp", timestamp);

        // Four parameters are always sent: fixed latitude, fixed longitude, the caller's timestamp
        // and the status name.
        NameValuePair stateName = new BasicNameValuePair("statusName", statusName);

        pairList.add(lat);
        pairList.add(lng);
        pairList.add(nvp);
        pairList.add(stateName);
        //查询我的洗车订单列表
        GenericPostTask washOrderTask = new GenericPostTask(MyWashBookingActivity.this, getSession(), "/api/my/order/washList", pairList, false, new WashOrderLoadCallback(MyWashBookingActivity.this,mMultiStateView));
        washOrderTask.execute("GetMyWashAllOrderList");
    }

    /**
     * 刷新当前页fragment列表
     */
    public final void refreshCurrentFragment(String statusName) {
        // Reloads only the page at currentIndex, and only if that fragment exists, has a view and
        // the view is VISIBLE; otherwise nothing happens. Only the all-orders page takes the
        // status name, and the other three reload without it.
        if (currentIndex == 0) {
            if (allFragment != null && allFragment.getView() != null && allFragment.getView().getVisibility() == View.VISIBLE) {
                allFragment.loadOrders(statusName);
            }
        } else if (currentIndex == 1) {
            if (notPayFragment != null && notPayFragment.getView() != null && notPayFragment.getView().getVisibility() == View.VISIBLE) {
                notPayFragment.loadOrders();
            }
        } else if (currentIndex == 2) {
            if (ingFragment != null && ingFragment.getView() != null && ingFragment.getView().getVisibility() == View.VISIBLE) {
                ingFragment.loadOrders();
            }
        } else if (currentIndex == 3) {
            if (notCommentFragment != null && notCommentFragment.getView() != null && notCommentFragment.getView().getVisibility() == View.VISIBLE) {
                notCommentFragment.loadOrders();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics use the fixed name "MyWashBookingActivity". onPause ends the same page
        // name, so the two must stay paired.
        PageStatistics.onPageStart("MyWashBookingActivity");
        PageStatistics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("MyWashBookingActivity");
        PageStatistics.onPause(this);
    }
}
