/*
 * Lets the user choose the begin and end time of a parking booking and shows the price for it.
 * initViews reads the park, fee and deposit from the intent, fills the space counts and sets both
 * times to now. It also registers a receiver for clock ticks and time changes. The begin and end
 * layouts open a date-time picker bounded by the current begin time. A chosen end time goes
 * through applyEndDate, which checks the 30-minute minimum and recomputes the total. Confirm
 * rechecks the duration and hands the times and amounts to PayParkActivity, whose result either
 * opens the booking list or the balance top-up.
 */
package net.galnelio.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;

import greendao.ParkDetailModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.galnelio.R;
import net.galnelio.base.BaseFragmentActivity;
import net.galnelio.pay.PayParkActivity;
import net.galnelio.pay.PrepaidBalanceActivity;
import net.vincent.utils.DateUtils;
import net.vincent.utils.NetworkUtils;

public class POrderSelectTimeActivity extends BaseFragmentActivity implements View.OnClickListener {
    @Bind(R.id.remaining_tx)
    TextView remingTx;
    @Bind(R.id.had_tx)
    TextView totalTx;
    @Bind(R.id.had_park_tx)
    TextView hadParkTx;
    @Bind(R.id.begin_time_layout)
    LinearLayout beginTimeLayout;
    @Bind(R.id.begin_date_tx)
    TextView beginDateTx;
    @Bind(R.id.begin_time_tx)
    TextView beginTimeTx;
    @Bind(R.id.end_time_layout)
    LinearLayout timeLayout;
    @Bind(R.id.end_date_tx)
    TextView endDateTx;
    @Bind(R.id.end_time_tx)
    TextView endTimeTx;
    private TextView parkNameTx, parkPriceTx;
    TextView totalPriceTx;
    private LinearLayout backLayout;
    private Button confirmButton;
    private long parkId = 0;
    /**
     * Kept as strings and parsed with Float.parseFloat at each price calculation, so each must
     * hold a number; "0" is the fallback.
     */
    String hourlyFee = "0";
    String totalPrice = "0";
    private ParkDetailModel parkModel = null;
    private TimeTickReceiver timeReceiver;
    String fee = "0";
    String deposit = "0";

    /**
     * Set just before each picker opens. setDefaultTime has a parameter with the same name that
     * shadows this field.
     */
    boolean isBeginSelected = false;//是否正在选择开始时间

