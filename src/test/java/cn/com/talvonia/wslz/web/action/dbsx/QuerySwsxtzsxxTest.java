/*
 * Tests querySwsxtzsxx, which answers notice data for a flow instance. P1 has DJXH D001, and P2's
 * DJXH is empty, so its name and authority come from the application JSON in WSSQ_SQXX. P3 points
 * at D404, which is expected to answer a message code.
 */
package cn.com.talvonia.wslz.web.action.dbsx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.talvonia.wslz.WorkflowSeed;
import cn.com.talvonia.wslz.WslzServer;

import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

public class QuerySwsxtzsxxTest {

    @BeforeClass
    public static void start() throws Exception {
        WorkflowSeed.start(
                "INSERT INTO WSLZ_GZL_LCSL (LCSLID, SQXH, SWSX_DM, DJXH, SQR, CJSJ) VALUES ('P1', 'Q1', '110409', 'D001', 'N001', '2026-01-05'), ('P2', 'Q2', '110210', '', 'N002', '2026-01-06'), ('P3', 'Q3', '110409', 'D404', 'N404', '2026-01-07')",
                "INSERT INTO WSSQ_SQXX (SQXH, SWSX_DM, SQSJ) VALUES ('Q2', '110210', '{\"nsrxx\":{\"zcdz_qx\":\"11301030000\",\"nsrmc\":\"New One\"}}')");
        WslzServer.login("a01");
    }

    private static JSONObject notice(String lcslId) throws Exception {
        return JSONObject.parseObject(WslzServer.get("/wtgl/dbsx/querySwsxtzsxx", "lcslId", lcslId).body);
    }

    @Test
    public void noticeAnswersTaxpayerAuthorityAndLegalBasis() throws Exception {
        // Name, authority, matter name and application date are read back in one joined string;
        // sqrq equals P1's CJSJ.
        JSONObject data = notice("P1").getJSONObject("data");
        assertEquals("Taxpayer One|11301020000|County A|Ji A|Preference filing|2026-01-05", String.join("|", data.getString("nsrmc"),
                data.getString("swjgDm"), data.getString("swjgMc"), data.getString("jg"), data.getString("swsxMc"), data.getString("sqrq")));
        // flyj is a numbered list joined with </br>; only its start is checked.
        assertTrue(data.getString("flyj").startsWith("1、Law 27</br>2、Rule 85"));
        data = notice("P2").getJSONObject("data");
        // With DJXH empty, nsrmc and swjgDm come from nsrxx.nsrmc and nsrxx.zcdz_qx in Q2's SQSJ.
        assertEquals("New One|11301030000", data.getString("nsrmc") + "|" + data.getString("swjgDm"));
        assertEquals("80424502", notice("P3").getString("messageCode"));
    }
}
