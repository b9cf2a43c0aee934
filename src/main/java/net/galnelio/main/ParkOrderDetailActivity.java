/*
 * Shows one parking reservation, found by the order code in the launching intent, and lets the
 * user call the park, navigate there, cancel, pay, leave early or comment. initViews binds the
 * views and then loads the order. With no network and a matching local row it shows that row;
 * otherwise it starts ParkOrderDetailTask with an OrderDetailCallback. Every action reads
 * orderModel, so each click handler first checks that an order is loaded and shows a toast if not.
 * Paying and commenting open other screens for a result, and onActivityResult can go on to the
 * prepaid-balance top-up screen.
 */
package net.galnelio.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stats.agent.PageStatistics;

import dao.DaoManager;

import greendao.Order;
import greendao.ParkOrderDetailModelDao;
import greendao.ParkOrderModelDao;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.api.GenericPostTask;
import net.galnelio.api.OrderReturnTask;
import net.galnelio.api.ParkOrderDetailTask;
import net.galnelio.base.BaseFragmentActivity;
import net.galnelio.pay.PayActivity;
import net.galnelio.pay.PrepaidBalanceActivity;
import net.vincent.utils.DateUtils;
import net.vincent.utils.NetworkUtils;
import net.vincent.utils.obj.ColoredRatingBar;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

//预约详细
public class ParkOrderDetailActivity extends BaseFragmentActivity implements OnClickListener {
	
	private LinearLayout backLayout;
	private TextView nameText;
	
	private TextView priceText;
	private ColoredRatingBar ratingBar;
	private TextView addressText;
	private TextView phoneText;
	private LinearLayout phoneLayout;
	private LinearLayout navLayout;
	
	private TextView orderCodeText;
	private TextView periodText;
	private TextView amountText;
	private TextView totalText;
	private TextView feeText;
	private Button payButton;
	private Button cancelButton;
	Button dialogButton;
	private Button commentButton;
	
	ImageView thumbnailView;
	
	/**
	 * Overwritten in initViews by the "OrderCode" extra, which is null if the launching intent did
	 * not carry it.
	 */
	String orderCode = "";
	ParkOrderModelDao orderDao;
	ParkOrderDetailModelDao orderDetailDao;
	/**
	 * Stays null until an order is loaded from the database or the network, and every click path
	 * except back checks it first.
	 */
	Order orderModel = null;
	LinearLayout extraLayout;
	/**
	 * Holds the early-leave dialog, so a second tap can dismiss the old one before building a new
	 * one.
	 */
	Dialog dialog = null;

	@Override
	public int getLayoutId() {
		return R.layout.activity_poder_detail;
	}

	@Override
	public void initViews() {
		
		orderDao = DaoManager.getParkOrderDao();
		orderDetailDao = DaoManager.getParkOrderDetailModelDao();
		
		backLayout = (LinearLayout)findViewById(R.id.block_header_back_parent);
		backLayout.setOnClickListener(this);
		setTitleText("预约详细");
		
		orderCode = getIntent().getStringExtra("OrderCode");
		
		nameText = (TextView)findViewById(R.id.text_poder_detail_name);
		priceText = (TextView)findViewById(R.id.text_poder_detail_price);
		amountText = (TextView)findViewById(R.id.text_poder_detail_amount);
		
		addressText = (TextView)findViewById(R.id.text_poder_detail_address);
		phoneText = (TextView)findViewById(R.id.text_poder_detail_phone);
		
		orderCodeText = (TextView)findViewById(R.id.text_poder_detail_order_code);
		periodText = (TextView)findViewById(R.id.text_poder_detail_period);
		totalText = (TextView)findViewById(R.id.text_poder_detail_total);
		feeText = (TextView)findViewById(R.id.text_poder_detail_fee);
		
		ratingBar = (ColoredRatingBar)findViewById(R.id.ratingbar_poder_detail);
		extraLayout = (LinearLayout)findViewById(R.id.layout_poder_detail_extra);
		
		thumbnailView = (ImageView)findViewById(R.id.image_poder_detail_thumbnail);
		
		cancelButton = (Button)findViewById(R.id.button_poder_detail_cancel);
		cancelButton.setOnClickListener(this);
		payButton = (Button)findViewById(R.id.button_poder_detail_pay);
		payButton.setOnClickListener(this);
		dialogButton = (Button)findViewById(R.id.button_poder_detail_dialog);
		dialogButton.setOnClickListener(this);
		commentButton = (Button)findViewById(R.id.button_poder_detail_comment);
		commentButton.setOnClickListener(this);
		
		phoneLayout = (LinearLayout)findViewById(R.id.layout_poder_detail_phone);
		phoneLayout.setOnClickListener(this);
		navLayout = (LinearLayout)findViewById(R.id.layout_poder_detail_nav);
		navLayout.setOnClickListener(this);
		
		// Offline with no stored row for this code, control falls through to the network request
		// below.
		if(!NetworkUtils.isNetworkAvailable(this)) {
			//no network: get order detail from local storage
			List<Order> localOrders = orderDetailDao.queryBuilder().where(ParkOrderDetailModelDao.Properties.OrderCode.eq(orderCode)).limit(1).list();
			if(localOrders!=null && localOrders.size()>0) {
				orderModel = localOrders.get(0);
				showOrderDetail();
				// A local row was shown, so the network request is skipped.
				return;
			}
		}

        // Also reached online, so with a network the server is always asked even when a local copy
        // exists; the session is sent with the request.
        ParkOrderDetailTask detailTask = new ParkOrderDetailTask(this, orderCode, getSession(), new OrderDetailCallback(this));
        detailTask.executeCompat("GetParkOrderDetail");
	}
	
