/*
 * Shows one parking lot, picked by the "parkId" long extra, with banner images, region, phone,
 * opening time, price and score. From here the user can book, call, navigate or open the comment
 * list. initViews reads the local database first and runs ParkDetailTask with both DAOs and a
 * ParkDetailCallback only when no row is stored. showParkDetail fills the views from parkModel and
 * builds the banner, and every action except back needs parkModel loaded. Booking goes straight to
 * time selection when the "parkState" preference is set; otherwise it first fetches the park
 * statement, which showStatementDialog shows with an agree checkbox.
 */
package net.galnelio.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.slideview.BaseSliderView;
import cn.lightsky.infiniteindicator.slideview.DefaultSliderView;

import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BaiduNaviManager;
import com.stats.agent.PageStatistics;

import greendao.ParkDetailImgModel;
import greendao.ParkDetailModel;
import greendao.ParkDetailModelDao;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.api.ParkDetailTask;
import net.galnelio.api.StatementTask;
import net.galnelio.base.BaseFragmentActivity;
import net.vincent.utils.NetworkUtils;
import net.vincent.utils.obj.BannerItem;
import net.vincent.utils.obj.ColoredRatingBar;

/**
 * 停车场详情页
 * */
public class ParkingDetailActivity extends BaseFragmentActivity implements OnClickListener, BaseSliderView.OnSliderClickListener {
	private LinearLayout backLayout;
	private TextView titleText;
	
	private InfiniteIndicatorLayout bannerLayout;
	
	private Button bookButton;
	private ImageView coverImage;
	private TextView nameText;
	private TextView infoText;
	private TextView addressText;
	private TextView timeText;
	private TextView priceText;
	private LinearLayout phoneLayout;
	private LinearLayout navLayout;
	private TextView scoreText;
	private ColoredRatingBar ratingBar;
	/**
	 * Package-private so the view binder can assign it.
	 */
	TextView commentTx;

	/**
	 * Defaults to 0 when the "parkId" extra is missing.
	 */
	long parkId = 0L;
	ParkDetailModel parkModel = null;

    /**
     * Taken unchanged from the launching intent and forwarded to the time-selection screen; null
     * if the extras were not supplied.
     */
    String feeValue = "";
    String depositValue = "";
	
	/**
	 * Raw list of BannerItem objects that initBanner turns into slides.
	 */
	private ArrayList imageList = new ArrayList();
	Dialog dialog = null;

	@Override
	public int getLayoutId() {
		return R.layout.activity_parking_detail;
	}

