/*
 * Checks the sign-in query actions under /wtgl/cxtj/dlqkcx over the CxtjData seed, signed in as
 * u100 of the city.
 */
package cn.com.talvonia.wslz.web.action.cxtj;

import static cn.com.talvonia.wslz.web.action.cxtj.CxtjData.rows;
import static org.junit.Assert.assertEquals;

import cn.com.talvonia.wslz.WslzServer;

import org.junit.BeforeClass;
import org.junit.Test;

public class CxtjDlqkcxActionTest {

    @BeforeClass
    public static void start() throws Exception {
        CxtjData.seed();
        WslzServer.login("u100");
    }

    @Test
    public void querySwjgListsTheAuthorityAndThoseUnderIt() throws Exception {
        // Without swjgDm the signed-in user's city is used: the city and its two counties, but not
        // B's deeper office.
        assertEquals("13701000000 13701010000 13701020000",
                rows(WslzServer.get("/wtgl/cxtj/dlqkcx/querySwjg").body, "jgDm"));
        // Given county B, the answer is B and its office B1, with their names.
        assertEquals("13701020000/B 13701020100/B1",
                rows(WslzServer.get("/wtgl/cxtj/dlqkcx/querySwjg", "swjgDm", "13701020000").body, "jgDm", "jgMc"));
    }

    @Test
    public void queryDlqkCountsSignInsPerAuthorityUnderAndMonth() throws Exception {
        // Sign-ins at section B1a count toward the child of the requested authority that they fall
        // under: B when asking from the city.
        assertEquals("13701010000/2026-05/1 13701010000/2026-06/1 13701020000/2026-05/2",
                rows(WslzServer.get("/wtgl/cxtj/dlqkcx/queryDlqk", "data",
                        "{\"swjgdm\":\"13701000000\",\"year\":\"2026\",\"dlfs\":\"\"}").body, "swjgDm", "yearMonth", "dlcs"));
        // From B they count toward B1. An empty year keeps every year, and dlfs 01 drops N1's
        // type-02 sign-in, leaving one in 2025-06 and one in 2026-05.
        assertEquals("13701020100/2025-06/1 13701020100/2026-05/1",
                rows(WslzServer.get("/wtgl/cxtj/dlqkcx/queryDlqk", "data",
                        "{\"swjgdm\":\"13701020000\",\"year\":\"\",\"dlfs\":\"01\"}").body, "swjgDm", "yearMonth", "dlcs"));
    }

    @Test
    public void queryDlqkMxListsTheSignIns() throws Exception {
        // The two 2026-05 sign-ins under B come newest first, with their types.
        assertEquals("N1/02/2026-05-02 08:00:00 N1/01/2026-05-01 08:00:00",
                rows(WslzServer.get("/wtgl/cxtj/dlqkcx/queryDlqkMx", "data",
                        "{\"swjgdm\":\"13701020000\",\"nsrsbh\":\"\",\"yearMonth\":\"2026-05\",\"dlfs\":\"\"}").body,
                        "nsrsbh", "dlfs", "dlsj"));
    }
}
