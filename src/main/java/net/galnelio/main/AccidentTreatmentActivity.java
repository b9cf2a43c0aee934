/*
 * Shows a fixed accident-handling screen whose title is set in code. The back row and the system
 * back key both close it, and page statistics cover each span from resume to pause.
 */
package net.galnelio.main;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stats.agent.PageStatistics;

import net.galnelio.R;
import net.galnelio.base.BaseFragmentActivity;

public class AccidentTreatmentActivity extends BaseFragmentActivity implements
		OnClickListener {

	private TextView titleView;
	private LinearLayout backLayout;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_accident_treatment;
	}

	@Override
	public final void initViews() {
		titleView = (TextView) findViewById(R.id.textview_title_bar);
		titleView.setText("事故处理");

		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		backLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_back:
			finish();
			break;

		default:
			break;
		}
	}


	@Override
	public void onBackPressed() {
		// The default back handling runs first and finish is then called directly, the same way
		// the back row leaves the screen.
		super.onBackPressed();
		finish();
	}

    @Override
    public void onResume() {
        super.onResume();
        // The page name here matches the one in onPause, so each start has a matching end.
        PageStatistics.onPageStart("AccidentTreatmentActivity");
        PageStatistics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("AccidentTreatmentActivity");
        PageStatistics.onPause(this);
    }


}
