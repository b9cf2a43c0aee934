/*
 * Runs phone registration as three panels on one screen: enter a phone number and request a code,
 * check the code, then set a password. Only step one is visible at start. A matching code hides
 * the others, shows step three and moves the radio indicator to the third item. SendCodeTask and
 * RegisterTask, with their callbacks, do the network work. The typed code is compared with
 * sentCode, sentCode is sent with the registration, and codeValid gates verification.
 */
package net.galnelio.main;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import net.galnelio.R;
import net.galnelio.api.RegisterTask;
import net.galnelio.api.SendCodeTask;
import net.galnelio.base.BaseFragmentActivity;
import net.vincent.utils.NetworkUtils;

public class RegisterActivity extends BaseFragmentActivity implements OnClickListener {
	
	private LinearLayout backLayout;
	private TextView titleText;
	
	private EditText phoneEdit;
	RadioButton typeRadioOne;
	RadioButton typeRadioTwo;
	RadioButton typeRadioThree;
	
	Button sendCodeButton;
	TextView hintText;
	
	private EditText codeEdit;
	private Button verifyButton;
	
	private EditText passwordEdit;
	private EditText confirmEdit;
	private Button registerButton;
	private Button resendCodeButton;
	
	LinearLayout stepOneLayout;
	LinearLayout stepTwoLayout;
	LinearLayout stepThreeLayout;
	
	/**
	 * Countdown object for the SMS code.
	 */
	SmsTimer timer;
	/**
	 * Starts true; once false, verification is refused with an expired-code toast.
	 */
	boolean codeValid = true;
	/**
	 * The code to match against; compared in the verify step and sent with the registration.
	 */
	protected String sentCode = "";

	@Override
	public int getLayoutId() {
		return R.layout.activity_register;
	}

	@Override
	public void initViews() {
		titleText = (TextView)findViewById(R.id.block_header_title);
		titleText.setText("注册");
		
		phoneEdit = (EditText)findViewById(R.id.edit_register_phone);
		codeEdit = (EditText)findViewById(R.id.edit_register_code);
		passwordEdit = (EditText)findViewById(R.id.edit_register_password);
		confirmEdit = (EditText)findViewById(R.id.edit_register_confirm);
		
		typeRadioOne = (RadioButton)findViewById(R.id.radio_register_one);
		typeRadioTwo = (RadioButton)findViewById(R.id.radio_register_two);
		typeRadioThree = (RadioButton)findViewById(R.id.radio_register_three);
		
		hintText = (TextView)findViewById(R.id.text_register_hint);
		
		sendCodeButton = (Button)findViewById(R.id.btn_register_sendcode);
		sendCodeButton.setOnClickListener(this);
		
		verifyButton = (Button)findViewById(R.id.btn_register_verify);
		verifyButton.setOnClickListener(this);
		
		registerButton = (Button)findViewById(R.id.btn_register_button);
		registerButton.setOnClickListener(this);
		
		resendCodeButton = (Button)findViewById(R.id.btn_register_resend);
		resendCodeButton.setOnClickListener(this);
		
		backLayout = (LinearLayout)findViewById(R.id.block_header_back_parent);
		backLayout.setOnClickListener(this);
		
		stepOneLayout = (LinearLayout)findViewById(R.id.layout_register_step_1);
		stepTwoLayout = (LinearLayout)findViewById(R.id.layout_register_step_2);
		stepThreeLayout = (LinearLayout)findViewById(R.id.layout_register_step_3);
		
		// Start on step one only; steps two and three appear only through later transitions.
		stepOneLayout.setVisibility(View.VISIBLE);
		stepTwoLayout.setVisibility(View.GONE);
		stepThreeLayout.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.block_header_back_parent :
			finish();
			break;
		case R.id.btn_register_sendcode //send code
:
			String phoneStr = phoneEdit.getText().toString();
			
			// SendCodeCallback handles the reply for this first request.
			SendCodeTask sendCodeTask = new SendCodeTask(this, phoneStr, new SendCodeCallback(this));
			sendCodeTask.executeCompat("RegisterCode");
			
			break;
		case R.id.btn_register_resend //resend code
:
			String phone = phoneEdit.getText().toString();
			
			// The resend path rejects an empty phone number before asking the server again.
			if("".equals(phone)) {
				NetworkUtils.showToast(this, "手机号码不能为空，请重新填写。");
				return;
			}
			
			// The resend callback also receives the phone number it was sent to.
			SendCodeTask resendCodeTask = new SendCodeTask(this, phone, new SendCodeWithPhoneCallback(this, phone));
			resendCodeTask.executeCompat("RegisterCode");
			
			break;
		case R.id.btn_register_verify //verify code
:
			if(!codeValid) {
				NetworkUtils.showToast(this, "抱歉，验证码已过期，请重新获取。");
				return;
			}
			
			String codeStr = codeEdit.getText().toString();
			
			// Exact string comparison, so any difference, including whitespace, counts as a wrong
			// code.
			if(codeStr.equals(sentCode)) {
				typeRadioOne.setChecked(false);
				typeRadioTwo.setChecked(false);
				typeRadioThree.setChecked(true);
				// Step two's label is dimmed and step three's strengthened to match the newly
				// checked radio.
				typeRadioTwo.setTextColor(getResources().getColor(R.color.color_register_text_weight));
				typeRadioThree.setTextColor(getResources().getColor(R.color.color_register_text_strong));
				
				stepOneLayout.setVisibility(View.GONE);
				stepTwoLayout.setVisibility(View.GONE);
				stepThreeLayout.setVisibility(View.VISIBLE);
			} else {
				NetworkUtils.showToast(this, "验证码错误或已过期，请重新获取。");
				return;
			}
			break;
		case R.id.btn_register_button //complete the register
:
			String phoneVal = phoneEdit.getText().toString();
			String pwdVal = passwordEdit.getText().toString();
			String confirmVal = confirmEdit.getText().toString();
			
			// Both fields must be non-empty before they are compared.
			if("".equals(pwdVal) || "".equals(confirmVal)) {
				NetworkUtils.showToast(this, "密码不能为空，请重新输入。");
				return;
			}
			
			if(pwdVal.equals(confirmVal)) {
				// Sends the phone, password and sentCode; RegisterCallback handles the reply.
				RegisterTask registerTask = new RegisterTask(this, phoneVal, pwdVal, sentCode, new RegisterCallback(this));
				registerTask.executeCompat("Register");
			} else {
				NetworkUtils.showToast(this, "前后两次密码不相同，请重新输入");
				return;
			}
			break;
		}
		
	}
}
