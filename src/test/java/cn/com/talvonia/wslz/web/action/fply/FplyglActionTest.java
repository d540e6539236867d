/*
 * Tests the /wtgl/fplygl invoice issuing actions as officer u601, who owns store K1. Seeded rows
 * give taxpayers D1 and D2, invoice kinds F1 and F2 with stock rows, earlier issues, and
 * applications Q1 to Q5, where Q1 to Q4 have instances L1 to L4 and tasks R1 to R4. Write tests
 * build the grid from ROW and otherFzData from other, then read results back with one over JDBC.
 */
package cn.com.talvonia.wslz.web.action.fply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.talvonia.wslz.WslzServer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Test;

public class FplyglActionTest {

    /**
     * Grid row template that fills in kind, code, start number and hfbs, with store K1, end number
     * 9, mbfs 25 and zslbs 2 fixed.
     */
    private static final String ROW = "{\"fpkfDm\":\"K1\",\"fpzlDm\":\"%s\",\"fpDm\":\"%s\",\"fpqshm\":\"%s\",\"fpzzhm\":\"9\",\"mbfs\":\"25\",\"zslbs\":\"2\",\"hfbs\":\"%s\"}";

    @BeforeClass
    public static void start() throws Exception {
        // D2's issues in FP_FPLY are dated one month and fourteen months back, and D9 already
        // holds range C9 from number 1. Q3's line uses receipt code 03, Q4 asks FS 30 with no BS,
        // and Q5 already has HFFS 50.
        WslzServer.start(
                "INSERT INTO DM_GY_SWJG (SWJG_DM, SWJGMC, SJSWJG_DM, JGJC_DM) VALUES ('11301020000', 'County A', '11301000000', '31')",
                "INSERT INTO DM_GY_SWRY VALUES ('u601', 'Officer', '11301020000', '01')",
                "INSERT INTO DJ_NSRXX (DJXH, NSRSBH, NSRMC, ZGSWJ_DM, SWJG_DM, SJGSDQ) VALUES ('D1', 'N1', 'Acme', '11301020000', '11301020000', '13010'),"
                        + " ('D2', 'N2', 'Beta', '11301020000', '11301020000', '13010')",
                "INSERT INTO DM_FP_FPZL VALUES ('F1', 'Roll', 100, '01', 'Y', '5100', 'L1'), ('F2', 'Quota', 10, '02', 'N', NULL, 'L2')",
                "INSERT INTO FP_FPDM VALUES ('C1', 'F1', '8', 'Z1')",
                "INSERT INTO FP_KF VALUES ('K1', '11301020000', 'u601')",
                "INSERT INTO FP_KFKC VALUES ('S1', 'K1', 'F1', 'C1', '1', '250', 10), ('S2', 'K1', 'F2', 'C2', '1', '100', 4)",
                "INSERT INTO FP_PZHD (DJXH, FPZL_DM, MCLPBS) VALUES ('D2', 'F1', 5)",
                "INSERT INTO FP_PZHD_GPR VALUES ('D1', 'Zhang', 'ID1'), ('D1', 'Li', 'ID2')",
                "INSERT INTO FP_FPLY (FP_DM, FPQSHM, FPZL_DM, FPSL, DJXH, RQ) VALUES ('C0', '1', 'F1', 2, 'D2', '"
                        + LocalDate.now().minusMonths(1) + "'), ('C0', '2', 'F1', 7, 'D2', '" + LocalDate.now().minusMonths(14)
                        + "'), ('C9', '1', 'F1', 1, 'D9', '2000-01-01')",
                "INSERT INTO WSSQ_PTFP_PZXX VALUES ('F1', 'Roll', 25), ('F2', 'Quota', 25)",
                "INSERT INTO WSSQ_SQXX (SQXH, SWSX_DM, DJXH, BLZT_DM) VALUES ('Q3', '110501', 'D1', '10')",
                "INSERT INTO WSSQ_FPFS_SQMX (SQXH, FPZL_DM, BS, FS, LQFS, HFFS) VALUES ('Q1', 'F1', 2, NULL, '01', NULL), ('Q1', 'F2', 1, NULL, '01', NULL),"
                        + " ('Q2', 'F1', 1, NULL, '01', NULL), ('Q3', 'F1', 1, NULL, '03', NULL), ('Q4', 'F2', NULL, 30, '01', NULL), ('Q5', 'F1', 2, NULL, '01', 50)",
                "INSERT INTO WSLZ_GZL_LCSL (LCSLID, SQXH, BLZT_DM) VALUES ('L1', 'Q1', '00'), ('L2', 'Q2', '00'), ('L3', 'Q3', '00'), ('L4', 'Q4', '00')",
                "INSERT INTO WSLZ_GZL_LZRW (RWBH, LCSLID, RWZT_DM) VALUES ('R1', 'L1', '00'), ('R2', 'L2', '00'), ('R3', 'L3', '00'), ('R4', 'L4', '00')");
        WslzServer.login("u601");
    }

