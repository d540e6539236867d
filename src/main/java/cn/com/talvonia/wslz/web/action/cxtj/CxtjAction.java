/*
 * Dispatches on the taskId request parameter to the matching ICxtjBusiness query and writes the
 * result to the response. Most branches store a ResultVO, which is written once through toString
 * after the branch chain. The querySwjg branch instead turns the returned list into a JSON array
 * and writes it itself. Any exception is logged and makes the method return "error".
 */
package cn.com.talvonia.wslz.web.action.cxtj;

import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.wslz.business.ICxtjBusiness;
import cn.com.talvonia.wslz.web.action.ProjectBaseAction;

import java.util.ArrayList;

import net.sf.json.JSONArray;

import org.apache.log4j.Logger;

public class CxtjAction extends ProjectBaseAction {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Instance field, so the business interface is looked up from the factory each time this
	 * action is created, unlike the static lookups in the sibling actions.
	 */
	ICxtjBusiness business = (ICxtjBusiness) BondeInterfaceFactory
            .getInstance()
            .getInterface("cn.com.talvonia.wslz.business.ICxtjBusiness");
    private static final Logger LOG = Logger.getLogger(CxtjAction.class);

    public String execute() {
        try {
            // Set before any parameter is read so that non-ASCII parameter values decode as UTF-8.
            request.setCharacterEncoding("UTF-8");
            String taskId = request.getParameter("taskId");

            ResultVO resultVO = null;
            if (!"querySxgz".equals(taskId)) {
                if ("queryYwl".equals(taskId)) {
                    resultVO = business.queryYwl(getRequestMap());
                } else if ("querySwjg".equals(taskId)) {
                	String swjgDm = request.getParameter("swjgDm");
                	if(swjgDm==null)
                		swjgDm = (String)request.getSession().getAttribute("swjgdm");//如果地域信息为空时直接获取当前登录人的所属税务机关代码。
                	resultVO = business.queryXsswjg(swjgDm);
                	ArrayList list = (ArrayList) resultVO.getData();
                	JSONArray jsonArray = JSONArray.fromObject(list);
                	write(jsonArray.toString());
                	return "error";
				} else if ("querySlr".equals(taskId)) {
					String swjgDm = (String)request.getSession().getAttribute("swjgdm");//查询受理人
					resultVO = business.querySlr(swjgDm);
				} else if ("queryBlzt".equals(taskId)) {
					resultVO = business.queryBlzt();
				} else if ("queryDlqk".equals(taskId)) {
					resultVO = business.queryDlqk(getRequestMap());
				} else if ("queryDlqkMx".equals(taskId)) {
					resultVO = business.queryDlqkMx(getRequestMap());
				}
             
            }
            write(resultVO.toString());
        } catch (Exception e) {
            LOG.error(e);
            return "error";
        }
        return "success";
    }
    

    
}
