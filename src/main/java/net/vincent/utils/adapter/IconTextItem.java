package net.vincent.utils.adapter;

/**
 * A category entry: icon drawable and title string resources.
 */
public class IconTextItem {

	/**
	 * Both fields are resource ids, resolved by the views that show them.
	 */
	public final int iconRes;
	public final int textRes;

	public IconTextItem(int iconRes, int textRes) {
		this.iconRes = iconRes;
		this.textRes = textRes;
	}
}