    private static JSONObject get(String path, String... params) throws Exception {
        return JSONObject.parseObject(WslzServer.get("/wtgl/fplygl/" + path, params).body);
    }

    /**
     * Builds otherFzData for taxpayer D1 and purchaser Zhang, with n choosing instance Ln and task
     * Rn; other("Q1", "1", "01") names L1 and R1.
     */
    private static String other(String sqxh, String n, String lqfs) {
        return "{\"djxh\":\"D1\",\"gprXm\":\"Zhang\",\"gprZjhm\":\"ID1\",\"sqxh\":\"" + sqxh + "\",\"lcslId\":\"L" + n
                + "\",\"rwbh\":\"R" + n + "\",\"lqfs\":\"" + lqfs + "\"}";
    }

    /**
     * Answers the first column of the first row, or null when there is no row or the value is
     * NULL.
     */
    private static String one(String sql) throws Exception {
        try (Connection c = DriverManager.getConnection(WslzServer.DB_URL, "sa", "");
             ResultSet rs = c.createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    @Test
    public void queryLyqkAnswersTaxpayerLinesStockApprovedKindsAndLastYearsPurchases() throws Exception {
        // data arrives as a JSON string inside the body, so it is parsed a second time.
        JSONObject data = JSONObject.parseObject(get("queryLyqk", "nsrsbh", "N2", "sqxh", "Q1").getString("data"));
        assertEquals("Beta", data.getJSONObject("nsrxx").getString("nsrmc"));
        // Q1 requests two lines, F1 and F2.
        assertEquals(2, data.getJSONArray("fpfsqk").size());
        JSONArray stock = data.getJSONArray("fpkfkc");
        assertEquals(2, stock.size());
        assertEquals("C1", stock.getJSONObject(0).getString("fpDm"));
        // mbfs 25 matches the WSSQ_PTFP_PZXX value for F1.
        assertEquals("25", stock.getJSONObject(0).getString("mbfs"));
        assertEquals("2", stock.getJSONObject(0).getString("zslbs"));
        // bs 5 is D2's approved MCLPBS for F1.
        assertEquals("5", data.getJSONArray("pzhdxxVoList").getJSONObject(0).getString("bs"));
        // Only the issue from one month back counts, 2; the fourteen-month-old issue of 7 falls
        // outside.
        assertEquals("2", data.getJSONArray("lgxx12VoList").getJSONObject(0).getString("bs"));
        // An nsrsbh with no taxpayer makes the call fail.
        assertFalse(get("queryLyqk", "nsrsbh", "NONE", "sqxh", "Q1").getBooleanValue("success"));
    }

    @Test
    public void queryYclLyqkAnswersTheProcessedLines() throws Exception {
        JSONArray lines = JSONObject.parseObject(get("queryYclLyqk", "sqxh", "Q5", "nsrsbh", "N1").getString("data")).getJSONArray("fpfsqk");
        assertEquals(1, lines.size());
        // Only Q5's own line is answered, carrying its stored HFFS.
        assertEquals("50", lines.getJSONObject(0).getString("hffs"));
    }

    @Test
    public void queryGprByDjxhListsThePurchasers() throws Exception {
        JSONArray gpr = JSONArray.parseArray(get("queryGprByDjxh", "djxh", "D1").getString("data"));
        assertEquals(2, gpr.size());
        // The purchaser rows use upper-case keys. Li with ID2 is expected before Zhang with ID1,
        // although Li was inserted second.
        assertEquals("ID2", gpr.getJSONObject(0).getString("ID"));
        assertEquals("Li", gpr.getJSONObject(0).getString("MC"));
    }

    @Test
    public void lyqkRzgIssuesTheNonZeroRowRecordsSendsAndClosesTheTask() throws Exception {
        // The F1 row asks for 2 books and the F2 row for 0, and only the non-zero row is to be
        // recorded.
        String grid = "[" + String.format(ROW, "F1", "C1", "1", "2") + "," + String.format(ROW, "F2", "C2", "1", "0") + "]";
        assertTrue(get("lyqkRzg", "fpfsGrid", grid, "otherFzData", other("Q1", "1", "01")).getBooleanValue("success"));
        assertEquals("1", one("SELECT COUNT(*) FROM WSSQ_FPFS_HFMX WHERE SQXH = 'Q1' AND FPZL_DM = 'F1' AND HFBS = 2"));
        assertEquals("50", one("SELECT HFFS FROM WSSQ_FPFS_SQMX WHERE SQXH = 'Q1' AND FPZL_DM = 'F1'"));
        // One FP_FPLY row across C1 and C2 shows that the zero F2 row issued nothing.
        assertEquals("1", one("SELECT COUNT(*) FROM FP_FPLY WHERE DJXH = 'D1' AND FP_DM IN ('C1', 'C2')"));
        // SJJG holds the officer's authority.
        assertEquals("11301020000", one("SELECT SJJG FROM FP_FPLY WHERE FP_DM = 'C1'"));
        assertEquals("01", one("SELECT RWZT_DM FROM WSLZ_GZL_LZRW WHERE RWBH = 'R1'"));
        assertEquals("01", one("SELECT BLZT_DM FROM WSLZ_GZL_LCSL WHERE LCSLID = 'L1'"));
    }

    @Test
    public void lyqkRzgOfAnIssuedRangeOrOfNoRowFailsAndLeavesNoLocalRows() throws Exception {
        // Range C9 from number 1 was already issued to D9, so this request fails.
        String issued = "[" + String.format(ROW, "F1", "C9", "1", "1") + "]";
        assertFalse(get("lyqkRzg", "fpfsGrid", issued, "otherFzData", other("Q2", "2", "01")).getBooleanValue("success"));
        // Start 7 in C1 with 0 books gives no row to issue, and this request fails as well.
        String none = "[" + String.format(ROW, "F1", "C1", "7", "0") + "]";
        assertFalse(get("lyqkRzg", "fpfsGrid", none, "otherFzData", other("Q2", "2", "01")).getBooleanValue("success"));
        // Neither failed call leaves detail rows, an HFFS value or a closed task for Q2.
        assertEquals("0", one("SELECT COUNT(*) FROM WSSQ_FPFS_HFMX WHERE SQXH = 'Q2'"));
        assertEquals(null, one("SELECT HFFS FROM WSSQ_FPFS_SQMX WHERE SQXH = 'Q2'"));
        assertEquals("00", one("SELECT RWZT_DM FROM WSLZ_GZL_LZRW WHERE RWBH = 'R2'"));
    }

    @Test
    public void lyqkZgqtclRecordsTheFirstRowAndAcceptsTheApplication() throws Exception {
        // Q3's single grid row is recorded even with hfbs 0.
        String grid = "[" + String.format(ROW, "F1", "C1", "1", "0") + "]";
        assertTrue(get("lyqkZgqtcl", "fpfsGrid", grid, "otherFzData", other("Q3", "3", "03")).getBooleanValue("success"));
        assertEquals("50", one("SELECT HFFS FROM WSSQ_FPFS_SQMX WHERE SQXH = 'Q3'"));
        // The application state becomes 30 and instance L3 becomes 01.
        assertEquals("30", one("SELECT BLZT_DM FROM WSSQ_SQXX WHERE SQXH = 'Q3'"));
        assertEquals("01", one("SELECT BLZT_DM FROM WSLZ_GZL_LCSL WHERE LCSLID = 'L3'"));
    }

    @Test
    public void fplyByslIssuesTheCopiesAskedAndClosesTheTask() throws Exception {
        // Q4's line asks FS 30 with no BS, and 30 copies are expected as HFFS.
        assertTrue(get("fplyBysl", "otherFzData", "{\"sqxh\":\"Q4\",\"lcslId\":\"L4\",\"rwbh\":\"R4\"}").getBooleanValue("success"));
        assertEquals("30", one("SELECT HFFS FROM WSSQ_FPFS_SQMX WHERE SQXH = 'Q4'"));
        assertEquals("02", one("SELECT RWZT_DM FROM WSLZ_GZL_LZRW WHERE RWBH = 'R4'"));
        assertEquals("02", one("SELECT BLZT_DM FROM WSLZ_GZL_LCSL WHERE LCSLID = 'L4'"));
        // Without otherFzData the action answers a message code.
        assertEquals("80424526", get("fplyBysl").getString("messageCode"));
    }
}
