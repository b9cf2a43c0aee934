/*
 * Shows the user's parking orders on three pages (all, in progress and finished), switched by
 * radio buttons or by a page-change listener. It can also start navigation to a location and open
 * the screens for sending or viewing an order's comments. When an activity returns result code
 * 768, the fragment matching currentPage reloads its orders from the local database. Page start
 * and end are reported to the statistics agent in onResume and onPause under the activity's name.
 */
package net.galnelio.main;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BaiduNaviManager;
import com.stats.agent.PageStatistics;

import java.util.ArrayList;
import java.util.List;

import greendao.OrderInfo;
import net.galnelio.R;
import net.galnelio.base.BaseFragmentActivity;
import net.galnelio.fragment.orderpark.OrderParkingAllFragment;
import net.galnelio.fragment.orderpark.OrderParkingFinishFragment;
import net.galnelio.fragment.orderpark.OrderParkingIngFragment;
import net.vincent.utils.obj.MyViewPager;

/**
 * 停车预约管理界面
 */
public class MyParkingBookingActivity extends BaseFragmentActivity implements View.OnClickListener
{
	private RadioButton allRadio, ingRadio, finishRadio;
	private MyViewPager viewPager;
	private OrderPagerAdapter pagerAdapter;
	/**
	 * Holds the three page fragments in tab order: all, in progress, finished.
	 */
	List fragments;
	/**
	 * onActivityResult reads it to choose which fragment reloads; initViews sets it to 0.
	 */
	int currentPage = 0;
	private LinearLayout backLayout;
	private TextView titleView;
	private OrderParkingAllFragment allFragment = null;
	private OrderParkingIngFragment ingFragment = null;
	private OrderParkingFinishFragment finishFragment = null;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_my_parking_booking;
	}

	@Override
	public final void initViews()
	{
		titleView = (TextView) findViewById(R.id.textTitle);
		titleView.setText("我的停车预约");

		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		backLayout.setOnClickListener(this);

		allRadio = (RadioButton) findViewById(R.id.radio_button_all);
		ingRadio = (RadioButton) findViewById(R.id.radio_button_ing);
		finishRadio = (RadioButton) findViewById(R.id.radio_button_finish);
		allRadio.setOnClickListener(this);
		ingRadio.setOnClickListener(this);
		finishRadio.setOnClickListener(this);

		viewPager = (MyViewPager) findViewById(R.id.orderPager);

		allFragment = new OrderParkingAllFragment();
		ingFragment = new OrderParkingIngFragment();
		finishFragment = new OrderParkingFinishFragment();
		if (fragments == null)
			fragments = new ArrayList();
		fragments.add(allFragment);
		fragments.add(ingFragment);
		fragments.add(finishFragment);

		pagerAdapter = new OrderPagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		currentPage = 0;
		//页面切换监听器
		BookingPageChangeListener changeListener = new BookingPageChangeListener(this);
		// The listener is given this activity so page changes can be handled by it.
		viewPager.setOnPageChangeListener(changeListener);
	}

	void selectTab(int position) {
		// Sets every radio button explicitly and moves the pager; any position other than 0, 1 or
		// 2 changes nothing.
		if(position == 0) {
			allRadio.setChecked(true);
			ingRadio.setChecked(false);
			finishRadio.setChecked(false);
			viewPager.setCurrentItem(0);
		}else if(position == 1) {
			allRadio.setChecked(false);
			ingRadio.setChecked(true);
			finishRadio.setChecked(false);
			viewPager.setCurrentItem(1);
		}else if(position == 2) {
			allRadio.setChecked(false);
			ingRadio.setChecked(false);
			finishRadio.setChecked(true);
			viewPager.setCurrentItem(2);
		}
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.radio_button_all:
				selectTab(0);
				break;
			case R.id.radio_button_ing:
				selectTab(1);
				break;
			case R.id.radio_button_finish:
				selectTab(2);
				break;
			case R.id.layout_back:
				finish();
				break;
		}
	}

	//导航
	public final void launchNavigation(double latitude, double longitude, String name) {
		// The point is built longitude first; the start point comes from getNaviPoint, and
		// ParkingNavigationCallback gets the result.
		BNaviPoint endNode = new BNaviPoint(longitude, latitude, name,
				BNaviPoint.CoordinateType.BD09_MC);
		BaiduNaviManager.getInstance().launchNavigator(this,
				getNaviPoint(), endNode, 2,
				true,
				1,
				new ParkingNavigationCallback(this));
	}

	//评价
	public final void openSendComment(OrderInfo parkingOrder)
	{
		Intent intent = new Intent(this, SendCommentActivity.class);
		intent.putExtra("orderCode", parkingOrder.getOrderCode());
		intent.putExtra("type", "park");
		// Started with request code 768, the same number onActivityResult compares with the result
		// code.
		startActivityForResult(intent, 768);
	}

	//查看评论
	public final void openCommentList(OrderInfo parkingOrder)
	{
		Intent intent = new Intent(this, CommentListActivity.class);
		// The order id is passed as a string together with type "park".
		intent.putExtra("id", String.valueOf(parkingOrder.getId()));
		intent.putExtra("type", "park");
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Example: a result code of 768 while currentPage is 1 makes the in-progress fragment
		// reload; any other code reloads nothing.
		if (resultCode == 768)
		{
			if (currentPage == 0)
				allFragment.loadOrdersFromDb();
			else if (currentPage == 1)
				ingFragment.loadOrdersFromDb();
			else if (currentPage == 2)
				finishFragment.loadOrdersFromDb();
		}
	}
	//页面统计
	@Override
	public void onResume()
	{
		super.onResume();
		// The page name here must match the one passed to onPageEnd in onPause so the two calls
		// pair up.
		PageStatistics.onPageStart("MyParkingBookingActivity");
		PageStatistics.onResume(this);
	}
	@Override
	public void onPause()
	{
		super.onPause();
		PageStatistics.onPageEnd("MyParkingBookingActivity");
		PageStatistics.onPause(this);
	}
}
