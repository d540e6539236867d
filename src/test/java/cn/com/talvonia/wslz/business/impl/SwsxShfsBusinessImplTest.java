/*
 * Checks the review-mode code answered by the per-matter ISwsxShfsBusiness implementation, which
 * CommonUtil.getInstanceBySuf picks from the matter code. On top of the shared seed it adds two
 * change-item rows: 001 flagged N and 029 flagged Y.
 */
package cn.com.talvonia.wslz.business.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.com.talvonia.platform.commons.utils.CommonUtil;
import cn.com.talvonia.wslz.WorkflowSeed;
import cn.com.talvonia.wslz.business.ISwsxShfsBusiness;

import org.junit.BeforeClass;
import org.junit.Test;

public class SwsxShfsBusinessImplTest {

    @BeforeClass
    public static void start() throws Exception {
        WorkflowSeed.start("INSERT INTO DM_DJ_BGXM VALUES ('001', 'Name', 'N'), ('029', 'Scope', 'Y')");
    }

    /**
     * Every call uses application number Q1; data is the application JSON.
     */
    private static String shfs(String swsxDm, String data) {
        return ((ISwsxShfsBusiness) CommonUtil.getInstanceBySuf(swsxDm, ISwsxShfsBusiness.class))
                .getShfsDm(swsxDm, "Q1", data);
    }

    /**
     * Wraps the given JSON fields in the fpdksqFormData object.
     */
    private static String form(String fields) {
        return "{\"fpdksqFormData\":{" + fields + "}}";
    }

    @Test
    public void reviewModeFromMatterOrChangedItems() {
        assertEquals("02", shfs("110409", "{}"));
        assertEquals("01", shfs("110601", "{}"));
        // For 110104, a list holding the N-flagged item 001 gives 02, the Y item alone gives 01,
        // and an empty list gives null.
        assertEquals("02", shfs("110104", "{\"bgxx\":[{\"ywsxDm\":\"029\"},{\"ywsxDm\":\"001\"}]}"));
        assertEquals("01", shfs("110104", "{\"bgxx\":[{\"ywsxDm\":\"029\"}]}"));
        assertNull(shfs("110104", "{\"bgxx\":[]}"));
    }

    @Test
    public void invoiceReviewModeByAmountAgainst5000() {
        // An amount of exactly 5000 still gives 01; 5000.01 gives 02.
        assertEquals("01", shfs("110210", form("\"ze\":\"5000\"")));
        assertEquals("02", shfs("110210", form("\"ze\":\"5000.01\"")));
        assertEquals("01", shfs("110212", form("\"hjje\":\"4999\"")));
        assertEquals("02", shfs("110212", form("\"hjje\":\"6000\"")));
        // The expected modes fit the amount less the tax: 5300 − 300 = 5000 gives 01, and 5301 −
        // 300 = 5001 gives 02.
        assertEquals("01", shfs("110213", form("\"fyxmje01_hj\":\"5300\",\"zzsynse01_hj\":\"300\"")));
        assertEquals("02", shfs("110213", form("\"fyxmje01_hj\":\"5301\",\"zzsynse01_hj\":\"300\"")));
    }
}
