/*
 * Supplies read-only side panels for the to-do item page under /wtgl/fzxx, each handler reading
 * the taxpayer id nsrsbh from the request and calling one IDbsxBusiness query resolved once by
 * interface name at class load. The ResultVO is written back as returned; any exception, whether
 * from the query or from write, is logged and the client then receives no written result.
 */
package cn.com.talvonia.wslz.web.action.fzxx;

import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.tygld.web.actions.common.CommonAction;
import cn.com.talvonia.wslz.business.IDbsxBusiness;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;

@Namespace("/wtgl/fzxx")
public class FzxxAction extends CommonAction{

	private static final long serialVersionUID = 1L;

    private static final Logger LOG = Logger.getLogger(FzxxAction.class);
    
    private static IDbsxBusiness business = (IDbsxBusiness) BondeInterfaceFactory.getInstance().getInterface("cn.com.talvonia.wslz.business.IDbsxBusiness");
    
    /**
     * 待办事项页面-辅助信息查询-设立登记类查询
     */
    @Action(value = "queryDbsxFzxxSldj")
    public void queryDbsxFzxxSldj() {
        try {
            ResultVO resultVO = null;
            String nsrsbh = getParamter("nsrsbh");
            // Only the establishment registration query takes the extra tag parameter, passed
            // through unchanged alongside nsrsbh.
            String tag = getParamter("tag");
            resultVO = business.queryDbsxFzxxSldj(nsrsbh,tag);
            this.write(resultVO);
        } catch (Exception e) {
        	LOG.error("待办事项页面-辅助信息查询-设立登记类查询失败",e);
        }
    }
    
    /**
     * 待办事项页面-辅助信息查询-变更登记类查询
     */
    @Action(value = "queryDbsxFzxxBgdj")
    public void queryDbsxFzxxBgdj() {
        try {
            ResultVO resultVO = null;
            String nsrsbh = getParamter("nsrsbh");
            resultVO = business.queryDbsxFzxxBgdj(nsrsbh);
            this.write(resultVO);
        } catch (Exception e) {
        	LOG.error("待办事项页面-辅助信息查询-变更登记类失败",e);
        }
    }
    
    /**
     * 待办事项页面-辅助信息查询-财务会计制度备案信息查询
     */
    @Action(value = "queryFzxxCwkjzdba")
    public void queryFzxxCwkjzdba() {
        try {
            ResultVO resultVO = null;
            String nsrsbh = getParamter("nsrsbh");
            // Same shape as the other handlers: one nsrsbh-keyed query whose result is written
            // without checking isSuccess, unlike the invoice actions.
            resultVO = business.queryFzxxCwkjzdba(nsrsbh);
            this.write(resultVO);
        } catch (Exception e) {
        	LOG.error("待办事项页面-辅助信息查询-财务会计制度备案信息查询失败",e);
        }
    }
    
    /**
     * 待办事项页面-辅助信息查询-税务登记信息
     */
    @Action(value = "queryDbsxFzxxSwdjxx")
    public void queryDbsxFzxxSwdjxx() {
        try {
            ResultVO resultVO = null;
            String nsrsbh = getParamter("nsrsbh");
            resultVO = business.queryDbsxFzxxSwdjxx(nsrsbh);
            this.write(resultVO);
        } catch (Exception e) {
        	LOG.error("待办事项-辅助信息-税务登记信息失败",e);
        }
    }
}
