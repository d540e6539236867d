/*
 * Tests the /wtgl/szhy actions on registration applications in SZHY_NSRXX, signed in as u801 of
 * authority 13301020000. Each test works on its own applications (D, A1, R1, T1, F1, U1, U2 and G
 * rows), so one test's writes do not reach rows another test reads. Write actions are checked
 * through row, which reads straight from the database over JDBC. Query actions are checked on
 * their JSON.
 */
package cn.com.talvonia.wslz.web.action.dbsx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.com.talvonia.wslz.WslzServer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

public class SzhySlActionTest {

    @BeforeClass
    public static void start() throws Exception {
        WslzServer.start(
                "INSERT INTO DM_GY_SWJG (SWJG_DM, SWJGMC, SJSWJG_DM, JGJC_DM) VALUES ('13301020000', 'Office A', '13301000000', '31')",
                "INSERT INTO DM_GY_SWRY VALUES ('u801', 'Wang Li', '13301020000', '01')",
                "INSERT INTO DM_GY_XZQH VALUES ('330100', 'City'), ('330102', 'East'), ('330105', 'North'), ('330200', 'Port')",
                "INSERT INTO SZHY_SWJGDQH VALUES ('330102', '0571A', 'East', '13301020000', 'Office A'),"
                        + " ('330105', '0571B', 'North', '13301050000', 'Office B'), ('330203', '0574A', 'Bay', '13302030000', 'Office C')",
                "INSERT INTO SZHY_NSRXX (SQH, NSRMC, XZQH_DM, SWJG_DM, SQRQ) VALUES ('D1', 'Tea House', '330111', 'A', '2025-01-01'),"
                        + " ('D2', 'Book House', '330111', 'A', '2025-01-02'), ('D3', 'Tea Shop', '330111', 'A', '2025-01-03'),"
                        + " ('A1', 'Approve Co', '330102', 'B', '2025-01-01'), ('R1', 'Reject Co', '330102', 'B', '2025-01-01'),"
                        + " ('T1', 'Stop Co', '330102', 'B', '2025-01-01'), ('F1', 'Unfiled Co', '330102', 'B', '2025-01-01'),"
                        + " ('U1', 'Move Co', '330102', 'B', '2025-01-01'), ('U2', 'Stay Co', '330102', 'B', '2025-01-01')",
                "INSERT INTO SZHY_NSRXX (SQH, NSRMC, SWJG_DM, SQRQ, SHJG_DM, LSBZ) VALUES ('D4', 'Tea Done', 'A', '2025-01-04', '1', '0'),"
                        + " ('G1', 'G1', 'G', '2024-05-01', NULL, '0'), ('G2', 'G2', 'G', '2024-05-02', '1', '0'), ('G3', 'G3', 'G', '2024-05-03', '2', '0'),"
                        + " ('G4', 'G4', 'G', '2024-05-04', '1', '1'), ('G5', 'G5', 'G', '2024-07-01', '2', '0')",
                "INSERT INTO SZHY_FZJG VALUES ('D1', 2, 'Tea South', 'S Rd'), ('D1', 1, 'Tea East', 'E Rd')",
                "INSERT INTO SZHY_TZF VALUES ('D1', 1, 'Chen', '3301', 100)",
                "INSERT INTO WSSQ_SQXX (SQXH, SWSX_DM) VALUES ('A1', '110101'), ('R1', '110101'), ('T1', '110101')");
        // u801's authority 13301020000 serves as the session authority that updateXzqhSwjg and
        // getTjswjg fall back on.
        WslzServer.login("u801");
    }

    private static JSONObject get(String path, String... params) throws Exception {
        return JSONObject.parseObject(WslzServer.get("/wtgl/szhy/" + path, params).body);
    }