	/**
	 * Does nothing while orderModel is null; Float.parseFloat throws if the score is null or not a
	 * number.
	 */
	void showOrderDetail() {
		if(orderModel != null) {
			nameText.setText(orderModel.getParkName());
			String score = orderModel.getScore();
			// The same parsed score drives both the formatted text and the star rating, so they
			// always agree.
			priceText.setText(NetworkUtils.formatScore(Float.parseFloat(score)));
			ratingBar.setRating(Float.parseFloat(score));
			addressText.setText(orderModel.getAddress());
			phoneText.setText(orderModel.getPhone());
			orderCodeText.setText(orderModel.getOrderCode());
			String amountStr = orderModel.getPrice();
			// Amount and total both show the order price with the yuan string appended, so a price
			// of "10" appears twice as 10 plus that suffix.
			amountText.setText(amountStr + getString(R.string.popup_yuan));
			totalText.setText(amountStr + getString(R.string.popup_yuan));
			
			// Only state "2" with an end time still in the future, parsed as "yyyy-MM-dd HH:mm",
			// swaps the cancel button for the early-leave button; other states keep the layout's
			// defaults.
			if(orderModel.getState().equals("2")) {
				if(DateUtils.parseMillis(orderModel.getEndTime(), "yyyy-MM-dd HH:mm") > System.currentTimeMillis()) {
					cancelButton.setVisibility(View.GONE);
					dialogButton.setVisibility(View.VISIBLE);
				}
			}
			
			String fromStr = orderModel.getStartTime();
			String toStr = orderModel.getEndTime();
			periodText.setText(fromStr + " 至 " + toStr);
		}
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.block_header_back_parent :
			finish();
			break;
		case R.id.layout_poder_detail_phone: //联系电话
			if(orderModel == null) {
				NetworkUtils.showToast(this, "抱歉，无法获取该订单详情。");
				return;
			}
			
			// Dials the text shown in phoneText, which showOrderDetail filled from the order.
			NetworkUtils.callPhone(this, phoneText.getText().toString());
			break;
		case R.id.layout_poder_detail_nav: //导航
			if(orderModel == null) {
				NetworkUtils.showToast(this, "抱歉，无法获取该订单详情。");
				return;
			}
			
			// Double.valueOf throws if the stored latitude or longitude is null or not numeric.
			NetworkUtils.startNavigation(this, this, getNaviPoint(), Double.valueOf(orderModel.getLatitude()), Double.valueOf(orderModel.getLongitude()), orderModel.getAddress());
			break;
		case R.id.button_poder_detail_cancel: //取消预约
			{
				if(orderModel == null) {
					NetworkUtils.showToast(this, "抱歉，无法获取该订单详情。");
					return;
				}
				
				String orderCode = orderModel.getOrderCode();
	    		List<NameValuePair> cancelParams = new ArrayList<NameValuePair>();
	    		cancelParams.add(new BasicNameValuePair("orderCode", orderCode));
	    		// Posts only the order code to the cancel endpoint, and CancelOrderCallback
	    		// handles the reply.
	    		GenericPostTask task = new GenericPostTask(this, getSession(), "/api/my/order/cancel", cancelParams,  true, new CancelOrderCallback(this));
	    		task.executeCompat("CancelParkOrder");
			}
			break;
		case R.id.button_poder_detail_pay: //付款
			{
				if(orderModel == null) {
					NetworkUtils.showToast(this, "抱歉，无法获取该订单详情。");
					return;
				}
				
				// The park name is sent as both product name and product detail, with type "park"
				// so the pay screen knows the order kind.
				Intent intent = new Intent(this, PayActivity.class);
				intent.putExtra("price", orderModel.getPrice());
				intent.putExtra("ordercode", orderModel.getOrderCode());
				intent.putExtra("productName", orderModel.getParkName());
				intent.putExtra("productDetail", orderModel.getParkName());
				intent.putExtra("type", "park");
				
				// Request code 513 marks this pay request.
				this.startActivityForResult(intent, 513);
			}
			break;
		case R.id.button_poder_detail_dialog: //提前离开
			{
				if(orderModel == null) {
					NetworkUtils.showToast(this, "抱歉，无法获取该订单详情。");
					return;
				}
				
				// Dismiss any earlier dialog so only one is ever on screen.
				if(dialog!=null && dialog.isShowing()) {
					dialog.dismiss();
					dialog = null;
				}
				dialog = new Dialog(this, R.style.Dialog);
				dialog.show();
				dialog.setContentView(R.layout.dialog_dialog_order);
				dialog.setCanceledOnTouchOutside(true);
				WindowManager.LayoutParams dialogParams = dialog.getWindow().getAttributes();
				// Two thirds of the screen width in integer math, multiplied first so less is
				// lost: a width of 1080 gives 2160 / 3 = 720.
				dialogParams.width = screenWidth * 2 /3;
				dialog.getWindow().setAttributes(dialogParams);
				
				Button closeButton = (Button)dialog.findViewById(R.id.dialog_button_cancel);
				closeButton.setOnClickListener(new DialogCloseListener(this));
				
				Button confirmButton = (Button)dialog.findViewById(R.id.dialog_button_confirm);
				// The confirm button is made visible here so the shared dialog layout shows both
				// buttons for this action.
				confirmButton.setVisibility(View.VISIBLE);
				confirmButton.setOnClickListener(new DialogSubmitListener(this));
			}
			break;
		case R.id.button_poder_detail_comment: //评论
			{
				if(orderModel == null) {
					NetworkUtils.showToast(this, "抱歉，无法获取该订单详情。");
					return;
				}
				
				String orderCode = orderModel.getOrderCode();
				
				Intent intent = new Intent(this, SendCommentActivity.class);
				intent.putExtra("orderCode", orderCode);
				intent.putExtra("type", "park");
				// Request code 0x300 (768) marks the comment request.
				this.startActivityForResult(intent, 0x300);
			}
			break;
		
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 去充值 on the pay screen opens the top-up, as POrderSelectTimeActivity does
		if (resultCode == 513 && data != null && !data.getBooleanExtra("type", true)) {
			startActivity(new Intent(this, PrepaidBalanceActivity.class));
		}
	}

	//request a refund of this order
	void refundOrder() {
		// No null check here, so callers must only call this once orderModel is loaded;
		// RefundOrderCallback handles the reply.
		OrderReturnTask refundTask = new OrderReturnTask(this, orderModel.getOrderCode(), "", getSession(), new RefundOrderCallback(this));
		refundTask.executeCompat("RefundParkOrder");
	}

	 public void onResume() {
    	super.onResume();
    	// The same page name is used in onPause so the statistics agent can pair the start and end
    	// of the visit.
    	PageStatistics.onPageStart("ParkOrderDetailActivity");
    	PageStatistics.onResume(this);
    }
    public void onPause() {
    	super.onPause();
    	PageStatistics.onPageEnd("ParkOrderDetailActivity");
    	PageStatistics.onPause(this);
    }

}
