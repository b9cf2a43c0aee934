/*
 * Shows the user's cars in a pull-to-refresh list and lets them add, edit and delete cars through
 * server posts. initViews wires the views filled by MyCarListActivity$$ViewBinder, then loads the
 * list from the server when the network is up or from the local car table otherwise. saveCarList
 * writes server results into that table keyed by car id. Adding a car swaps the main layout for a
 * container holding AddNewCarFragment, and back or hideAddCarFragment swaps them back. Post
 * results return through callback objects given this activity, and the detail and edit dialogs are
 * each kept to one on screen.
 */
package net.galnelio.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import dao.DaoManager;
import greendao.Car;
import greendao.CarModelDao;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.adapter.CarControlAdapter;
import net.galnelio.api.GenericPostTask;
import net.galnelio.base.BaseFragmentActivity;
import net.galnelio.fragment.AddNewCarFragment;
import net.vincent.utils.NetworkUtils;
import net.vincent.utils.MutilStateView.MultiStateView;
import net.vincent.utils.MutilStateView.ViewState;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyCarListActivity extends BaseFragmentActivity
{

	/**
	 * These seven fields are assigned by the view binder; initViews dereferences them, so binding
	 * has to happen first.
	 */
	MultiStateView mMultiStateView;
	SwipeRefreshLayout swipeRefreshLayout;
	RecyclerView recyclerView;
	Button addNewCarLayout;
	LinearLayout backLayout;
	FrameLayout containLayout;
	LinearLayout mainLayout;

	private LinearLayoutManager layoutManager;
	private CarControlAdapter carAdapter;
	/**
	 * Set in initViews; loadLocalCars and saveCarList use it, so neither may run before initViews.
	 */
	CarModelDao carDao;
	/**
	 * Non-null only while the add form has been opened; hideAddCarFragment clears it so the next
	 * open builds a fresh fragment.
	 */
	private AddNewCarFragment addCarFragment = null;
	Dialog carDetailDialog = null;
	Dialog editCarDialog = null;

	void deleteCar(long carId)
	{
		// Sends only the car id; DeleteCarCallback receives the same id.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("id", String.valueOf(carId)));

		GenericPostTask deleteTask = new GenericPostTask(this, getSession(),
				"/api/my/car/delete", params, true,
				new DeleteCarCallback(this, carId));
		deleteTask.executeCompat("DeleteCar");
	}

	void updateCar(Car car)
	{
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Sends the car's id and its current number; UpdateCarCallback receives the whole car
		// object.
		params.add(new BasicNameValuePair("id", String.valueOf(car.getId())));
		params.add(new BasicNameValuePair("carNum", car.getCarNum()));

		GenericPostTask updateTask = new GenericPostTask(this, getSession(),
				"/api/my/car/update", params, true,
				new UpdateCarCallback(this, car));
		updateTask.executeCompat("DeleteCar");
	}

	//把服务器返回的车辆列表存入本地数据库
	void saveCarList(JSONObject object)
	{
		// A response without a "data" array stores nothing.
		JSONArray array = object.optJSONArray("data");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.optJSONObject(i);
				Car car = new Car();
				// optLong yields 0 when an item has no id.
				car.setId(Long.valueOf(item.optLong("id")));
				car.setCarNum(item.optString("carNum"));
				String stat = item.optString("stat");
				car.setStat(stat);
				// Example: stat "1" gives statFlag 0, while "0" or a missing stat (optString
				// returns "") gives 1.
				if (stat.equals("1"))
					car.setStatFlag(Integer.valueOf(0));
				else
					car.setStatFlag(Integer.valueOf(1));
				car.setFlag(Integer.valueOf(0));
				// Long.parseLong throws NumberFormatException if the stored uid is empty or not
				// numeric.
				car.setUid(Long.valueOf(Long.parseLong(getUid())));
				// A row with the same id is replaced, so fetching again updates cars instead of
				// duplicating them.
				carDao.insertOrReplace(car);
			}
		}
	}

	@Override
	public final int getLayoutId() {
		return R.layout.activity_my_car_list;
	}

	@Override
	public final void initViews() {
		setTitleText("我的车库");
		// Both views go to this activity's onClick, which handles their two ids.
		addNewCarLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);

		carDao = DaoManager.getCarModelDao();
		// Tapping the empty view starts adding a car; the error view's button retries through
		// ErrorStateRetryListener.
		mMultiStateView.getView(ViewState.EMPTY)
				.findViewById(R.id.layout_empty_show)
				.setOnClickListener(new EmptyStateAddListener(this));
		mMultiStateView.getView(ViewState.ERROR)
				.findViewById(R.id.button_again)
				.setOnClickListener(new ErrorStateRetryListener(this));

		swipeRefreshLayout.setColorSchemeResources(
				android.R.color.holo_blue_light,
				android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);

		layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		//设置布局管理器
		recyclerView.setLayoutManager(layoutManager);

		carAdapter = new CarControlAdapter(this, getSession());
		//设置adapter
		recyclerView.setAdapter(carAdapter);

		swipeRefreshLayout.setOnRefreshListener(new CarListRefreshListener(this));

		carAdapter.setListener(new CarItemClickListener(this));


		// Uses the server when a network is available, otherwise only the cars already stored for
		// this user.
		if (NetworkUtils.isNetworkAvailable(this))
			loadCarList();
		else
			loadLocalCars();
	}

	final void loadCarList()
	{
		List<BasicNameValuePair> params = new ArrayList<>();
		// Empty parameter list; CarListCallback handles the reply.
		GenericPostTask carListTask = new GenericPostTask(this, getSession(),
				"/api/my/car/list", params, false, new CarListCallback(this));
		carListTask.executeCompat("GetCarList");
	}

	final void loadLocalCars()
	{
		// The refresh indicator is switched on and off around a synchronous query of the cars
		// whose uid matches the current user.
		swipeRefreshLayout.setRefreshing(true);
		List<Car> localCars = carDao.queryBuilder().where(CarModelDao.Properties.Uid.eq(getUid()))
				.list();
		// An empty or null result shows the ERROR view rather than EMPTY, e.g. offline with no
		// stored cars.
		if (localCars != null && localCars.size() > 0) {
			mMultiStateView.setViewState(ViewState.CONTENT);
			carAdapter.clearItems();
			carAdapter.addItems(localCars);
			carAdapter.notifyDataSetChanged();
		}
		else
			mMultiStateView.setViewState(ViewState.ERROR);
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.layout_back:
				finish();
				break;
			case R.id.button_add_new_car:
				// Reuses the existing fragment if present, replaces the container's content and
				// adds the step to the back stack under "addNewCar".
				if (addCarFragment == null)
					addCarFragment = new AddNewCarFragment();
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.layout_car_add, addCarFragment)
						.addToBackStack("addNewCar")
						.commit();
				mainLayout.setVisibility(View.GONE);
				containLayout.setVisibility(View.VISIBLE);
				break;
		}
	}

	public final void hideAddCarFragment() {
		// Pops the add step pushed in onClick, then restores the main list and hides the
		// container.
		getSupportFragmentManager().popBackStack();
		if (addCarFragment != null)
			addCarFragment = null;
		mainLayout.setVisibility(View.VISIBLE);
		containLayout.setVisibility(View.GONE);
	}

	public final void addCar(String carNum)
	{
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("carNum", carNum));

		GenericPostTask addCarTask = new GenericPostTask(this, getSession(),
				"/api/my/car/add", params, true,
				new AddCarCallback(this));
		addCarTask.executeCompat("AddNewCar");
	}

	public final void showCarDetailDialog(Car car)
	{
		// Only one detail dialog at a time; the edit and delete listeners both receive the tapped
		// car.
		if (carDetailDialog != null && carDetailDialog.isShowing()) {
			carDetailDialog.dismiss();
			carDetailDialog = null;
		}
		carDetailDialog = new AlertDialog.Builder(this).create();
		carDetailDialog.show();
		carDetailDialog.setContentView(R.layout.dialog_car_detail);
		carDetailDialog.setCanceledOnTouchOutside(true);
		Window window = carDetailDialog.getWindow();
		WindowManager.LayoutParams lParam = window.getAttributes();
		lParam.width = screenWidth * 2 / 3;
		carDetailDialog.getWindow().setAttributes(lParam);
		//设置点击事件
		TextView textEdit = (TextView) carDetailDialog.findViewById(R.id.textEdit);
		textEdit.setOnClickListener(new CarEditClickListener(this, car));
		TextView textDelete = (TextView) carDetailDialog.findViewById(R.id.textDelete);
		textDelete.setOnClickListener(new CarDeleteClickListener(this, car));
	}

	public final void showEditCarDialog(Car car)
	{
		if (editCarDialog != null && editCarDialog.isShowing()) {
			editCarDialog.dismiss();
			editCarDialog = null;
		}
		// A plain Dialog with a custom style rather than an AlertDialog; the width is two thirds
		// of the screen, as in the detail dialog.
		editCarDialog = new Dialog(this, R.style.CustomProgressDialog);
		editCarDialog.show();
		editCarDialog.setContentView(R.layout.dialog_car_edit);
		editCarDialog.setCanceledOnTouchOutside(true);
		Window window = editCarDialog.getWindow();
		WindowManager.LayoutParams lParam = window.getAttributes();
		lParam.width = screenWidth * 2 / 3;
		editCarDialog.getWindow().setAttributes(lParam);
		//设置点击事件
		EditText editText = (EditText) editCarDialog.findViewById(R.id.editText);
		// The save listener gets the EditText and the car, so it reads the entered number when
		// clicked.
		Button buttonSave = (Button) editCarDialog.findViewById(R.id.buttonConfirm);
		buttonSave.setOnClickListener(new CarSaveClickListener(this, editText, car));
		Button buttonCancel = (Button) editCarDialog.findViewById(R.id.buttonCancel);
		buttonCancel.setOnClickListener(new DialogCancelListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKeyDown = true;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Back while the add form is open closes it and consumes the key; otherwise default
			// handling applies.
			if (addCarFragment != null && containLayout.getVisibility() == View.VISIBLE)
				hideAddCarFragment();
			else
				isKeyDown = super.onKeyDown(keyCode, event);
		}
		else
			isKeyDown = super.onKeyDown(keyCode, event);

		return isKeyDown;
	}
}
