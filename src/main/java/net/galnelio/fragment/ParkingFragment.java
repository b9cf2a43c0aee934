/*
 * Shows the parking list tab: three child list fragments in a swipeable pager, chosen by swiping
 * or by three radio tabs. It also has a search button, a location text and a button that opens the
 * lists in map mode. selectTab keeps the radios and the pager page in step, and showTab exposes it
 * to other classes in the package. Setup runs once in onActivityCreated and relies on the host
 * being MainActivity. setLocationText updates the location text from outside, and its failure hint
 * is what onClick checks to decide whether to retry locating.
 */
package net.galnelio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.stats.agent.PageStatistics;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.base.BaseFragment;
import net.galnelio.fragment.parklist.PLowestPriceFragment;
import net.galnelio.fragment.parklist.PMaxRecommendFragment;
import net.galnelio.fragment.parklist.PNearestDistanceFragment;
import net.galnelio.main.ListMapActivity;
import net.galnelio.main.MainActivity;
import net.galnelio.main.SearchPOIActivity;
import net.vincent.utils.obj.MyViewPager;

/**
 * 停车场列表界面
 *
 */
public class ParkingFragment extends BaseFragment implements View.OnClickListener {

	private View rootView;
	private boolean initialized = false;

	private int screenWidth = 480;

	private Button searchBtn;
	private Button listBtn;
	private TextView locationTx;

	private RadioButton recommendRadio;
	private RadioButton lowestPriceRadio;
	private RadioButton nearestRadio;
	private MyViewPager viewPager;

	private PMaxRecommendFragment recommendFragment = null;
	private PLowestPriceFragment lowestPriceFragment = null;
	private PNearestDistanceFragment nearestFragment = null;
	List fragments;
	private ParkingPagerAdapter pagerAdapter;

	public ParkingFragment() {
	}

	/**
	 * Static entry point for classes in this package, which cannot call the private selectTab
	 * directly.
	 */
	static void showTab(ParkingFragment fragment, int index) {
		fragment.selectTab(index);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView and initialized persist on the instance, so a recreated view reuses the same
		// inflated layout and skips setup.
		if (rootView == null) {
			initialized = false;
			rootView = inflater.inflate(R.layout.tab_fragment_parking,
					container, false);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!initialized) {
			initialized = true;
			searchBtn = (Button) rootView.findViewById(R.id.parking_search_layout);
			searchBtn.setOnClickListener(this);
			locationTx = (TextView) rootView.findViewById(R.id.parking_location_text);
			// Starts with whatever address MainActivity currently holds.
			locationTx.setText(((MainActivity) getActivity()).currentAddress);
			locationTx.setOnClickListener(this);
			recommendRadio = (RadioButton) rootView.findViewById(R.id.recommended_tab);
			lowestPriceRadio = (RadioButton) rootView.findViewById(R.id.lowest_price_tab);
			nearestRadio = (RadioButton) rootView.findViewById(R.id.nearest_distance_tab);
			listBtn = (Button) rootView.findViewById(R.id.switch_mode_layout);
			recommendRadio.setOnClickListener(this);
			lowestPriceRadio.setOnClickListener(this);
			nearestRadio.setOnClickListener(this);
			listBtn.setOnClickListener(this);
			viewPager = (MyViewPager) rootView.findViewById(R.id.parking_viewpager);
			viewPager.setPagingEnabled(true);
			// Keeps one page on each side alive, so from the middle page all three lists stay
			// loaded.
			viewPager.setOffscreenPageLimit(1);
			recommendFragment = new PMaxRecommendFragment();
			lowestPriceFragment = new PLowestPriceFragment();
			nearestFragment = new PNearestDistanceFragment();
			// Pages are added in the order 0 recommended, 1 lowest price, 2 nearest, which are the
			// indices selectTab and the tab clicks use.
			if (fragments == null) {
				fragments = new ArrayList();
			}
			fragments.add(recommendFragment);
			fragments.add(lowestPriceFragment);
			fragments.add(nearestFragment);
			// The child fragment manager is used because the pages live inside this fragment.
			pagerAdapter = new ParkingPagerAdapter(ParkingFragment.this,
					getChildFragmentManager());
			viewPager.setAdapter(pagerAdapter);
			viewPager.setCurrentItem(0);
			viewPager.setOnPageChangeListener(new ParkingPageChangeListener(ParkingFragment.this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.parking_search_layout:
			Intent searchIntent = new Intent(getActivity(),
					SearchPOIActivity.class);
			searchIntent.putExtra("keyword", "停车场");
			searchIntent.putExtra("type", 201);
			getActivity().startActivity(searchIntent);
			break;
		case R.id.parking_location_text:
			// An empty location text or the failure hint means locating has not succeeded yet, so
			// a tap retries location; otherwise it opens POI search.
			if (locationTx.getText().toString().equals("") || locationTx.getText().toString().equals("获取位置失败，请点击刷新")) {
				((MainActivity) getActivity()).restartLocation();
			} else {
				((MainActivity) getActivity()).openSearchPoi();
			}
			break;
		case R.id.switch_mode_layout:
			Intent intent = new Intent(getActivity(), ListMapActivity.class);
			intent.putExtra("type", "park");
			// Passes the current page index, for example 1 on the lowest price list.
			intent.putExtra("position", viewPager.getCurrentItem());
			startActivity(intent);
			break;
		case R.id.recommended_tab:
			selectTab(0);
			break;
		case R.id.lowest_price_tab:
			selectTab(1);
			break;
		case R.id.nearest_distance_tab:
			selectTab(2);
			break;
		}
	}

	/**
	 * Each branch sets all three radios explicitly so exactly one is checked, then moves the
	 * pager; an index outside 0 to 2 changes nothing.
	 */
	private void selectTab(int index) {
		if (index == 0) {
			recommendRadio.setChecked(true);
			lowestPriceRadio.setChecked(false);
			nearestRadio.setChecked(false);
			viewPager.setCurrentItem(0);
		} else if (index == 1) {
			recommendRadio.setChecked(false);
			lowestPriceRadio.setChecked(true);
			nearestRadio.setChecked(false);
			viewPager.setCurrentItem(1);
		} else if (index == 2) {
			recommendRadio.setChecked(false);
			lowestPriceRadio.setChecked(false);
			nearestRadio.setChecked(true);
			viewPager.setCurrentItem(2);
		}
	}

	/**
	 * 显示当前位置
	 */
	public final void setLocationText(String address) {
		// Either text is only applied once the view exists.
		if (!"".equals(address)) {
			if (locationTx != null) {
				locationTx.setText(address);
			}
		} else if (locationTx != null) {
			locationTx.setText("获取位置失败，请点击刷新");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page statistics start here and end in onPause, bracketing the time the fragment is
		// resumed.
		PageStatistics.onPageStart("ParkingFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		PageStatistics.onPageEnd("ParkingFragment");
	}
}
