/*
 * Exposes four Struts2 actions under /wtgl/rypz that read request parameters, pass them to a
 * shared IXtwhBusiness service, and write the returned ResultVO back to the response. The service
 * is looked up by interface name through BondeInterfaceFactory when the class is initialized, and
 * every instance uses that one reference. Each action catches any exception and only logs it, so
 * when the business call fails no ResultVO is written by the action.
 */
package cn.com.talvonia.wslz.web.action.xtwh;

import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.tygld.web.actions.common.CommonAction;
import cn.com.talvonia.wslz.business.IXtwhBusiness;

import java.util.HashMap;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;

@Namespace("/wtgl/rypz")
public class RypzAction extends CommonAction {
    private static final long serialVersionUID = 1L;

    /**
     * Resolved once by fully qualified interface name during class initialization; being static,
     * all requests share this single reference.
     */
    private static IXtwhBusiness business = (IXtwhBusiness) BondeInterfaceFactory.getInstance().
            getInterface("cn.com.talvonia.wslz.business.IXtwhBusiness");
    private static final Logger LOG = Logger.getLogger(RypzAction.class);

    @Action(value = "saveSwsxRyxx")
    public void saveSwsxRyxx() {
        try {
            ResultVO resultVO = null;
            // Reads the whole parameter map instead of using getParamter as the other actions do;
            // a missing key yields null, which is passed on unchanged.
            HashMap requestMap = (HashMap) getRequestMap();
            String swjgDm = (String) requestMap.get("swjgDm");
            String swsxDm = (String) requestMap.get("swsxDm");
			String allrydms = (String) requestMap.get("allrydms");
            String rydms = (String) requestMap.get("rydms");
			// allrydms and rydms go to the business layer as raw strings without any parsing here.
			resultVO = business.saveSwsxRyxx(swjgDm, swsxDm,allrydms, rydms);
            write(resultVO);
        } catch (Exception e) {
            LOG.error("保存税务事项信息出错", e);
        }
    }

    @Action(value = "queryUsersById")
    public void queryUsersById() {
        try {
            ResultVO resultVO = null;
            String czrydm = this.getParamter("czrydm");
            resultVO = business.queryUsersByCzrydm(czrydm);
            write(resultVO);
        } catch (Exception e) {
            LOG.error("根据用户ID查询用户信息失败", e);
        }
    }

    @Action(value = "querySwsxryId")
    public void querySwsxryId() {
        try {
            ResultVO resultVO;
            String swsxDm = this.getParamter("swsxDm");
            String swjgDm = this.getParamter("swjgDm");
            // The argument order here is swsxDm then swjgDm, the reverse of saveSwsxRyxx, so take
            // care when editing either call.
            resultVO = business.querySwsxryId(swsxDm, swjgDm);
            write(resultVO);
        } catch (Exception e) {
            LOG.error("查询税务事项人员ID失败", e);
        }
    }

    @Action(value = "queryCtaisCzry")
    public void queryCtaisCzry() {
        try {
            String swjgDm = this.getParamter("swjgDm");
            ResultVO resultVO = business.queryCtaisCzry(swjgDm);
            write(resultVO);
        } catch (Exception e) {
            LOG.error("查询当前税务机关下面的金三库中的用户信息失败", e);
        }
    }
}
