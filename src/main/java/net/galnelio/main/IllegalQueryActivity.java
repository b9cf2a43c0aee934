/*
 * Shows a fixed-title screen with a back control and one checkbox, and reports the page to
 * PageStatistics while it is visible. getLayoutId names the layout, and initViews looks up the
 * views and registers this activity as their click listener. onClick keeps the boolean field and
 * the checkbox in step. onResume and onPause bracket the statistics page under the name
 * "IllegalQueryActivity".
 */
package net.galnelio.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stats.agent.PageStatistics;

import net.galnelio.R;
import net.galnelio.base.BaseFragmentActivity;

public class IllegalQueryActivity extends BaseFragmentActivity implements View.OnClickListener {
    private LinearLayout backLayout;
    private TextView titleTx;
    private CheckBox checkBox;

    /**
     * Holds the checkbox state; it starts false, so initViews leaves the box unchecked unless the
     * field was already set.
     */
    private boolean checked = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_illegal;
    }

    @Override
    public final void initViews() {
        titleTx = (TextView) this.findViewById(R.id.title_name);
        titleTx.setText("违章查询");
        backLayout = (LinearLayout) this.findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);
        checkBox = (CheckBox) this.findViewById(R.id.checkbox);
        checkBox.setOnClickListener(this);
        // Pushes the remembered state onto the freshly found widget.
        if (checked) {
            checkBox.setChecked(true);
        }

    }

    @Override
    public void onClick(View view){

        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.checkbox:
                // Flips the field and writes the same value back to the widget, so both agree
                // after every click.
                if (checked) {
                    checked = false;
                    checkBox.setChecked(false);
                } else {
                    checked = true;
                    checkBox.setChecked(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Uses the same page name as onPageEnd in onPause, so each start has a matching end.
        PageStatistics.onPageStart("IllegalQueryActivity");//统计页面
        PageStatistics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        PageStatistics.onPageEnd("IllegalQueryActivity");//统计页面
        PageStatistics.onPause(this);
    }
}
