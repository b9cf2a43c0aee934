/*
 * On click, encodes a fixed text as a QR code of the test screen's qrWidth by qrHeight. The result
 * is shown as a bitmap in that screen's imageView.
 */
package net.galnelio.pay;

import android.graphics.Bitmap;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * Draws the QR code of the test text again into the test screen's image view.
 */
final class GenerateQrClickListener implements View.OnClickListener {
    final Test activity;

    GenerateQrClickListener(Test activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int width = activity.qrWidth;
        int height = activity.qrHeight;
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // Sets UTF-8 as the character set used to encode the text.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new QRCodeWriter().encode("123456", BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major pixel buffer: pixel (x, y) sits at y * width + x, so with width 200 the
            // module at (3, 2) lands at index 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x) {
                    // Set modules become opaque black and unset ones opaque white.
                    pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            activity.imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
