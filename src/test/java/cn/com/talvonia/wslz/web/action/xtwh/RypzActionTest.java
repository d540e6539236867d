/*
 * Checks the rypz endpoints that keep the acceptor officers of a matter per authority, and that
 * the task assignment service then picks from the saved officers. The class start seeds authority
 * JG with officers u1 and u2, officer u3 under another authority, taxpayer d1, and matter 120101
 * with existing acceptor rows; no login is made. Saves go through save(), table contents are read
 * straight from H2 with column(), and assignTwice() runs the assignment service to see which
 * officers receive tasks.
 */
package cn.com.talvonia.wslz.web.action.xtwh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.wslz.WslzServer;
import cn.com.talvonia.wslz.business.IRwfpBusiness;

import com.alibaba.fastjson.JSONObject;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class RypzActionTest {

    private static final String JG = "11301020000";

    @BeforeClass
    public static void start() throws Exception {
        WslzServer.start(
                "INSERT INTO DM_GY_SWJG (SWJG_DM, SWJGMC, SJSWJG_DM, JGJC_DM) VALUES ('" + JG + "', 'County A', '11301000000', '31')",
                "INSERT INTO DM_GY_SWRY VALUES ('u1', 'Officer One', '" + JG + "', '01'), ('u2', 'Officer Two', '" + JG + "', '01'),"
                        + " ('u3', 'Officer Three', '11302010000', '01')",
                "INSERT INTO DJ_NSRXX (DJXH, NSRSBH, ZGSWJ_DM) VALUES ('d1', 'n1', '" + JG + "')",
                "INSERT INTO CS_SWSX VALUES ('120101', '01', '01', '01', '5', '5')",
                "INSERT INTO CS_SWSXRYPZ VALUES ('120101', '" + JG + "', '1', '02', 'u2'), ('120101', '11302010000', '1', '01', 'u3')");
    }

    /**
     * Both officer lists travel as JSON array text; as the tests show, the type-01 rows of
     * officers in allrydms give way to rows for those in rydms, while the type-02 row stays.
     */
    private static JSONObject save(String jg, String all, String chosen) throws Exception {
        return JSONObject.parseObject(WslzServer.get("/wtgl/rypz/saveSwsxRyxx", "swjgDm", jg, "swsxDm", "120101",
                "allrydms", all, "rydms", chosen).body);
    }

    private static List<String> column(String sql) throws Exception {
        List<String> values = new ArrayList<String>();
        // Uses a separate connection to the server's database URL, so the checks read the table
        // directly instead of going through an endpoint.
        try (Connection c = DriverManager.getConnection(WslzServer.DB_URL, "sa", "");
             ResultSet rs = c.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                values.add(rs.getString(1));
            }
        }
        return values;
    }

    /** Assigns two applications of the matter and answers the officers the tasks went to. */
    private static List<String> assignTwice() throws Exception {
        // Clearing earlier tasks makes the distinct officers below come only from these two
        // assignments.
        WslzServer.sql("DELETE FROM WSLZ_GZL_LZRW");
        IRwfpBusiness rwfp = (IRwfpBusiness) BondeInterfaceFactory.getInstance().getInterface(IRwfpBusiness.class.getName());
        for (int i = 0; i < 2; i++) {
            // Two applications with distinct ids (q0/l0 and q1/l1) give the service the chance to
            // spread work over both acceptors when two are configured.
            assertTrue(rwfp.assignSlTask("d1", "n1", "q" + i, "120101", "2024-01-01 10:00:00", "l" + i, "01", "{}").isSuccess());
        }
        return column("SELECT DISTINCT BLRY_DM FROM WSLZ_GZL_LZRW ORDER BY 1");
    }

    private static List<String> rows(String jg) throws Exception {
        // Concatenating task type and officer code gives one sortable string per row, so the whole
        // table compares as one list.
        return column("SELECT RWLX_DM || BLRY_DM FROM CS_SWSXRYPZ WHERE SWJG_DM = '" + jg + "' ORDER BY 1");
    }

    @Test
    public void savedAcceptorsReplaceTheListedOnesAndTheNextAssignmentUsesThem() throws Exception {
        assertTrue(save(JG, "[\"u1\",\"u2\"]", "[\"u1\",\"u2\"]").getBooleanValue("success"));
        assertEquals("[01u1, 01u2, 02u2]", rows(JG).toString());
        // With u1 and u2 both acceptors, the two assignments reach both of them.
        assertEquals("[u1, u2]", assignTwice().toString());

        assertTrue(save(JG, "[\"u1\",\"u2\"]", "[\"u1\"]").getBooleanValue("success"));
        assertEquals("[01u1, 02u2]", rows(JG).toString());
        // After narrowing to u1, both tasks go to u1; u2's remaining type-02 row does not make it
        // a candidate.
        assertEquals("[u1]", assignTwice().toString());
    }

    @Test
    public void badAllrydmsLeavesTheTableAsItWas() throws Exception {
        // The 5 in allrydms is a number, not a code string, so the save reports failure and u3's
        // row is left as it was.
        assertFalse(save("11302010000", "[\"u3\",5]", "[\"u1\"]").getBooleanValue("success"));
        assertEquals("[01u3]", rows("11302010000").toString());
    }

    @Test
    public void queryUsersByIdAnswersTheOfficer() throws Exception {
        JSONObject answer = JSONObject.parseObject(WslzServer.get("/wtgl/rypz/queryUsersById", "czrydm", "u3").body);
        assertEquals("Officer Three", answer.getJSONArray("data").getJSONObject(0).getString("swryxm"));
    }

    @Test
    public void querySwsxryIdAnswersTheAcceptorCodes() throws Exception {
        assertEquals("[\"u3\"]", JSONObject.parseObject(WslzServer.get("/wtgl/rypz/querySwsxryId",
                "swsxDm", "120101", "swjgDm", "11302010000").body).getString("data"));
    }

    @Test
    public void queryCtaisCzryAnswersTheOfficersUnderThePrefix() throws Exception {
        // Only u3 sits under the prefix of 11302000000; u1 and u2 belong to 11301020000.
        JSONObject answer = JSONObject.parseObject(WslzServer.get("/wtgl/rypz/queryCtaisCzry", "swjgDm", "11302000000").body);
        assertEquals(1, answer.getJSONArray("data").size());
        assertEquals("u3", answer.getJSONArray("data").getJSONObject(0).getString("swryDm"));
    }
}
