/*
 * Stand-in for the platform foundation's string helper (not served by any registry):
 * only the members the project calls.
 */
package cn.com.jdls.foundation.util;

public class StringUtil {

    private StringUtil() {
    }

    /** True for null, empty or blank text. */
    public static boolean isNullString(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Null-safe trim: null gives "". */
    public static String trim(String s) {
        return s == null ? "" : s.trim();
    }
}