    /**
     * Overwritten by setDefaultTime during initViews, so confirm always sends values formatted
     * with dateTimeFormat.
     */
    String endTimeText = "20150510 10:00:00";
    String beginTimeText = "20150510 10:00:00";
    Date beginDate = null;
    Date endDate = null;
    /**
     * The full format feeds the request extras; the date and time formats only feed the labels.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy 年 MM 月 dd 日");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * 结束时间选择后校验时长并按每半小时重新计算总价
     */
    static void applyEndDate(POrderSelectTimeActivity activity, Date date) {
        // Rounds the duration up to whole half-hours and charges hourlyFee for each. For example,
        // 75 minutes gives 75/30 = 2 with 15 left over, so 3; with hourlyFee "10", fee "2" and
        // deposit "5" the total is 3*10+2+5 = "37.0". Under 30 minutes only a toast is shown and
        // nothing changes. Any exception is printed. If the failure comes after the end fields are
        // set, the new end time shows alongside the previous total.
        try {
            long minutCount = DateUtils.minutesBetween(activity.beginDate.getTime(), date.getTime());
            if (minutCount < 30L) {
                NetworkUtils.showToast(activity, "请重新选择结束时间,必须大于半小时");
            } else {
                activity.endDate = date;
                activity.endTimeText = activity.dateTimeFormat.format(date);
                activity.endDateTx.setText(activity.dateFormat.format(date));
                activity.endTimeTx.setText(activity.timeFormat.format(date));
                long halfHourCount = minutCount / 30L;
                if (minutCount % 30L != 0L) {
                    halfHourCount += 1L;
                }
                if (halfHourCount != 0L) {
                    activity.totalPrice = String.valueOf(halfHourCount * Float.parseFloat(activity.hourlyFee)
                            + Float.parseFloat(activity.fee) + Float.parseFloat(activity.deposit));
                    activity.totalPriceTx.setText(activity.totalPrice + activity.getString(R.string.money_tag));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用当前时间刷新开始时间,不改动结束时间
     */
    static void refreshBeginTime(POrderSelectTimeActivity activity) {
        // Moves only the begin time to now. The end time and totalPrice stay unchanged, so the
        // duration is checked again at confirm.
        activity.setDefaultTime(true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_porder_select_time;
    }

    @Override
    public final void initViews() {
        this.setTitleText("选择预约时间");
        Intent intent = getIntent();
        // 0 means no park was passed. In that case parkModel stays null and confirm does nothing.
        parkId = intent.getLongExtra("ParkId", 0);
        // The "fee" and "deposit" extras must be present: a missing extra gives null, and the
        // equals call would throw.
        fee = intent.getStringExtra("fee");
        deposit = intent.getStringExtra("deposit");
        if (fee.equals("")) {
            fee = "0";
        }
        if (deposit.equals("")) {
            deposit = "0";
        }
        if (parkId != 0) {
            parkModel = (ParkDetailModel) intent.getSerializableExtra("ParkModel");
        }
        backLayout = (LinearLayout) findViewById(R.id.head_back);
        backLayout.setOnClickListener(this);
        confirmButton = (Button) findViewById(R.id.button_confirm);
        confirmButton.setOnClickListener(this);
        parkNameTx = (TextView) findViewById(R.id.park_name_tx);
        parkPriceTx = (TextView) findViewById(R.id.park_price_tx);
        totalPriceTx = (TextView) findViewById(R.id.total_price_tx);
        timeLayout.setOnClickListener(this);
        beginTimeLayout.setOnClickListener(this);
        if (parkModel != null) {
            parkNameTx.setText(parkModel.getParkName());
            hourlyFee = parkModel.getHourlyFee();
            if (hourlyFee == null || "".equals(hourlyFee)) {
                hourlyFee = "0";
            }
            parkPriceTx.setText(hourlyFee + getString(R.string.money_tag));
            // The first total charges one hourlyFee plus fee and deposit. For example, "10", "2"
            // and "5" give "17.0".
            float totalPriceFloat = Float.parseFloat(hourlyFee) + Float.parseFloat(fee) + Float.parseFloat(deposit);
            totalPrice = String.valueOf(totalPriceFloat);
            totalPriceTx.setText(totalPrice + getString(R.string.money_tag));
            String reming = parkModel.getRemainingSpaces();
            String total = parkModel.getTotalSpaces();

            remingTx.setText(reming);
            totalTx.setText(total);
            try {
                // Occupied spaces are total minus remaining. Non-numeric counts are caught, and
                // the occupied label is left as it was.
                int had = Integer.parseInt(parkModel.getTotalSpaces()) - Integer.parseInt(parkModel.getRemainingSpaces());
                hadParkTx.setText(String.valueOf(had));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Passing false sets begin and end to the same instant. Confirm therefore rejects the
        // booking until an end time at least 30 minutes later is chosen.
        setDefaultTime(false);
        //注册接收时间戳监听广播
        timeReceiver = new TimeTickReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(timeReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeReceiver != null) {
            unregisterReceiver(timeReceiver);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 513 is handled. A "type" of true (the default) opens the booking list
        // and closes this screen; false opens the top-up and keeps this screen. Null data does
        // nothing.
        if (resultCode == 513) {
            if (data != null) {
                boolean isAll = data.getBooleanExtra("type", true);
                if (isAll) {
                    startActivity(new Intent(POrderSelectTimeActivity.this, MyParkingBookingActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(POrderSelectTimeActivity.this, PrepaidBalanceActivity.class));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.button_confirm:
                //提交预约
                if (parkId != 0) {
                    //超过半个小时，可以预约
                    boolean canSubmit = true;
                    // The check is repeated here because the begin time may have moved to now
                    // since the end time was accepted.
                    long minutCount = DateUtils.minutesBetween(beginDate.getTime(), endDate.getTime());
                    if (minutCount < 30) {
                        NetworkUtils.showToast(POrderSelectTimeActivity.this, "请重新选择结束时间,必须大于半小时");
                        canSubmit = false;
                    }
                    if (canSubmit) {
                        Intent submitIntent = new Intent(POrderSelectTimeActivity.this, PayParkActivity.class);
                        submitIntent.putExtra("id", String.valueOf(parkId));
                        submitIntent.putExtra("startTime", beginTimeText);
                        submitIntent.putExtra("endTime", endTimeText);
                        submitIntent.putExtra("fee", fee);
                        // The deposit travels under the "price" key, and totalPrice is whatever
                        // applyEndDate or initViews last computed.
                        submitIntent.putExtra("price", deposit);

                        submitIntent.putExtra("totalPrice", totalPrice);

                        startActivityForResult(submitIntent, 513);

                    }
                }
                break;
            case R.id.begin_time_layout:
                //选择开始时间
                if (beginDate == null) {
                    // Falls back to now if no begin date exists, so the picker always has a start
                    // value.
                    beginDate = new Date();
                }
                isBeginSelected = true;
                showTimePicker(beginDate);
                break;
            case R.id.end_time_layout:
                //选择结束时间
                if (endDate == null) {
                    endDate = new Date();
                }
                isBeginSelected = false;
                showTimePicker(endDate);
                break;
        }
    }

    /**
     * 设置默认时间为当前本地时间
     */
    private void setDefaultTime(boolean isBeginSelected) {
        // Both times come from one Calendar reading. Labels and the request string are updated
        // together, so they always agree.
        Date nowTime = Calendar.getInstance().getTime();
        beginDate = nowTime;
        beginDateTx.setText(dateFormat.format(beginDate));
        beginTimeTx.setText(timeFormat.format(beginDate));
        beginTimeText = dateTimeFormat.format(beginDate);
        // Only the initial call passes false. refreshBeginTime passes true and keeps the chosen
        // end time.
        if (!isBeginSelected) {
            //结束时间
            endDate = nowTime;
            endTimeText = dateTimeFormat.format(endDate);
            endDateTx.setText(dateFormat.format(endDate));
            endTimeTx.setText(timeFormat.format(endDate));
        }
    }

    /**
     * 显示时间选择框
     */
    private void showTimePicker(Date currentDate) {
        // Both pickers are bounded below by the current beginDate and above by DateUtils.now().
        // Their results go to pickerListener, a TimePickerListener built with this activity.
        new SlideDateTimePicker.Builder(getSupportFragmentManager())
                .setListener(pickerListener)
                .setInitialDate(currentDate)
                .setMinDate(beginDate)
                .setMaxDate(DateUtils.now())
                .setIs24HourTime(true)
                .build()
                .show();
    }

    /**
     * 时间选择回调
     */
    private SlideDateTimeListener pickerListener = new TimePickerListener(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
