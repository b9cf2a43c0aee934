/*
 * Shows one guide image. A new layout is inflated on every onCreateView, and once the activity
 * exists, the entry at imageIndex in imageList is loaded through ImageLoader with a loading
 * placeholder and a fade-in listener.
 */
package net.galnelio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import greendao.GuideItem;

import java.util.ArrayList;

import net.galnelio.R;
import net.galnelio.base.BaseFragment;
import net.vincent.utils.ImageOptions;

public class SingleImageFrgment extends BaseFragment {

	private ImageView imageView;
	private Button backButton;
	View rootView = null;

	//当前页码
	private int imageIndex = 0;

	//图片结合
	private ArrayList imageList = new ArrayList();

	// 图片显示参数
	private DisplayImageOptions displayOptions = ImageOptions.forResource(R.drawable.loading_big);
	// 图片载入监听器
	private FadeInImageListener imageLoadListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflated without a parent on each call, so the root element's layout params are not
		// applied and no earlier view is reused.
		rootView = inflater.inflate(R.layout.singleimagelayout, null);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		backButton = (Button) rootView.findViewById(R.id.image_back_button);
		imageView = (ImageView) rootView.findViewById(R.id.imageView);
		imageLoadListener = new FadeInImageListener();
		if (imageView != null) {
			try {
				ImageLoader.getInstance().displayImage("drawable://"
						+ ((GuideItem) imageList.get(imageIndex)).getImageRes(),
						imageView, displayOptions, imageLoadListener); // 设置图片
			} catch (Exception e) {
				// Any failure in the lookup, the cast or the display call is printed instead of
				// thrown, leaving the view without an image.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
}
