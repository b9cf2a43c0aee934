/*
 * Shows the city selection screen with its title and a back control. titleTx and backLayout are
 * set by SelectCityActivity$$ViewBinder rather than here, and onClick finishes the activity for
 * the top_back_layout id.
 */
package net.galnelio.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.galnelio.R;
import net.galnelio.base.BaseFragmentActivity;

/**
 * 选择/切换 城市 / Selecting/swich city location.
 */
public class SelectCityActivity extends BaseFragmentActivity implements View.OnClickListener{


    TextView titleTx;
    LinearLayout backLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public final void initViews() {
        titleTx.setText("选择城市");

        backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_back_layout:
                finish();
                break;
        }
    }
}
