/*
 * Shows three list pages (WMaxRecommendFragment, WLowestPriceFragment, WNearestDistanceFragment)
 * behind radio tabs, under a location header. The root view is inflated once and cached, and
 * onActivityCreated binds widgets and builds the pager only once, with positions 0, 1 and 2
 * matching the three radios. selectTab keeps the radios and the pager in step on tab taps. The
 * header either restarts location or opens POI search, depending on the text that setLocation
 * writes.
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
import net.galnelio.fragment.washlist.WLowestPriceFragment;
import net.galnelio.fragment.washlist.WMaxRecommendFragment;
import net.galnelio.fragment.washlist.WNearestDistanceFragment;
import net.galnelio.main.ListMapActivity;
import net.galnelio.main.MainActivity;
import net.vincent.utils.obj.MyViewPager;

public class WashFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * False until onActivityCreated has bound the widgets and built the pager; reset only when a
	 * new root view is inflated.
	 */
	private boolean initialized = false;

	private int screenWidth = 480; //默认分辨率
	
	private TextView locationText;
	private Button listMapButton;
	private MyViewPager viewPager;
	private RadioButton maxRecommendRadio;
	private RadioButton lowestPriceRadio;
	private RadioButton nearestRadio;

	private View rootView;
	
	/**
	 * Package-visible; filled in the order recommend, lowest price, nearest, which is the same
	 * order as selectTab's positions 0 to 2.
	 */
	List fragmentList;
	private WashPagerAdapter pagerAdapter;
	
	private WMaxRecommendFragment maxRecommendFragment = null;
	private WLowestPriceFragment lowestPriceFragment = null;
	private WNearestDistanceFragment nearestDistanceFragment = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate only the first time; later calls reuse the same view tree.
		if (rootView == null) {
			initialized = false;
			rootView = inflater.inflate(R.layout.fragment_wash,
					container, false);
		}

		// detach the cached root view from its old parent
		ViewGroup parent = (ViewGroup) rootView.getParent();
		// The returned view is added to a new container, and a view can have only one parent, so
		// the old parent must release it first.
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Runs once per inflated root view, so the pages and listeners are not built twice for the
		// cached view.
		if (initialized == false) {
			initialized = true;

			listMapButton = (Button) rootView.findViewById(R.id.lists_button);
			listMapButton.setOnClickListener(this);
			
			locationText = (TextView) rootView.findViewById(R.id.location_text);
			// Shows whatever address MainActivity holds at setup time; later changes arrive
			// through setLocation.
			locationText.setText(((MainActivity) getActivity()).currentAddress);
			locationText.setOnClickListener(this);
			maxRecommendRadio = (RadioButton) rootView.findViewById(R.id.max_recommend_button);
			lowestPriceRadio = (RadioButton) rootView.findViewById(R.id.lowest_price_button);
			nearestRadio = (RadioButton) rootView.findViewById(R.id.nearest_button);
			
			maxRecommendRadio.setOnClickListener(this);
			lowestPriceRadio.setOnClickListener(this);
			nearestRadio.setOnClickListener(this);
			
			viewPager = (MyViewPager) rootView.findViewById(R.id.viewpager);
	        viewPager.setPagingEnabled(true);  //设置是否可以滑动
	        // Keeps one page alive on each side of the current one: from page 0, page 1 stays
	        // alive, and from page 1 both 0 and 2 do.
	        viewPager.setOffscreenPageLimit(1);
        // fragment list
	        maxRecommendFragment = new WMaxRecommendFragment();
	        lowestPriceFragment = new WLowestPriceFragment();
	        nearestDistanceFragment = new WNearestDistanceFragment();
	        // The list is created only when absent and is then appended to.
	        if (fragmentList == null) {
	        	fragmentList = new ArrayList();
	        }
	        fragmentList.add(maxRecommendFragment);
	        fragmentList.add(lowestPriceFragment);
	        fragmentList.add(nearestDistanceFragment);
	        
	        // The child fragment manager is used because the pages live inside this fragment.
	        pagerAdapter = new WashPagerAdapter(this, getChildFragmentManager());
	        viewPager.setAdapter(pagerAdapter);
	        
	        viewPager.setCurrentItem(0);
	        // The listener is attached after setCurrentItem(0), so selecting the first page does
	        // not reach it.
	        viewPager.setOnPageChangeListener(new WashPageChangeListener(this));
		}
	}

	@Override
	public void onClick(View v) {
		// One intent serves whichever case runs; tab and header taps leave it unused.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.lists_button:
			intent.setClass(getActivity(), ListMapActivity.class);
			intent.putExtra("type", "wash");
			// The pager's current index, 0 to 2, is sent along so ListMapActivity receives which
			// page was showing.
			intent.putExtra("position", viewPager.getCurrentItem());
			startActivity(intent);
			break;
		// An empty header, or the failure hint that setLocation writes for an empty address,
		// restarts location; any other text opens POI search.
		case R.id.location_text:
			//search poi
			if (locationText.getText().toString().equals("") || locationText.getText().toString().equals("获取位置失败，请点击刷新")) {
				((MainActivity) getActivity()).restartLocation();
			}
			else {
				((MainActivity) getActivity()).openSearchPoi();
			}
			break;
		case R.id.max_recommend_button:
			selectTab(0);
			break;
		case R.id.lowest_price_button:
			selectTab(1);
			break;
		case R.id.nearest_button:
			selectTab(2);
			break;
		}
	}
	
	/**
	 * Checks only the radio at pos, unchecks the other two and moves the pager to pos. For
	 * example, pos 1 checks the lowest-price radio and shows page 1; any pos outside 0 to 2
	 * changes nothing.
	 */
	void selectTab(int pos) {
		if (pos == 0) {
			maxRecommendRadio.setChecked(true);
			lowestPriceRadio.setChecked(false);
			nearestRadio.setChecked(false);
			viewPager.setCurrentItem(0);
		} else if (pos == 1){
			maxRecommendRadio.setChecked(false);
			lowestPriceRadio.setChecked(true);
			nearestRadio.setChecked(false);
			viewPager.setCurrentItem(1);
		} else if (pos == 2){
			maxRecommendRadio.setChecked(false);
			lowestPriceRadio.setChecked(false);
			nearestRadio.setChecked(true);
			viewPager.setCurrentItem(2);
		}
	}

	/**
	 * An empty address shows a retry hint; tapping that hint restarts location.
	 */
	public final void setLocation(String address) {
		// locationText is null until onActivityCreated binds it, so an update arriving earlier is
		// dropped, and setup reads MainActivity.currentAddress instead.
		if (!"".equals(address)) {
			if (locationText != null) {
				locationText.setText(address);
			}
		} else if (locationText != null) {
			locationText.setText("获取位置失败，请点击刷新");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Start and end calls under the same tag bracket the time this screen spends in the
		// foreground.
		PageStatistics.onPageStart("WashFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		PageStatistics.onPageEnd("WashFragment");
	}

}
