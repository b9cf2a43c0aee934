/*
 * Reports fragment page views to PageStatistics under the subclass's full class name, both on
 * resume and pause and whenever the visibility hint changes.
 */
package net.galnelio.base;

import android.support.v4.app.Fragment;

import com.stats.agent.PageStatistics;

public class BaseFragment extends Fragment{

	@Override
	public void onResume() {
        super.onResume();
        PageStatistics.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd(getClass().getName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint of true counts as a page start and false as a page end, so a fragment can be
        // reported both through this path and through onResume.
        if (isVisibleToUser) {
            PageStatistics.onPageStart(getClass().getName());
        } else {
            PageStatistics.onPageEnd(getClass().getName());
        }
    }
}
