/*
 * Edits the signed-in user's profile: the form is filled from the local user record for the stored
 * uid, and real name, nickname and gender are sent through ProfileUpdateTask when something
 * differs. Tapping the head image opens a popup offering gallery or camera; the chosen image comes
 * back through onActivityResult, is saved to a file by ImageUtils and is uploaded with
 * AvatarUploadTask. Every tap, the popup buttons included, goes through the one onClick switch,
 * and both tasks report to callback objects built with this activity.
 */
package net.galnelio.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import dao.DaoManager;

import greendao.UserInfo;
import greendao.UserInfoModelDao;

import java.util.List;

import net.galnelio.R;
import net.galnelio.api.AvatarUploadTask;
import net.galnelio.api.ProfileUpdateTask;
import net.galnelio.base.BaseFragmentActivity;
import net.vincent.utils.ImageOptions;
import net.vincent.utils.ImageUtils;
import net.vincent.utils.NetworkUtils;

public class EditPerfileActivity extends BaseFragmentActivity implements OnClickListener {

	private Button submitButton;
	private TextView titleView;
	private TextView userNameView;
	RadioButton maleRadio;
	RadioButton femaleRadio;
	private LinearLayout backLayout;

	private String uid = "";
	UserInfo userInfo;

	EditText realNameEdit;
	EditText nicknameEdit;

	/**
	 * Counts as a change on submit even when every text field matches the stored record.
	 */
	boolean headChanged = false;
	Bitmap headBitmap = null;

	private ImageView headImage;

	private PopupWindow popupWindow = null;
	private View popupView = null;
	private Button galleryButton;
	private Button cameraButton;
	private Button cancelButton;

	/**
	 * Gender code that is submitted: it starts as "0" and is set to "1" on submit whenever the
	 * male button is not checked, the same codes the local record uses when the form is filled.
	 */
	String gender = "0";

	@Override
	public final int getLayoutId() {
		return R.layout.activity_perfile;

	}

	@Override
	public final void initViews() {
		uid = prefs.getString("uid", new String[] { "" });
		// With no uid the login screen is started in place of this one.
		if ("".equals(uid)) {
			Intent loginIntent = new Intent(this, LoginActivity.class);
			startActivity(loginIntent);
			finish();
		} else {
			titleView = (TextView) findViewById(R.id.textview_title_bar);
			titleView.setText("修改资料");
			realNameEdit = (EditText) findViewById(R.id.edittext_realname);
			userNameView = (TextView) findViewById(R.id.edittext_nickname1);
			nicknameEdit = (EditText) findViewById(R.id.edittext_nickname2);
			headImage = (ImageView) findViewById(R.id.imageview_edit_head);
			headImage.setOnClickListener(this);

			backLayout = (LinearLayout) findViewById(R.id.layout_back);
			backLayout.setOnClickListener(this);

			maleRadio = (RadioButton) findViewById(R.id.radiobtn_male);
			maleRadio.setOnClickListener(this);
			femaleRadio = (RadioButton) findViewById(R.id.radiobtn_female);
			femaleRadio.setOnClickListener(this);
			maleRadio.setOnCheckedChangeListener(new MaleCheckedChangeListener(EditPerfileActivity.this));
			femaleRadio.setOnCheckedChangeListener(new FemaleCheckedChangeListener(EditPerfileActivity.this));

			submitButton = (Button) findViewById(R.id.button_update_profile);
			submitButton.setOnClickListener(this);

			// At most one local record for this uid is fetched; its values fill the form and
			// become the baseline for the unchanged check on submit.
			List<UserInfo> userInfos = DaoManager.getUserInfoDao().queryBuilder()
					.where(UserInfoModelDao.Properties.Uid.eq(uid)).limit(1)
					.list();
			// userInfo is only set when a local record exists; without one a submit always sends.
			if (userInfos != null && userInfos.size() > 0) {
				userInfo = userInfos.get(0);
				// 显示头像
				loadHeadImage(userInfo.getHeadImage());
				// 显示性别
				String gender = userInfo.getGender();
				// Only the codes "0" and "1" set the radio buttons; any other stored value leaves
				// both as they were laid out.
				if ("0".equals(gender)) {
					maleRadio.setChecked(true);
					femaleRadio.setChecked(false);
				} else if ("1".equals(gender)) {
					maleRadio.setChecked(false);
					femaleRadio.setChecked(true);
				}
				// 显示用户名
				userNameView.setText(userInfo.getUserName());
				// 显示真实姓名
				realNameEdit.setText(userInfo.getRealName());
				// 显示昵称
				nicknameEdit.setText(userInfo.getNickname());
			}
		}
	}

