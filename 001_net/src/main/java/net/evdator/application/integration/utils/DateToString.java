/*
 * Formats a date as four-digit year, month and day joined by hyphens, with a new formatter each
 * call.
 */
package net.evdator.application.integration.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateToString {

	public static String ChangeToDate(Date date) {

		SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		String dateNew = formato.format(date);

		return dateNew;
	}
}
