/*
 * Screen for entering a plate number to bind a new car. onCreateView inflates the layout once,
 * keeps it in rootView and rebinds the annotated fields on every call. onActivityCreated then runs
 * one-time setup of the title, the click listeners and the screen size stored in preferences.
 * Clicks either hide the screen or submit the plate through the host, which must be
 * MyCarListActivity, or they open the agreement dialog sized to that stored screen size.
 */
package net.galnelio.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.galnelio.R;
import net.galnelio.base.BaseFragment;
import net.galnelio.main.MyCarListActivity;
import net.vincent.utils.NetworkUtils;
import net.vincent.utils.SharedPrefsHelper;

/**
 * 添加新车辆界面
 */
public class AddNewCarFragment extends BaseFragment implements View.OnClickListener {

	private View rootView;
	private boolean initialized = false;

	@Bind(R.id.all_agreement)
	TextView agreementTx;
	@Bind(R.id.all_agree_cb)
	CheckBox agreementCB;
	@Bind(R.id.add_carnumber_et)
	EditText numberET;
	@Bind(R.id.carbinding_submit)
	Button submitBtn;
	@Bind(R.id.top_back_layout)
	LinearLayout backLayout;
	@Bind(R.id.top_title_text)
	TextView titleTx;

	private int screenWidth = 480;
	private int screenHeight = 800;
	private SharedPrefsHelper screenHelper;
	Dialog dialog = null;

	public AddNewCarFragment() {
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initialized is reset only when a fresh view is inflated, so a reused rootView skips the
		// setup in onActivityCreated.
		if (rootView == null) {
			initialized = false;
			rootView = inflater.inflate(R.layout.fragment_add_car, container,
					false);
		}
		// 在Fragment中重复load会出现一个致命错误: The specified child already has a parent.
		// You must call removeView()
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		// 用在onCreateView方法中!!!
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!initialized) {
			initialized = true;
			screenHelper = new SharedPrefsHelper(getActivity());
			titleTx.setText("新增车辆");
			backLayout.setOnClickListener(this);
			agreementTx.setOnClickListener(this);
			submitBtn.setOnClickListener(this);
			screenWidth = screenHelper.getIntParam("screenW", 480);
			screenHeight = screenHelper.getIntParam("screenH", 800);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_back_layout:
			// A host that is not MyCarListActivity makes the cast throw; the exception is printed
			// and the click does nothing.
			try {
				((MyCarListActivity) getActivity()).hideAddCarFragment();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.carbinding_submit:
			String number = numberET.getText().toString();
			// Empty input is checked before the agreement box, so with both missing only the plate
			// warning shows.
			if (number == null || number.length() <= 0) {
				NetworkUtils.showToast(getActivity(), "车牌号码不能为空");
			} else if (!agreementCB.isChecked()) {
				NetworkUtils.showToast(getActivity(), "请先阅读车辆绑定协议");
			} else {
				((MyCarListActivity) getActivity()).addCar(number);
			}
			break;
		case R.id.all_agreement:
			// A dialog still showing is dismissed first, so a repeat tap replaces it rather than
			// stacking a second one.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
				dialog = null;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			dialog = builder.create();
			// show() runs before setContentView because an AlertDialog installs its own layout
			// when first shown, which would replace content set earlier.
			dialog.show();
			dialog.setContentView(R.layout.dialog_show_agreement);
			dialog.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams params = dialog.getWindow()
					.getAttributes();
			params.width = screenWidth;
			params.height = screenHeight;
			dialog.getWindow().setAttributes(params);
			// This close view is looked up inside the dialog, not the fragment, so its clicks go
			// to AgreementClickListener rather than to the back case above.
			LinearLayout closeLayout = (LinearLayout) dialog
					.findViewById(R.id.top_back_layout);
			closeLayout.setOnClickListener(new AgreementClickListener(this));
			break;
		}
	}
}
