/*
 * Shows a fixed car-club screen whose title is set in code. The back row and the system back key
 * both finish it, and page statistics are reported from resume to pause.
 */
package net.galnelio.main;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stats.agent.PageStatistics;

import net.galnelio.R;
import net.galnelio.base.BaseFragmentActivity;

public class CarClubActivity extends BaseFragmentActivity implements
		OnClickListener {

	private TextView titleView;
	private LinearLayout backLayout;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_car_club;
	}

	@Override
	public final void initViews() {
		titleView = (TextView) findViewById(R.id.textview_title_bar);
		titleView.setText("车友会");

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
		// Default back handling runs before the direct finish call, which is the same exit the
		// back row uses.
		super.onBackPressed();
		finish();
	}

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is used in onPause, so each start is paired with an end.
        PageStatistics.onPageStart("CarClubActivity");
        PageStatistics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("CarClubActivity");
        PageStatistics.onPause(this);
    }
}
