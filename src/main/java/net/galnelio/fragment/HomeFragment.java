/*
 * Builds the home tab from several parts. A scrolling notice switcher, a cover flow and a
 * four-column popup grid all share the same ten categories. An auto-scrolling banner is built from
 * stored adverts, and buttons lead to the parking and wash booking screens. Setup runs once in
 * onActivityCreated, guarded by initialized, and takes preferences, screen width and the DAO
 * session from the host, which must be MainActivity. A category's position in categories is
 * resolved by openCategory against the synced parameter table and opened in WebViewActivity.
 * onResume and onPause start and stop the banner's auto scroll.
 */
package net.galnelio.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.slideview.BaseSliderView;
import cn.lightsky.infiniteindicator.slideview.DefaultSliderView;

import greendao.AdvertModelDao;
import greendao.GuideItem;
import greendao.SyncParamsModel;
import greendao.SyncParamsModelDao;

import it.obvono.coverflow.components.ui.containers.FeatureCoverFlow;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.adapter.IconTextAdapter;
import net.galnelio.base.BaseFragment;
import net.galnelio.base.ParkingApplication;
import net.galnelio.main.MainActivity;
import net.galnelio.main.MyParkingBookingActivity;
import net.galnelio.main.MyWashBookingActivity;
import net.galnelio.main.WebViewActivity;
import net.vincent.utils.NetworkUtils;
import net.vincent.utils.SharedPrefsHelper;
import net.vincent.utils.adapter.CoverFlowAdapter;
import net.vincent.utils.adapter.IconTextItem;
import net.vincent.utils.obj.BannerItem;

