/*
 * Screen for paying a parking order, using the same activity_pay layout as PayActivity. initViews
 * copies the order's id, times, fee, price and total from the intent, preselects balance payment,
 * hides the Alipay option and shows the total. That total is compared with a cached account
 * balance in checkBalance, or the account is fetched from the server when none is cached. onClick
 * sends the whole order to the park-order endpoint with payType "0" for balance or "1" for WeChat.
 */
package net.galnelio.pay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import greendao.UserAccountModelDao;
import greendao.WashOrderModelDao;
import greendao.UserAccountModel;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.base.BaseFragmentActivity;
import net.galnelio.api.GenericPostTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PayParkActivity extends BaseFragmentActivity implements View.OnClickListener {
	private LinearLayout backLayout;
	private RadioGroup payTypeGroup;

	private Button payButton;

	private TextView priceView;

	private UserAccountModel userAccount = null;
	private WashOrderModelDao washOrderDao;

	/**
	 * This field and the order fields below are overwritten in initViews from intent extras; a
	 * missing extra leaves the field null, not its default.
	 */
	private String orderId = "";
	// order parameters
	private String startTime = "20150510 10:00:00";
	private String endTime = "20150510 10:00:00";
	private String fee = "0";
	private String price = "0";
	private String totalPrice = "0";

	/**
	 * Set to 2 in initViews. onClick pays only for 2 and 3, so any other value makes the pay
	 * button do nothing.
	 */
	int payType = -1;
	Dialog insufficientBalanceDialog = null;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_pay;
	}

	@Override
	public final void initViews() {
		Intent intent = getIntent();
		orderId = intent.getStringExtra("id");
		startTime = intent.getStringExtra("startTime");
		endTime = intent.getStringExtra("endTime");
		fee = intent.getStringExtra("fee");
		price = intent.getStringExtra("price");
		totalPrice = intent.getStringExtra("totalPrice");

		washOrderDao = app.daoSession.getWashOrderModelDao();
		backLayout = (LinearLayout) findViewById(R.id.back_layout);
		backLayout.setOnClickListener(this);
		setTitleText("付款");

		payButton = (Button) findViewById(R.id.pay_button);
		payButton.setOnClickListener(this);

		payTypeGroup = (RadioGroup) findViewById(R.id.pay_type_group);
		payTypeGroup.setOnCheckedChangeListener(new ParkCheckedChangeListener(this));
		// Set directly as well as through check() below, because check() does not call the
		// listener when balance_rb is already checked.
		payType = 2;
		payTypeGroup.check(R.id.balance_rb);
		// The Alipay option is hidden here, and onClick has no branch for payType 1.
		alipayRB.setVisibility(View.GONE);

		priceView = (TextView) findViewById(R.id.price_tv);
		// Shows totalPrice, the same value that checkBalance compares against.
		priceView.setText(totalPrice);

		// Fetches at most one cached account row for the current uid.
		List<UserAccountModel> userAccountModels = app.daoSession.getUserAccountModelDao().queryBuilder()
				.where(UserAccountModelDao.Properties.Uid.eq(getUid())).limit(1).list();
		if (userAccountModels != null && userAccountModels.size() > 0) {
			userAccount = userAccountModels.get(0);

			balanceRB.setText("余额支付    剩余：" + userAccount.getBalance());
			// The balance is checked right away only on this cached path; the server path below
			// does not call checkBalance here.
			checkBalance(userAccount.getBalance());
		} else {
			// false is passed on to ParkAccountInfoCallback as createRechargeOrder.
			loadAccountInfo(false);
		}
	}

	RadioButton balanceRB;

	public RadioButton alipayRB;

	/**
	 * Parses the balance and totalPrice as floats. When the balance is below the total, it
	 * replaces any showing dialog with a new blocking insufficient-balance dialog. For example,
	 * "20" against "35.5" gives -15.5 and opens it, while equal amounts do not.
	 */
	final void checkBalance(String userBalance) {
		float balance = Float.parseFloat(userBalance);
		float priceF = Float.parseFloat(totalPrice);

		if (balance - priceF < 0) {
			if (insufficientBalanceDialog != null && insufficientBalanceDialog.isShowing()) {
				insufficientBalanceDialog.dismiss();
				insufficientBalanceDialog = null;
			}
			insufficientBalanceDialog = new AlertDialog.Builder(this).create();
			// The custom layout is set after show() so that AlertDialog's own content, built on
			// first show, does not replace it.
			insufficientBalanceDialog.show();

			insufficientBalanceDialog.setContentView(R.layout.dialog_price_insufficient);
			insufficientBalanceDialog.setCanceledOnTouchOutside(false);
			WindowManager.LayoutParams lp = insufficientBalanceDialog.getWindow().getAttributes();
			// The width is two thirds of the inherited screenWidth, so 720 gives 480.
			lp.width = screenWidth * 2 / 3;

			insufficientBalanceDialog.getWindow().setAttributes(lp);

			// The back key and both buttons are handled by the Park listener classes, each given
			// this activity.
			insufficientBalanceDialog.setOnKeyListener(new ParkDialogKeyListener(this));

			TextView textView = (TextView) insufficientBalanceDialog.findViewById(R.id.error_tv);
			textView.setText("您的账号余额不足以支付该订单，请先充值。");

			Button btnOK = (Button) insufficientBalanceDialog.findViewById(R.id.cancel_button);
			btnOK.setOnClickListener(new ParkCancelClickListener(this));

			Button dismissButton = (Button) insufficientBalanceDialog.findViewById(R.id.dismiss_button);
			dismissButton.setOnClickListener(new ParkDismissClickListener(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			finish();
			break;
		case R.id.pay_button:
			// Balance sends payType "0" and WeChat sends "1". No message is shown when payType
			// matches neither.
			if (payType == 2)
				pay("0");
			else if (payType == 3)
				pay("1");
			break;
		default:
			break;
		}
	}

	/**
	 * Sends every order field plus the payType code to the park-order endpoint. String.valueOf
	 * turns a null orderId into the text "null". ParkOrderCallback handles the reply and also
	 * receives the type.
	 */
	public void pay(String type) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("id", String.valueOf(orderId)));
		params.add(new BasicNameValuePair("startTime", startTime));
		params.add(new BasicNameValuePair("endTime", endTime));
		params.add(new BasicNameValuePair("fee", fee));
		params.add(new BasicNameValuePair("price", price));
		params.add(new BasicNameValuePair("totalPrice", totalPrice));
		params.add(new BasicNameValuePair("payType", type));

		GenericPostTask task = new GenericPostTask(this, getSession(), "/api/my/order/park", params, true,
				new ParkOrderCallback(this, type));
		task.executeCompat("CreateParkOrder");
	}

	/**
	 * Forwards createRechargeOrder to ParkAccountInfoCallback, which handles the account-info
	 * reply; initViews passes false.
	 */
	public final void loadAccountInfo(boolean createRechargeOrder) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		GenericPostTask task = new GenericPostTask(this, getSession(), "/api/acc/info", params, false,
				new ParkAccountInfoCallback(this, createRechargeOrder));
		task.executeCompat("GetUserAccountInfo");
	}
}
