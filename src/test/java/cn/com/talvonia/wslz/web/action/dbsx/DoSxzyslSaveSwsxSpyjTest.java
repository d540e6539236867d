/*
 * Tests the accept step doSxzysl and the approval step saveSwsxSpyj on rows added through
 * WorkflowSeed.start, and reads results back with WorkflowSeed.one. Instances P1 and P2 each have
 * a pending task for a01. Task 31 on P3 belongs to s01. Task 5000 exists only so that the failure
 * test can collide with it.
 */
package cn.com.talvonia.wslz.web.action.dbsx;

import static cn.com.talvonia.wslz.WorkflowSeed.one;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.talvonia.wslz.WorkflowSeed;
import cn.com.talvonia.wslz.WslzServer;

import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

public class DoSxzyslSaveSwsxSpyjTest {

    @BeforeClass
    public static void start() throws Exception {
        WorkflowSeed.start(
                "INSERT INTO WSLZ_GZL_LCSL (LCSLID, SQXH, SWSX_DM, DJXH, BLZT_DM) VALUES ('P1', 'Q1', '110409', 'D001', '00'), ('P2', 'Q2', '110409', 'D001', '00')",
                "INSERT INTO WSLZ_GZL_LZRW (RWBH, LCSLID, BLRY_DM, RWLX_DM, RWZT_DM) VALUES ('21', 'P1', 'a01', '01', '00'), ('22', 'P2', 'a01', '01', '00'), ('5000', 'P0', 'x', '02', '00'), ('31', 'P3', 's01', '02', '00')");
        // a01 owns tasks 21 and 22, so both accept calls run as the task's officer.
        WslzServer.login("a01");
    }

    private static JSONObject accept(String lcslId, String rwbh) throws Exception {
        return JSONObject.parseObject(WslzServer.get("/wtgl/dbsx/doSxzysl", "lcslId", lcslId, "rwbh", rwbh).body);
    }

    @Test
    public void acceptingMakesOneApprovalTaskPerApprover() throws Exception {
        assertTrue(accept("P1", "21").getBooleanValue("success"));
        // Accepting P1 should leave one pending type-02 task each for s01 and s02, listed in
        // BLRY_DM order.
        assertEquals("s01,s02", one("SELECT LISTAGG(BLRY_DM, ',') WITHIN GROUP (ORDER BY BLRY_DM) FROM WSLZ_GZL_LZRW WHERE LCSLID = 'P1' AND RWLX_DM = '02' AND RWZT_DM = '00'"));
        assertEquals("01", one("SELECT RWZT_DM FROM WSLZ_GZL_LZRW WHERE RWBH = '21'"));
        assertEquals("03", one("SELECT BLZT_DM FROM WSLZ_GZL_LCSL WHERE LCSLID = 'P1'"));
    }

    /**
     * The timeout turns a hang on a held lock into a failure.
     */
    @Test(timeout = 30000)
    public void failedStepRollsBackAndReleasesTheInstance() throws Exception {
        // The next number drawn from the sequence then equals the existing task 5000, so accepting
        // P2 is expected to fail with a message code.
        WslzServer.sql("ALTER SEQUENCE SEQ_WSLZ_XH RESTART WITH 5000");
        assertEquals("80424501", accept("P2", "22").getString("messageCode"));
        // a transaction left open would still hold the rows changed so far
        WslzServer.sql("UPDATE WSLZ_GZL_LCSL SET SQR = 'x' WHERE LCSLID = 'P2'");
        // State 00 shows that P2 kept the state it had before the failed accept.
        assertEquals("00", one("SELECT BLZT_DM FROM WSLZ_GZL_LCSL WHERE LCSLID = 'P2'"));
    }

    @Test
    public void approvalOpinionIsStoredAndTaskDone() throws Exception {
        // s01 owns task 31, so the opinion is saved as that officer's.
        WslzServer.login("s01");
        assertTrue(JSONObject.parseObject(WslzServer.get("/wtgl/dbsx/saveSwsxSpyj",
                "rwbh", "31", "blyjDm", "01", "blyjsm", "agreed").body).getBooleanValue("success"));
        // LCSLID P3 is taken from task 31 and stored with the opinion code, text and officer.
        assertEquals("P3|01|agreed|s01", one("SELECT CONCAT_WS('|', LCSLID, BLYJ_DM, BLYJSM, BLRY_DM) FROM WSLZ_GZL_SPJL WHERE RWBH = '31'"));
        assertEquals("01", one("SELECT RWZT_DM FROM WSLZ_GZL_LZRW WHERE RWBH = '31'"));
    }
}
