/*
 * Collects free-text feedback and sends it with FeedbackTask under the current session; the result
 * goes to a FeedbackCallback built with this activity. The back row closes the screen, and page
 * statistics are reported while it is visible.
 */
package net.galnelio.main;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stats.agent.PageStatistics;

import net.galnelio.R;
import net.galnelio.api.FeedbackTask;
import net.galnelio.base.BaseFragmentActivity;
import net.vincent.utils.NetworkUtils;

public class FeedbackActivity extends BaseFragmentActivity implements
		OnClickListener {

	private LinearLayout backLayout;
	private EditText contentEdit;
	private Button submitButton;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_feedback;
	}

	@Override
	public final void initViews() {
		setTitleText("用户反馈");
		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		backLayout.setOnClickListener(this);

		submitButton = (Button) findViewById(R.id.button_send_feedback);
		submitButton.setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.edit_feedback_content);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_send_feedback:
			// The text is not trimmed, so only a completely empty field is rejected with a toast;
			// a field holding only spaces is sent.
			String content = contentEdit.getText().toString();
			if ("".equals(content)) {
				NetworkUtils.showToast(
						FeedbackActivity.this, "亲，总要说的什么吧^_^");
			} else {
				// Each tap on send starts its own task, so repeated taps send repeated requests.
				new FeedbackTask(FeedbackActivity.this,
						getSession(), content, new FeedbackCallback(FeedbackActivity.this)).executeCompat("FeedBack");
			}
			break;

		case R.id.layout_back: // 返回按钮事件
			finish();
			break;
		default:
			break;
		}
	}

    @Override
    public void onResume() {
        super.onResume();
        // The page name matches the one in onPause, so each start has an end.
        PageStatistics.onPageStart("FeedbackActivity");
        PageStatistics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("FeedbackActivity");
        PageStatistics.onPause(this);
    }
}
