/*
 * Builds the merchant home screen. It has a header taken from the cached UserInfo whose id matches
 * the "uid" extra, a code field that can be typed or filled by the scanner, and three order tabs
 * in a pager. Verify sends the typed code through OrderVerifyTask, and VerifyCodeCallback shows
 * the outcome. The pager reads its pages from the fragments list, so initViews fills that list
 * before setting MainPagerAdapter. The scanner is started with request code 5, and
 * onActivityResult acts only on that code.
 */
package net.galnelio.business;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.zxing.view.MipcaActivityCapture;
import com.nostra13.universalimageloader.core.ImageLoader;

import dao.DaoManager;

import greendao.UserInfo;
import greendao.UserInfoModelDao;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.api.OrderVerifyTask;
import net.galnelio.base.BaseFragmentActivity;
import net.vincent.utils.ImageOptions;
import net.vincent.utils.NetworkUtils;
import net.vincent.utils.obj.MyViewPager;
import net.vincent.utils.obj.RoundImageView;

public class BusinessMainActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	private TextView nameView;
	private RoundImageView avatarView;
	private LinearLayout backLayout;
	private EditText codeEdit;
	private ImageView scanBtn;
	private Button verifyBtn;
	private RadioButton rightNowTab;
	private RadioButton hadSubmitTab;
	private RadioButton hadFinishTab;
	private MyViewPager viewPager;
	/**
	 * Package-private because MainPagerAdapter reads it directly; its order 0, 1, 2 matches the
	 * tab index used by setTab.
	 */
	List fragments;
	private MainPagerAdapter pagerAdapter;
	private long uid = 0;
	private UserInfo userInfo;

	private BRightNowOrderFragment rightNowFragment = null;
	private BHadSubmitOrderFragment hadSubmitFragment = null;
	private BHadFinishOrderFragment hadFinishFragment = null;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_business_main;
	}

	@Override
	public final void initViews() {
		setTitleText("我是商家");
		// A missing extra leaves uid at 0, and the lookup then searches for a user with id 0. If
		// no match is cached, the header keeps its layout defaults.
		uid = getIntent().getLongExtra("uid", 0);
		backLayout = (LinearLayout) findViewById(R.id.ll_left_part);
		backLayout.setOnClickListener(this);
		nameView = (TextView) findViewById(R.id.tv_user_name);
		avatarView = (RoundImageView) findViewById(R.id.iv_header);
		codeEdit = (EditText) findViewById(R.id.et_code);
		scanBtn = (ImageView) findViewById(R.id.iv_capture);
		scanBtn.setOnClickListener(this);
		verifyBtn = (Button) findViewById(R.id.btn_verify);
		verifyBtn.setOnClickListener(this);
		List list = DaoManager.getUserInfoDao().queryBuilder()
				.where(UserInfoModelDao.Properties.Id.eq(uid)).limit(1).list();
		if (list != null && list.size() > 0) {
			userInfo = (UserInfo) list.get(0);
			nameView.setText(userInfo.getNickname());
			ImageLoader.getInstance().displayImage(userInfo.getAvatarUrl(), avatarView,
					ImageOptions.forResource(R.drawable.default_avatar));
		}
		rightNowTab = (RadioButton) findViewById(R.id.rb_business_main_now);
		rightNowTab.setOnClickListener(this);
		hadSubmitTab = (RadioButton) findViewById(R.id.rb_business_main_submit);
		hadSubmitTab.setOnClickListener(this);
		hadFinishTab = (RadioButton) findViewById(R.id.rb_business_main_finish);
		hadFinishTab.setOnClickListener(this);
		viewPager = (MyViewPager) findViewById(R.id.viewpager_business_main);
		rightNowFragment = new BRightNowOrderFragment();
		hadSubmitFragment = new BHadSubmitOrderFragment();
		hadFinishFragment = new BHadFinishOrderFragment();
		// The list is created only if absent; the three fragments must be in it before setAdapter,
		// since getCount and getItem read the list.
		if (fragments == null) {
			fragments = new ArrayList();
		}
		fragments.add(rightNowFragment);
		fragments.add(hadSubmitFragment);
		fragments.add(hadFinishFragment);
		pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_capture: {
			Intent scanIntent = new Intent(BusinessMainActivity.this,
					MipcaActivityCapture.class);
			startActivityForResult(scanIntent, 5);
		}
			break;
		case R.id.ll_left_part:
			finish();
			break;
		case R.id.btn_verify: {
			String v_code = codeEdit.getText().toString();
			// Only a fully empty field is rejected; spaces pass through to the request.
			if ("".equals(v_code)) {
				NetworkUtils.showToast(this, "验证码不能为空。");
			} else {
				OrderVerifyTask task = new OrderVerifyTask(this, getSession(),
						v_code, new VerifyCodeCallback(this));
				// The task runs with the action name BusinessVerifyCode and the current session.
				task.execute("BusinessVerifyCode");
			}
		}
			break;
		case R.id.rb_business_main_now:
			setTab(0);
			break;
		case R.id.rb_business_main_submit:
			setTab(1);
			break;
		case R.id.rb_business_main_finish:
			setTab(2);
			break;
		}
	}

	/**
	 * The radio buttons are checked by hand so the tab state and the page stay in step; an index
	 * outside 0 to 2 changes nothing.
	 */
	private void setTab(int index) {
		if (index == 0) {
			rightNowTab.setChecked(true);
			hadSubmitTab.setChecked(false);
			hadFinishTab.setChecked(false);
			viewPager.setCurrentItem(0);
		} else if (index == 1) {
			rightNowTab.setChecked(false);
			hadSubmitTab.setChecked(true);
			hadFinishTab.setChecked(false);
			viewPager.setCurrentItem(1);
		} else if (index == 2) {
			rightNowTab.setChecked(false);
			hadSubmitTab.setChecked(false);
			hadFinishTab.setChecked(true);
			viewPager.setCurrentItem(2);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 5: {
			if (data != null) {
				String scanResult = data.getStringExtra("result");
				if (scanResult != null) {
					codeEdit.setText(scanResult);
				}
			}
		}
			break;
		}
	}
}
