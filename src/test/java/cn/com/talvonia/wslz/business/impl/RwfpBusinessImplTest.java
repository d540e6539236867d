/*
 * Exercises task assignment through the IRwfpBusiness looked up from BondeInterfaceFactory, over
 * the shared workflow seed plus two earlier process instances, B1 and B2. Each test assigns with a
 * fresh application number. It then reads the stored task back by joining the task table to the
 * process table on LCSLID and filtering on SQXH.
 */
package cn.com.talvonia.wslz.business.impl;

import static cn.com.talvonia.wslz.WorkflowSeed.one;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.commons.utils.DateUtil;
import cn.com.talvonia.wslz.WorkflowSeed;
import cn.com.talvonia.wslz.business.IRwfpBusiness;

import org.junit.BeforeClass;
import org.junit.Test;

public class RwfpBusinessImplTest {

    private static IRwfpBusiness rwfp;

    @BeforeClass
    public static void start() throws Exception {
        // B1's task is held by a02 and B2's type-01 task by a01. Both instances carry LB in SLLSH,
        // which the assignBzzlTask test looks up.
        WorkflowSeed.start(
                "INSERT INTO WSLZ_GZL_LCSL (LCSLID, SWSX_DM, SLLSH) VALUES ('B1', '110409', 'LB'), ('B2', '110409', 'LB')",
                "INSERT INTO WSLZ_GZL_LZRW (RWBH, LCSLID, BLRY_DM, SWJG_DM, RWLX_DM) VALUES ('11', 'B1', 'a02', '11301020000', '01'), ('12', 'B2', 'a01', '11301020000', '01'), ('13', 'B2', 's02', '11301020000', '02')");
        rwfp = (IRwfpBusiness) BondeInterfaceFactory.getInstance().getInterface(IRwfpBusiness.class.getName());
    }

    /**
     * Assigns an acceptance task for taxpayer D001, with SLLSH formed as L plus the given SQXH;
     * sqpzxx is application JSON text.
     */
    private static ResultVO sl(String sqxh, String swsxDm, String sqpzxx) {
        return rwfp.assignSlTask("D001", "N001", sqxh, swsxDm, "2026-01-05", "L" + sqxh, "02", sqpzxx);
    }

    /**
     * Answers the column of the first matching task, or null when no task has that SQXH.
     */
    private static String task(String sqxh, String column) throws Exception {
        return one("SELECT " + column + " FROM WSLZ_GZL_LZRW JOIN WSLZ_GZL_LCSL USING (LCSLID) WHERE SQXH = '" + sqxh + "'");
    }

    @Test
    public void assignSlTaskRoundRobinsAcceptorsWithDeadlineSkippingHoliday() throws Exception {
        assertTrue(sl("Q1", "110409", "{}").isSuccess());
        assertTrue(sl("Q2", "110409", "{}").isSuccess());
        // Q1 and Q2 of matter 110409 land on a02 then a01, the two type-01 officers configured for
        // that matter under 11301020000.
        assertEquals("a02", task("Q1", "BLRY_DM"));
        assertEquals("a01", task("Q2", "BLRY_DM"));
        // two working days after today, tomorrow and the day after being holidays
        assertEquals(DateUtil.addDays(WorkflowSeed.TODAY, 4), task("Q1", "BLQX"));
    }

    @Test
    public void assignSlTaskByAssignmentModeAndAuthority() throws Exception {
        // Matter 110201 succeeds but stores its task with an empty officer.
        assertTrue(sl("Q3", "110201", "{}").isSuccess());
        assertEquals("", task("Q3", "BLRY_DM"));
        // 110301 has no officer row in CS_SWSXRYPZ, and the call answers message code 80425001
        // instead of success.
        assertEquals("80425001", sl("Q4", "110301", "{}").getMessageCode());
        // The zcdz_qx in the application JSON puts the task under 11301030000, where a02 is the
        // only officer configured for 110210.
        assertTrue(sl("Q6", "110210", "{\"nsrxx\":{\"zcdz_qx\":\"11301030000\"}}").isSuccess());
        assertEquals("11301030000", task("Q6", "SWJG_DM"));
        assertEquals("a02", task("Q6", "BLRY_DM"));
    }

    @Test
    public void assignBzzlTaskGoesBackToLastAcceptor() throws Exception {
        // SLLSH LB finds B1 and B2; the new task goes to a01 under 11301020000, the officer on
        // B2's type-01 task.
        assertTrue(rwfp.assignBzzlTask("D001", "N001", "Q7", "LB", "110409", "2026-01-05", "02").isSuccess());
        assertEquals("a01", task("Q7", "BLRY_DM"));
        assertEquals("11301020000", task("Q7", "SWJG_DM"));
        // An SLLSH with no process instance answers code 80424506.
        assertEquals("80424506", rwfp.assignBzzlTask("D001", "N001", "Q8", "NONE", "110409", "2026-01-05", "02").getMessageCode());
    }
}
