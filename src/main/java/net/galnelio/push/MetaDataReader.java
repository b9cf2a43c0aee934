package net.galnelio.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads a manifest meta-data value of the application, such as the push "api_key".
 */
public final class MetaDataReader {

	private MetaDataReader() {
	}

	// 读取manifest中的meta-data，没有时返回null
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// metaData is null when the manifest has no meta-data entries. A missing key or a
			// non-string value also gives null.
			if (info.metaData != null)
				return info.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
}
