/*
 * Stand-in for the platform's date helper: only the member the project calls.
 */
package cn.com.jdlssoft.baseserver.service.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtilities {

    private DateUtilities() {
    }

    /** The date written in the pattern, or null when it cannot be read. */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
