/*
 * Serves the handling pages for one kind of registration request as Struts2 convention actions
 * under /wtgl/szhy, each method answering the action name in its @Action. Every handler gathers
 * its input from the request map, raw request parameters or the login session, makes one call on
 * an ISzhyBusiness looked up by interface name, and passes the ResultVO to the inherited write.
 * Only write sits inside each try, so an exception from a business call leaves the handler, while
 * one from write is logged and swallowed. viewFbzl makes no business call at all.
 */
package cn.com.talvonia.wslz.web.action.dbsx;

import cn.com.jdls.foundation.util.StringUtil;
import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.tygld.commons.vo.UserInfoVo;
import cn.com.talvonia.platform.tygld.web.actions.common.CommonAction;
import cn.com.talvonia.wslz.business.ISzhyBusiness;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;

@Namespace("/wtgl/szhy")
public class SzhySlAction extends CommonAction {

    private static final long serialVersionUID = -201724451097448592L;

    private static Log LOG = LogFactory.getLog(SzhySlAction.class);

    /**
     * Resolved by fully qualified interface name each time an action instance is built, unlike the
     * static lookups in the other two actions; a failed cast here stops the instance from being
     * created.
     */
    private ISzhyBusiness szhyBusiness = (ISzhyBusiness) BondeInterfaceFactory.getInstance().getInterface("cn.com.talvonia.wslz.business.ISzhyBusiness");

    /**
     * 查询待办事项(受理登记)
     */
    @Action(value = "queryDbsx")
    public void queryDbsx() {

        Map<String, Object> requestMap = getRequestMap();
        ResultVO resultVO = szhyBusiness.queryDbsx(requestMap);
        try {
            write(resultVO);
        } catch (Exception e) {
            LOG.error(e);
        }
    }
    /**
     * 根据申请号查询登记信息
     */
    @Action(value = "queryDjxx")
    public void queryDjxx() {
        Map<String, Object> requestMap = getRequestMap();
        // The cast assumes the request map holds sqh as a String; when the key is missing, null is
        // passed on to queryDjxxBySqh.
        String sqh = (String) requestMap.get("sqh");
        ResultVO resultVO = szhyBusiness.queryDjxxBySqh(sqh);
        try {
            write(resultVO);
        } catch (Exception e) {
            LOG.error(e);
        }
    }

    /**
     * 受理派发
     */
    @Action(value = "saveSljg")
    public void saveSljg() {
        Map<String, Object> requestMap = getRequestMap();
        //添加用户名，机构代码
        requestMap.put("userId", getSession().getAttribute("loginuserid"));
        // Requires a logged-in session: if loginUserInfo is absent the cast yields null and
        // getUsername throws before saveSljg runs.
        UserInfoVo userInfo = (UserInfoVo)getSession().getAttribute("loginUserInfo");
        requestMap.put("userName", userInfo.getUsername());
        requestMap.put("swjgDm", getSession().getAttribute("loginUserSwjgdm"));
        ResultVO resultVO = szhyBusiness.saveSljg(requestMap);
        try {
            write(resultVO);
        } catch (Exception e) {
            LOG.error(e);
        }
    }

    /**
     * 更新县(市)区和税务机关
     */
    @Action(value = "updateXzqhSwjg")
    public void updateXzqhSwjg() {
        // Reads raw request parameters rather than getRequestMap, and the district arrives under
        // the name xzqh, not xzqhDm as in the other handlers.
        String sqxh = getRequest().getParameter("sqxh");
        String xzqhDm = getRequest().getParameter("xzqh");
        String swjgDm = getRequest().getParameter("swjgDm");
        //未传税务机关时取登录人所属税务机关
        if(StringUtil.isNullString(swjgDm)) {
            // For example, a request carrying sqxh and xzqh but no swjgDm updates the record with
            // the logged-in user's own tax office code.
            swjgDm = (String)getSession().getAttribute("loginUserSwjgdm");
        }
        ResultVO resultVO = szhyBusiness.updateXzqhSwjg(sqxh, xzqhDm, swjgDm);
        try {
            write(resultVO);
        } catch (Exception e) {
            LOG.error(e);
        }
    }

    /**
     * 查看发补信息
     */
    @Action(value = "viewFbzl")
    public void viewSzhyFbzl() {
        try {
            // Always answers success with a null payload; note the action name viewFbzl differs
            // from the method name.
            write(ResultVO.setSuccess(null));
        } catch (Exception e) {
            LOG.error(e);
        }
    }

    /**
     * 查询事项规则
     */
    @Action(value = "querySxgz")
    public void querySxgz() {
        Map<String, Object> requestMap = getRequestMap();
        ResultVO resultVO = szhyBusiness.querySxgz(requestMap);
        try {
            write(resultVO);
        } catch (Exception e) {
            LOG.error(e);
        }
    }

    /**
     * 根据县区获取税务机关
     */
    @Action(value = "getSwjgDqh")
    public void getSwjgDqh() {
        Map<String, Object> requestMap = getRequestMap();
        String xzqhDm = (String) requestMap.get("xzqhDm");
        ResultVO resultVO = szhyBusiness.querySwjgDqh(xzqhDm);
        try {
            write(resultVO);
        } catch (Exception e) {
            LOG.error(e);
        }
    }

    /**
     * 提交下载县(区)
     */
    @Action(value = "getTjxzqh")
    public void getTjxzqh() {
        Map<String, Object> requestMap = getRequestMap();
        String xzqhDm = (String) requestMap.get("xzqhDm");
        ResultVO resultVO = szhyBusiness.queryTjXzqh(xzqhDm);
        try {
            write(resultVO);
        } catch (Exception e) {
            LOG.error(e);
        }
    }

    /**
     * 提交下载机关
     */
    @Action(value = "getTjswjg")
    public void getTjswjg() {
        // Takes no request input, so the list depends only on the logged-in user's tax office code
        // from the session.
        String dlrSwjgDm = (String) getSession().getAttribute("loginUserSwjgdm");

        ResultVO resultVO = szhyBusiness.queryTjSwjg(dlrSwjgDm);
        try {
            write(resultVO);
        } catch (Exception e) {
            LOG.error(e);
        }
    }
}
