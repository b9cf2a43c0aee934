/*
 * Builds a three-page guide pager with one dot indicator per page, the first dot shown as focused.
 * Pages come from GuidePagerAdapter and page changes go to GuidePageListener, both created with
 * this activity. The login button opens LoginActivity and closes the guide.
 */
package net.galnelio.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import greendao.GuideItem;

import java.util.ArrayList;

import net.galnelio.R;
import net.galnelio.base.BaseFragmentActivity;

public class GuideActivity extends BaseFragmentActivity implements OnClickListener {

    private ViewPager viewPager;
    private ViewGroup indicatorContainer;
    private ImageView indicatorView;
    /**
     * Raw list of GuideItem entries filled in initViews; its size sets the number of indicators
     * and the pager's offscreen limit.
     */
    ArrayList pages = new ArrayList();
    private GuidePagerAdapter pagerAdapter;
    /**
     * Public and static, so the value is shared across instances and other classes can read or
     * change it.
     */
    public static int currentIndex = 0;
    ImageView[] indicators;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public final void initViews() {
        // The "fopen" preference is set to false as soon as the guide is built, before any page is
        // viewed.
        prefs.put("fopen", false);
        GuideItem item1 = new GuideItem();
        item1.setId(1);
        item1.setImage("2130903040");
        pages.add(item1);

        GuideItem item2 = new GuideItem();
        item2.setId(2);
        item2.setImage("2130903041");
        pages.add(item2);

        GuideItem item3 = new GuideItem();
        item3.setId(3);
        item3.setImage("2130903042");
        pages.add(item3);

        indicators = new ImageView[pages.size()];
        indicatorContainer = (ViewGroup) findViewById(R.id.layout_indi);
        viewPager = (ViewPager) findViewById(R.id.view_guide_pager);
        for (int i = 0; i < pages.size(); i++) {
            indicatorView = new ImageView(this);
            // Each dot is 20 by 20 with 20 of padding on the left and right; only index 0 starts
            // with the focused drawable.
            indicatorView.setLayoutParams(new ViewGroup.LayoutParams(20,20));
            indicatorView.setPadding(20,0,20,0);
            indicators[i] = indicatorView;
            if(i == 0){
                indicators[i].setBackgroundResource(R.drawable.app_guide_page_indicator_focused);
            }
            else{
                indicators[i].setBackgroundResource(R.drawable.app_guide_page_indicator);
            }
            indicatorContainer.addView(indicators[i]);
        }

        pagerAdapter = new GuidePagerAdapter(this,getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With three pages the limit is 4, which is more than the number of pages, so every page
        // stays attached once it has been created.
        viewPager.setOffscreenPageLimit(pages.size() + 1);
        viewPager.setOnPageChangeListener(new GuidePageListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagebtn_guide_login:
                startActivity(new Intent(this, LoginActivity.class));
                // Finishing after starting login takes the guide off the back stack.
                finish();
                break;
            default:
                break;
        }
    }
    
}
