package net.galnelio.base;

import android.support.v4.app.Fragment;

import com.e.a.b_2;

public class BaseFragment extends Fragment{

	@Override
	public void onResume() {
        super.onResume();
        b_2.a(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        b_2.b(getClass().getName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getClass().getName();
        if (isVisibleToUser) {
            b_2.a(getClass().getName());
        } else {
            b_2.b(getClass().getName());
        }
    }
}
