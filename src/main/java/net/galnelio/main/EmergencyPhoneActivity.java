/*
 * Shows the emergency-phone screen: a vertical RecyclerView backed by FeatureAdapter. The back row
 * and the back key close the activity, and page statistics are reported between resume and pause.
 */
package net.galnelio.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stats.agent.PageStatistics;

import net.galnelio.R;
import net.galnelio.adapter.FeatureAdapter;
import net.galnelio.base.BaseFragmentActivity;

public class EmergencyPhoneActivity extends BaseFragmentActivity implements OnClickListener {

    private TextView titleView;
    private LinearLayout backLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private FeatureAdapter phoneAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.phonecall_page;
    }

    @Override
    public final void initViews() {
        titleView = (TextView) findViewById(R.id.textview_title_bar);
        titleView.setText("紧急电话");

        backLayout = (LinearLayout) findViewById(R.id.layout_back);
        backLayout.setOnClickListener(this);

        // The list gets a vertical linear layout manager before the adapter is attached, so rows
        // are laid out one under another.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_collect_list);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter receives only this activity as its context; no items are passed to it
        // anywhere in this class.
        phoneAdapter = new FeatureAdapter(this);
        recyclerView.setAdapter(phoneAdapter);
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
        // Default back handling runs first and finish is then called directly, matching the back
        // row.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is passed in onPause, so the start and end of each visit pair up.
        PageStatistics.onPageStart("EmergencyPhoneActivity");
        PageStatistics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("EmergencyPhoneActivity");
        PageStatistics.onPause(this);
    }

}
