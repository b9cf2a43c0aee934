/*
 * Shows the current user's profile and balance, and sends each tapped row to its screen. The root
 * view is inflated once and reused, and onActivityCreated binds widgets and listeners only once
 * per inflated view. After that, refreshUserInfo fills them from the local rows matching
 * MainActivity's uid, on every resume and every later visibility-hint change. A visibility change
 * can also start a server balance fetch when a stored flag asks for one. The logout button builds
 * a yes/no dialog whose buttons are handled by separate listener classes that read the
 * logoutDialog field.
 */
package net.galnelio.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import greendao.UserAccountModelDao;
import greendao.UserInfoModelDao;
import greendao.UserAccountModel;
import greendao.UserInfo;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.api.GenericPostTask;
import net.galnelio.base.BaseFragment;
import net.galnelio.base.BaseFragmentActivity;
import net.galnelio.base.ParkingApplication;
import net.galnelio.business.BPersonCodeActivity;
import net.galnelio.business.BeBusinessActivity;
import net.galnelio.business.BusinessMainActivity;
import net.galnelio.main.AboutActivity;
import net.galnelio.main.EditPerfileActivity;
import net.galnelio.main.FeedbackActivity;
import net.galnelio.main.MainActivity;
import net.galnelio.main.MyCarListActivity;
import net.galnelio.main.MyParkingBookingActivity;
import net.galnelio.main.MyTradeRecordActivity;
import net.galnelio.main.MyWashBookingActivity;
import net.galnelio.main.ResetPwdActivity;
import net.galnelio.pay.PrepaidBalanceActivity;
import net.vincent.utils.ImageOptions;
import net.vincent.utils.LocationInfo;

