/*
 * Shows one wash booking chosen by the "OrderCode" extra. initViews binds the views and always
 * fetches through OrderDetailTask. WashOrderDetailCallback stores the result in orderModel and
 * calls showOrderDetail, which copies the renamed fields into the screen and loads the code image.
 * The call and navigation buttons read the same fields and answer with a toast until orderModel is
 * set.
 */
package net.galnelio.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import greendao.WashOrderDetail;

import net.galnelio.R;
import net.galnelio.api.OrderDetailTask;
import net.galnelio.base.BaseFragmentActivity;
import net.vincent.utils.NetworkUtils;

/**
 * 洗车预约详细
 */
public class WashOrderDetailActivity extends BaseFragmentActivity {
	private TextView nameText;
	private TextView statusText;
	private TextView addressText;
	private TextView phoneText;
	private TextView serviceText;
	private TextView priceText;
	private TextView timeText;
	private TextView codeText;
	private ImageView codeImage;

	/**
	 * Replaced in initViews by the extra, which is null when the intent lacks "OrderCode".
	 */
	String orderCode = "";
	/**
	 * Null until the callback gets a result; stays null when the fetch fails.
	 */
	WashOrderDetail orderModel = null;

	@Override
	public int getLayoutId() {
		return R.layout.activity_wash_order_detail;
	}

	@Override
	public void initViews() {
		findViewById(R.id.layout_back).setOnClickListener(this);
		setTitleText("预约详细");

		orderCode = getIntent().getStringExtra("OrderCode");

		nameText = (TextView) findViewById(R.id.text_wash_order_name);
		statusText = (TextView) findViewById(R.id.text_wash_order_status);
		addressText = (TextView) findViewById(R.id.text_wash_order_address);
		phoneText = (TextView) findViewById(R.id.text_wash_order_phone);
		serviceText = (TextView) findViewById(R.id.text_wash_order_service);
		priceText = (TextView) findViewById(R.id.text_wash_order_price);
		timeText = (TextView) findViewById(R.id.text_wash_order_time);
		codeText = (TextView) findViewById(R.id.text_wash_order_code);
		codeImage = (ImageView) findViewById(R.id.image_wash_order_code);
		findViewById(R.id.layout_wash_order_phone).setOnClickListener(this);
		findViewById(R.id.layout_wash_order_nav).setOnClickListener(this);

		// There is no local lookup first, so each opening sends a request with the current
		// session.
		new OrderDetailTask(this, orderCode, getSession(), new WashOrderDetailCallback(this)).executeCompat("GetWashOrderDetail");
	}

	// OrderDetailTask stores the server's fields under other names: name in staffName, status
	// name in source, address in remark, phone in memo, total in updateTime, the service in
	// unitName/unitPrice, appointTime in itemCode, the code in itemName and its image in itemSpec,
	// lat/lng in modifier/creator.
	void showOrderDetail() {
		nameText.setText(orderModel.getStaffName());
		statusText.setText(orderModel.getSource());
		addressText.setText(orderModel.getRemark());
		phoneText.setText(orderModel.getMemo());
		// Joins service name, unit price and the currency label: name X and price 30 give "X 30"
		// followed by the label.
		serviceText.setText(orderModel.getUnitName() + " " + orderModel.getUnitPrice() + getString(R.string.popup_yuan));
		priceText.setText(orderModel.getUpdateTime() + getString(R.string.popup_yuan));
		timeText.setText(orderModel.getItemCode());
		codeText.setText(orderModel.getItemName());
		// Loads the code image from the itemSpec address into codeImage through the shared
		// ImageLoader.
		ImageLoader.getInstance().displayImage(orderModel.getItemSpec(), codeImage);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_back:
			finish();
			break;
		case R.id.layout_wash_order_phone:
			// After a failed fetch orderModel is still null, so both buttons answer with this
			// toast.
			if (orderModel == null) {
				NetworkUtils.showToast(this, "抱歉，无法获取该订单详情。");
				return;
			}
			NetworkUtils.callPhone(this, orderModel.getMemo());
			break;
		case R.id.layout_wash_order_nav:
			if (orderModel == null) {
				NetworkUtils.showToast(this, "抱歉，无法获取该订单详情。");
				return;
			}
			NetworkUtils.startNavigation(this, this, getNaviPoint(), Double.valueOf(orderModel.getModifier()), Double.valueOf(orderModel.getCreator()), orderModel.getRemark());
			break;
		}
	}
}
