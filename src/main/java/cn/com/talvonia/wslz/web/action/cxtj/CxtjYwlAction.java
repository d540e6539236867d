/*
 * Single Struts action under /wtgl/cxtj/ywl that passes the request parameter map to
 * ICxtjBusiness.queryYwl and writes the returned ResultVO; exceptions are only logged.
 */
package cn.com.talvonia.wslz.web.action.cxtj;

import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.tygld.web.actions.common.CommonAction;
import cn.com.talvonia.wslz.business.ICxtjBusiness;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;

/**
 * 业务量查询 相关的统计信息
 */
@Namespace(value = "/wtgl/cxtj/ywl")
public class CxtjYwlAction extends CommonAction {
	
	private static final Logger LOG = Logger.getLogger(CxtjYwlAction.class);
	private static final long serialVersionUID = 1L;
	/**
	 * Resolved once when the class loads and shared by every instance.
	 */
	private static ICxtjBusiness business = (ICxtjBusiness) BondeInterfaceFactory
            .getInstance()
            .getInterface("cn.com.talvonia.wslz.business.ICxtjBusiness");
	
	
	
	@Action("queryYwl")
	public void queryYwl(){
		try {
			ResultVO resultVO = null;
			// All request parameters are forwarded as the query conditions, with no checks made
			// here.
			resultVO = business.queryYwl(getRequestMap());
			write(resultVO);
		} catch (Exception e) {
			LOG.error("",e);
		}
	}
	
	
	

}
