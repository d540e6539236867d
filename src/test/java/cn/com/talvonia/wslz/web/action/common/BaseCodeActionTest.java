/*
 * Calls the code-table actions under /wtgl/common over HTTP and compares each body with an
 * expected JSON array. The expected arrays are parsed by fastjson, which also reads single quotes
 * and bare keys. The seed builds a small authority tree: a province, a city, two counties, an
 * office, a hall and an unrelated province. It also adds officers at several levels, region and
 * street codes, an industry tree, matters, attachment settings and legal bases. Some tests sign in
 * first, and the cookie manager set by WslzServer keeps that session for the following requests.
 */
package cn.com.talvonia.wslz.web.action.common;

import static org.junit.Assert.assertEquals;

import cn.com.talvonia.wslz.WslzServer;

import com.alibaba.fastjson.JSON;

import org.junit.BeforeClass;
import org.junit.Test;

public class BaseCodeActionTest {

    @BeforeClass
    public static void start() throws Exception {
        WslzServer.start(
                "INSERT INTO DM_GY_SWJG (SWJG_DM, SWJGMC, SJSWJG_DM, JGJC_DM, SWJGBZ, XZQHSZ_DM) VALUES"
                        + " ('11300000000', 'Province', NULL, '00', '0', '130000'),"
                        + " ('11301000000', 'City', '11300000000', '21', '0', '130100'),"
                        + " ('11301020000', 'County A', '11301000000', '31', '0', '130102'),"
                        + " ('11301020100', 'Office A', '11301020000', '03', '0', '130102'),"
                        + " ('11301020200', 'Hall A', '11301020000', '05', '1', '130102'),"
                        + " ('11301030000', 'County B', '11301000000', '51', '0', '130103'),"
                        + " ('11400000000', 'Other', NULL, '00', '0', '140000')",
                "INSERT INTO DM_GY_SWRY VALUES ('u001', 'One', '11301020000', '01'), ('u002', 'Two', '11301000000', '01'),"
                        + " ('u003', 'Three', '11301020100', '02'), ('u004', 'Four', '11400000000', '01')",
                "INSERT INTO SZHY_SWJGDQH VALUES ('130102', '0311', 'Region A', '11301020000', 'County A'),"
                        + " ('130100', '0310', 'City region', '11301000000', 'City'),"
                        + " ('130104', '', 'No code', '11301040000', 'County C'),"
                        + " ('140102', '0411', 'Other region', '11401020000', 'Other county')",
                "INSERT INTO DM_JDXZ VALUES ('130102001', 'Street 1', '130102'), ('130103001', 'Street 2', '130103')",
                "INSERT INTO DM_GY_HY VALUES ('A', 'Farming', ''), ('A01', 'Grain', 'A')",
                "INSERT INTO DM_SWSX VALUES ('110104', 'Matter A'), ('110209', 'Matter B')",
                "INSERT INTO CS_BGDJ_FBZL VALUES ('01', 'F1', 'Y')",
                "INSERT INTO CS_YHBA_FBZL VALUES ('02', 'F2', 'N')",
                "INSERT INTO CS_FBZL_PZB VALUES ('110104', '01', 'F3', 'Y')",
                "INSERT INTO CS_FLFG VALUES ('110104', '1', 'L1', 'Law one'), ('110104', '2', 'L2', 'Law two'),"
                        + " ('110209', '1', 'L3', 'Law three')");
    }

    /** The action's answer, compared as JSON with the expected array (null: an empty body). */
    private static void answers(String expected, String action, String... params) throws Exception {
        // A null expectation needs the body to be empty text.
        String body = WslzServer.get("/wtgl/common/" + action, params).body;
        // Otherwise both sides are parsed to JSONArray, so key order and spacing don't matter; the
        // action name labels a failure.
        assertEquals(action, expected == null ? "" : JSON.parseArray(expected), expected == null ? body : JSON.parseArray(body));
    }

    @Test
    public void codeTableLists() throws Exception {
        String swsx = "[{ID:'110104',MC:'Matter A'},{ID:'110209',MC:'Matter B'}]";
        String hy = "[{ID:'A',MC:'Farming',PID:''},{ID:'A01',MC:'Grain',PID:'A'}]";
        // showCode=1 prefixes each name with its code and a space.
        answers("[{ID:'110104',MC:'110104 Matter A'},{ID:'110209',MC:'110209 Matter B'}]", "getBaseCode",
                "BCName", "DM_SWSX", "showCode", "1");
        answers(swsx, "getBaseCode", "BCName", "DM_SWSX");
        // getGsjgMc takes the table name as codename rather than BCName and answers the same list.
        answers(swsx, "getGsjgMc", "codename", "DM_SWSX");
        // getWslzSwsx and, below, getDmHymx take no parameters.
        answers(swsx, "getWslzSwsx");
        // The tree form adds PID, the parent code, which is empty for the root A.
        answers(hy, "getTree", "BCName", "WSLZ_DM_GY_HY");
        answers(hy, "getDmHymx");
    }

