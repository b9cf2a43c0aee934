/*
 * Runs the application form for becoming a merchant: ID photos of both sides, name, sex, phone,
 * bank card number, bank, area and address, sent together to "/api/apply/create". initViews sets
 * up the bound views and requests the area and bank lists. It then shows a locally stored
 * application read-only, or asks the server whether one exists. Photos come from the camera, or
 * from the gallery followed by a crop, and are saved to a file, shown and uploaded base64-encoded.
 * Bank and area are chosen from a dialog list fed by the banks and areas fields. Every network
 * call goes through GenericPostTask with a callback object that is given this activity.
 */
package net.galnelio.business;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.stats.agent.PageStatistics;

import greendao.ApplyBusiness;
import greendao.ApplyBusinessModelDao;
import greendao.BBArea;
import greendao.BBAreaModelDao;
import greendao.BankModelDao;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.adapter.SimpleTextAdapter;
import net.galnelio.adapter.StringListAdapter;
import net.galnelio.api.GenericPostTask;
import net.galnelio.base.BaseFragmentActivity;
import net.vincent.utils.ImageUtils;
import net.vincent.utils.NetworkUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BeBusinessActivity extends BaseFragmentActivity implements View.OnClickListener {

    @Bind(R.id.top_back_layout)
    LinearLayout backLayout;
    @Bind(R.id.beBusinessSubmitBtn)
    Button submitBtn;
    @Bind(R.id.beBusinessPositiveImg)
    ImageView positiveImg;
    @Bind(R.id.beBusinessNegativeImg)
    ImageView negativeImg;
    @Bind(R.id.beBusinessPositiveImgTips)
    TextView positiveImgTips;
    @Bind(R.id.beBusinessNegativeImgTips)
    TextView negativeImgTips;
    @Bind(R.id.beBusinessAreaBtn)
    Button areaBtn;
    @Bind(R.id.beBusinessbankBtn)
    Button bankBtn;

    @Bind(R.id.beBusinessNameEd)
    EditText nameEd;
    @Bind(R.id.beBusinessPhoneEd)
    EditText phoneEd;
    @Bind(R.id.beBusinessAccountBankNumEd)
    EditText accountBankNumEd;
    @Bind(R.id.beBusinessAddressEd)
    EditText addressEd;

    @Bind(R.id.beBusinessMale)
    RadioButton maleRb;
    @Bind(R.id.beBusinessFemale)
    RadioButton femaleRb;

    @Bind(R.id.beBusinessTopTipsTx)
    TextView topTipsTx;

    /**
     * showPickerDialog reads these lists when it opens, so the dialog holds whatever they contain
     * at that moment; no code in this class adds to them.
     */
    List areas = new ArrayList<>();
    List banks = new ArrayList<>();
    ApplyBusinessModelDao applyDao;
    BBAreaModelDao areaDao;
    BankModelDao bankDao;
    ApplyBusiness existingApply = null;
    /**
     * An empty bankId means no bank has been chosen, and submit refuses while it stays "".
     */
    String bankId = "";
    String bankName = "";
    /**
     * Null until an area is picked. Submit needs it and sends its province id as province and its
     * own id as city.
     */
    BBArea selectedArea = null;

    /**
     * Both stay "" until set outside this class. Submit refuses while either is empty and sends
     * them as idpos and idrev.
     */
    String idPositiveUrl = "";
    String idNegativeUrl = "";
    /**
     * Overwritten from the radio buttons on each submit: "0" when male is checked, "1" otherwise.
     */
    String sex = "0";
    /**
     * Set in onClick before the popup opens and read when the gallery crop returns, since that
     * result carries no side of its own; camera captures use separate request codes instead.
     */
    private int imageSide = 0;  // (0 正面, 1 反面)
    private PopupWindow pickerPopup = null;
    private Button closePopupBtn;
    private Button cameraBtn;
    private Button albumBtn;
    private View pickerView = null;
    Dialog pickerDialog = null;

    private LinearLayoutManager dialogLayoutManager = null;
    private RecyclerView dialogList;

    private StringListAdapter areaAdapter;
    private SimpleTextAdapter bankAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_be_business;
    }

    @Override
    public final void initViews() {

        setTitleText("申请成为商家");

        applyDao = app.daoSession.getApplyBusinessModelDao();

        areaDao = app.daoSession.getBBAreaModelDao();

        bankDao = app.daoSession.getBankModelDao();

        positiveImg.setOnClickListener(this);
        negativeImg.setOnClickListener(this);
        positiveImgTips.setOnClickListener(this);
        negativeImgTips.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        areaBtn.setOnClickListener(this);
        bankBtn.setOnClickListener(this);

        maleRb.setOnClickListener(this);
        femaleRb.setOnClickListener(this);
        // Male starts checked; the change listeners attached next each receive this activity.
        maleRb.setChecked(true);
        maleRb.setOnCheckedChangeListener(new FemaleCheckListener(this));
        femaleRb.setOnCheckedChangeListener(new MaleCheckListener(this));

        // 1. 加载区域数据
        loadAreas(-99, -99);

        // 2. if 检查本地是否存在申请当前 userId 运营的申请信息
        List<ApplyBusiness> applies = applyDao.queryBuilder().where(ApplyBusinessModelDao.Properties.ApplicantId.eq(Long.parseLong(this.getUid())))
                .limit(1)
                .list();

        // Long.parseLong above throws NumberFormatException unless getUid is a numeric string. A
        // stored application for this user is shown read-only with the submit button hidden;
        // otherwise "/api/apply/get" is asked with no parameters.
        if (applies != null && applies.size() > 0) {
            showExistingApply(applies.get(0));
            submitBtn.setVisibility(View.GONE);
        } else {
            List<NameValuePair> params1 = new ArrayList<>();
            GenericPostTask infoCheckTask = new GenericPostTask(this,
                    this.getSession(),
                    "/api/apply/get",
                    params1,
                    true,
                    new BusinessInfoCallback(this));
            infoCheckTask.executeCompat("CheckBusinessApply");

        }

        // 3. 加载银行列表
        List<NameValuePair> params0 = new ArrayList<>();
        // This request runs whichever branch was taken above, so banks are fetched even when the
        // form is read-only.
        GenericPostTask getBankTask = new GenericPostTask(this,
                this.getSession(),
                "/api/bank/list",
                params0,
                true,
                new BankListCallback(this));

        getBankTask.executeCompat("GetBankList");
    }

    @Override
    public void onClick(View v) {
        // The popup's album, camera and cancel buttons also use this listener, registered in
        // showImagePicker, so their ids are handled here too.
        switch (v.getId()) {
            case R.id.top_back_layout:
                finish();
                break;
            case R.id.beBusinessPositiveImg:
            case R.id.beBusinessPositiveImgTips:
                // imageSide must be set before the popup opens, because the gallery path reads it
                // only when the crop result arrives.
                imageSide = 0;
                showImagePicker(positiveImg);
                break;
            case R.id.beBusinessNegativeImg:
            case R.id.beBusinessNegativeImgTips:
                imageSide = 1;
                showImagePicker(negativeImg);
                break;
            case R.id.beBusinessbankBtn:
                showPickerDialog(0);
                break;
            case R.id.beBusinessAreaBtn:
                showPickerDialog(1);
                break;
            case R.id.beBusinessSubmitBtn:
                // 1 图片检测
                if ("".equals(this.idPositiveUrl) || "".equals(this.idNegativeUrl)) {
                    NetworkUtils.showToast(this, "请先上传身份证正面或反面照片");
                    return;
                }

                // 2 名字
                String name = nameEd.getText().toString();
                if ("".equals(name)) {
                    NetworkUtils.showToast(this, "请填写姓名");
                    return;
                }

                // 3 手机号
                String phone = phoneEd.getText().toString();
                if ("".equals(phone)) {
                    NetworkUtils.showToast(this, "请填写手机号码");
                    return;
                }

                // 4 银行卡号
                String bankNum = accountBankNumEd.getText().toString();
                if ("".equals(bankNum)) {
                    NetworkUtils.showToast(this, "请先填写银行卡号");
                    return;
                }

                // 5 银行名称
                if (bankId.equals("")) {
                    NetworkUtils.showToast(this, "请选择开户行");
                    return;
                }

                // 6 地区
                if (selectedArea == null) {
                    NetworkUtils.showToast(this, "请填写加盟的管理区域");
                    return;
                }

                // 性别
                if (maleRb.isChecked()) this.sex = "0";
                else this.sex = "1";

                // 7 请求
                List<NameValuePair> params2 = new ArrayList<>();
                // The address field is sent as business with no check, so it may be empty.
                params2.add(new BasicNameValuePair("idpos", this.idPositiveUrl));
                params2.add(new BasicNameValuePair("idrev", this.idNegativeUrl));
                params2.add(new BasicNameValuePair("name", name));
                params2.add(new BasicNameValuePair("sex", this.sex));
                params2.add(new BasicNameValuePair("phone", phone));
                params2.add(new BasicNameValuePair("bank", this.bankId));
                params2.add(new BasicNameValuePair("cardNo", bankNum));
                params2.add(new BasicNameValuePair("province", String.valueOf(selectedArea.getProvinceId())));
                params2.add(new BasicNameValuePair("city", String.valueOf(selectedArea.getId())));
                params2.add(new BasicNameValuePair("business", addressEd.getText().toString()));
                // ApplySubmitCallback gets the name, phone and card number as read at this moment.
                GenericPostTask submitTask = new GenericPostTask(this,
                        this.getSession(),
                        "/api/apply/create",
                        params2,
                        true,
                        new ApplySubmitCallback(this, name, phone, bankNum));
                submitTask.executeCompat("ApplyBusiness");
                break;
            case R.id.beBusinessCancelPopupBtn:

                if (pickerPopup != null && pickerPopup.isShowing()) pickerPopup.dismiss();
                break;
            case R.id.beBusinessPhotoBtn:
                // Request code 4113 marks a front-side capture and 4114 a back-side one, so
                // onActivityResult knows which image to fill without imageSide.
                if (this.imageSide == 0) takePhoto(4113);
                else takePhoto(4114);

                if (pickerPopup != null && pickerPopup.isShowing()) pickerPopup.dismiss();
                break;
            case R.id.beBusinessAlbumBtn:
                // Every gallery pick uses 4098 whatever the side; the side is decided from
                // imageSide once the crop returns.
                Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
                albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(albumIntent, 4098);

                if (pickerPopup != null && pickerPopup.isShowing()) pickerPopup.dismiss();
                break;
        }
    }

    private void showImagePicker(View v) {
        // The popup and its three buttons are built on the first call only; later calls apply the
        // settings again and show the same popup.
        if (pickerPopup == null) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
            pickerView = inflater.inflate(R.layout.view_select_photo_source, null);
            pickerPopup = new PopupWindow(pickerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            albumBtn = (Button) pickerView.findViewById(R.id.beBusinessAlbumBtn);
            cameraBtn = (Button) pickerView.findViewById(R.id.beBusinessPhotoBtn);
            closePopupBtn = (Button) pickerView.findViewById(R.id.beBusinessCancelPopupBtn);

            albumBtn.setOnClickListener(this);
            cameraBtn.setOnClickListener(this);
            closePopupBtn.setOnClickListener(this);
        }
        pickerPopup.setFocusable(true);
        pickerPopup.setOutsideTouchable(true);
        // PopupWindow dismisses on outside touches and the back key only when it has a background
        // on older platform versions, so an empty drawable is set.
        pickerPopup.setBackgroundDrawable(new BitmapDrawable());
        pickerPopup.setAnimationStyle(R.style.BottomPopupAnimation);
        pickerPopup.showAtLocation(v, Gravity.TOP, 0, 0);
    }

    private void takePhoto(int requestCode) {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String tmpImgPath;
        Bitmap tmpImg;
        String uri;

        Uri camUri;

        switch (requestCode) {
            case 4113:
                if (resultCode == RESULT_OK) {
                    // The file name is the current time in milliseconds, so each capture gets its
                    // own file.
                    tmpImgPath = String.valueOf(System.currentTimeMillis());
                    // With no output Uri in the capture intent, the camera returns only a small
                    // thumbnail bitmap in the "data" extra.
                    tmpImg = (Bitmap) data.getExtras().get("data");
                    if (tmpImg != null) {

                        uri = ImageUtils.saveBitmap(tmpImg, tmpImgPath);

                        // display image
                        ImageLoader.getInstance().displayImage("file://" + uri, positiveImg);

                        uploadPositiveId(uri);
                    }
                }
                break;
            case 4114:
                if (resultCode == RESULT_OK) {
                    tmpImgPath = String.valueOf(System.currentTimeMillis());
                    tmpImg = (Bitmap) data.getExtras().get("data");
                    if (tmpImg != null) {

                        uri = ImageUtils.saveBitmap(tmpImg, tmpImgPath);

                        // display image
                        ImageLoader.getInstance().displayImage("file://" + uri, negativeImg);

                        uploadNegativeId(uri);
                    }
                }
                break;
            case 4098:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The picked image goes to a crop activity with a 1:1 ratio, scaled to 150
                        // by 150 pixels and returned as a bitmap; that result comes back with
                        // request code 3.
                        camUri = data.getData();
                        Intent intent = new Intent("com.android.camera.action.CROP");

                        intent.setDataAndType(camUri, "image/*");
                        intent.putExtra("crop", "true");
                        intent.putExtra("aspectX", 1);
                        intent.putExtra("aspectY", 1);
                        intent.putExtra("outputX", 150);
                        intent.putExtra("outputY", 150);
                        intent.putExtra("return-data", true);

                        startActivityForResult(intent, 3);
                    }
                }
                break;
            case 3:
                // Only the presence of data matters here, so a crop that returns no intent leaves
                // both images unchanged.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String timeStamp = String.valueOf(System.currentTimeMillis());

                    Bitmap photo = (Bitmap) bundle.getParcelable("data");
                    if (photo != null) {
                        String imgUri = ImageUtils.saveBitmap(photo, timeStamp);
                        // imageSide, set when the popup was opened, picks which image and which
                        // upload this crop result goes to.
                        if (imageSide == 0) {
                            // display image
                            ImageLoader.getInstance().displayImage("file://" + imgUri, positiveImg);
                            uploadPositiveId(imgUri);
                        } else {
                            // display image
                            ImageLoader.getInstance().displayImage("file://" + imgUri, negativeImg);
                            uploadNegativeId(imgUri);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 加载区域数据
     */
    private void loadAreas(long provinceId, long cityId) {

        List<NameValuePair> areaGetRequestParams = new ArrayList<>();
        // The request sends no parameters. provinceId and cityId go only to AreaListCallback,
        // which gets -99 for both on the first load, and an existing application's ids when
        // showExistingApply cannot find the area locally.
        GenericPostTask getTask = new GenericPostTask(this,
                this.getSession(),
                "/api/data/area/list",
                areaGetRequestParams,
                true,
                new AreaListCallback(this, provinceId, cityId));
        getTask.executeCompat("GetAreaList");

    }

    private void uploadPositiveId(String uri) {

        // 上传正面
        List<NameValuePair> params = new ArrayList<>();
        // The whole file becomes one base64 string in the "image" parameter. The front and back
        // uploads differ only in their callback and task label.
        String base64Str = ImageUtils.encodeFileToBase64(uri);
        params.add(new BasicNameValuePair("image", base64Str));
        GenericPostTask task1 = new GenericPostTask(this,
                this.getSession(),
                "/api/apply/upload",
                params,
                true,
                new PositiveIdUploadCallback(this));
        task1.executeCompat("uploadIdentityPositive");
    }

    private void uploadNegativeId(String uri) {
        List<NameValuePair> params = new ArrayList<>();
        String base64Str = ImageUtils.encodeFileToBase64(uri);
        params.add(new BasicNameValuePair("image", base64Str));
        GenericPostTask task2 = new GenericPostTask(this,
                this.getSession(),
                "/api/apply/upload",
                params,
                true,
                new NegativeIdUploadCallback(this));
        task2.executeCompat("uploadIdentityNegative");
    }

    /**
     * Any dialog still showing is dismissed and replaced, so only one picker is open at a time.
     */
    private void showPickerDialog(final int LIST_TYPE) {
        if (pickerDialog != null && pickerDialog.isShowing()) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }
        pickerDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its content is set, and the list is looked up only afterwards
        // in the layout just applied.
        pickerDialog.show();
        pickerDialog.setContentView(R.layout.view_dialog_simple_picker);
        pickerDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams p = pickerDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Integer arithmetic: with a screen width of 1080 pixels, 1080 * 2 / 3 gives 720.
        p.width = screenWidth * 2 / 3;    //宽度为屏幕宽度2/3
        pickerDialog.getWindow().setAttributes(p);

        dialogLayoutManager = new LinearLayoutManager(this);
        dialogLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dialogList = (RecyclerView) pickerDialog.findViewById(R.id.beBusinessDialogList);

        dialogList.setLayoutManager(dialogLayoutManager);

        // Type 0, opened by the bank button, fills the dialog with this.banks. Type 1, opened by
        // the area button, fills it with this.areas.
        if (LIST_TYPE == 0) {
            // A new adapter is built on every opening from the current banks list, with a listener
            // that receives this activity.
            bankAdapter = new SimpleTextAdapter(this);
            bankAdapter.addItems(this.banks);
            dialogList.setAdapter(bankAdapter);
            bankAdapter.setListener(new BankSelectListener(this));

            // The list height is the screen width: the layout manager's width is still 0 here,
            // before the dialog's first layout.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            lp.height = screenWidth;
            dialogList.setLayoutParams(lp);
        } else {
            // Areas get a new adapter on every opening too, but no fixed list height, unlike
            // banks.
            areaAdapter = new StringListAdapter(this);
            areaAdapter.addItems(this.areas);
            dialogList.setAdapter(areaAdapter);
            areaAdapter.setListener(new AreaSelectListener(this));
        }

    }

    /**
     * Fills the form from a stored application and locks it. Text fields lose their key listener
     * so they cannot be edited, and the bank button becomes unclickable, as does the area button
     * when the area is found locally. Each field reads one particular getter of the record: the
     * name comes from getAddress, the card number from getApplyNo and the bank from getRemark.
     * Changes to how the record is stored must keep this mapping.
     */
    void showExistingApply(final ApplyBusiness ba) {

        // existingApply is assigned only when it is still null; a recorded application stays.
        if (existingApply == null) existingApply = ba;

        // b. hint
        topTipsTx.setText(this.getString(R.string.be_business_hint_password_has_bean_auditing));
        // c. 身份证正面照片
        positiveImgTips.setVisibility(View.GONE);
        // The front image comes from getCreator and the back image from getUpdateTime, each loaded
        // by ImageLoader from that string.
        ImageLoader.getInstance().displayImage(ba.getCreator(), positiveImg);
        // d. 身份证反面照片
        negativeImgTips.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(ba.getUpdateTime(), negativeImg);
        // e. 名字
        nameEd.setText(ba.getAddress());
        nameEd.setKeyListener(null);
        // f. 性别
        if (ba.getLicense().equals("0")) {
            maleRb.setChecked(true);
            femaleRb.setChecked(false);
        } else {
            maleRb.setChecked(false);
            femaleRb.setChecked(true);
        }
        // g. 手机号码
        phoneEd.setText(ba.getPhone());
        phoneEd.setKeyListener(null);
        // h.银行卡号
        accountBankNumEd.setText(ba.getApplyNo());
        accountBankNumEd.setKeyListener(null);
        // i. 开户行
        bankBtn.setText(ba.getRemark());
        bankBtn.setClickable(false);
        // j. 区域
        List<BBArea> myAreas = areaDao.queryBuilder()
                .where(BBAreaModelDao.Properties.ParentId.eq(ba.getUserId()), BBAreaModelDao.Properties.Id.eq(ba.getAuditorId()))
                .limit(1)
                .list();
        if (myAreas != null && myAreas.size() > 0) {
            BBArea myarea = myAreas.get(0);
            areaBtn.setText(myarea.getName());
            areaBtn.setClickable(false);
        } else {
            loadAreas(ba.getUserId(), ba.getAuditorId());
        }

        // k. 商家地址
        addressEd.setText(ba.getTitle());
        addressEd.setKeyListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start here and end in onPause report the same page name.
        PageStatistics.onPageStart("BeBusinessActivity");
        PageStatistics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("BeBusinessActivity");
        PageStatistics.onPause(this);
    }
}
