/*
 * Drives each query task through the single /cxtj/cxtj entry, chosen by the taskId parameter. The
 * tests run over the CxtjData seed, signed in as u201.
 */
package cn.com.talvonia.wslz.web.action.cxtj;

import static cn.com.talvonia.wslz.web.action.cxtj.CxtjData.rows;
import static org.junit.Assert.assertEquals;

import cn.com.talvonia.wslz.WslzServer;

import org.junit.BeforeClass;
import org.junit.Test;

public class CxtjActionTest {

    @BeforeClass
    public static void start() throws Exception {
        CxtjData.seed();
        WslzServer.login("u201");
    }

    private static String task(String taskId, String... params) throws Exception {
        // taskId and its value form the first pair, followed by the caller's name/value pairs.
        String[] query = new String[params.length + 2];
        query[0] = "taskId";
        query[1] = taskId;
        System.arraycopy(params, 0, query, 2, params.length);
        return WslzServer.get("/cxtj/cxtj", query).body;
    }

    @Test
    public void eachTaskAnswersThroughTheOlderAction() throws Exception {
        // From the city: the city's own row plus one row for each county, counting 1, 1 and 3
        // applications.
        assertEquals("13701000000/1 13701010000/1 13701020000/3", rows(task("queryYwl", "swjgDm", "13701000000",
                "data", "{\"jgDm\":\"\",\"sqrqKs\":\"\",\"sqrqJs\":\"\",\"sxlx\":\"\",\"sxdm\":\"\"}"), "jgDm", "sqs"));
        assertEquals("13701020101", rows(task("querySwjg"), "jgDm"));
        assertEquals("u201 u202", rows(task("querySlr"), "slrDm"));
        // Six state codes come back, with no 05.
        assertEquals("00 01 02 03 04 06", rows(task("queryBlzt"), "blztDm"));
        // For county A in 2026, N2's two sign-ins fall one in each month.
        assertEquals("2026-05/1 2026-06/1", rows(task("queryDlqk", "data",
                "{\"swjgdm\":\"13701010000\",\"year\":\"2026\",\"dlfs\":\"\"}"), "yearMonth", "dlcs"));
        // The detail rows for N2 in 2026-06 hold only its 08:00 sign-in on the third.
        assertEquals("N2/2026-06-03 08:00:00", rows(task("queryDlqkMx", "data",
                "{\"swjgdm\":\"13701000000\",\"nsrsbh\":\"N2\",\"yearMonth\":\"2026-06\",\"dlfs\":\"\"}"), "nsrsbh", "dlsj"));
    }
}
