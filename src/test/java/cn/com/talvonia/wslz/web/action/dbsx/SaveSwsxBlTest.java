/*
 * Calls saveSwsxBl on nine separate instances, C1 to C9, each with task R1 to R9 and application
 * W1 to W9, so each case changes only its own rows. states reads the instance, task and
 * application states as one string for comparison. W9 has no WSSQ_SQXX row, which the last test
 * relies on. Only W1 and W2 have a QYSDS_YHSXBA filing row.
 */
package cn.com.talvonia.wslz.web.action.dbsx;

import static cn.com.talvonia.wslz.WorkflowSeed.one;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.talvonia.wslz.WorkflowSeed;
import cn.com.talvonia.wslz.WslzServer;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class SaveSwsxBlTest {

    /**
     * Opening of the data JSON. bl appends the instance number and the closing text, so i = 1
     * gives {"swsxtzsNr":"Done.","sqxh":"W1"}.
     */
    private static final String NOTICE = "{\"swsxtzsNr\":\"Done.\",\"sqxh\":\"W";

    @BeforeClass
    public static void start() throws Exception {
        WorkflowSeed.start("INSERT INTO QYSDS_YHSXBA VALUES ('W1', '1'), ('W2', '1')");
        for (int i = 1; i <= 9; i++) {
            WslzServer.sql("INSERT INTO WSLZ_GZL_LCSL (LCSLID, SQXH, SWSX_DM, DJXH, BLZT_DM) VALUES ('C" + i + "', 'W" + i + "', '110409', 'D001', '00')");
            WslzServer.sql("INSERT INTO WSLZ_GZL_LZRW (RWBH, LCSLID, RWLX_DM, RWZT_DM) VALUES ('R" + i + "', 'C" + i + "', '01', '00')");
            // C9 gets no application row, so its handling can be stopped.
            if (i < 9) {
                WslzServer.sql("INSERT INTO WSSQ_SQXX (SQXH, SWSX_DM, SQSJ) VALUES ('W" + i + "', '110409', '{\"a\":1}')");
            }
        }
        WslzServer.login("a01");
    }

    private static JSONObject bl(int i, String blztDm, String sxshfsDm, String... more) throws Exception {
        // Twelve fixed strings come first; copyOf pads the array so that arraycopy can place the
        // extra pairs from index 12.
        String[] params = Arrays.copyOf(new String[] { "lcslId", "C" + i, "rwbh", "R" + i, "sqxh", "W" + i,
            "blztDm", blztDm, "sxshfsDm", sxshfsDm, "data", NOTICE + i + "\"}" }, 12 + more.length);
        System.arraycopy(more, 0, params, 12, more.length);
        return JSONObject.parseObject(WslzServer.get("/wtgl/dbsx/saveSwsxBl", params).body);
    }

    /** instance | task | application state ("-": document service not called) */
    private static String states(int i) throws Exception {
        // The LEFT JOIN keeps C9 although W9 has no application row, and a null application state
        // prints as '-'.
        return one("SELECT CONCAT_WS('|', L.BLZT_DM, R.RWZT_DM, COALESCE(Q.BLZT_DM, '-')) FROM WSLZ_GZL_LCSL L"
                + " JOIN WSLZ_GZL_LZRW R ON R.LCSLID = L.LCSLID LEFT JOIN WSSQ_SQXX Q ON Q.SQXH = L.SQXH WHERE L.LCSLID = 'C" + i + "'");
    }

    @Test
    public void handlingSavesDataOpinionNoticeAndFilingState() throws Exception {
        assertTrue(bl(1, "04", "02", "blxxData", "{\"yj\":\"ok\"}", "blyjDm", "01", "blyjsm", "fine").getBooleanValue("success"));
        // Code 04 with sxshfsDm 02 sets instance and application to 04 and the task to 01.
        assertEquals("04|01|04", states(1));
        // The handling officer a01 is merged into the stored application JSON.
        assertTrue(one("SELECT SQSJ FROM WSSQ_SQXX WHERE SQXH = 'W1'").contains("\"slrDm\":\"a01\""));
        assertEquals("a01|fine", one("SELECT CONCAT_WS('|', BLRY_DM, BLYJSM) FROM WSLZ_GZL_SPJL WHERE LCSLID = 'C1'"));
        assertEquals("Done.", one("SELECT SWSXTZS_NR FROM WSLZ_SWSXTZS WHERE SQXH = 'W1'"));
        // W1's filing state moves from 1 to 2.
        assertEquals("2", one("SELECT BAZT FROM QYSDS_YHSXBA WHERE SQXH = 'W1'"));
    }

    @Test
    public void statesFollowTheHandlingCode() throws Exception {
        // Each case lists instance, blztDm, sxshfsDm and the expected states. Cases 7 and 8 expect
        // '-', so no application state is written.
        String[][] cases = { { "2", "09", "02", "01|01|09" }, { "3", "06", "02", "06|02|06" }, { "4", "07", "02", "07|03|07" },
            { "5", "08", "02", "08|04|08" }, { "6", "20", "02", "20|05|20" }, { "7", "03", "02", "03|01|-" }, { "8", "04", "01", "04|01|-" } };
        for (String[] c : cases) {
            int i = Integer.parseInt(c[0]);
            assertTrue(bl(i, c[1], c[2]).getBooleanValue("success"));
            // The handling code is the assertion message, so a failure names its case.
            assertEquals(c[1], c[3], states(i));
        }
        // W2, handled with 09, sets its filing state to 3.
        assertEquals("3", one("SELECT BAZT FROM QYSDS_YHSXBA WHERE SQXH = 'W2'"));
        // Notices are expected for W2, W3 and W7 only, not W4 to W6 or W8. W1 is excluded because
        // the other test writes it.
        assertEquals("W2,W3,W7", one("SELECT LISTAGG(SQXH, ',') WITHIN GROUP (ORDER BY SQXH) FROM WSLZ_SWSXTZS WHERE SQXH <> 'W1'"));
    }

    @Test
    public void unknownApplicationStopsHandling() throws Exception {
        JSONObject answer = bl(9, "04", "02");
        assertFalse(answer.getBooleanValue("success"));
        assertEquals("no application W9", answer.getString("message"));
        // Both instance and task stay at 00.
        assertEquals("00|00|-", states(9));
    }
}
