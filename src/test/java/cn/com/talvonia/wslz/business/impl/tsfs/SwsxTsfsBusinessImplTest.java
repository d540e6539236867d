/*
 * Seeds one application row, T1 of matter 110104, through WorkflowSeed. It then checks the push
 * flag that the ISwsxTsfsBusiness found for each matter code returns for sample JSON.
 */
package cn.com.talvonia.wslz.business.impl.tsfs;

import static cn.com.talvonia.wslz.WorkflowSeed.one;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.talvonia.platform.commons.utils.CommonUtil;
import cn.com.talvonia.platform.wssq.business.ISwsxTsfsBusiness;
import cn.com.talvonia.wslz.WorkflowSeed;

import org.junit.BeforeClass;
import org.junit.Test;

public class SwsxTsfsBusinessImplTest {

    @BeforeClass
    public static void start() throws Exception {
        WorkflowSeed.start("INSERT INTO WSSQ_SQXX (SQXH, SWSX_DM) VALUES ('T1', '110104')");
    }

    private static boolean tsfs(String swsxDm, String sqxh, String data) {
        return ((ISwsxTsfsBusiness) CommonUtil.getInstanceBySuf(swsxDm, ISwsxTsfsBusiness.class))
                .getTsfsFlag(swsxDm, sqxh, data);
    }

    @Test
    public void pushFlagByMatter() throws Exception {
        assertFalse(tsfs("110409", "T0", "{}"));
        assertTrue(tsfs("110104", "T1", "{\"bgxx\":[{\"ywsxDm\":\"029\"}],\"nsrxx\":{\"kzztdjlxDm\":\"1120\",\"isYqBgdj\":\"Y\"}}"));
        // This check expects the T1 call above to have stored a message. String.split drops a
        // trailing empty part, so both "A。B" and "A。B。" count as 2.
        assertEquals(2, one("SELECT TSXX FROM WSSQ_SQXX WHERE SQXH = 'T1'").split("。|！").length);
        assertFalse(tsfs("110104", "T2", "{\"bgxx\":[{\"ywsxDm\":\"001\"}],\"nsrxx\":{\"kzztdjlxDm\":\"1110\"}}"));
        // The two 110209 cases differ only in lqfs: 04 gives false and 01 gives true.
        assertFalse(tsfs("110209", "T0", "{\"lgxxGrid\":[{\"lqfs\":\"04\"}]}"));
        assertTrue(tsfs("110209", "T0", "{\"lgxxGrid\":[{\"lqfs\":\"01\"}]}"));
    }
}
