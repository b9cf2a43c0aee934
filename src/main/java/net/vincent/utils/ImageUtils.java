package net.vincent.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Saves photos to files and encodes them for upload.
 */
public final class ImageUtils {

	private ImageUtils() {
	}

	/** Writes the bitmap as a JPEG named fileName in the app's temporary directory; returns its path. */
	public static String saveBitmap(Bitmap bitmap, String fileName) {
		// Saving under the same fileName overwrites the earlier file.
		File file = new File(System.getProperty("java.io.tmpdir"), fileName + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			// Quality 100 gives the largest JPEG output.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The path is returned even when the write failed, so the file may be absent or partial.
		return file.getAbsolutePath();
	}

	/** The file's bytes in Base64 (one line), or null when it cannot be read. */
	public static String encodeFileToBase64(String path) {
		try {
			RandomAccessFile file = new RandomAccessFile(path, "r");
			byte[] data = new byte[(int) file.length()];
			file.readFully(data);
			file.close();
			return Base64.encodeToString(data, Base64.NO_WRAP);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
