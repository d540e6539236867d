/*
 * Tests the /wtgl/dbsx query actions against a server seeded once for the whole class. The seed
 * holds authorities, officers, one taxpayer and one application, whose flow instance L1 has four
 * tasks, plus approval, tax, invoice and attachment rows. Each test calls an action through json,
 * which parses the response body. It then checks totals, the task numbers joined by rwbhs, or
 * single fields. Requests run as officer u001; one test switches to u003 and signs u001 back in
 * before its assertions.
 */
package cn.com.talvonia.wslz.web.action.dbsx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import cn.com.talvonia.wslz.WslzServer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;

public class DbsxSqActionTest {

    /**
     * Temporary file whose path is stored in a WSSQ_FBZL row, so viewPic has real bytes to send
     * back.
     */
    private static Path pic;

    @BeforeClass
    public static void start() throws Exception {
        pic = Files.createTempFile("fbzl", ".jpg");
        Files.write(pic, new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2});
        // Shared column list for the four WSLZ_GZL_LZRW task rows; each seed line appends its own
        // VALUES tuple.
        String task = "INSERT INTO WSLZ_GZL_LZRW (RWBH, LCSLID, BLRY_DM, SWJG_DM, RWLX_DM, BLQX, RWZT_DM, CJSJ) VALUES ";
        // Officer u001 sits in office 11301020100, whose parent row is 11301020000, the authority
        // on R1 to R3. R9 carries 11301030000. R2 and R9 are created now, and only R2's due date
        // is today's date cast to text.
        WslzServer.start(
                "INSERT INTO DM_GY_SWJG (SWJG_DM, SWJGMC, SJSWJG_DM) VALUES ('11301020000', 'County A', '11301000000'), ('11301020100', 'Office A1', '11301020000')",
                "INSERT INTO DM_GY_SWRY VALUES ('u001', 'One', '11301020100', '01'), ('u003', 'Three', '11301020000', '02')",
                "INSERT INTO DJ_NSRXX (DJXH, NSRSBH, NSRMC) VALUES ('D1', 'N1', 'Firm A')",
                "INSERT INTO WSSQ_SQXX (SQXH, SWSX_DM, DJXH, SQSJ) VALUES ('S1', '110104', 'D1', '{\"a\":1}')",
                "INSERT INTO WSLZ_GZL_LCSL (LCSLID, SQXH, SWSX_DM, DJXH, SQR) VALUES ('L1', 'S1', '110104', 'D1', 'N1')",
                task + "('R1', 'L1', 'u001', '11301020000', '01', '2026-01-05', '01', TIMESTAMP '2026-01-01 10:00:00')",
                task + "('R2', 'L1', 'u002', '11301020000', '02', CAST(CURRENT_DATE AS VARCHAR), '00', CURRENT_TIMESTAMP)",
                task + "('R3', 'L1', 'u003', '11301020000', '02', '2099-01-01', '00', TIMESTAMP '2026-01-02 10:00:00')",
                task + "('R9', 'L1', 'u009', '11301030000', '02', '2099-01-01', '00', CURRENT_TIMESTAMP)",
                "INSERT INTO WSLZ_GZL_SPJL (RWBH, BLYJ_DM, BLYJSM) VALUES ('R3', '01', 'agreed')",
                "INSERT INTO DJ_SZDJXX (DJXH, ZSXMMC) VALUES ('D1', 'VAT')",
                "INSERT INTO DJ_YDFZCH (ZJHM, NSRSBH, RDRQ) VALUES ('Z1', 'B1', DATE '2020-01-01'), ('Z1', 'B2', DATE '2022-01-01')",
                "INSERT INTO DJ_ZRRXX (ZJHM, XM) VALUES ('Z1', 'Li')",
                "INSERT INTO SB_ZZS_JMXX VALUES ('D1', '01', CURRENT_DATE, 10), ('D1', '01', DATE '2000-01-01', 5), ('D1', '03', DATE '2000-01-01', 7)",
                "INSERT INTO FP_PZHD (DJXH, FPZL_DM) VALUES ('D1', '04')",
                "INSERT INTO WSSQ_FBZL VALUES ('S1', '110104', 'F1', 'Licence', '" + pic + "'), ('S1', '110999', 'F2', 'Other', '/x')");
        // Later requests run under this session unless a test signs in as someone else.
        WslzServer.login("u001");
    }

    /**
     * Prefixes the action with the dbsx path and passes params as alternating name and value
     * strings.
     */
    private static JSONObject json(String action, String... params) throws Exception {
        return JSONObject.parseObject(WslzServer.get("/wtgl/dbsx/" + action, params).body);
    }

    /**
     * Joins each row's rwbh with single spaces, so rows R2 and R3 give "R2 R3". trim drops the
     * trailing space, and an empty array gives an empty string.
     */
    private static String rwbhs(JSONArray rows) {
        StringBuilder rwbhs = new StringBuilder();
        for (int i = 0; i < rows.size(); i++) {
            rwbhs.append(rows.getJSONObject(i).getString("rwbh")).append(' ');
        }
        return rwbhs.toString().trim();
    }

    @Test
    public void queryDbsxPagesAndFiltersPendingTasksOfTheOfficersCounty() throws Exception {
        // Only R2 and R3 are expected. R1's task state is 01, not 00, and R9 lies under another
        // authority than the officer's parent.
        JSONObject all = json("queryDbsx", "pageIndex", "0", "pageSize", "10");
        assertEquals("2", all.getString("total"));
        assertEquals("R2 R3", rwbhs(all.getJSONArray("data")));
        // nsrmc comes from DJ_NSRXX through L1's DJXH D1.
        assertEquals("Firm A", all.getJSONArray("data").getJSONObject(0).getString("nsrmc"));
        // pageIndex is zero-based, so page 1 of size 1 holds the second row, R3.
        assertEquals("R3", rwbhs(json("queryDbsx", "pageIndex", "1", "pageSize", "1").getJSONArray("data")));
        // The data parameter carries a JSON filter, and blryDm u003 keeps only R3.
        assertEquals("R3", rwbhs(json("queryDbsx", "data", "{\"blryDm\":\"u003\"}").getJSONArray("data")));
    }

    @Test
    public void queryJrDbsxKeepsTasksCreatedTodayOrDueToday() throws Exception {
        // jrxz matches tasks created today: R2 and R9, which use CURRENT_TIMESTAMP. R9 appears
        // here although the pending list leaves it out.
        JSONObject created = json("queryJrDbsx", "data", "{\"type\":\"jrxz\"}");
        assertEquals("2", created.getString("total"));
        assertEquals("R2 R9", rwbhs(created.getJSONArray("data")));
        // jrgq matches the due date, and only R2's BLQX is today.
        assertEquals("R2", rwbhs(json("queryJrDbsx", "data", "{\"type\":\"jrgq\"}").getJSONArray("data")));
    }

    @Test
    public void queryWssqJbxxMergesAcceptanceAndPutsOwnApprovalFirst() throws Exception {
        // rwlxDm 01 answers the type-01 task R1 together with the application number S1.
        JSONObject accept = json("queryWssqJbxx", "lcslId", "L1", "rwlxDm", "01").getJSONObject("data");
        assertEquals("R1 S1", accept.getString("rwbh") + " " + accept.getString("sqxh"));
        // The request runs as u003 so that R3's approval counts as its own; u001 is restored at
        // once so later calls keep the original session.
        WslzServer.login("u003");
        JSONObject approve = json("queryWssqJbxx", "lcslId", "L1", "rwlxDm", "02").getJSONObject("data");
        WslzServer.login("u001");
        // slryDm matches u001, the officer of acceptance task R1, even though this request ran as
        // u003.
        assertEquals("u001", approve.getString("slryDm"));
        // Three entries are expected, matching the three type-02 tasks on L1, though only R3 has a
        // WSLZ_GZL_SPJL row.
        assertEquals(3, approve.getJSONArray("spxx").size());
        JSONObject own = approve.getJSONArray("spxx").getJSONObject(0);
        assertEquals("u003 agreed", own.getString("blryDm") + " " + own.getString("blyjsm"));
        // An instance with no rows answers a message code instead of data.
        JSONObject unknown = json("queryWssqJbxx", "lcslId", "L0", "rwlxDm", "02");
        assertEquals("80425002", unknown.getString("messageCode"));
    }

    @Test
    public void applicationAndTaxpayerFactsAnswerTheirRows() throws Exception {
        // SQSJ comes back verbatim as the data string.
        assertEquals("{\"a\":1}", json("queryWssqPzxx", "sqxh", "S1").getString("data"));
        assertEquals("N1", json("queryNsrSzxx", "nsrsbh", "N1").getJSONArray("data").getJSONObject(0).getString("nsrsbh"));
        assertEquals("VAT", json("queryPzhdxx", "nsrdzdah", "D1").getJSONArray("data").getJSONObject(0).getString("zsxmmc"));
        JSONObject ydfzch = json("checkYdfzch", "nsrsbh", "Z1");
        // Z1 has two DJ_YDFZCH rows; the one with the later RDRQ, B2, is expected, with total 1.
        assertEquals("B2 1", ydfzch.getJSONObject("data").getString("nsrsbh") + " " + ydfzch.getString("total"));
        assertEquals("Li", json("queryWssqptfpdkcxsfz", "nsrsbh", "Z1").getJSONArray("data").getJSONObject(0).getString("xm"));
        // Of D1's three SB_ZZS_JMXX rows, only the one dated today with code 01 counts, giving 10.
        // The older 01 row (5) is left out.
        assertEquals(10, json("queryZzsDkje12Month", "djxh", "D1").getIntValue("data"));
        // Only the code 03 row, 7, is expected, even though it is old.
        assertEquals(7, json("queryOnly1ZzsLxdkje", "djxh", "D1").getIntValue("data"));
        assertEquals("04", json("queryFpPzhd", "djxh", "D1").getJSONArray("data").getJSONObject(0).getString("fpzlDm"));
    }

    @Test
    public void attachmentsAnswerTheirRowsWithViewAddressAndTheStoredBytes() throws Exception {
        // queryFbzlxx keeps only attachments of the given swsxDm (F1), while fbzlQueryListBySqxh
        // returns both S1 rows.
        JSONObject ofMatter = json("queryFbzlxx", "sqxh", "S1", "swsxDm", "110104");
        assertEquals(1, ofMatter.getJSONArray("data").size());
        // paramList carries the viewPic address, to which a stored path is appended.
        assertEquals("/wtgl/dbsx/viewPic?path=", ofMatter.getJSONArray("paramList").getString(0));
        JSONObject all = json("fbzlQueryListBySqxh", "sqxh", "S1", "swsxDm", "110104");
        assertEquals(2, all.getJSONArray("data").size());
        assertEquals("/wtgl/dbsx/viewPic?path=", all.getJSONArray("paramList").getString(0));
        // The raw response bytes are compared, not a JSON body.
        assertArrayEquals(Files.readAllBytes(pic), WslzServer.get("/wtgl/dbsx/viewPic", "path", pic.toString()).bytes);
    }
}
