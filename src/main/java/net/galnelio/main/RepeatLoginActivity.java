/*
 * Shows a screen the user cannot dismiss by touching outside it or pressing back, so only the
 * layout's own controls can close it.
 */
package net.galnelio.main;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import net.galnelio.R;
import net.galnelio.base.BaseFragmentActivity;

public class RepeatLoginActivity extends BaseFragmentActivity {

	@Override
	public int getLayoutId() {
		return R.layout.activity_repeat_login;
	}

	@Override
	public void initViews() {
		// Blocks the platform from finishing the activity on an outside touch; onTouchEvent also
		// consumes such touches.
		this.setFinishOnTouchOutside(false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// swallow touches outside the window so it is not closed
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int)event.getX();
            int y = (int)event.getY();
            int slop = ViewConfiguration.get(this).getScaledWindowTouchSlop();
            View decorView = getWindow().getDecorView();
            // A press counts as outside when it is more than the window touch slop beyond the
            // decor view's edges: with a width of 600 and a slop of 16, x = 620 is outside because
            // 620 > 616.
            if (x < -slop || y < -slop
                    || x > (decorView.getWidth() + slop)
                    || y > (decorView.getHeight() + slop)) {
            	return true;
            }
        }
        return super.onTouchEvent(event);
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key's down event is consumed; every other key goes to the default
        // handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

	@Override
	public void onClick(View view) {
		
	}

}
