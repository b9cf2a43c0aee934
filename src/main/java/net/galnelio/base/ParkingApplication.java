package net.galnelio.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.b.a.a.a.b.c_2;
import com.b.a.b.a.h;
import com.b.a.b.f_2;
import com.b.a.b.g_2;
import com.baidu.frontia.FrontiaApplication;
import com.baidu.mapapi.SDKInitializer;
import com.e.a.b_2;

import greendao.DaoMaster;
import greendao.DaoSession;
import greendao.DevOpenHelper;

public class ParkingApplication extends FrontiaApplication {

	public static ParkingApplication instance = null;
	
	public static ParkingApplication getInstance() {
		return instance;
	}
	
	public DaoSession daoSession;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		
		b_2.b();
        b_2.a();
        b_2.c();
		
		SDKInitializer.initialize(this.getApplicationContext());
		
		SQLiteDatabase db = new DevOpenHelper(this, "CityParkDB").getWritableDatabase();
		DaoMaster daoMaster = new DaoMaster(db);
		daoSession = daoMaster.newSession();

		Context context=getApplicationContext();
		g_2 imageLoaderConfiguration=new com.b.a.b.i(context).a().b()
				.a(new c_2())
				.a(h.b)
				.c();

		f_2.a().a(imageLoaderConfiguration);
	}
}
