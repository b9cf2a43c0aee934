/*
 * Screen for paying an existing order. initViews reads the order from the launching intent,
 * preselects balance payment and shows the price. If an account is cached, it compares that
 * balance with the price and opens a blocking dialog when the balance is short; otherwise it
 * requests the account from the server. The radio group's listener writes payType, and onClick
 * reads it to either post the order to the pay endpoint with a payType code or pass the order to
 * AlipayActivity. payType and the dialog are package-visible, so the listener classes in this
 * package can read and change them.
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

import com.stats.agent.PageStatistics;

import greendao.UserAccountModelDao;
import greendao.WashOrderModelDao;
import greendao.UserAccountModel;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.base.BaseFragmentActivity;
import net.galnelio.pay.alipay.AlipayActivity;
import net.galnelio.api.GenericPostTask;
import net.vincent.utils.NetworkUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PayActivity extends BaseFragmentActivity implements View.OnClickListener {
	private LinearLayout backLayout;
	private RadioGroup payTypeGroup;
	private Button payButton;
	private TextView priceView;

	/**
	 * Set in initViews from the first cached account row for the current uid; it stays null there
	 * when no row is found.
	 */
	UserAccountModel userAccount = null;
	WashOrderModelDao washOrderDao;

	private String price = "";
	String orderCode = "";
	private String productName = "";
	private String productDetail = "";

	/**
	 * Chosen method as written by PayCheckedChangeListener: -1 none, 0 yipay_rb, 1 alipay_rb, 2
	 * balance_rb, 3 wechat_rb. onClick acts only on 1, 2 and 3.
	 */
	int payType = -1;
	/**
	 * Falls back to "wash" in initViews when the intent has no "type" extra.
	 */
	String serviceType = "wash";
	/**
	 * Shared with the dialog's button listeners, which dismiss it through this field before
	 * finishing the activity.
	 */
	Dialog insufficientBalanceDialog = null;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_pay;
	}

	@Override
	public final void initViews() {
		Intent intent = getIntent();

		// A missing extra makes the field null instead of keeping its "" default.
		price = intent.getStringExtra("price");
		orderCode = intent.getStringExtra("ordercode");
		productName = intent.getStringExtra("productName");
		productDetail = intent.getStringExtra("productDetail");

		serviceType = intent.getStringExtra("type");
		if (serviceType == null)
			serviceType = "wash";

		washOrderDao = app.daoSession.getWashOrderModelDao();
		backLayout = (LinearLayout) findViewById(R.id.back_layout);
		backLayout.setOnClickListener(this);
		setTitleText("付款");

		payButton = (Button) findViewById(R.id.pay_button);
		payButton.setOnClickListener(this);

		payTypeGroup = (RadioGroup) findViewById(R.id.pay_type_group);
		payTypeGroup.setOnCheckedChangeListener(new PayCheckedChangeListener(this));
		// Set directly as well as through check() below, because check() does not call the
		// listener when balance_rb is already the checked button.
		payType = 2;
		payTypeGroup.check(R.id.balance_rb);

		priceView = (TextView) findViewById(R.id.price_tv);
		priceView.setText(price);

		// Fetches at most one account row whose Uid matches the current user, because of limit(1).
		List<UserAccountModel> userAccountModels = app.daoSession.getUserAccountModelDao().queryBuilder()
				.where(UserAccountModelDao.Properties.Uid.eq(getUid())).limit(1).list();
		if (userAccountModels != null && userAccountModels.size() > 0) {
			userAccount = userAccountModels.get(0);

			balanceRB.setText("余额支付    剩余：" + userAccount.getBalance());

			// Both strings are parsed as floats. For example, balance "30.5" and price "45" give
			// -14.5, which opens the dialog, while equal amounts give 0 and do not.
			float balance = Float.parseFloat(userAccount.getBalance());
			float priceF = Float.parseFloat(price);

			if (balance - priceF < 0) {
				// Closes a dialog that is still showing so that only one insufficient-balance
				// dialog is on screen.
				if (insufficientBalanceDialog != null && insufficientBalanceDialog.isShowing()) {
					insufficientBalanceDialog.dismiss();
					insufficientBalanceDialog = null;
				}
				insufficientBalanceDialog = new AlertDialog.Builder(this).create();
				// The custom layout and the width are applied after show(), because AlertDialog
				// builds its own content when it is first shown, and that content would replace a
				// layout set earlier.
				insufficientBalanceDialog.show();

				insufficientBalanceDialog.setContentView(R.layout.dialog_price_insufficient);
				insufficientBalanceDialog.setCanceledOnTouchOutside(false);
				WindowManager.LayoutParams lp = insufficientBalanceDialog.getWindow().getAttributes();
				// The dialog is two thirds of the inherited screenWidth, so 1080 gives 720.
				lp.width = screenWidth * 2 / 3;

				insufficientBalanceDialog.getWindow().setAttributes(lp);

				// Consumes the back key's down event. The two buttons wired below are the way out
				// of the dialog.
				insufficientBalanceDialog.setOnKeyListener(new PayDialogKeyListener(this));

				TextView textView = (TextView) insufficientBalanceDialog.findViewById(R.id.error_tv);
				textView.setText("您的账号余额不足以支付该订单，请先充值。");

				// cancel_button finishes with result code 513 and a "type" extra of false.
				// dismiss_button only dismisses the dialog and finishes.
				Button btnOK = (Button) insufficientBalanceDialog.findViewById(R.id.cancel_button);
				btnOK.setOnClickListener(new PayCancelClickListener(this));

				Button dismissButton = (Button) insufficientBalanceDialog.findViewById(R.id.dismiss_button);
				dismissButton.setOnClickListener(new PayDismissClickListener(this));
			}
		} else {
			// No cached account: no balance check runs here. The account is requested and
			// PayAccountInfoCallback handles the reply.
			loadAccountInfo();
		}
	}

	/**
	 * Assigned by PayActivity$$ViewBinder, which needs this field to be non-private.
	 */
	RadioButton balanceRB;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			finish();
			break;
		case R.id.pay_button:
			if (payType == -1) {
				NetworkUtils.showToast(this, "请选择付款方式");
			} else {
				// Blocks payment only when the cached balance string is exactly "" or "0". A null
				// account or a null balance skips the check, and the order is still sent with
				// payType "0".
				if (payType == 2) {
					try {
						if (userAccount != null && userAccount.getBalance() != null) {
							if ("".equals(userAccount.getBalance()) || "0".equals(userAccount.getBalance())) {
								NetworkUtils.showToast(PayActivity.this, "余额不足，请先充值");
								return;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						NetworkUtils.showToast(PayActivity.this, "余额不足，请先充值");
						return;
					}

					pay("0");
				} else if (payType == 1) {
					// Alipay is not posted here. The order code, names and price go to
					// AlipayActivity under its own extra keys, and this screen stays open.
					Intent intent = new Intent(PayActivity.this, AlipayActivity.class);
					intent.putExtra("bizId", orderCode);
					intent.putExtra("productName", productName);
					intent.putExtra("productDetail", productDetail);
					intent.putExtra("total", price);

					startActivity(intent);
				} else if (payType == 3) {
					pay("1");
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Posts orderCode and the given payType code to the order-pay endpoint. OrderPayCallback
	 * handles the reply and also receives the same type.
	 */
	private void pay(String type) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("orderCode", orderCode));
		params.add(new BasicNameValuePair("payType", type));

		GenericPostTask task = new GenericPostTask(this, getSession(), "/api/my/order/pay", params, true,
				new OrderPayCallback(this, type));
		task.executeCompat("OrderPay");
	}

	public final void loadAccountInfo() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Sends no parameters. The account-info reply is handled by PayAccountInfoCallback.
		GenericPostTask task = new GenericPostTask(this, getSession(), "/api/acc/info", params, false,
				new PayAccountInfoCallback(this));
		task.executeCompat("GetUserAccountInfo");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start and end statistics are reported under the name "PayActivity", paired across
		// onResume and onPause.
		PageStatistics.onPageStart("PayActivity");
		PageStatistics.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		PageStatistics.onPageEnd("PayActivity");
		PageStatistics.onPause(this);
	}
}
