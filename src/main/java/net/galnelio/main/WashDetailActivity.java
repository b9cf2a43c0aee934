/*
 * Shows one car-wash site chosen by the "washId" extra. initViews binds the views and tries the
 * local WashDetailModel cache first. On a miss it starts WashDetailTask, whose WashDetailCallback
 * stores the result in washModel and calls showWashDetail. showWashDetail fills the texts, the
 * service list and the image banner from washModel and the service and image rows cached for
 * washId. The call and navigation buttons need washModel and show a toast until it is set.
 */
package net.galnelio.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.slideview.BaseSliderView;
import cn.lightsky.infiniteindicator.slideview.DefaultSliderView;

import greendao.WashDetailImgModel;
import greendao.WashDetailImgModelDao;
import greendao.WashDetailModel;
import greendao.WashDetailModelDao;
import greendao.WashDetailServiceModelDao;

import java.util.List;

import net.galnelio.R;
import net.galnelio.adapter.RadioListAdapter;
import net.galnelio.api.WashDetailTask;
import net.galnelio.base.BaseFragmentActivity;
import net.vincent.utils.NetworkUtils;

/**
 * 洗车场详情页
 */
public class WashDetailActivity extends BaseFragmentActivity {
	private TextView nameText;
	private TextView addressText;
	private TextView priceText;
	private TextView phoneText;
	private TextView descText;
	private RadioListAdapter serviceAdapter;

	/**
	 * 0 when the intent has no "washId" extra; every cache query and the task use this id.
	 */
	long washId = 0L;
	/**
	 * Null until a cached or fetched model arrives; the click handler checks it before dialing or
	 * navigating.
	 */
	WashDetailModel washModel = null;

	@Override
	public int getLayoutId() {
		return R.layout.activity_wash_detail;
	}

	@Override
	public void initViews() {
		findViewById(R.id.layout_back).setOnClickListener(this);
		setTitleText("洗车场详情");

		washId = getIntent().getLongExtra("washId", 0);

		nameText = (TextView) findViewById(R.id.text_wash_detail_name);
		addressText = (TextView) findViewById(R.id.text_wash_detail_address);
		priceText = (TextView) findViewById(R.id.text_wash_detail_price);
		phoneText = (TextView) findViewById(R.id.text_wash_detail_phone);
		descText = (TextView) findViewById(R.id.text_wash_detail_desc);
		findViewById(R.id.layout_wash_detail_tel).setOnClickListener(this);
		findViewById(R.id.layout_wash_detail_nav).setOnClickListener(this);

		RecyclerView serviceList = (RecyclerView) findViewById(R.id.recycler_wash_detail_services);
		serviceList.setLayoutManager(new LinearLayoutManager(this));
		serviceAdapter = new RadioListAdapter(this);
		serviceList.setAdapter(serviceAdapter);

		//find local wash detail first
		List<WashDetailModel> localModelList = washDetailDao.queryBuilder().where(WashDetailModelDao.Properties.Id.eq(washId)).limit(1).list();
		// The query is limited to one row, so only the first match is used; a hit shows the cached
		// row without any network call.
		if (localModelList != null && localModelList.size() > 0) {
			washModel = localModelList.get(0);
			showWashDetail();
		} else {
			// The task gets all three DAOs, so the site, its images and its services are cached
			// before the callback shows them.
			WashDetailTask detailTask = new WashDetailTask(this, String.valueOf(washId), washDetailDao, washDetailImgDao, washDetailServiceDao, new WashDetailCallback(this));
			detailTask.executeCompat("GetWashDetail");
		}
	}

	void showWashDetail() {
		nameText.setText(washModel.getName());
		addressText.setText(washModel.getAddress());
		// Appends the currency label string, so a price of 25 shows as 25 followed by that label.
		priceText.setText(washModel.getPrice() + getString(R.string.popup_yuan));
		phoneText.setText(washModel.getPhone());
		descText.setText(washModel.getDesc());
		// the task stores the wash's services under its id
		List services = washDetailServiceDao.queryBuilder().where(WashDetailServiceModelDao.Properties.WashId.eq(washId)).list();
		// addItems adds to whatever the adapter already holds, then the list is redrawn.
		serviceAdapter.addItems(services);
		serviceAdapter.notifyDataSetChanged();
		// the wash's images as a lot's detail shows them, or the banner art when it has none
		InfiniteIndicatorLayout bannerLayout = (InfiniteIndicatorLayout) findViewById(R.id.infinite_indicator_wash_detail);
		List<WashDetailImgModel> images = washDetailImgDao.queryBuilder().where(WashDetailImgModelDao.Properties.WashId.eq(washId)).list();
		for (WashDetailImgModel image : images) {
			bannerLayout.addSlider(new DefaultSliderView(this).image(image.getUrl()).setScaleType(BaseSliderView.ScaleType.Fit));
		}
		// With no cached images a single slide of the local banner drawable is added, so the
		// banner always has at least one page.
		if (images.isEmpty()) {
			bannerLayout.addSlider(new DefaultSliderView(this).image(R.drawable.banner).setScaleType(BaseSliderView.ScaleType.Fit));
		}
		bannerLayout.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Right_Bottom);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_back:
			finish();
			break;
		case R.id.layout_wash_detail_tel:
			if (washModel == null) {
				NetworkUtils.showToast(this, "您的网络好像无法链接");
				return;
			}
			NetworkUtils.callPhone(this, washModel.getPhone());
			break;
		case R.id.layout_wash_detail_nav:
			if (washModel == null) {
				NetworkUtils.showToast(this, "您的网络好像无法链接");
				return;
			}
			NetworkUtils.startNavigation(this, this, getNaviPoint(), Double.valueOf(washModel.getLocLat()), Double.valueOf(washModel.getLocLng()), washModel.getAddress());
			break;
		}
	}
}
