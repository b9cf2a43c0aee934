/*
 * An activity screen that hands its layout id to the base activity through getLayoutId and does
 * its view setup in initViews, keeping the point of interest it was opened with. Each foreground
 * period is bracketed by matching page-statistics start and end calls.
 */
package net.galnelio.fragment;

import android.content.Intent;
import android.view.View;

import com.stats.agent.PageStatistics;

import net.galnelio.R;
import net.galnelio.base.BaseFragmentActivity;
import net.galnelio.model.PoiModel;

/**
 * An activity despite its name. It reads a PoiModel passed under "model" and reports itself
 * under the "WashFragment" tag.
 */
public class PoiDetailFragment extends BaseFragmentActivity implements View.OnClickListener {

    private PoiModel poiModel;

    @Override
    public final int getLayoutId() { return R.layout.fragment_poi_detail; }

    @Override
    public final void initViews() {
        Intent intent = getIntent();
        // getSerializableExtra returns null when the extra is absent, and the cast throws if the
        // extra holds a different type.
        poiModel = (PoiModel) intent.getSerializableExtra("model");
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        PageStatistics.onPageStart("WashFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("WashFragment");
    }

}
