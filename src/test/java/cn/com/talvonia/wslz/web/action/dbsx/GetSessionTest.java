/*
 * Tests sign-in and getSession: a known officer signs in and the session answers its id and
 * authority. Signing in with an id that has no DM_GY_SWRY row gets 403, and an unknown action path
 * gets 404.
 */
package cn.com.talvonia.wslz.web.action.dbsx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.talvonia.wslz.WslzServer;

import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

public class GetSessionTest {

    @BeforeClass
    public static void start() throws Exception {
        WslzServer.start(
                "INSERT INTO DM_GY_SWJG (SWJG_DM, SWJGMC, SJSWJG_DM, JGJC_DM) VALUES ('11301020000', 'County A', '11301000000', '31')",
                "INSERT INTO DM_GY_SWRY (SWRY_DM, SWRYXM, SWJG_DM) VALUES ('u001', 'Officer One', '11301020000')");
    }

    @Test
    public void signedInSessionAnswersUserAndAuthority() throws Exception {
        // login returns the response itself, so its HTTP status can be checked.
        assertEquals(200, WslzServer.login("u001").status);
        JSONObject answer = JSONObject.parseObject(WslzServer.get("/wtgl/dbsx/getSession").body);
        assertTrue(answer.getBooleanValue("success"));
        assertEquals("u001", answer.getJSONObject("data").getString("userId"));
        // swjgDm is the authority on u001's DM_GY_SWRY row.
        assertEquals("11301020000", answer.getJSONObject("data").getString("swjgDm"));
    }

    @Test
    public void unknownUserIsRefusedAndUnknownActionIsNotFound() throws Exception {
        assertEquals(403, WslzServer.login("nobody").status);
        assertEquals(404, WslzServer.get("/wtgl/dbsx/noSuchAction").status);
    }
}
