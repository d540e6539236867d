/*
 * Checks the workload counts of /wtgl/cxtj/ywl/queryYwl over the CxtjData seed, signed in as u100.
 * ywl builds the filter JSON from its five filter arguments. It passes the requested authority
 * separately as swjgDm.
 */
package cn.com.talvonia.wslz.web.action.cxtj;

import static cn.com.talvonia.wslz.web.action.cxtj.CxtjData.P;
import static cn.com.talvonia.wslz.web.action.cxtj.CxtjData.Y;
import static cn.com.talvonia.wslz.web.action.cxtj.CxtjData.rows;
import static org.junit.Assert.assertEquals;

import cn.com.talvonia.wslz.WslzServer;

import org.junit.BeforeClass;
import org.junit.Test;

public class CxtjYwlActionTest {

    @BeforeClass
    public static void start() throws Exception {
        CxtjData.seed();
        WslzServer.login("u100");
    }

    private static String ywl(String swjgDm, String jgDm, String ks, String js, String sxlx, String sxdm)
            throws Exception {
        String data = "{\"jgDm\":\"" + jgDm + "\",\"sqrqKs\":\"" + ks + "\",\"sqrqJs\":\"" + js
                + "\",\"sxlx\":\"" + sxlx + "\",\"sxdm\":\"" + sxdm + "\"}";
        return WslzServer.get("/wtgl/cxtj/ywl/queryYwl", "data", data, "swjgDm", swjgDm).body;
    }

    @Test
    public void cityCountsItsOwnLevelAndEachCountyOverThisYear() throws Exception {
        // Y marks the city's own row: L1 is applied for and completed. County A has L2 still open,
        // and county B has L3, L5 and L6 with only L3 completed.
        assertEquals("13701000000/Y/1/1 13701010000/N/1/0 13701020000/N/3/1",
                rows(ywl("13701000000", "", "", "", "", ""), "jgDm", "bjbz", "sqs", "bjs"));
    }

    @Test
    public void levelOfTheRequestedAuthorityChoosesTheRowsAndDatesAndMattersFilter() throws Exception {
        // From county B, B's own row counts 0, and its office B1 collects all three applications
        // from below.
        assertEquals("13701020000/0 13701020100/3", rows(ywl("13701020000", "", "", "", "", ""), "jgDm", "sqs"));
        // From B1, the office's own row holds L5, and section B1a holds L3 and L6.
        assertEquals("13701020100/1 13701020101/2", rows(ywl("13701020100", "", "", "", "", ""), "jgDm", "sqs"));
        // the lowest level counts per acceptor; months take their first and last day
        assertEquals("u201/1/1 u202/2/0", rows(ywl("13701020101", "", P + "-06", Y + "-06-30", "", ""),
                "blryDm", "sqs", "bjs"));
        // the page's authority narrows, the level stays the request's
        assertEquals("13701020000/1", rows(ywl("13701000000", "13701020000", Y + "-04", Y + "-05", "", "110101"),
                "jgDm", "sqs"));
        // With sxlx 03 the same three rows come back, each counting 0.
        assertEquals("13701000000/0 13701010000/0 13701020000/0",
                rows(ywl("13701000000", "", "", "", "03", ""), "jgDm", "sqs"));
    }
}
