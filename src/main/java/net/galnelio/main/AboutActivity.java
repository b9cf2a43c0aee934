/*
 * Shows a static about screen whose only control is the back row, which closes the activity; page
 * statistics are reported while the screen is in the foreground.
 */
package net.galnelio.main;

import android.view.View;
import android.widget.LinearLayout;

import com.stats.agent.PageStatistics;

import net.galnelio.R;
import net.galnelio.base.BaseFragmentActivity;

public class AboutActivity extends BaseFragmentActivity implements View.OnClickListener {

    private LinearLayout backLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public final void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.layout_back);
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end are reported under the same literal page name in onResume and onPause, so
        // each visible stretch is recorded as one pair.
        PageStatistics.onPageStart("AboutActivity");
        PageStatistics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("AboutActivity");
        PageStatistics.onPause(this);
    }
}