public class PersonalFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Key-value store taken from MainActivity.prefs; setUserVisibleHint reads the balance-refresh
     * flag and the session token from it.
     */
    private LocationInfo prefHelper;
    /**
     * False until onActivityCreated binds the widgets, and reset only when a new root view is
     * inflated; refreshUserInfo and setUserVisibleHint do nothing while it is false.
     */
    private boolean initialized = false;

    /**
     * Replaced on each refresh by the matching database row, or by an empty UserInfo when no row
     * matches the uid.
     */
    private UserInfo userInfo;

    /**
     * Overwritten with the host activity's screenWidth on first setup; only the logout dialog's
     * width uses it.
     */
    private int screenWidth = 480; //默认分辨率
    /**
     * Starts as "1" and is overwritten from the user record on each refresh; onClick reads it to
     * choose where a role tap goes.
     */
    protected String userRole = "1";
    private ImageView avatarView;
    private TextView roleText;
    private TextView nameText;
    private TextView phoneText;
    private TextView balanceText;

    private Button parkingBookingButton;
    private Button washBookingButton;
    private Button carListButton;
    private Button tradeRecordButton;
    private Button resetPwdButton;
    private Button prepaidButton;
    private Button settingsButton;
    private Button aboutButton;
    private Button feedbackButton;
    private Button personalCodeButton;
    private Button logoutButton;

    /**
     * Cached across onCreateView calls, so the inflated layout and its bound widgets outlive the
     * fragment's view being torn down and rebuilt.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate only the first time; later calls hand back the same, already bound view.
        if (rootView == null) {
            initialized = false;
            rootView = inflater.inflate(R.layout.fragment_personal, container, false);
        }

        // detach the cached root view from its old parent
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view can have only one parent, and the fragment manager adds the returned view to the
        // new container, which would throw IllegalStateException while the old parent still holds
        // it.
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs once per inflated root view, so listeners are not attached again when
        // onActivityCreated fires for the cached view.
        if (initialized == false) {
            // These casts require the host to be both a MainActivity and a BaseFragmentActivity.
            prefHelper = ((MainActivity) getActivity()).prefs;
            initialized = true;
            screenWidth = ((BaseFragmentActivity) getActivity()).screenWidth;

            roleText = (TextView) rootView.findViewById(R.id.person_role);
            roleText.setOnClickListener(this);
            nameText = (TextView) rootView.findViewById(R.id.person_name);
            nameText.setOnClickListener(this);
            phoneText = (TextView) rootView.findViewById(R.id.person_phone);
            balanceText = (TextView) rootView.findViewById(R.id.balance_text);

            parkingBookingButton = (Button) rootView.findViewById(R.id.parking_booking_button);
            washBookingButton = (Button) rootView.findViewById(R.id.wash_booking_button);
            resetPwdButton = (Button) rootView.findViewById(R.id.reset_button);
            prepaidButton = (Button) rootView.findViewById(R.id.prepaid_button);
            settingsButton = (Button) rootView.findViewById(R.id.setting_button);
            aboutButton = (Button) rootView.findViewById(R.id.version_button);
            feedbackButton = (Button) rootView.findViewById(R.id.feedback_button);
            logoutButton = (Button) rootView.findViewById(R.id.logout_button);
            personalCodeButton = (Button) rootView.findViewById(R.id.person_code_button);
            carListButton = (Button) rootView.findViewById(R.id.car_list_button);
            tradeRecordButton = (Button) rootView.findViewById(R.id.trade_record_button);
            avatarView = (ImageView) rootView.findViewById(R.id.person_avatar);
            avatarView.setOnClickListener(this);

            // These buttons, like the role, name and avatar views above, all report to onClick,
            // which switches on the view id.
            parkingBookingButton.setOnClickListener(this);
            washBookingButton.setOnClickListener(this);
            resetPwdButton.setOnClickListener(this);
            prepaidButton.setOnClickListener(this);
            settingsButton.setOnClickListener(this);
            aboutButton.setOnClickListener(this);
            feedbackButton.setOnClickListener(this);
            logoutButton.setOnClickListener(this);
            personalCodeButton.setOnClickListener(this);
            carListButton.setOnClickListener(this);
            tradeRecordButton.setOnClickListener(this);

        }
    }

    /**
     * Package-visible so the dialog's yes and no listeners can close it; it holds the dialog built
     * by the latest logout tap.
     */
    Dialog logoutDialog = null;

    @Override
    public void onClick(View v) {
        // One intent serves whichever case runs; cases that don't start an activity leave it
        // unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.person_role:
                // Role "1" opens BusinessMainActivity with the user's uid, and any other role
                // opens BeBusinessActivity. After a refresh the role view is hidden when the role
                // is null or empty, so those values cannot reach this branch through a tap.
                if (userRole.equals("1")) {//已经是商家
                    intent.setClass(getActivity(), BusinessMainActivity.class);
                    intent.putExtra("uid", userInfo.getUid());
                    startActivity(intent);
                } else {//申请成为商家
                    intent.setClass(getActivity(), BeBusinessActivity.class);
                    startActivity(intent);
                }
                break;
            // A name tap and an avatar tap both open EditPerfileActivity.
            case R.id.person_name:
            case R.id.person_avatar:
                intent.setClass(getActivity(), EditPerfileActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.parking_booking_button:
                intent.setClass(getActivity(), MyParkingBookingActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.wash_booking_button:
                intent.setClass(getActivity(), MyWashBookingActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.reset_button:
                intent.setClass(getActivity(), ResetPwdActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.prepaid_button:
                intent.setClass(getActivity(), PrepaidBalanceActivity.class);
                getActivity().startActivity(intent);
                break;
            // This button runs MainActivity's version check instead of opening a screen; the
            // version_button case below opens AboutActivity.
            case R.id.setting_button:
                ((MainActivity) getActivity()).checkVersion();
                break;
            case R.id.version_button:
                intent.setClass(getActivity(), AboutActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.feedback_button:
                intent.setClass(getActivity(), FeedbackActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.person_code_button:
                intent.setClass(getActivity(), BPersonCodeActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.car_list_button:
                intent.setClass(getActivity(), MyCarListActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.trade_record_button:
                intent.setClass(getActivity(), MyTradeRecordActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.logout_button:
                // A dialog still on screen from an earlier tap is closed before the field is
                // replaced.
                if (logoutDialog != null && logoutDialog.isShowing()) {
                    logoutDialog.dismiss();
                    logoutDialog = null;
                }
                logoutDialog = new AlertDialog.Builder(getActivity()).create();
                // show() comes before setContentView because an AlertDialog installs its own
                // layout when first shown; setting the content afterwards replaces that layout
                // with dialog_yes_no.
                logoutDialog.show();
                logoutDialog.setContentView(R.layout.dialog_yes_no);
                logoutDialog.setCanceledOnTouchOutside(true);
                WindowManager.LayoutParams p = logoutDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                // Multiplying before dividing keeps integer precision, since 2 / 3 alone would be
                // 0: a 1080 px screen gives 720, and the 480 default gives 320.
                p.width = screenWidth * 2 / 3;    //宽度为屏幕宽度的2/3
                logoutDialog.getWindow().setAttributes(p);     //设置生效
                Button logout_confirm_button = (Button) logoutDialog.findViewById(R.id.yes_dialog_button);
                logout_confirm_button.setOnClickListener(new PersonalLogoutConfirmListener(this));
                Button logout_cancel_button = (Button) logoutDialog.findViewById(R.id.no_dialog_button);
                // The shared yes/no layout's second button is made visible explicitly, so this
                // dialog offers both choices.
                logout_cancel_button.setVisibility(View.VISIBLE);
                logout_cancel_button.setOnClickListener(new PersonalDialogDismissListener(this));
                break;
        }
    }

    /**
     * 当返回个人中心页面时，刷新用户信息。
     */
    final void refreshUserInfo() {
        // Does nothing until onActivityCreated has bound the widgets, because every step below
        // writes straight into them.
        if (initialized == true) {
            // Fetches at most one local row whose uid equals MainActivity's uid; when there is no
            // match, an empty UserInfo is used in its place.
            List<UserInfo> userList = ParkingApplication.getInstance().daoSession.getUserInfoModelDao().queryBuilder().where(UserInfoModelDao.Properties.Uid.eq(((MainActivity) getActivity()).getUid())).limit(
                    1).list();
            if (userList != null && userList.size() > 0) {
                userInfo = userList.get(0);
            } else {
                userInfo = new UserInfo();
            }

            // A null avatar is passed on as an empty URL, so both branches load through loadAvatar
            // with the same default_avatar options.
            String avatar = userInfo.getAvatar();
            if (avatar != null && (!avatar.equals(""))) {
                loadAvatar(avatar);
            } else {
                loadAvatar("");
            }

            // A missing name or phone shows a fixed placeholder text instead of a blank.
            String name = userInfo.getName();
            if (name != null && (!name.equals(""))) {
                nameText.setText(userInfo.getName());
            } else {
                nameText.setText("未设置");
            }

            String phone = userInfo.getPhone();
            if (phone != null && (!phone.equals(""))) {
                phoneText.setText(phone);
            } else {
                phoneText.setText("未填写");
            }

            // The role sets the label and where a tap goes: "1" labels the user as a merchant, any
            // other non-empty value offers to apply, and null or empty hides the view.
            userRole = userInfo.getRole();
            if (userRole != null && (!userRole.equals(""))) {
                roleText.setVisibility(View.VISIBLE);
                if (userRole.equals("1")) {
                    roleText.setText("我是商家");
                } else {
                    roleText.setText("申请成为商家");
                }
            } else {
                roleText.setVisibility(View.GONE);
            }

            // The balance comes from the account table for the same uid. A stored "12.5" shows "¥
            // 12.5", while a missing row or an empty balance shows "¥ 0.0 " with a trailing space.
            List<UserAccountModel> uaList = ((MainActivity) getActivity()).app.daoSession.getUserAccountModelDao().queryBuilder().where(UserAccountModelDao.Properties.Uid.eq(((MainActivity) getActivity()).getUid())).limit(1).list();
            if (uaList != null && uaList.size() > 0) {
                UserAccountModel ua = uaList.get(0);
                if (!"".equals(ua.getBalance())) {
                    balanceText.setText("¥ " + ua.getBalance());
                } else {
                    balanceText.setText("¥ " + 0.0 + " ");
                }
            } else {
                balanceText.setText("¥ " + 0.0 + " ");
            }
        }
    }

    /**
     * Shows url in the avatar view through the shared ImageLoader, using options built from the
     * default_avatar drawable.
     */
    private void loadAvatar(String url) {
        ImageLoader.getInstance().displayImage(
                url, avatarView, ImageOptions.forResource(R.drawable.default_avatar));
    }

    @Override
    public void onResume() {
        super.onResume();

        // onActivityCreated has already set initialized by the first resume, so the first resume
        // fills the widgets.
        refreshUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists or is bound, hence both checks.
        // isVisibleToUser is not tested, so this also runs when the page becomes hidden.
        if (rootView != null && initialized == true) {
            refreshUserInfo();
            // The "refreshyue" flag is cleared before the request is sent, so one set flag leads
            // to a single balance fetch however often visibility changes.
            boolean refreshBalance = prefHelper.getBoolean("refreshyue", new Boolean[]{false});
            if (refreshBalance == true) {
                prefHelper.putBoolean("refreshyue", false);
                List params = new ArrayList();
                String token = prefHelper.getString("session", new String[]{""});
                String url = "/api/acc/info";
                // The stored session token and the account-info path go to GenericPostTask with an
                // empty parameter list, and the reply is handed to a BalanceResponseHandler built
                // around this fragment.
                new GenericPostTask(getActivity(), token, url, params, false, new BalanceResponseHandler(this)).executeCompat("GetUserAccountInfo");
            }
        }
    }
}