    /**
     * Joins every column of the first row with '|'. A SQL NULL prints as "null" through
     * String.valueOf and append, as in "|null|2|...".
     */
    private static String row(String sql) throws SQLException {
        try (Connection c = DriverManager.getConnection(WslzServer.DB_URL, "sa", "");
             ResultSet rs = c.createStatement().executeQuery(sql)) {
            // The result of next is not checked, so a query with no row ends in an SQLException
            // from getString.
            rs.next();
            StringBuilder row = new StringBuilder(String.valueOf(rs.getString(1)));
            for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) {
                row.append('|').append(rs.getString(i));
            }
            return row.toString();
        }
    }

    @Test
    public void queryDbsxPagesPendingRegistrationsFilteredByData() throws Exception {
        // "Tea" in region 330111 matches D1 and D3, so total is 2. D4 has no region, and
        // zero-based page 1 of size 1 holds D3.
        JSONObject answer = get("queryDbsx", "data", "{\"xzqhDm\":\"330111\",\"nsrmc\":\"Tea\"}",
                "pageIndex", "1", "pageSize", "1");
        assertEquals("2", answer.getString("total"));
        assertEquals("D3", answer.getJSONArray("data").getJSONObject(0).getString("sqh"));
    }

    @Test
    public void queryDjxxAnswersTaxpayerBranchesAndInvestors() throws Exception {
        JSONObject data = get("queryDjxx", "sqh", "D1").getJSONObject("data");
        assertEquals("Tea House", data.getJSONObject("nsrxx").getString("nsrmc"));
        // Branch rows are inserted with numbers 2 then 1; Tea East coming first shows they are
        // sorted by that number.
        assertEquals("Tea East", data.getJSONArray("fzjgxx").getJSONObject(0).getString("fzjgmc"));
        assertEquals(2, data.getJSONArray("fzjgxx").size());
        assertEquals("Chen", data.getJSONArray("tzfxx").getJSONObject(0).getString("tzfmc"));
    }

    @Test
    public void saveSljgApprovesThroughTheDocumentServiceWithTheDateOfIssue() throws Exception {
        assertTrue(get("saveSljg", "sqxh", "A1", "nsrsbh", "913301A1", "shjgDm", "1", "shyj", "ok",
                "sqxx", "{\"nsrxx\":{\"nsrmc\":\"Approve Co\"}}", "blxx", "{}").getBooleanValue("success"));
        // The expected FZSJ is today's date formatted yyyy-MM-dd.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Approval stores the given number, result 1, the session officer's id and name, the
        // opinion and LSBZ 0, and the application state becomes 01.
        assertEquals("913301A1|" + today + "|1|u801|Wang Li|ok|0",
                row("SELECT NSRSBH, FZSJ, SHJG_DM, SHR_ID, SHRXM, SHYJ, LSBZ FROM SZHY_NSRXX WHERE SQH = 'A1'"));
        assertEquals("01", row("SELECT BLZT_DM FROM WSSQ_SQXX WHERE SQXH = 'A1'"));
    }

    @Test
    public void saveSljgRejectsAndTerminatesWithoutNumberOrDate() throws Exception {
        get("saveSljg", "sqxh", "R1", "nsrsbh", "X", "shjgDm", "2", "shyj", "missing");
        get("saveSljg", "sqxh", "T1", "nsrsbh", "X", "shjgDm", "3", "shyj", "withdrawn");
        // The two saveSljg answers above are ignored, and the stored rows are the check. Both rows
        // leave NSRSBH empty, not X, and FZSJ null.
        String sql = "SELECT N.NSRSBH, FZSJ, SHJG_DM, SHYJ, LSBZ, BLZT_DM FROM SZHY_NSRXX N, WSSQ_SQXX WHERE SQH = SQXH AND SQH = ";
        // Rejection keeps result 2, LSBZ 0 and state 02, while termination stores result 1 with
        // LSBZ 1 and state 03.
        assertEquals("|null|2|missing|0|02", row(sql + "'R1'"));
        assertEquals("|null|1|withdrawn|1|03", row(sql + "'T1'"));
    }

    @Test
    public void saveSljgFailsWhenTheDocumentServiceFailsAndSavesNothing() throws Exception {
        // Of these applications, only F1 has no WSSQ_SQXX row. All three result codes answer
        // 80424512 and leave SHJG_DM and SHR_ID null.
        JSONObject answer = get("saveSljg", "sqxh", "F1", "nsrsbh", "X", "shjgDm", "1",
                "sqxx", "{\"nsrxx\":{}}", "blxx", "{}");
        assertEquals("80424512", answer.getString("messageCode"));
        for (String shjgDm : new String[] { "2", "3" }) {
            assertEquals("80424512", get("saveSljg", "sqxh", "F1", "nsrsbh", "X", "shjgDm", shjgDm, "shyj", "no").getString("messageCode"));
        }
        assertEquals("null|null", row("SELECT SHJG_DM, SHR_ID FROM SZHY_NSRXX WHERE SQH = 'F1'"));
    }

    @Test
    public void updateXzqhSwjgTakesTheSessionAuthorityWhenNoneIsGiven() throws Exception {
        assertTrue(get("updateXzqhSwjg", "sqxh", "U1", "xzqh", "330105", "swjgDm", "13301050000").getBooleanValue("success"));
        get("updateXzqhSwjg", "sqxh", "U2", "xzqh", "330105");
        assertEquals("330105|13301050000", row("SELECT XZQH_DM, SWJG_DM FROM SZHY_NSRXX WHERE SQH = 'U1'"));
        // U2 was sent without swjgDm, so it took the session authority 13301020000.
        assertEquals("330105|13301020000", row("SELECT XZQH_DM, SWJG_DM FROM SZHY_NSRXX WHERE SQH = 'U2'"));
    }

    @Test
    public void querySxgzCountsEachResultOfTheFilingPeriod() throws Exception {
        // D4 and the 2025 rows fall outside the period, and so does G5. That leaves G1 to G4 under
        // authority G: no result, result 1, result 2, and LSBZ 1. Each counter comes to 1.
        JSONArray data = get("querySxgz", "sqrqKs", "2024-05-01", "sqrqJs", "2024-06-30").getJSONArray("data");
        assertEquals(1, data.size());
        JSONObject g = data.getJSONObject(0);
        assertEquals("G|4|1|1|1|1", g.getString("swjgDm") + "|" + g.getString("zs") + "|" + g.getString("dbs") + "|"
                + g.getString("hzs") + "|" + g.getString("bhs") + "|" + g.getString("zzs"));
    }

    @Test
    public void getSwjgDqhAnswersTheRegionsAuthorityNumber() throws Exception {
        JSONArray data = get("getSwjgDqh", "xzqhDm", "330105").getJSONArray("data");
        // 330105 maps to area number 0571B, and the answer holds only that field.
        assertEquals("[{\"swjgDqh\":\"0571B\"}]", data.toJSONString());
    }

    @Test
    public void getTjxzqhAnswersTheCountiesOfTheCity() throws Exception {
        // 330102 and 330105 are expected, the other rows sharing 330100's 3301 prefix; the second
        // name is the code joined to the region name.
        JSONArray data = get("getTjxzqh", "xzqhDm", "330100").getJSONArray("data");
        assertEquals(2, data.size());
        assertEquals("330105North", data.getJSONObject(1).getString("xzqhMc"));
    }

    @Test
    public void getTjswjgAnswersTheAuthoritiesNearTheSessionAuthority() throws Exception {
        // Office A and Office B, whose codes begin 13301 like the session authority, are expected.
        // Office C under 13302030000 is not.
        JSONArray data = get("getTjswjg").getJSONArray("data");
        assertEquals(2, data.size());
        assertEquals("Office B", data.getJSONObject(1).getString("swjgMc"));
    }

    @Test
    public void viewFbzlAnswersSuccessWithoutData() throws Exception {
        // No data member appears at all, not even an empty one.
        JSONObject answer = get("viewFbzl");
        assertTrue(answer.getBooleanValue("success"));
        assertNull(answer.get("data"));
    }
}
