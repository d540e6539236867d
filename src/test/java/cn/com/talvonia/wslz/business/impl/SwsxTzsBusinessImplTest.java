/*
 * Builds a notice for a matter through SwsxTzsBusinessImpl, fetched by interface from
 * BondeInterfaceFactory and cast to the implementation. It runs over the shared seed alone, then
 * reads the saved WSLZ_SWSXTZS row back with the same SQXH.
 */
package cn.com.talvonia.wslz.business.impl;

import static cn.com.talvonia.wslz.WorkflowSeed.one;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.platform.wssq.business.ISwsxTzsBusiness;
import cn.com.talvonia.wslz.WorkflowSeed;

import org.junit.BeforeClass;
import org.junit.Test;

public class SwsxTzsBusinessImplTest {

    private static SwsxTzsBusinessImpl tzs;

    @BeforeClass
    public static void start() throws Exception {
        WorkflowSeed.start();
        tzs = (SwsxTzsBusinessImpl) BondeInterfaceFactory.getInstance().getInterface(ISwsxTzsBusiness.class);
    }

    @Test
    public void buildMslSwsxTzsSavesTheNotice() throws Exception {
        assertTrue(tzs.buildMslSwsxTzs("110601", "L1", "M1", "D001").isSuccess());
        // The authority code, its Ji A value, the 110601 legal basis prefixed with its number 1、,
        // and the CS_MSLSWSXTZ text, joined by |.
        assertEquals("11301020000|Ji A|1、Law 9|Registered.",
                one("SELECT CONCAT_WS('|', SWJG_DM, JG, FLYJ, SWSXTZS_NR) FROM WSLZ_SWSXTZS WHERE SQXH = 'M1'"));
        // 110409 has no notice-text row and answers 80425003; the unknown taxpayer D404 answers
        // 80424502.
        assertEquals("80425003", tzs.buildMslSwsxTzs("110409", "L2", "M2", "D001").getMessageCode());
        assertEquals("80424502", tzs.buildMslSwsxTzs("110601", "L3", "M3", "D404").getMessageCode());
    }
}
