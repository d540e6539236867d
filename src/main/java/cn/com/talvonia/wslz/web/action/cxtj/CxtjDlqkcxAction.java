/*
 * Exposes the query actions under the /wtgl/cxtj/dlqkcx namespace, each a separate Struts action
 * method that calls ICxtjBusiness and writes the outcome to the response. querySwjg writes the
 * returned list as a JSON array, while the others pass the whole ResultVO to write. Each method
 * catches and logs its own exceptions, so a failure is only logged and nothing is rethrown.
 */
package cn.com.talvonia.wslz.web.action.cxtj;

import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.tygld.web.actions.common.CommonAction;
import cn.com.talvonia.wslz.business.ICxtjBusiness;

import java.util.ArrayList;

import net.sf.json.JSONArray;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;

@Namespace(value = "/wtgl/cxtj/dlqkcx")
public class CxtjDlqkcxAction extends CommonAction {
	
	private static final Logger LOG = Logger.getLogger(CxtjDlqkcxAction.class);
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Static, so one factory lookup is shared by every instance of this action.
	 */
	private static ICxtjBusiness business = (ICxtjBusiness) BondeInterfaceFactory
            .getInstance()
            .getInterface("cn.com.talvonia.wslz.business.ICxtjBusiness");
    
    @Action("querySwjg")
    public void querySwjg() {
    	try {
    		ResultVO resultVO = null;
        	String swjgDm = getParamter("swjgDm");
        	// When no swjgDm parameter is sent, the code stored under the session attribute swjgdm
        	// is used instead.
        	if(swjgDm==null)
        		swjgDm = (String)getSession().getAttribute("swjgdm");
        	resultVO = business.queryXsswjg(swjgDm);
        	// The data is cast to ArrayList, so queryXsswjg must return a list here; JSONArray
        	// then serializes each element of that list.
        	ArrayList list = (ArrayList) resultVO.getData();
        	JSONArray jsonArray = JSONArray.fromObject(list);
        	write(jsonArray.toString());
		} catch (Exception e) {
			LOG.error("",e);
		}
    }
    
    @Action("querySlr")
    public void querySlr() {
    	try {
    		ResultVO resultVO = null;
        	String swjgDm = (String)getSession().getAttribute("swjgdm");
        	resultVO = business.querySlr(swjgDm);
        	write(resultVO);
		} catch (Exception e) {
			LOG.error("",e);
		}
    }
    
    @Action("queryBlzt")
    public void queryBlzt() {
    	try {
    		ResultVO resultVO = null;
        	resultVO = business.queryBlzt();
        	write(resultVO);
		} catch (Exception e) {
			LOG.error("",e);
		}
    }
    
    @Action("queryDlqk")
    public void queryDlqk() {
    	try {
    		ResultVO resultVO = null;
        	resultVO = business.queryDlqk(getRequestMap());
        	write(resultVO);
		} catch (Exception e) {
			LOG.error("",e);
		}
    }
    
    @Action("queryDlqkMx")
    public void queryDlqkMx() {
    	try {
    		ResultVO resultVO = null;
        	resultVO = business.queryDlqkMx(getRequestMap());
        	write(resultVO);
		} catch (Exception e) {
			LOG.error("",e);
		}
    }

}
