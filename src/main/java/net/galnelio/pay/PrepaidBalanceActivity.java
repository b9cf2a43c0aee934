/*
 * Recharge screen: it offers top-up amounts in a single-choice RecyclerView and also accepts a
 * typed amount. When the network is available, a ChargeListTask fills the list through
 * ChargeListCallback; otherwise the list is built from locally stored BalanceModel rows. On
 * submit, a checked list value takes precedence over the typed text, and the chosen amount is
 * posted to the recharge endpoint, with RechargeOrderCallback handling the reply. The adapter,
 * edit field and selectedType are package-visible for the listener and callback classes in this
 * package.
 */
package net.galnelio.pay;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import greendao.BalanceModelDao;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.adapter.SingleCheckAdapter;
import net.galnelio.base.BaseFragmentActivity;
import net.galnelio.base.ParkingApplication;
import net.galnelio.api.ChargeListTask;
import net.galnelio.api.GenericPostTask;
import net.vincent.utils.NetworkUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 我的预付款
 */
public class PrepaidBalanceActivity extends BaseFragmentActivity implements View.OnClickListener {
	private LinearLayout backLayout;
	private RadioGroup amountGroup;
	private Button submitButton;
	private RecyclerView balanceList;

	EditText otherMoneyEd;
	private LinearLayoutManager layoutManager;
	SingleCheckAdapter balanceAdapter;

	BalanceModelDao balanceDao;

	/**
	 * Starts at 2. onClick refuses to submit only when this is -1, and no code in this class
	 * changes it.
	 */
	int selectedType = 2;
	private String amount = "";
	/**
	 * Replaced by the DAO query result in loadBalanceList.
	 */
	private List balanceItems = new ArrayList<>();

	@Override
	public final int getLayoutId() {
		return R.layout.activity_prepaid_balance;
	}

	@Override
	public final void initViews() {
		setTitleText("充值");
		balanceDao = ParkingApplication.getInstance().daoSession.getBalanceModelDao();

		backLayout = (LinearLayout) findViewById(R.id.back_layout);
		backLayout.setOnClickListener(this);

		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(this);

		amountGroup = (RadioGroup) findViewById(R.id.amount_group);
		amountGroup.setOnCheckedChangeListener(new AmountCheckedChangeListener(this));
		// The listener is registered first, so this check already reaches
		// AmountCheckedChangeListener.
		amountGroup.check(R.id.amount_50_rb);

		balanceList = (RecyclerView) findViewById(R.id.balance_list);
		layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

		balanceList.setLayoutManager(layoutManager);

		balanceAdapter = new SingleCheckAdapter(this);
		balanceList.setAdapter(balanceAdapter);
		balanceAdapter.setListener(new ItemSelectListener(this));

		// Chooses the list source by connectivity: the remote task when online, local rows
		// otherwise.
		if (NetworkUtils.isNetworkAvailable(this)) {
			ChargeListTask task = new ChargeListTask(this, getSession(), new ChargeListCallback(this));
			task.executeCompat("GetBalanceList");
		} else {
			loadBalanceList();
		}

		// otherMoneyEd must already be bound by the ViewBinder when these listeners are attached.
		otherMoneyEd.addTextChangedListener(new OtherMoneyTextWatcher(this));
		otherMoneyEd.setOnFocusChangeListener(new OtherMoneyFocusListener(this));
	}

	/**
	 * Reads every BalanceModel row. If there is at least one, it replaces the adapter's items and
	 * sets the list height to three quarters of the layout manager's width per item; for example,
	 * width 1080 and 4 items give (1080 - 270) * 4 = 3240. With no rows, the adapter and layout
	 * are left as they were.
	 */
	final void loadBalanceList() {
		balanceItems = balanceDao.queryBuilder().list();
		if (balanceItems != null && balanceItems.size() > 0) {
			balanceAdapter.clearItems();
			balanceAdapter.addItems(balanceItems);
			balanceAdapter.notifyDataSetChanged();
			int screenWidth = layoutManager.getWidth();

			LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			mParams.gravity = Gravity.CENTER;
			mParams.height = (screenWidth - screenWidth / 4) * balanceItems.size();

			balanceList.setLayoutParams(mParams);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			finish();
			break;
		case R.id.submit_button:
			if (selectedType == -1) {
				NetworkUtils.showToast(this, "请选择充值方式");
				return;
			}

			String otherAmount = otherMoneyEd.getText().toString();
			// A non-empty checked value wins; the typed text is used only when the adapter returns
			// null or "".
			amount = balanceAdapter.getCheckedValue();

			if (TextUtils.isEmpty(amount))
				amount = otherAmount;

			// Only an empty amount is rejected here; the typed text is otherwise sent as entered.
			if ("".equals(amount)) {
				NetworkUtils.showToast(this, "请选择或输入充值金额");
				return;
			}

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("amount", amount));
			params.add(new BasicNameValuePair("platform", "2"));
			params.add(new BasicNameValuePair("isSdk", "false"));

			// The reply to the recharge request goes to RechargeOrderCallback.
			GenericPostTask task = new GenericPostTask(this, getSession(), "/api/user/recharge", params, true,
					new RechargeOrderCallback(this));
			task.executeCompat("CreateRechargeOrder");
			break;
		default:
			break;
		}
	}
}