    @Test
    public void attachmentConfiguration() throws Exception {
        // Each attachment table comes back row for row, keyed by its column names.
        answers("[{BGXM_DM:'01',FBZL_DM:'F1',SFBB:'Y'}]", "getCsBgdjFbzl");
        answers("[{YHSX_DM:'02',FBZL_DM:'F2',SFBB:'N'}]", "getCsYhbaFbzl");
        answers("[{SWSX_DM:'110104',YWSX_DM:'01',FBZL_DM:'F3',SFBB:'Y'}]", "getCsFbzlPzb");
    }

    @Test
    public void legalBasisOfTheMatterOnly() throws Exception {
        // Only 110104's two bases come back; 110209's L3 is left out.
        answers("[{swsxDm:'110104',xh:'1',flfgBh:'L1',flfgMc:'Law one'},"
                + "{swsxDm:'110104',xh:'2',flfgBh:'L2',flfgMc:'Law two'}]", "getCsFlfg", "swsxDm", "110104");
    }

    @Test
    public void staffOfThePostUnderTheAuthority() throws Exception {
        // u001 at County A and u002 at the city both hold post 01; u003 with post 02 and u004
        // under the other province are left out.
        answers("[{ID:'u001',MC:'One'},{ID:'u002',MC:'Two'}]", "getWslzSwry", "swjgDm", "11301000000", "czgwDm", "01");
        // Without czgwDm the answer is an empty body.
        answers(null, "getWslzSwry", "swjgDm", "11301000000");
    }

    @Test
    public void authorityTrees() throws Exception {
        String city = "{ID:'11301000000',PID:'11300000000',MC:'City'}";
        String county = "{ID:'11301020000',PID:'11301000000',MC:'County A'}";
        // Only the province, the city and County A are listed, and the root's PID is empty.
        answers("[{ID:'11300000000',PID:'',MC:'Province'}," + city + "," + county + "]", "getDmSwjgQx");
        // The given authority comes first, then the two rows under it, the hall included though
        // its SWJGBZ is 1.
        answers("[" + county + ",{ID:'11301020100',PID:'11301020000',MC:'Office A'},"
                + "{ID:'11301020200',PID:'11301020000',MC:'Hall A'}]", "getDmSwjgKs", "swjgDm", "11301020000");
        // Without swjgDm the answer is an empty body.
        answers(null, "getDmSwjgKs");
        // Signs in as u001 of County A; the following calls read the user from the session.
        WslzServer.login("u001");
        // Only Office A, the row under County A with JGJC_DM 03, comes back, and its JGJC_DM is
        // included.
        answers("[{ID:'11301020100',PID:'11301020000',JGJC_DM:'03',MC:'Office A'}]", "getSwjgDmByCurrentUser");
        // Lists the SZHY_SWJGDQH authorities sorted by code, County C included despite its empty
        // area code; the row under region 140102 is left out.
        answers("[{swjgDm:'11301000000',swjgMc:'City'},{swjgDm:'11301020000',swjgMc:'County A'},"
                + "{swjgDm:'11301040000',swjgMc:'County C'}]", "getSzhySwjg");
        WslzServer.login("u002");
        // u002 at the city gets the city and County A, while u003 at Office A gets County A only.
        answers("[" + city + "," + county + "]", "getRywhSwjg");
        WslzServer.login("u003");
        answers("[" + county + "]", "getRywhSwjg");
    }

    @Test
    public void regions() throws Exception {
        // Only Street 1 comes back, the street whose region code 130102 matches County A's
        // XZQHSZ_DM.
        answers("[{ID:'130102001',MC:'Street 1'}]", "getDmJdxz", "swjgDm", "11301020000");
        // Answers the area code for region 130102.
        answers("[{swjgDqh:'0311'}]", "getSwjgDqh", "xzqhDm", "130102");
        // Even 130105, which has no SZHY_SWJGDQH row, answers the 130102 row with its name.
        answers("[{swjgDqh:'0311',xzqhMc:'Region A'}]", "getSzhyXzqh", "xzqhDm", "130105");
    }
}
