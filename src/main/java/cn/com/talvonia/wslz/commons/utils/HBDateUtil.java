/*
 * Formats the date one year before now as yyyy-MM, in the default time zone and locale; the class
 * is static-only.
 */
package cn.com.talvonia.wslz.commons.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日期工具
 */
public class HBDateUtil {

	private HBDateUtil() {
	}

	/**
	 * 获取去年同月（yyyy-MM），例如 2026-12 时为 2025-12。
	 */
	public static String getLastYearAndMonth() {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.YEAR, -1);
		return new SimpleDateFormat("yyyy-MM").format(cal.getTime());
	}
}
