/*
 * Shows the user's QR code image. initViews opens a loading dialog, then uses the bitmap held in
 * ImageCache for the saved "codeUrl" when it is still in memory; otherwise it posts to
 * "/api/my/profile/qrCode" with no form fields and leaves the reply to PersonCodeCallback.
 * dismissDialog closes the dialog, and onPause calls it too.
 */
package net.galnelio.business;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.api.GenericPostTask;
import net.galnelio.base.BaseFragmentActivity;
import net.vincent.utils.ImageCache;

import org.apache.http.NameValuePair;

public class BPersonCodeActivity extends BaseFragmentActivity implements View.OnClickListener {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_business_person_code;
    }

    ImageView codeImg;
    LinearLayout backLayout;
    
    @Override
    public final void initViews() {
        setTitleText("个人二维码");
        // Non-null only if initViews runs a second time on this object.
        if (null != progressDialog) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new AlertDialog.Builder(this).create();
		progressDialog.show();
		progressDialog.setContentView(R.layout.loading_progress);
		progressDialog.setCanceledOnTouchOutside(false);
		// backLayout is already set by the view binder, which runs before initViews.
		backLayout.setOnClickListener(this);
		
		String codeUrl = prefs.getString("codeUrl", new String[]{""});
		if(!"".equals(codeUrl)){
			// A SoftReference can be cleared by the garbage collector, so both the reference and
			// the bitmap it holds are checked before use.
			SoftReference<Bitmap> reference = ImageCache.cache.get(codeUrl);
			if(reference!=null){
				Bitmap bitmap = reference.get();
				if(bitmap!=null){
					codeImg.setImageBitmap(bitmap);
					dismissDialog();
					// Returning here skips the network request entirely.
					return;
				}
			}
		}
		
        List<NameValuePair> list = new ArrayList<NameValuePair>();
		GenericPostTask task = new GenericPostTask(this,getSession(), "/api/my/profile/qrCode", list,
                true, new PersonCodeCallback(this));
        task.executeCompat("GetBusinessQRCode");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only a click from a view with id top_back_layout closes the screen; other ids fall
            // through.
            case R.id.top_back_layout:
                finish();
                break;
            default:
                break;
        }
    }

    private Dialog progressDialog = null;

	/**
	 * Sets the field to null after dismissing, so repeated calls do nothing.
	 */
	final void dismissDialog() {
		if (null != progressDialog) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Closes the dialog whenever the screen leaves the foreground.
		dismissDialog();
	}
}
