/*
 * Struts actions under /wtgl/cxtj/sxgz that run the tracking query, the handler query and the
 * status query through ICxtjBusiness and write each ResultVO to the response. Each method catches
 * and logs its exceptions with a message naming the query that failed.
 */
package cn.com.talvonia.wslz.web.action.cxtj;

import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.tygld.web.actions.common.CommonAction;
import cn.com.talvonia.wslz.business.ICxtjBusiness;

import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;

/**
 * 事项跟踪查询相关的Action
 */
@Namespace(value = "/wtgl/cxtj/sxgz")
public class CxtjSxgzAction extends CommonAction {
	
	private static final Logger LOG = Logger.getLogger(CxtjSxgzAction.class);
	private static final long serialVersionUID = 1L;
	private static ICxtjBusiness business = (ICxtjBusiness) BondeInterfaceFactory
            .getInstance()
            .getInterface("cn.com.talvonia.wslz.business.ICxtjBusiness");
	
	
	
	@Action("querySxgz")
	public void querySxgz(){
		try {
			ResultVO resultVO = null;
			// The full request parameter map is passed to querySxgz unchanged.
			Map<String, Object> requestMap = getRequestMap();
			resultVO = business.querySxgz(requestMap);
			// Logs the total count reported by the result before the result is written.
			LOG.info("total++++++++++++++++++++++++"+resultVO.getTotal());
			write(resultVO);
		} catch (Exception e) {
			LOG.error("查询事项跟踪情况异常，异常信息为：", e);
		}
	}
	
	@Action("querySlr")
	public void querySlr()
	{
		try {
			// The handler list is scoped by the code stored under the session attribute swjgdm,
			// not by a request parameter.
			String swjgDm = (String)getSession().getAttribute("swjgdm");//查询受理人
			ResultVO resultVO = null;
			resultVO = business.querySlr(swjgDm);
			write(resultVO);
		} catch (Exception e) {
			LOG.error("查询受理人信息异常,异常信息为：", e);
		}
	}
	
	@Action("queryBlzt")
	public void queryBlzt()
	{
		try {
			ResultVO resultVO = null;
			resultVO = business.queryBlzt();
			write(resultVO);
		} catch (Exception e) {
			LOG.error("查询办理状态异常，异常信息为：", e);
		}
	}
	
	

}
