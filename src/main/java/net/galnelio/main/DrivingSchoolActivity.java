package net.galnelio.main;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stats.agent.PageStatistics;

import net.galnelio.R;
import net.galnelio.base.BaseFragmentActivity;

public class DrivingSchoolActivity extends BaseFragmentActivity implements
		OnClickListener {

	private TextView titleView;
	private LinearLayout backLayout;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_driving_school;
	}

	@Override
	public final void initViews() {
		titleView = (TextView) findViewById(R.id.textview_title_bar);
		titleView.setText("驾校一点通");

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
		super.onBackPressed();
		finish();
	}

    @Override
    public void onResume() {
        super.onResume();
        PageStatistics.onPageStart("DrivingSchoolActivity");
        PageStatistics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("DrivingSchoolActivity");
        PageStatistics.onPause(this);
    }


}
