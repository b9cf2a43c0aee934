/*
 * Process-wide setup run before any activity: it publishes itself as a static instance, starts the
 * Baidu map SDK, opens the "CityParkDB" SQLite database and keeps one greenDAO session that
 * activities take their DAOs from, then configures the shared image loader.
 */
package net.galnelio.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.frontia.FrontiaApplication;
import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import greendao.DaoMaster;
import greendao.DaoSession;
import greendao.DevOpenHelper;

public class ParkingApplication extends FrontiaApplication {

	/**
	 * Null until onCreate runs; getInstance returns this field.
	 */
	public static ParkingApplication instance = null;
	
	public static ParkingApplication getInstance() {
		return instance;
	}
	
	public DaoSession daoSession;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		
		SDKInitializer.initialize(this.getApplicationContext());
		
		// Opened writable during app start on the main thread; the session below reuses this one
		// connection.
		SQLiteDatabase db = new DevOpenHelper(this, "CityParkDB").getWritableDatabase();
		DaoMaster daoMaster = new DaoMaster(db);
		daoSession = daoMaster.newSession();

		Context context=getApplicationContext();
		// Thread priority NORM_PRIORITY - 2 is 3, below normal work; LIFO loads the most recently
		// requested image first, and disk cache file names are MD5 hashes of the image URI.
		ImageLoaderConfiguration imageLoaderConfiguration=new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();

		// Must run before any ImageLoader display call elsewhere in the app.
		ImageLoader.getInstance().init(imageLoaderConfiguration);
	}
}
