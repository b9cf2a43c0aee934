/*
 * Activity that, during initViews, renders the fixed text "123456" as a 400 by 400 QR code into an
 * ImageView, using ZXing's QRCodeWriter with a UTF-8 character set hint. The button is given
 * GenerateQrClickListener, and onClick itself does nothing.
 */
package net.galnelio.pay;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

import net.galnelio.R;
import net.galnelio.base.BaseFragmentActivity;

public class Test extends BaseFragmentActivity {
	ImageView imageView;
	private Button button;

	int qrWidth = 400;
	int qrHeight = 400;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_test;
	}

	@Override
	public final void initViews() {
		imageView = (ImageView) findViewById(R.id.image_view);
		button = (Button) findViewById(R.id.button);
		button.setOnClickListener(new GenerateQrClickListener(this));

		try {
			String str = "123456";
			if (!"".equals(str)) {
				if (str != null && str.length() > 0) {

					Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
					hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

					QRCodeWriter writer = new QRCodeWriter();
					BitMatrix matrix = writer.encode(str, BarcodeFormat.QR_CODE, qrWidth, qrHeight, hst);

					// Copies the BitMatrix row by row into ARGB pixels at index y * qrWidth + x,
					// using opaque black for set modules and opaque white otherwise. With width
					// 400, point (3, 2) lands at index 803.
					int[] pixel = new int[qrWidth * qrHeight];
					for (int y = 0; y < qrHeight; ++y) {
						for (int x = 0; x < qrWidth; ++x) {
							if (matrix.get(x, y)) {
								pixel[y * qrWidth + x] = 0xff000000;

							} else {
								pixel[y * qrWidth + x] = 0xffffffff;
							}
						}
					}
					Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
					bitmap.setPixels(pixel, 0, qrWidth, 0, 0, qrWidth, qrHeight);
					imageView.setImageBitmap(bitmap);
				}
			}
		} catch (WriterException e) {
			// An encoding failure is only printed, and no bitmap is set on the ImageView.
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
	}
}
