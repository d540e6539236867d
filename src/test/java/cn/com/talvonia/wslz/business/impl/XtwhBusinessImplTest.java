/*
 * Queries officers and their configured matters page by page through IXtwhBusiness. The class
 * seeds its own officers, two matters and four configuration rows directly through WslzServer.
 * Three of those rows are under 11301020000 and one is under 11302010000.
 */
package cn.com.talvonia.wslz.business.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.jdls.foundation.dao.DataSet;
import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.wslz.WslzServer;
import cn.com.talvonia.wslz.business.IXtwhBusiness;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class XtwhBusinessImplTest {

    @BeforeClass
    public static void start() throws Exception {
        WslzServer.start(
                "INSERT INTO DM_GY_SWRY VALUES ('u1', 'Officer One', '11301020000', '01'), ('u2', 'Officer Two', '11301020000', '01')",
                "INSERT INTO DM_SWSX VALUES ('120101', 'Matter A'), ('120102', 'Matter B')",
                "INSERT INTO CS_SWSXRYPZ VALUES ('120101', '11301020000', '1', '01', 'u1'), ('120102', '11301020000', '2', '02', 'u1'),"
                        + " ('120101', '11301020000', '3', '01', 'u2'), ('120101', '11302010000', '4', '01', 'u2')");
    }

    @Test
    public void queryRySwsxAnswersOfficersAndTheirMattersPaged() throws Exception {
        IXtwhBusiness xtwh = (IXtwhBusiness) BondeInterfaceFactory.getInstance().getInterface(IXtwhBusiness.class.getName());
        Map<String, Object> request = new HashMap<String, Object>();
        // The request map carries the filter as JSON text and paging as strings; pageIndex counts
        // from 0, as page 1 below holds the third row.
        request.put("data", "{\"swjgDm\":\"11301020000\"}");
        request.put("pageIndex", "0");
        request.put("pageSize", "2");
        ResultVO answer = xtwh.queryRySwsx(request);
        assertTrue(answer.isSuccess());
        // Total comes back as text and counts the three matching configuration rows, not the two
        // on this page.
        assertEquals("3", answer.getTotal());
        DataSet page = (DataSet) answer.getData();
        assertEquals(2, page.size());
        // Row index 1 of page 0 is u1's second matter, 120102, so both of u1's rows come before
        // u2's.
        assertEquals("u1", page.getDataRow(1).getFieldValueByName("SWRY_DM"));
        assertEquals("Matter B", page.getDataRow(1).getFieldValueByName("SWSXMC"));

        request.put("pageIndex", "1");
        page = (DataSet) xtwh.queryRySwsx(request).getData();
        // Page 1 of size 2 holds the single remaining row, u2's 120101 configuration.
        assertEquals(1, page.size());
        assertEquals("Officer Two", page.getDataRow(0).getFieldValueByName("SWRYXM"));
    }
}
