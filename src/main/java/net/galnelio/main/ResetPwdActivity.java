/*
 * Runs a two-step password reset for the saved account phone: first a code is requested and typed
 * in, then a new password is entered twice and sent. initViews looks up the views, shows the phone
 * row and hides the password row, and onClick drives each step by button id. The verifyCode and
 * codeValid fields are readable and writable from other classes in the package. They start as an
 * empty code marked valid. The code check reads both fields, and the final reset request sends
 * verifyCode.
 */
package net.galnelio.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.galnelio.R;
import net.galnelio.api.PasswordChangeTask;
import net.galnelio.api.VerificationCodeTask;
import net.galnelio.base.BaseFragmentActivity;
import net.vincent.utils.NetworkUtils;

/**
 * 重置密码 / Reset password
 */
public class ResetPwdActivity extends BaseFragmentActivity implements View.OnClickListener {

    private TextView titleTx;
    private LinearLayout backLayout;

    // Text Views
    private TextView phoneTx;

    // Edit text views
    private EditText codeEdit, newPwdEdit, confirmPwdEdit;
    // Buttons
    private Button submitBtn, confirmBtn;
    Button sendCodeBtn;
    private Button verifyCodeBtn;
    // Layout
    private LinearLayout codeLayout, phoneLayout, passwordLayout;
    // Check list
    private CheckBox stepOneCheck, stepTwoCheck;


    /**
     * The code that typed input is compared against, and the code sent along with the new
     * password; it starts empty.
     */
    protected String verifyCode = "";
    /**
     * Checked before any code comparison; while false, the code step stops with an expired-code
     * toast.
     */
    boolean codeValid = true;


    ResetHelper resetHelper;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public final void initViews() {
        titleTx = (TextView) findViewById(R.id.title_text);
        titleTx.setText("修改密码");

        stepOneCheck = (CheckBox) findViewById(R.id.cb_step_first);
        stepTwoCheck = (CheckBox) findViewById(R.id.cb_step_second);

        phoneTx = (TextView) findViewById(R.id.tx_phone);

        codeEdit = (EditText) findViewById(R.id.et_code);
        newPwdEdit = (EditText) findViewById(R.id.et_new_pwd);
        confirmPwdEdit = (EditText) findViewById(R.id.et_confirm_pwd);

        sendCodeBtn = (Button) findViewById(R.id.btn_send_verify_code);
        sendCodeBtn.setOnClickListener(this);
        verifyCodeBtn = (Button) findViewById(R.id.btn_verify_code);
        verifyCodeBtn.setOnClickListener(this);
        submitBtn = (Button) findViewById(R.id.btn_reset_pwd);
        submitBtn.setOnClickListener(this);
        confirmBtn = (Button) findViewById(R.id.btn_confirm);

        backLayout = (LinearLayout) findViewById(R.id.layout_back);
        backLayout.setOnClickListener(this);

        codeLayout = (LinearLayout) findViewById(R.id.layout_verify_code);
        phoneLayout = (LinearLayout) findViewById(R.id.layout_phone);
        passwordLayout = (LinearLayout) findViewById(R.id.layout_password);

        // The saved account name under "acount" is used as the phone number; when it reads back
        // empty, the phone text keeps whatever the layout gave it.
        String phone = prefs.getString("acount", new String[]{""});
        if (!phone.equals("")) {
            phoneTx.setText(phone);
        }

        // 显示第一步
        phoneLayout.setVisibility(View.VISIBLE);
        // Only the first step shows at start; the password row stays hidden until a typed code
        // matches verifyCode.
        passwordLayout.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_verify_code: {
                String phone = phoneTx.getText().toString();
                // The phone is taken from the on-screen text, not re-read from preferences; the
                // request runs under the tag "RegisterCode" and reports to ResetSendCodeCallback.
                VerificationCodeTask task = new VerificationCodeTask(this, phone, new ResetSendCodeCallback(this));
                task.executeCompat("RegisterCode");
                break;
            }
            case R.id.btn_verify_code: {
                // 判断验证码的有效性
                if (!codeValid) {
                    NetworkUtils.showToast(this, "抱歉，验证码已过期，请重新获取。");
                    return;
                }
                // Validity is checked before emptiness, so an expired code gives the expiry toast
                // even when the field is blank.
                String code = codeEdit.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    NetworkUtils.showToast(this, "验证码不能为空。");
                    return;
                }
                // An exact, case-sensitive match moves to step two: the step checkboxes swap, the
                // code and phone rows hide and the password row shows. While verifyCode is still
                // empty no input can match, because empty input was rejected above.
                if (code.equals(verifyCode)) {
                    stepOneCheck.setChecked(false);
                    stepTwoCheck.setChecked(true);
                    codeLayout.setVisibility(View.GONE);
                    phoneLayout.setVisibility(View.GONE);
                    passwordLayout.setVisibility(View.VISIBLE);
                } else {
                    NetworkUtils.showToast(this, "验证码错误或已过期，请重新获取。");
                }
                break;
            }
            case R.id.btn_reset_pwd: {
                String phone = phoneTx.getText().toString();
                String newpwd = newPwdEdit.getText().toString();
                String confirmpwd = confirmPwdEdit.getText().toString();

                // Emptiness is tested before equality, so two blank fields give the empty-password
                // toast instead of passing as equal.
                if ("".equals(newpwd) || "".equals(confirmpwd)) {
                    NetworkUtils.showToast(this, "密码不能为空，请重新输入。");
                    return;
                }
                if (!newpwd.equals(confirmpwd)) {
                    NetworkUtils.showToast(this, "前后两次密码不相同，请重新输入");
                    return;
                }

                // The request carries the phone, the new password and verifyCode, not the text in
                // the code field; it runs under the tag "Register" and reports to
                // ResetPwdCallback.
                PasswordChangeTask passwordChangeTask = new PasswordChangeTask(this, phone, newpwd, verifyCode, new ResetPwdCallback(this));
                passwordChangeTask.executeCompat("Register");
                break;
            }
            case R.id.layout_back:
                finish();
                break;
            default:
                break;
        }

    }


}
