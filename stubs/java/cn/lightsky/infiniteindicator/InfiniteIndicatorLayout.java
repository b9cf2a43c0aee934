package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import cn.lightsky.infiniteindicator.slideview.BaseSliderView;

/**
 * Replacement for InfiniteIndicator's InfiniteIndicatorLayout (small working banner): a pager of
 * slides with page dots that, once started, moves to the next slide every few seconds and wraps
 * round after the last.
 */
public class InfiniteIndicatorLayout extends RelativeLayout {

	/** Where the page dots sit. */
	public enum IndicatorPosition {
		Right_Bottom
	}

	private static final long INTERVAL = 2500;

	private final List<BaseSliderView> sliders = new ArrayList<BaseSliderView>();
	private final ViewPager pager;
	private final LinearLayout dots;
	private boolean scrolling;

	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			if (scrolling && sliders.size() > 1) {
				pager.setCurrentItem((pager.getCurrentItem() + 1) % sliders.size());
			}
			if (scrolling) {
				postDelayed(this, INTERVAL);
			}
		}
	};

	public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dots = new LinearLayout(context);
		LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		dotsParams.addRule(CENTER_HORIZONTAL);
		dotsParams.addRule(ALIGN_PARENT_BOTTOM);
		addView(dots, dotsParams);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return sliders.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View view = sliders.get(position).getView();
				container.addView(view);
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showDot(position);
			}
		});
	}

	public void addSlider(BaseSliderView slider) {
		sliders.add(slider);
		View dot = new View(getContext());
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
		params.setMargins(size / 2, size, size / 2, size);
		GradientDrawable circle = new GradientDrawable();
		circle.setShape(GradientDrawable.OVAL);
		dot.setBackgroundDrawable(circle);
		dots.addView(dot, params);
		pager.getAdapter().notifyDataSetChanged();
		showDot(pager.getCurrentItem());
	}

	public void setIndicatorPosition(IndicatorPosition position) {
		LayoutParams params = (LayoutParams) dots.getLayoutParams();
		params.addRule(CENTER_HORIZONTAL, 0);
		params.addRule(ALIGN_PARENT_RIGHT);
		params.addRule(ALIGN_PARENT_BOTTOM);
		dots.setLayoutParams(params);
	}

	public void startAutoScroll() {
		if (!scrolling) {
			scrolling = true;
			postDelayed(next, INTERVAL);
		}
	}

	public void stopAutoScroll() {
		scrolling = false;
		removeCallbacks(next);
	}

	private void showDot(int selected) {
		for (int i = 0; i < dots.getChildCount(); i++) {
			((GradientDrawable) dots.getChildAt(i).getBackground())
					.setColor(i == selected ? Color.WHITE : Color.GRAY);
		}
	}
}