/**
 * 主界面内容，广告，快报，接口，服务
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener,
		BaseSliderView.OnSliderClickListener {

	private View rootView;
	// 防止数据重新加载
	private boolean initialized = false;

	private SharedPrefsHelper mainHelper;
	private int screenWidth = 480;

    private InfiniteIndicatorLayout bannerLayout;
	private FeatureCoverFlow coverFlow;
	private ImageView placeholderImg;
	private Button moreBtn;
	private Button parkingBtn;
	private Button washBtn;
	TextSwitcher marqueeSwitcher;
	
	private CoverFlowAdapter coverAdapter;
	
	// 分类标签
	private GridLayoutManager gridLayout;
	private RecyclerView gridRecycler;
	/**
	 * Filled once with every synced parameter row ordered by id; left as is when that table is
	 * empty.
	 */
	private List syncList = new ArrayList();
	private IconTextAdapter popupAdapter;

	SyncParamsModelDao syncParamsDao;
	
	// 首页广告
    private List adverts = null;
    /**
     * One entry per advert, added in the same order as adverts.
     */
    private ArrayList bannerItems = new ArrayList();
    
    // 分类
    ArrayList categories = new ArrayList(0);
    /**
     * Created on the first tap of the more button and reused afterwards; null until then.
     */
    PopupWindow categoryPopup = null;
    private View popupView = null;
    private ImageView popupCloseImg;

	public HomeFragment() {
	}

	// 按分类名称查找链接并打开，未配置时提示
	static void openCategory(HomeFragment fragment, int position) {
		// Looks up the first row whose Name equals the displayed text of the chosen category; for
		// position 0 that is the text of R.string.all_carwash. position must lie in 0 to 9, the
		// range of categories.
		List list = fragment.syncParamsDao.queryBuilder()
				.where(SyncParamsModelDao.Properties.Name.eq(fragment.getResources()
						.getString(((IconTextItem) fragment.categories.get(position)).textRes)))
				.limit(1).list();
		if (list != null && list.size() > 0) {
			// The popup is closed only when a link is found, so after the under-construction toast
			// it stays open.
			if (fragment.categoryPopup != null && fragment.categoryPopup.isShowing()) {
				fragment.categoryPopup.dismiss();
			}
			Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
			intent.putExtra("link", ((SyncParamsModel) list.get(0)).getLink());
			intent.putExtra("title", ((SyncParamsModel) list.get(0)).getTitle());
			fragment.startActivity(intent);
		} else {
			NetworkUtils.showToast(fragment.getActivity(), "该功能正在建设中，敬请期待。");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			// initialized drops back only when rootView is first inflated, so the setup in
			// onActivityCreated runs once per fragment instance.
			initialized = false;
			rootView = inflater.inflate(R.layout.tab_fragment_home, container,
					false);
		}
		// A reused rootView is detached from its old parent before being returned, since a view
		// can have only one parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!initialized) {
			initialized = true;
			// The host is cast to MainActivity for its preferences and screen width; any other
			// host throws here.
			mainHelper = ((MainActivity) getActivity()).prefs;
			screenWidth = ((MainActivity) getActivity()).screenWidth;
			syncParamsDao = ParkingApplication.getInstance().daoSession.getSyncParamsModelDao();
			List params = syncParamsDao.queryBuilder()
					.orderAsc(SyncParamsModelDao.Properties.Id).list();
			if (params != null && params.size() > 0) {
				syncList.clear();
				syncList.addAll(params);
			}
			// The order of these ten items fixes the position each category has in the cover flow,
			// the popup grid and openCategory.
			categories.add(new IconTextItem(
					R.drawable.selelctor_icon_xiche, R.string.all_carwash));
			categories.add(new IconTextItem(
					R.drawable.selelctor_icon_zhongyijianguan, R.string.all_tcm));
			categories.add(new IconTextItem(
					R.drawable.selelctor_icon_zhuangshis, R.string.all_decorate));
			categories.add(new IconTextItem(
					R.drawable.selelctor_icon_huanyou, R.string.all_replace_oil));
			categories.add(new IconTextItem(
					R.drawable.selelctor_icon_lunbodingbian, R.string.all_tire));
			categories.add(new IconTextItem(
					R.drawable.selelctor_icon_diandongche, R.string.all_electric));
			categories.add(new IconTextItem(
					R.drawable.selelctor_icon_weixiu, R.string.all_maintenance));
			categories.add(new IconTextItem(
					R.drawable.selelctor_icon_weiqi, R.string.all_car));
			categories.add(new IconTextItem(
					R.drawable.selelctor_icon_renshou, R.string.all_migration));
			categories.add(new IconTextItem(
					R.drawable.selelctor_icon_yingdi, R.string.all_brand));
			// 公告滚动
            marqueeSwitcher = (TextSwitcher) rootView.findViewById(R.id.marqueeText);
            marqueeSwitcher.setFactory(new HomeViewFactory(HomeFragment.this));
            Animation inAnimation = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.marquee_in);
            Animation outAnimation = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.marquee_out);
            marqueeSwitcher.setInAnimation(inAnimation);
            marqueeSwitcher.setOutAnimation(outAnimation);

			coverAdapter = new CoverFlowAdapter(getActivity());
			coverAdapter.setItems(categories);
			coverFlow = (FeatureCoverFlow) rootView
					.findViewById(R.id.cover_flow);
			coverFlow.setBackgroundColor(Color.TRANSPARENT);
			coverFlow.setAdapter(coverAdapter);
			// Covers are square, a quarter of the screen width; a width of 1080 pixels gives 270
			// by 270 covers.
			coverFlow.setCoverWidth(screenWidth / 4);
			coverFlow.setCoverHeight(screenWidth / 4);
			coverFlow.setOnItemClickListener(new HomeItemClickListener(HomeFragment.this));
			coverFlow.setOnScrollPositionListener(new HomeCoverFlowListener(HomeFragment.this));

			placeholderImg = (ImageView) rootView
					.findViewById(R.id.defaultImg);
			placeholderImg.setVisibility(View.GONE);
			moreBtn = (Button) rootView.findViewById(R.id.gotoMore);
			moreBtn.setOnClickListener(this);
			parkingBtn = (Button) rootView.findViewById(R.id.gotoParking);
			washBtn = (Button) rootView.findViewById(R.id.gotoWash);
			parkingBtn.setOnClickListener(this);
			washBtn.setOnClickListener(this);
            // 加载首页广告
            adverts = ((MainActivity) getActivity()).app.daoSession
            		.getAdvertModelDao().queryBuilder().where(AdvertModelDao.Properties.Type.eq(2))
                    .orderAsc(AdvertModelDao.Properties.Sort).list();
            // Only adverts of type 2 are loaded, ordered by Sort ascending. With none, no slides
            // are added, but auto scroll still starts below.
            if (null != adverts && adverts.size() > 0) {
                for (int i = 0; i < adverts.size(); i++) {
                    GuideItem adv = (GuideItem) adverts.get(i);
                    // The first BannerItem argument is the loop index as a string, for example "2"
                    // for the third advert.
                    bannerItems.add(new BannerItem(String.valueOf(i),
                            adv.getImageUrl()));
                }
            }
            bannerLayout = (InfiniteIndicatorLayout) rootView.findViewById(R.id.bannerLayout);
            for (BannerItem banner : (ArrayList<BannerItem>) bannerItems) {
                // 初始化幻灯片
                DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
                // Every slide reports clicks to onSliderClick, and its bundle carries the extra
                // value read back there.
                textSliderView
                        .image(banner.getImageUrl())
                        .setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(HomeFragment.this);
                // add your extra information
                Bundle data = textSliderView.getBundle();
                // Carries the advert's position in adverts to the click callback.
                data.putString("extra", banner.getTitle());
				bannerLayout.addSlider(textSliderView);
            }
			bannerLayout.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Right_Bottom);
			bannerLayout.startAutoScroll();
		}
	}

	@Override
	public void onClick(View v) {
		// One Intent serves both booking cases; only its target class differs.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.gotoParking:
			intent.setClass(getActivity(), MyParkingBookingActivity.class);
			getActivity().startActivity(intent);
			break;
		case R.id.gotoWash:
			intent.setClass(getActivity(), MyWashBookingActivity.class);
			getActivity().startActivity(intent);
			break;
		case R.id.gotoMore:
			// The popup, its grid and its adapter are built on the first tap only; later taps just
			// show the same popup again.
			if (categoryPopup == null) {
				LayoutInflater inflater = (LayoutInflater) getActivity()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				popupView = inflater.inflate(R.layout.layout_popup_icontext,
						null);
				categoryPopup = new PopupWindow(popupView,
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				popupCloseImg = (ImageView) popupView
						.findViewById(R.id.top_back_img);
				// The close image sends its clicks back into this method, under the top_back_img
				// case.
				popupCloseImg.setOnClickListener(this);
				// Four columns lay the ten categories out as rows of 4, 4 and 2.
				gridLayout = new GridLayoutManager(getActivity(), 4);
				gridLayout.setOrientation(GridLayoutManager.VERTICAL);
				gridRecycler = (RecyclerView) popupView
						.findViewById(R.id.popup_recycler);
				gridRecycler.setLayoutManager(gridLayout);
				popupAdapter = new IconTextAdapter(getActivity());
				gridRecycler.setAdapter(popupAdapter);
				popupAdapter.addItems(categories);
				popupAdapter.notifyDataSetChanged();
				popupAdapter.setListener(new HomePageSelectListener(HomeFragment.this));
			}
			// A non-null background drawable is what lets a focusable, outside-touchable
			// PopupWindow close on an outside touch or the back key.
			categoryPopup.setFocusable(true);
			categoryPopup.setOutsideTouchable(true);
			// 让popupwindow的背景是透明的
			categoryPopup.setBackgroundDrawable(new BitmapDrawable());
			// 设置动画效果
			categoryPopup.setAnimationStyle(R.style.PopupBottomAnimation);
			// Shown at the bottom of the window holding moreBtn, with no offset.
			categoryPopup.showAtLocation(moreBtn, Gravity.BOTTOM, 0, 0);
			break;

        case R.id.top_back_img:
            // Dismisses only a showing popup; the popup itself is kept for reuse.
            if (categoryPopup != null && categoryPopup.isShowing()) {
                categoryPopup.dismiss();
            }
            break;
		}
	}

    @Override
    public final void onSliderClick(BaseSliderView slider) {
        if (null != adverts && adverts.size() > 0) {
            // Integer.parseInt throws if the stored value is not numeric, and a number outside the
            // range of adverts throws on get.
            String extra = (String) slider.getBundle().get("extra");
            // The "extra" bundle value is the banner's index into adverts.
            GuideItem ad = (GuideItem) adverts.get(Integer.parseInt(extra));
            // Only an empty link is treated as unset and gets a toast; any other link opens in
            // WebViewActivity under a fixed title.
            if ("".equals(ad.getLink())) {
                NetworkUtils.showToast(getActivity(), "该广告还未设置观看地址");
            } else {
                Intent webIntent = new Intent(getActivity(), WebViewActivity.class);
                webIntent.putExtra("link", ad.getLink());
                webIntent.putExtra("title", "广告");
                startActivity(webIntent);
            }
        }
    }

	@Override
	public void onResume() {
		super.onResume();
		// Restarts the banner scrolling that onPause stops; before setup there is no banner yet.
		if (bannerLayout != null)
			bannerLayout.startAutoScroll();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onResume so the banner does not scroll while the fragment is paused.
		bannerLayout.stopAutoScroll();
	}
}
