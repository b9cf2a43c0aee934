package net.vincent.utils.obj;

/**
 * A banner slide: a title (carried as the slide's "extra") and an image url or drawable.
 */
public class BannerItem {

	private final String title;
	private String imageUrl;
	private int resId;

	public BannerItem(String title, String imageUrl) {
		this.title = title;
		this.imageUrl = imageUrl;
	}

	/**
	 * This form leaves imageUrl null, and the other leaves resId 0.
	 */
	public BannerItem(String title, Integer resId) {
		this.title = title;
		this.resId = resId;
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getResId() {
		return resId;
	}
}
