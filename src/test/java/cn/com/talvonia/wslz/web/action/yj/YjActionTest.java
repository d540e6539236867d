/*
 * Tests the yj endpoints for mailing orders of applications. The class start seeds one authority,
 * officer u001 (then logged in), orders D1 and D2 for applications S1 and S2 (both in state 6),
 * and three invoices, two of them on S1. Queries are read through get(), which parses the JSON
 * body, while the Excel export is read as raw bytes with JXL. updateState changes one order's
 * state and the queries by application then show it, so that test relies on the seeded states.
 */
package cn.com.talvonia.wslz.web.action.yj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.talvonia.wslz.WslzServer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;

import jxl.Range;
import jxl.Sheet;
import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;

public class YjActionTest {

    @BeforeClass
    public static void start() throws Exception {
        WslzServer.start(
                "INSERT INTO DM_GY_SWJG (SWJG_DM, SWJGMC, SJSWJG_DM, JGJC_DM) VALUES ('11301020000', 'County A', '11301000000', '31')",
                "INSERT INTO DM_GY_SWRY (SWRY_DM, SWRYXM, SWJG_DM) VALUES ('u001', 'Officer One', '11301020000')",
                "INSERT INTO WSSQ_YJDD VALUES ('D1', 'S1', 'Ann', '555', 'Road 1', '6'), ('D2', 'S2', 'Bob', '556', 'Road 2', '6')",
                "INSERT INTO WSSQ_YJFP VALUES ('S1', '1100', '001', 'VAT', 2), ('S1', '1100', '002', 'VAT', 1), ('S2', '1200', '003', 'VAT', 1)");
        WslzServer.login("u001");
    }

    private static JSONObject get(String path, String... params) throws Exception {
        return JSONObject.parseObject(WslzServer.get(path, params).body);
    }

    @Test
    public void queryFpxxAnswersTheInvoicesOfTheApplication() throws Exception {
        JSONArray data = get("/wtgl/yj/queryFpxx", "sqxh", "S1").getJSONArray("data");
        assertEquals(2, data.size());
        assertEquals("002", data.getJSONObject(1).getString("fphm"));
    }

    @Test
    public void queryBySqxhAnswersItsOrder() throws Exception {
        JSONArray data = get("/wtgl/yj/queryBySqxh", "sqxh", "S1").getJSONArray("data");
        assertEquals(1, data.size());
        assertEquals("Ann", data.getJSONObject(0).getString("sjr"));
    }

    @Test
    public void updateStateHandsOverThatOrderOnlyAndQueryYjqkShowsIt() throws Exception {
        // Handing over D1 moves it from state 6 to 7, while S2's order D2 must stay at 6.
        assertTrue(get("/wtgl/yj/updateState", "ddh", "D1").getBooleanValue("success"));
        assertEquals("7", get("/wtgl/yj/queryYjqk", "sqxh", "S1").getJSONArray("data").getJSONObject(0).getString("clzt"));
        assertEquals("6", get("/wtgl/yj/queryYjqk", "sqxh", "S2").getJSONArray("data").getJSONObject(0).getString("clzt"));
        // An unknown order number changes nothing and reports failure.
        assertFalse(get("/wtgl/yj/updateState", "ddh", "NONE").getBooleanValue("success"));
    }

    @Test
    public void querySwjgMcAnswersTheOfficersAuthority() throws Exception {
        // No parameter is sent: the authority name comes from the logged-in officer u001.
        assertEquals("County A", get("/wtgl/yj/querySwjgMc").getString("data"));
    }

    @Test
    public void excelYjddxxWritesHeaderRowsWithStateLabelsAndTotal() throws Exception {
        // The grid rows and column layout arrive as JSON text in the request, not from the
        // database.
        WslzServer.Answer answer = WslzServer.get("/wtgl/yj/excelYjddxx",
                "gridData", "[{\"ddh\":\"D1\",\"sjr\":\"Ann\",\"clzt\":\"6\"},{\"ddh\":\"D2\",\"sjr\":\"Bob\",\"clzt\":\"7\"}]",
                "columnsInfo", "[{\"header\":\"Order\",\"field\":\"ddh\"},{\"header\":\"To\",\"field\":\"sjr\"},{\"header\":\"State\",\"field\":\"clzt\"}]");
        Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(answer.bytes)).getSheet(0);
        // Rows 0 and 1 hold the title and date, so the headers sit on row 2 and the data rows
        // start at row 3.
        assertEquals("Order", sheet.getCell(0, 2).getContents());
        assertEquals("State", sheet.getCell(2, 2).getContents());
        assertEquals("D1", sheet.getCell(0, 3).getContents());
        assertEquals("Bob", sheet.getCell(1, 4).getContents());
        // State codes are written as labels, with 6 and 7 each mapped to their own fixed text.
        assertEquals("\u5df2\u6253\u5370", sheet.getCell(2, 3).getContents());
        assertEquals("\u672a\u6253\u5370", sheet.getCell(2, 4).getContents());
        // Row 5, right after the two data rows, carries the total built from the count of grid
        // rows.
        assertTrue(sheet.getCell(0, 5).getContents().contains("\uff082\uff09"));
        // title, date, total, handover, receiver and remark each merge within their own row
        StringBuilder merged = new StringBuilder();
        for (Range range : sheet.getMergedCells()) {
            merged.append(range.getTopLeft().getColumn()).append(',').append(range.getTopLeft().getRow()).append('-')
                    .append(range.getBottomRight().getColumn()).append(',').append(range.getBottomRight().getRow()).append(' ');
        }
        // Title and date span seven columns (0 to 6) although the grid has three; row 5 splits
        // into blocks 0-2, 3-4 and 5-6, and row 6 merges only 0-2.
        assertEquals("0,0-6,0 0,1-6,1 0,5-2,5 3,5-4,5 5,5-6,5 0,6-2,6 ", merged.toString());
    }
}
