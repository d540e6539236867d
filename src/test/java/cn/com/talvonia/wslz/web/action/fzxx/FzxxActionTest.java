/*
 * Exercises the fzxx endpoints of the running WslzServer against one seeded taxpayer, N1. The
 * class start inserts N1's data once before all tests and logs in as u001, so every request
 * carries an officer. Each test asks an endpoint about N1 through json() and checks the first data
 * row's field together with the reported total through first().
 */
package cn.com.talvonia.wslz.web.action.fzxx;

import static org.junit.Assert.assertEquals;

import cn.com.talvonia.wslz.WslzServer;

import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

public class FzxxActionTest {

    @BeforeClass
    public static void start() throws Exception {
        WslzServer.start(
                "INSERT INTO DM_GY_SWJG (SWJG_DM, SWJGMC) VALUES ('11301020000', 'County A')",
                "INSERT INTO DM_GY_SWRY VALUES ('u001', 'One', '11301020000', '01')",
                "INSERT INTO DJ_NSRXX (DJXH, NSRSBH, NSRMC, ZGSWJ_DM) VALUES ('D1', 'N1', 'Firm A', '11301020000')",
                "INSERT INTO DJ_GSDJXX (NSRSBH, NSRMC) VALUES ('N1', 'Firm A')",
                "INSERT INTO DJ_TZFXX (NSRSBH, TZFMC, TZBL) VALUES ('N1', 'Minor', 0.4), ('N1', 'Major', 0.6)",
                "INSERT INTO DM_DJ_BGXM VALUES ('01', 'Name', 'N')",
                "INSERT INTO DJ_BGDJXX (NSRSBH, BGXM_DM, BGHNR) VALUES ('N1', '01', 'Firm A')",
                "INSERT INTO DJ_CWKJZDBA (NSRSBH, CWKJZD) VALUES ('N1', 'Standards')");
        WslzServer.login("u001");
    }

    private static JSONObject json(String action, String... params) throws Exception {
        return JSONObject.parseObject(WslzServer.get("/wtgl/fzxx/" + action, params).body);
    }

    private static String first(JSONObject answer, String key) {
        // Joins the chosen field of row 0 with the total, so one assertion checks both; an empty
        // data array throws here instead of failing the assertion.
        return answer.getJSONArray("data").getJSONObject(0).getString(key) + " " + answer.getString("total");
    }

    @Test
    public void sldjAnswersRegistrationForTag1InvestorsForTag2AndNullOtherwise() throws Exception {
        assertEquals("Firm A 1", first(json("queryDbsxFzxxSldj", "nsrsbh", "N1", "tag", "1"), "nsrmc"));
        // Tag 2 answers both investors, and Major comes first although it was inserted second, so
        // the endpoint's ordering rather than insertion order decides row 0.
        assertEquals("Major 2", first(json("queryDbsxFzxxSldj", "nsrsbh", "N1", "tag", "2"), "tzfmc"));
        // Any other tag gives the literal body null, which is why this case compares raw text
        // instead of parsing JSON.
        assertEquals("null", WslzServer.get("/wtgl/fzxx/queryDbsxFzxxSldj", "nsrsbh", "N1", "tag", "3").body);
    }

    @Test
    public void changesAccountingFilingsAndRegistrationAnswerTheirRows() throws Exception {
        assertEquals("Name 1", first(json("queryDbsxFzxxBgdj", "nsrsbh", "N1"), "bgxmmc"));
        assertEquals("Standards 1", first(json("queryFzxxCwkjzdba", "nsrsbh", "N1"), "cwkjzd"));
        assertEquals("County A 1", first(json("queryDbsxFzxxSwdjxx", "nsrsbh", "N1"), "zgswjmc"));
    }
}
