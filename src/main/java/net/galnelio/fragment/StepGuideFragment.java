/*
 * Builds guide pages that each show one drawable. newInstance stores the resource id in the
 * fragment's arguments, and onCreateView reads it back and loads it into an inflated ImageView.
 */
package net.galnelio.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.galnelio.R;
import net.vincent.utils.ImageOptions;

/**
 * 向导页的片段
 */
public class StepGuideFragment extends Fragment {

	// 保存当前图片资源
	public static StepGuideFragment newInstance(int imageResId) {
		// Arguments survive fragment recreation, so the id lives there instead of in a field;
		// onCreateView relies on this factory having been used.
		StepGuideFragment f = new StepGuideFragment();
		Bundle args = new Bundle();
		args.putInt("imageId", imageResId);
		f.setArguments(args);
		return f;
	}

	// 创建视图
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final ImageView mImageView = (ImageView) inflater.inflate(
				R.layout.image_view, container, false);
		// -1 marks a missing id, in which case the view is returned without an image.
		int imgId = getArguments().getInt("imageId", -1);
		if (imgId != -1) {
			ImageLoader.getInstance().displayImage("drawable://" + imgId, mImageView,
					ImageOptions.forResource(R.drawable.loading_big),
					new CachedFadeInImageListener());
		}
		return mImageView;
	}
}
