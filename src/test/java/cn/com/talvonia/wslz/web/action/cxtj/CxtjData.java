/*
 * Seeds the query tests' shared data and reduces JSON answers to short, comparable strings. seed
 * starts the server and inserts five authorities, three officers, matter configuration, six
 * process instances with their tasks, and five sign-ins. Application dates are built from the
 * current and previous year, so current-year filters keep matching the same rows. The sign-in
 * dates are fixed in 2025 and 2026. rows flattens chosen keys of each row into one line for a
 * single assertEquals.
 */
package cn.com.talvonia.wslz.web.action.cxtj;

import cn.com.talvonia.wslz.WslzServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Year;

/**
 * A city (13701), its counties A (1370101) and B (1370102), an office and a section of B; six
 * applications (L4 last year, the others this year), acceptors and sign-ins.
 */
final class CxtjData {

    /**
     * The current year as four digits, taken at class load; P is the year before.
     */
    static final String Y = Year.now().toString();
    static final String P = Year.now().minusYears(1).toString();

    private CxtjData() {
    }

    static void seed() throws Exception {
        // R7 is a second, type-02 task for L3. L2 and L5 have no officer, only L1 and L3 have a
        // BJSJ, and L4 falls in the previous year. Four sign-ins are in 2026: N1 twice at B1a in
        // May with types 01 and 02, and N2 at A once in May and once in June. The fifth is N1 at
        // B1a in 2025-06.
        WslzServer.start(
                "INSERT INTO DM_GY_SWJG (SWJG_DM, SWJGMC, SJSWJG_DM) VALUES ('13701000000', 'City', '13700000000'),"
                        + " ('13701010000', 'A', '13701000000'), ('13701020000', 'B', '13701000000'),"
                        + " ('13701020100', 'B1', '13701020000'), ('13701020101', 'B1a', '13701020100')",
                "INSERT INTO DM_GY_SWRY VALUES ('u100', 'Hu', '13701000000', '01'), ('u201', 'Wu', '13701020101', '01'),"
                        + " ('u202', 'Li', '13701020101', '01')",
                "INSERT INTO CS_SWSXRYPZ VALUES ('110101', '13701020101', '1', '01', 'u201'),"
                        + " ('110104', '13701020101', '2', '01', 'u202'), ('110101', '13701020101', '3', '02', 'u100')",
                "INSERT INTO WSLZ_GZL_LCSL (LCSLID, SWSX_DM, SQR, CJSJ, BJSJ) VALUES"
                        + " ('L1', '110101', 'N1', '" + Y + "-03-02 10:00:00', '" + Y + "-03-05 10:00:00'),"
                        + " ('L2', '110104', 'N2', '" + Y + "-04-10 09:00:00', NULL),"
                        + " ('L3', '110101', 'N1', '" + Y + "-05-01 08:00:00', '" + Y + "-05-03 08:00:00'),"
                        + " ('L4', '110101', 'N1', '" + P + "-06-01 08:00:00', NULL),"
                        + " ('L5', '110104', 'N1', '" + Y + "-05-20 08:00:00', NULL),"
                        + " ('L6', '110101', 'N1', '" + Y + "-06-20 08:00:00', NULL)",
                "INSERT INTO WSLZ_GZL_LZRW (RWBH, LCSLID, BLRY_DM, SWJG_DM, RWLX_DM) VALUES"
                        + " ('R1', 'L1', 'u100', '13701000000', '01'), ('R2', 'L2', NULL, '13701010000', '01'),"
                        + " ('R3', 'L3', 'u201', '13701020101', '01'), ('R4', 'L4', 'u202', '13701020101', '01'),"
                        + " ('R5', 'L5', NULL, '13701020100', '01'), ('R6', 'L6', 'u202', '13701020101', '01'),"
                        + " ('R7', 'L3', 'u100', '13701000000', '02')",
                "INSERT INTO WSLZ_NSR_DLRZ (NSRSBH, SWJG_DM, DLFS_DM, DLSJ) VALUES"
                        + " ('N1', '13701020101', '01', '2026-05-01 08:00:00'), ('N1', '13701020101', '02', '2026-05-02 08:00:00'),"
                        + " ('N2', '13701010000', '01', '2026-05-03 08:00:00'), ('N2', '13701010000', '01', '2026-06-03 08:00:00'),"
                        + " ('N1', '13701020101', '01', '2025-06-03 08:00:00')");
    }

    /** The given keys of each row of an answer's data (or of a bare array), "/" within a row. */
    static String rows(String body, String... keys) {
        // The body may be a bare array or an object holding the array under data.
        Object parsed = JSON.parse(body);
        JSONArray data = parsed instanceof JSONArray ? (JSONArray) parsed : ((JSONObject) parsed).getJSONArray("data");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            for (int k = 0; k < keys.length; k++) {
                // The first key of a row starts it, with a space before every row after the first,
                // and later keys follow after a slash. For example, keys a,b over two rows give
                // "a1/b1 a2/b2". A missing key appends the text null.
                text.append(k == 0 ? (i == 0 ? "" : " ") : "/").append(data.getJSONObject(i).getString(keys[k]));
            }
        }
        return text.toString();
    }
}
