/*
 * Login screen. initViews registers click handling for submit, register and forgot-password, jumps
 * straight to MainActivity when a non-empty value is stored under "acount", and prefills the
 * account field from "saccount". onClick starts a LoginTask only when both account and password
 * are non-empty, and otherwise opens the register or reset-password screen.
 */
package net.galnelio.main;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import net.galnelio.R;
import net.galnelio.api.LoginTask;
import net.galnelio.base.BaseFragmentActivity;
import net.vincent.utils.NetworkUtils;

public class LoginActivity extends BaseFragmentActivity implements View.OnClickListener {

    ImageView loginAccountIcon;
    EditText loginAccountEdit;
    ImageView loginPasswordIcon;
    EditText loginPasswordEdit;
    Button loginSubmit;
    TextView loginRegisterBtn;
    TextView loginForgetPwdBtn;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final void initViews() {
        loginRegisterBtn.setOnClickListener(this);
        loginForgetPwdBtn.setOnClickListener(this);
        loginSubmit.setOnClickListener(this);

        // finish does not end this method, so the "saccount" prefill below still runs after
        // MainActivity is started.
        if (!"".equals(prefs.getString("acount", new String[]{""}))) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            this.finish();
        }

        String saccount = prefs.getString("saccount", new String[]{""});
        if (!"".equals(saccount)) {
            this.loginAccountEdit.setText(saccount);
        }
    }

    @Override
    public void onClick(View view) {

        // One Intent serves the register and forgot-password branches; the submit branch does not
        // use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.login_submit:
            {
                String account = this.loginAccountEdit.getText().toString();
                String password = this.loginPasswordEdit.getText().toString();
                // Only exact empty strings are rejected; a value made of spaces passes through to
                // LoginTask.
                if("".equals(account)||"".equals(password)) {
                    NetworkUtils.showToast(this, "账号或密码不能为空，请重新输入。");
                }
                else{
                    // The LoginCallback is given this activity and the entered password. The task
                    // is started with executeCompat and the "Login" argument.
                    LoginTask task=new LoginTask(this,account,password, true,new LoginCallback(this,password));
                    task.executeCompat("Login");
                }
                break;
            }
            case R.id.register_btn:
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.password_forget_btn:
                intent.setClass(this, ResetPwdActivity.class);
                // Passes the current account text, possibly empty, under "account" to the reset
                // screen.
                intent.putExtra("account", this.loginAccountEdit.getText().toString());
                startActivity(intent);
                break;
        }
    }
}