	@Override
	public void initViews() {
		backLayout = (LinearLayout)findViewById(R.id.block_header_back_parent);
		backLayout.setOnClickListener(this);
		titleText = (TextView)findViewById(R.id.block_header_title);
		titleText.setText("停车场详情");
		
		parkId = getIntent().getLongExtra("parkId", 0);
		feeValue = getIntent().getStringExtra("fee");
		depositValue = getIntent().getStringExtra("deposit");
		
		bookButton = (Button)findViewById(R.id.btn_parking_detail_book);
		bookButton.setOnClickListener(this);
		coverImage = (ImageView)findViewById(R.id.image_parking_detail_cover);
		nameText = (TextView)findViewById(R.id.text_parking_detail_name);
		infoText = (TextView)findViewById(R.id.text_parking_detail_info);
		addressText = (TextView)findViewById(R.id.text_parking_detail_address);
		timeText = (TextView)findViewById(R.id.text_parking_detail_time);
		priceText = (TextView)findViewById(R.id.text_parking_detail_price);
		ratingBar = (ColoredRatingBar)findViewById(R.id.ratingbar_parking_detail);
		scoreText = (TextView)findViewById(R.id.text_parking_detail_score);
		
		phoneLayout = (LinearLayout)findViewById(R.id.layout_parking_detail_tel);
		phoneLayout.setOnClickListener(this);
		// commentTx is set by the view binder, so it must be bound before initViews runs or this
		// line throws a NullPointerException.
		commentTx.setOnClickListener(this);
		navLayout = (LinearLayout)findViewById(R.id.layout_parking_detail_nav);
		navLayout.setOnClickListener(this);
		
		//find local parking detail first
		List<ParkDetailModel> localModelList = parkDetailDao.queryBuilder().where(ParkDetailModelDao.Properties.ParkId.eq(parkId)).limit(1).list();
		// A stored row wins even when online; the server is asked only when no row exists for this
		// park id.
		if(localModelList!=null && localModelList.size()>0) {
			parkModel = localModelList.get(0);
			showParkDetail();
		} else {
			ParkDetailTask detailTask = new ParkDetailTask(this, String.valueOf(parkId), parkDetailDao, parkDetailImgDao, new ParkDetailCallback(this));
			detailTask.executeCompat("GetParkDetail");
		}
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.block_header_back_parent :
			finish();
			break;
		case R.id.btn_parking_detail_book :
			if(parkModel == null) {
				NetworkUtils.showToast(this, "您的网络好像无法链接");
				return;
			}
			
			// The stored "parkState" flag decides whether booking may go straight to time
			// selection.
			Boolean isPOpen = prefs.getBoolean("parkState", new Boolean[0]);
			if(isPOpen) {
				Intent intent = new Intent(this, POrderSelectTimeActivity.class);
				intent.putExtra("ParkId", parkId);
				// The whole model is passed as an extra, so ParkDetailModel must be Serializable
				// or Parcelable for this call to compile.
				intent.putExtra("ParkModel", parkModel);
				intent.putExtra("fee", feeValue);
                intent.putExtra("deposit", depositValue);
				this.startActivity(intent);
			} else {
				// Fetched by the park's code, and ParkStatementCallback handles the reply.
				StatementTask statementTask = new StatementTask(this, parkModel.getCode(), "/api/park/statement", new ParkStatementCallback(this));
	        	statementTask.executeCompat("GetParkStatement");
			}
			
			break;
		case R.id.layout_parking_detail_tel :
			if(parkModel == null) {
				NetworkUtils.showToast(this, "您的网络好像无法链接");
				return;
			}
			
			// addressText holds the park's phone number (see showParkDetail), so this dials the
			// phone.
			NetworkUtils.callPhone(this, addressText.getText().toString());
			break;
		case R.id.layout_parking_detail_nav :
			if(parkModel == null) {
				NetworkUtils.showToast(this, "您的网络好像无法链接");
				return;
			}
			
			//launch navigation
			double latitude = Double.valueOf(parkModel.getLatitude());
			double longitude = Double.valueOf(parkModel.getLongitude());
	        String address = parkModel.getAddress();
	        
	        // Navigation needs a destination name, so an empty or null address stops here with a
	        // toast.
	        if(address==null || "".equals(address)) {
	        	NetworkUtils.showToast(this, "抱歉，导航失败。");
	        	return;
	        }
			
			// BNaviPoint takes longitude before latitude, in BD09_MC coordinates.
			BNaviPoint endNode = new BNaviPoint(longitude, latitude, address, BNaviPoint.CoordinateType.BD09_MC);
			
	        String currAddr = prefs.getString("addr", new String[]{""});
	        // The current position comes from preferences; an empty stored latitude means no known
	        // start point, so navigation stops.
	        if ("".equals(prefs.getString("latitude", new String[]{""}))) {
	        	NetworkUtils.showToast(this, "抱歉，导航失败。");
	        	return;
	        }
	        double currLongitude = Double.valueOf(prefs.getString("longitude", new String[]{""}));
	        double currLatitude = Double.valueOf(prefs.getString("latitude", new String[]{""}));
	        BNaviPoint startNode = new BNaviPoint(currLongitude, currLatitude, currAddr, BNaviPoint.CoordinateType.BD09_MC);
	        // NavigatorCallback receives the outcome of launching the navigator.
	        BaiduNaviManager.getInstance().launchNavigator(this, startNode, endNode, 2, true, 1, new NavigatorCallback(this));
			
			break;
		case R.id.txt_parking_comment :
			if(parkModel == null) {
				NetworkUtils.showToast(this, "您的网络好像无法链接");
				return;
			}
			Intent intent = new Intent(this,CommentListActivity.class);
			// The comment list gets the park's database id as a string.
			intent.putExtra("id",String.valueOf(parkModel.getId()));
			startActivity(intent);
			break;
		}
		
	}

	//show the park statement the user has to accept before booking
	void showStatementDialog(String statement) {
		// Dismiss any earlier statement dialog so only one is shown.
		if(dialog!=null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new AlertDialog.Builder(this).create();
		// An AlertDialog builds its own layout when shown, so show() must come before
		// setContentView or the custom statement layout would be replaced.
		dialog.show();
		dialog.setContentView(R.layout.dialog_statement);
		dialog.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams dialogParams = dialog.getWindow().getAttributes();
		// The statement dialog spans the full screen width.
		dialogParams.width = screenWidth;
		dialog.getWindow().setAttributes(dialogParams);
		
		((TextView)dialog.findViewById(R.id.dialog_text_statement)).setText(Html.fromHtml(statement));
		CheckBox agreeBox = (CheckBox)dialog.findViewById(R.id.dialog_checkbox_statement);
		// The agree listener gets the checkbox so it can read whether the user ticked it.
		dialog.findViewById(R.id.dialog_button_confirm).setOnClickListener(new StatementAgreeListener(this, agreeBox));
		dialog.findViewById(R.id.dialog_button_cancel).setOnClickListener(new StatementDismissListener(this));
	}
	
	private void initBanner() {
		bannerLayout = (InfiniteIndicatorLayout)findViewById(R.id.infinite_indicator_parking_detail);
		
		List<ParkDetailImgModel> localImageList = parkModel.getImages();
		//show detail images
		if(localImageList!=null && localImageList.size()>0) {
			for(ParkDetailImgModel imgModel : localImageList) {
				// Each stored image becomes a slide titled with its id and loaded from its URL.
				imageList.add(new BannerItem(String.valueOf(imgModel.getId()), imgModel.getUrl()));
			}
			
			for(Object o : imageList) {
				BannerItem imgObj = (BannerItem)o;
				
				DefaultSliderView sliderView = new DefaultSliderView(this);
				sliderView.image(imgObj.getImageUrl())
					.setScaleType(BaseSliderView.ScaleType.Fit)
					.setOnSliderClickListener(this);
				// The slide's title is stored under "extra" in its bundle.
				sliderView.getBundle()
					.putString("extra", imgObj.getTitle());
				bannerLayout.addSlider(sliderView);
			}
		} else {
			// With no stored images, a single slide shows the bundled banner drawable.
			imageList.add(new BannerItem("Page A", Integer.valueOf(R.drawable.banner)));
			
			for(Object o : imageList) {
				BannerItem imgObj = (BannerItem)o;
				
				DefaultSliderView sliderView = new DefaultSliderView(this);
				sliderView.image(imgObj.getResId())
					.setScaleType(BaseSliderView.ScaleType.Fit)
					.setOnSliderClickListener(this);
				sliderView.getBundle()
					.putString("extra", imgObj.getTitle());
				bannerLayout.addSlider(sliderView);
			}
		}
			
		bannerLayout.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Right_Bottom);
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
	}

	void showParkDetail() {
		nameText.setText(parkModel.getName());
		// Province, city, district and street are joined with no separator.
		String parkInfo = parkModel.getProvince() + parkModel.getCity() + parkModel.getDistrict() + parkModel.getStreet();
		infoText.setText(parkInfo);
		// The phone number goes into addressText, which the call action later reads.
		addressText.setText(parkModel.getPhone());
		timeText.setText(parkModel.getOpenTime());
		priceText.setText(parkModel.getPrice() + getString(R.string.popup_yuan));
		// Float.parseFloat throws if the score is null or not a number; the parsed value sets both
		// the text and the stars.
		float score = Float.parseFloat(parkModel.getScore());
		scoreText.setText(NetworkUtils.formatScore(score));
		ratingBar.setRating(score);
		
		// The banner needs parkModel's images, so it is built only after the detail is known.
		initBanner();
	}
	 public void onResume() {
    	super.onResume();
    	PageStatistics.onPageStart("ParkingDetailActivity");
    	PageStatistics.onResume(this);
    }
    public void onPause() {
    	super.onPause();
    	PageStatistics.onPageEnd("ParkingDetailActivity");
    	PageStatistics.onPause(this);
    }
}
