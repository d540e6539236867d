/*
 * Checks the application tracking actions under /wtgl/cxtj/sxgz over the CxtjData seed, signed in
 * as u201 at section B1a.
 */
package cn.com.talvonia.wslz.web.action.cxtj;

import static cn.com.talvonia.wslz.web.action.cxtj.CxtjData.Y;
import static cn.com.talvonia.wslz.web.action.cxtj.CxtjData.rows;
import static org.junit.Assert.assertEquals;

import cn.com.talvonia.wslz.WslzServer;

import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

public class CxtjSxgzActionTest {

    @BeforeClass
    public static void start() throws Exception {
        CxtjData.seed();
        WslzServer.login("u201");
    }

    @Test
    public void querySxgzPagesTheFilteredApplicationsNewestFirst() throws Exception {
        // L3 and L6 are this year's applications with tasks at B1a, so total is 2. Newest comes
        // first and pageIndex counts from 0, so page 1 of size 1 holds L3.
        String body = WslzServer.get("/wtgl/cxtj/sxgz/querySxgz", "data",
                "{\"swjgDm\":\"13701020101\",\"sqrqKs\":\"" + Y + "-01-01\"}", "pageIndex", "1", "pageSize", "1").body;
        assertEquals("2", JSONObject.parseObject(body).getString("total"));
        assertEquals("L3/u201/Wu", rows(body, "lcslid", "slrDm", "slrMc"));
    }

    @Test
    public void querySlrListsTheSessionAuthoritysAcceptors() throws Exception {
        // u100's type-02 configuration row at B1a does not add it to the list.
        assertEquals("u201/Wu u202/Li", rows(WslzServer.get("/wtgl/cxtj/sxgz/querySlr").body, "slrDm", "slrMc"));
    }

    @Test
    public void queryBlztListsAllStates() throws Exception {
        assertEquals("00/未办理 01/已办理 02/不予受理 03/已受理 04/审核通过 06/补正资料", rows(WslzServer.get("/wtgl/cxtj/sxgz/queryBlzt").body, "blztDm", "blztmc"));
    }
}