	/**
	 * Shows the image at the given address in headImage, using the shared default display options.
	 */
	final void loadHeadImage(String headimgFileName) {
		ImageLoader.getInstance().displayImage(headimgFileName, headImage,
                                          ImageOptions.getDefaultOptions());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageview_edit_head:
			// The popup and its three buttons are built on the first tap and reused afterwards;
			// each button reports to this activity's onClick.
			if (popupWindow == null) {
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				popupView = inflater.inflate(R.layout.custom_popup_head, null);
				popupWindow = new PopupWindow(popupView,
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

				galleryButton = (Button) popupView
						.findViewById(R.id.gallery_btn);
				cameraButton = (Button) popupView.findViewById(R.id.camera_btn);
				cancelButton = (Button) popupView.findViewById(R.id.cancel_btn);

				galleryButton.setOnClickListener(this);
				cameraButton.setOnClickListener(this);
				cancelButton.setOnClickListener(this);
			}
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			// A background drawable is set so that touches outside the popup can dismiss it; the
			// popup fills the window from the top.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setAnimationStyle(R.style.AnimationPreview);
			popupWindow.showAtLocation(headImage, Gravity.TOP, 0, 0);
			break;
		case R.id.gallery_btn: {
			// Request 4098 returns the Uri of the picked image, which onActivityResult passes on
			// to the crop step.
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(intent, 4098);
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			break;
		}
		case R.id.camera_btn: {
			// The camera result comes back under request 1, with a small bitmap in the "data"
			// extra.
			startActivityForResult(new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE), 1);
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			break;
		}
		case R.id.cancel_btn: {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			break;
		}
		case R.id.button_update_profile: {
			if (!maleRadio.isChecked()) {
				gender = "1";
			}
			String realName = realNameEdit.getText().toString().trim();
			String nickname = nicknameEdit.getText().toString().trim();

			// Both names are checked after trimming, so a field holding only spaces counts as
			// empty.
			if ("".equals(realName) || "".equals(nickname)) {
				NetworkUtils.showToast(EditPerfileActivity.this, "呢称或真实姓名不能为空。");
			} else {
				// Sending is skipped only when a local record exists, all three values match it
				// and the head image is unchanged. For example, with a stored gender of "0",
				// checking female makes gender "1" and the update is sent.
				if (userInfo != null && userInfo.getRealName().equals(realName)
						&& userInfo.getNickname().equals(nickname)
						&& userInfo.getGender().equals(gender) && !headChanged) {
					NetworkUtils.showToast(EditPerfileActivity.this, "您还未修改资料，请修改后再提交");
				} else {
					new ProfileUpdateTask(EditPerfileActivity.this,
							getSession(), realName, nickname, gender,
							new ProfileUpdateCallback(EditPerfileActivity.this)).executeCompat("UpdateUserInfo");
				}
			}
			break;
		}
		case R.id.layout_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1: // 照相后修改头像
			if (resultCode != RESULT_OK) {
				break;
			}
			// The file is named after the current time in milliseconds, so each photo gets a new
			// name; the saved path is what gets uploaded.
			String fileName = String.valueOf(System.currentTimeMillis());
			Bundle bundle = data.getExtras();
			headBitmap = (Bitmap) bundle.get("data");// 获取相机返回的数据，并转换为Bitmap图片格式
			if (headBitmap != null) {
				uploadHead(ImageUtils.saveBitmap(headBitmap, fileName));
			}
			break;
		case 3: // 相册选择头像
			// Request 3 is the crop result. Only a missing result intent is skipped here, and the
			// cropped bitmap is read from its "data" extra.
			if (data == null) {
				break;
			}
			headBitmap = (Bitmap) data.getExtras().getParcelable("data");
			if (headBitmap != null) {
				String headPath = ImageUtils.saveBitmap(headBitmap,
								   String.valueOf(System.currentTimeMillis()) + "Head");
				uploadHead(headPath);
			}
			break;
		case 4098: // 相册选择头像
			if (resultCode == RESULT_OK) {
				if (data != null) {
					Uri uri = data.getData();
					// A picked image goes through a square 150 by 150 crop with return-data set,
					// so the bitmap comes back inside the result intent under request 3.
					Intent intent = new Intent("com.android.camera.action.CROP");
					intent.setDataAndType(uri, "image/*");
					intent.putExtra("crop", "true");
					intent.putExtra("aspectX", 1);
					intent.putExtra("aspectY", 1);
					// outputX/outputY 裁剪图片宽高
					intent.putExtra("outputX", 150);
					intent.putExtra("outputY", 150);
					intent.putExtra("return-data", true);
					startActivityForResult(intent, 3);
				}
			}
			break;
		}
	}

	/**
	 * Uploads the saved file at the given path using the current session.
	 */
	private void uploadHead(String fileUri) {
		new AvatarUploadTask(EditPerfileActivity.this, getSession(), fileUri,
				new HeadUploadCallback(EditPerfileActivity.this)).executeCompat("UploadHeadView");
	}
}
