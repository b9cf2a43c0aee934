package net.vincent.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date arithmetic and formatting for the order and history screens.
 */
public final class DateUtils {

	private DateUtils() {
	}

	public static Date now() {
		return new Date();
	}

	public static long minutesBetween(long startMillis, long endMillis) {
		// Integer division truncates toward zero. For example, 119999 ms gives 1 minute, and an
		// end before the start gives a negative count.
		return (endMillis - startMillis) / 60000L;
	}

	/** Milliseconds of a date written in pattern, or 0 when it does not parse. */
	public static long parseMillis(String date, String pattern) {
		try {
			// SimpleDateFormat is not thread-safe, so each call builds its own, using the default
			// locale and time zone.
			return new SimpleDateFormat(pattern).parse(date).getTime();
		} catch (ParseException e) {
			return 0L;
		}
	}

	public static String formatDate(Long millis) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
	}

	public static String formatTime(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
	}
}
