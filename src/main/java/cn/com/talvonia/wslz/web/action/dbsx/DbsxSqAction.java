/*
 * Struts actions under /wtgl/dbsx that serve the pending-item pages: they query pending tasks,
 * taxpayer data, attached material and images, and they save a handling result or an approval
 * opinion. Each method reads request parameters, and for identity the session attributes
 * loginuserid and loginUserSwjgdm. It then calls one of the statically resolved business
 * interfaces, or a named logic through SuiUtil, and writes the result. Most methods write the
 * ResultVO as returned even when it reports failure. Outside queryDbsx, business-call exceptions
 * are not caught; only write errors are logged.
 */
package cn.com.talvonia.wslz.web.action.dbsx;

import cn.com.jdls.foundation.architectures.aop.ResultVo;
import cn.com.jdls.foundation.util.StringUtil;
import cn.com.talvonia.bonde.basecode.BaseCodeManager;
import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.commons.utils.ResultConvertUtil;
import cn.com.talvonia.platform.commons.utils.SwjgUtil;
import cn.com.talvonia.platform.commons.vo.SwjgVo;
import cn.com.talvonia.platform.tygld.commons.utils.SuiUtil;
import cn.com.talvonia.platform.tygld.web.actions.common.CommonAction;
import cn.com.talvonia.platform.wssq.business.ISwsxTzsBusiness;
import cn.com.talvonia.platform.wssq.business.common.IFbzlscBusiness;
import cn.com.talvonia.platform.wssq.commons.vo.QueryVO;
import cn.com.talvonia.platform.wssq.commons.vo.SwsxTzsVo;
import cn.com.talvonia.wsbsfwt.wscl.bussiness.fp.ptfply.IPtfpBaseBusiness;
import cn.com.talvonia.wslz.business.IDbsxBusiness;
import cn.com.talvonia.wslz.business.IRwfpBusiness;
import cn.com.talvonia.wslz.commons.constants.WslzXtcsConstants;

import com.alibaba.fastjson.JSONArray;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletOutputStream;

import net.sf.json.JSONObject;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;

@Namespace(value = "/wtgl/dbsx")
public class DbsxSqAction extends CommonAction {

	private static final long serialVersionUID = 1L;
	private static final Logger LOG = Logger.getLogger(DbsxSqAction.class);
	
	/**
	 * The five business interfaces are static, so each is looked up once at class load and shared
	 * across requests.
	 */
	private static IDbsxBusiness business = (IDbsxBusiness)BondeInterfaceFactory.getInstance()
			.getInterface("cn.com.talvonia.wslz.business.IDbsxBusiness");
	private static IRwfpBusiness rwfpBusiness =(IRwfpBusiness)BondeInterfaceFactory.getInstance()
			.getInterface("cn.com.talvonia.wslz.business.IRwfpBusiness");
	private static ISwsxTzsBusiness swsxtzsBusiness = (ISwsxTzsBusiness)BondeInterfaceFactory.getInstance()
			.getInterface("cn.com.talvonia.platform.wssq.business.ISwsxTzsBusiness");
	private static IFbzlscBusiness fbzlscBusiness = (IFbzlscBusiness) BondeInterfaceFactory
            .getInstance().getInterface(IFbzlscBusiness.class);
	private static IPtfpBaseBusiness ptfpBaseBusiness = (IPtfpBaseBusiness)BondeInterfaceFactory.getInstance()
			.getInterface(IPtfpBaseBusiness.class);
	
	@Action("queryDbsx")
	public void queryDbsx() {
		try {
			ResultVO resultVO = null;
			Map<String, Object> cxtjMap = getRequestMap();
			// The login unit code comes from loginUserSwjgdm, not from the swjgdm attribute used
			// by the cxtj actions.
			String loginUserSwjgdm = (String)getSession().getAttribute("loginUserSwjgdm");
			// SwjgUtil.getSjSwjg maps the login code to another unit record. That record's code is
			// passed through getSwjgYxw and added to the query map as sjSwjgDm.
			SwjgVo swjgVo = SwjgUtil.getSjSwjg(loginUserSwjgdm);
			String swjgDm = swjgVo.getSwjgDm();
			cxtjMap.put("sjSwjgDm", SwjgUtil.getSwjgYxw(swjgDm));
			// The query runs through the named logic Logic_WslzGzlLzrwQueryDbrw; the converted
			// ResultVO is used only to check for failure and log it.
			ResultVo resultVo = SuiUtil.logicHandle("Logic_WslzGzlLzrwQueryDbrw", cxtjMap);
			resultVO = ResultConvertUtil.convertToResultVO(resultVo);
			if(!resultVO.isSuccess()) {
				LOG.error("查询代办事项失败" + resultVO.getMessage());
			}
			// The raw result map of the logic call is written as JSON whether or not the call
			// succeeded.
			write(JSONArray.toJSONString(resultVo.getResultMap()));
		} catch (Exception e) {
			LOG.error("查询代办事项失败", e);
		}
	}
	
	@Action("queryFpPzhd")
	public void queryFpPzhd(){
		ResultVO resultVO = null;
		String djxh = getParamter("djxh");
		QueryVO queryVo = new QueryVO();
		// Only djxh comes from the request; nsrsbh is set to an empty string.
		queryVo.setDjxh(djxh);
		queryVo.setNsrsbh("");
		resultVO = ptfpBaseBusiness.queryNsrPzxx(queryVo);
		// Failure is only logged, and the result is written either way.
		if(!resultVO.isSuccess()){
			LOG.error("调用征管请求查询票种核定信息失败,向页面写结存信息出现异常！");
		}
		try {
			write(resultVO);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	@Action("queryWssqJbxx")
	public void queryWssqJbxx() {
		ResultVO resultVO = null;
		// The logged-in user id from the session is passed together with the lcslId and rwlxDm
		// parameters.
		resultVO = business.queryWssqJbxx(getParamter("lcslId"),getParamter("rwlxDm"),(String)getSession().getAttribute("loginuserid"));
		try {
			write(resultVO);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	@Action("queryWssqptfpdkcxsfz")
	public void queryWssqptfpdkcxsfz() {
		ResultVO resultVO = null;
		resultVO = business.queryWssqPtfpdkcxsfz(getParamter("nsrsbh"));
		try {
			write(resultVO);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	@Action("queryWssqPzxx")
	public void queryWssqPzxx() {
		ResultVO resultVO = null;
		resultVO = business.queryWssqPzxx(getParamter("sqxh"));
		try {
			write(resultVO);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	/** 
	 * 事项受理
	 */
	@Action("doSxzysl")
	public void doSxzysl(){
		ResultVO resultVO = null;
		String userId = (String)getSession().getAttribute("loginuserid");
    	// Assigns the task identified by lcslId and rwbh to the current session user through
    	// IRwfpBusiness, and writes the business result as returned.
    	resultVO = rwfpBusiness.assignSpTask(getParamter("lcslId"),getParamter("rwbh"), userId);
    	try {
    		write(resultVO);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	@Action("querySwsxtzsxx")
	public void querySwsxtzsxx() {
		ResultVO resultVO = null;
		resultVO = swsxtzsBusiness.querySwsxTzsxx(getParamter("lcslId"));
		try {
			write(resultVO);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	
	@Action("queryNsrSzxx")
	public void queryNsrSzxx() {
		ResultVO resultVO = null;
		resultVO = business.queryNsrszxx(getParamter("nsrsbh"));
		try {
			write(resultVO);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	
	@Action("saveSwsxBl")
	public void saveSwsxBl() {
		ResultVO resultVO = null;
		// The data parameter carries a JSON object that is mapped onto SwsxTzsVo. When
		// StringUtil.isNullString reports it empty, no VO is built and null is passed to wssqSxbl.
		String swsxtzsJson = getParamter("data");
		SwsxTzsVo swsxtzsVo = null;
		if(!StringUtil.isNullString(swsxtzsJson)) {
			swsxtzsVo = (SwsxTzsVo)JSONObject.toBean(JSONObject.fromObject(swsxtzsJson), SwsxTzsVo.class);
		}
		String sqxh = getParamter("sqxh");
		String lcslId = getParamter("lcslId");
		String blztDm = getParamter("blztDm");
		String blxx = getParamter("blxxData");
		String blyjDm = getParamter("blyjDm");
		String blyjsm = getParamter("blyjsm");
		String rwbh = getParamter("rwbh");
		String sxshfsDm = getParamter("sxshfsDm");
		// The user id and the unit code are taken from the session rather than from request
		// parameters.
		String userId = (String)getSession().getAttribute("loginuserid");
		String swjgDm = (String)getSession().getAttribute("loginUserSwjgdm");
		resultVO = business.wssqSxbl(lcslId,rwbh,sqxh,blztDm,swsxtzsVo,blxx,blyjDm,blyjsm,userId,swjgDm,sxshfsDm);
		try {
			write(resultVO);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	@Action("saveSwsxSpyj")
	public void saveSwsxSpyj() {
		ResultVO resultVO = null;
		// blyjDm, blyjsm and rwbh must all be present. Calling toString on a missing value throws
		// a NullPointerException, and because these calls sit outside the try block, the exception
		// propagates out of the action.
		Map<String, Object> paramMap = getRequestMap();
		String blyjDm = paramMap.get("blyjDm").toString();
		String blyjsm = paramMap.get("blyjsm").toString();
		String rwbh = paramMap.get("rwbh").toString();
		String userId = (String)getSession().getAttribute("loginuserid");
		resultVO = business.saveSwsxBlyj(rwbh,blyjDm,blyjsm,userId);
		try {
			write(resultVO);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	@Action("queryFbzlxx")
	public void queryFbzlxx() {
		ResultVO resultVO = null;
		QueryVO queryVO = new QueryVO();
		queryVO.setSqxh(getParamter("sqxh"));
		queryVO.setSwsxdm(getParamter("swsxDm"));
		resultVO  = fbzlscBusiness.fbzlQueryList(queryVO);
		// A value is read from the DM_XTCS base code table under XTCS_VIEW_FBZL_URL and appended
		// to paramList, so the client receives it together with the list.
		String viewFbzlUrl = BaseCodeManager.getNameByCode("DM_XTCS", WslzXtcsConstants.XTCS_VIEW_FBZL_URL);
		resultVO.getParamList().add(viewFbzlUrl);
		try {
			write(resultVO);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	@Action("fbzlQueryListBySqxh")
	public void fbzlQueryListBySqxh(){
		ResultVO resultVO = null;
		QueryVO queryVO = new QueryVO();
		queryVO.setSqxh(getParamter("sqxh"));
		queryVO.setSwsxdm(getParamter("swsxDm"));
		// Same flow as queryFbzlxx, but the lookup uses fbzlQueryListBySqxh.
		resultVO  = fbzlscBusiness.fbzlQueryListBySqxh(queryVO);
		String viewFbzlUrl = BaseCodeManager.getNameByCode("DM_XTCS", WslzXtcsConstants.XTCS_VIEW_FBZL_URL);
		resultVO.getParamList().add(viewFbzlUrl);
		try {
			write(resultVO);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	/**
	 * Mapped to the action name getSession. The Java method needs a different name, because a
	 * no-argument getSession would clash with the inherited getSession used inside it.
	 */
	@Action("getSession")
	public void getSessionSession() {
		ResultVO resultVO = null;
		String userId = (String)getSession().getAttribute("loginuserid");
		String swjgDm = (String)getSession().getAttribute("loginUserSwjgdm");
		// Returns the two session values wrapped in a success ResultVO; either value is null if
		// the session lacks that attribute.
		Map<String,String> resultMap = new HashMap<String,String>();
		resultMap.put("userId", userId);
		resultMap.put("swjgDm", swjgDm);
		resultVO = ResultVO.setSuccess(resultMap);
		try {
			write(resultVO);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	/**代办事项任务查询
	 */
	@Action("queryJrDbsx")
	public void queryJrDbsx() {
		ResultVO resultVO = null;
		resultVO = business.queryJrDbsx(getRequestMap());
		try {
			write(resultVO);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	/**
	 * 验证用户是否为自主选聘人员信息
	 */
	@Action("checkYdfzch")
	public void checkYdfzch(){
		// The nsrsbh parameter is passed to queryYdfzchByZjhm as its lookup key.
		ResultVO resultVO =business.queryYdfzchByZjhm(getParamter("nsrsbh"));
		try {
			write(resultVO);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	/**
	 * 查询税种登记信息
	 */
	@Action("queryPzhdxx")
	public void queryPzhdxx(){
		ResultVO resultVO =business.querySzdjxx(getParamter("nsrdzdah"));
		try {
			write(resultVO);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	@Action("viewPic")
    public void viewPic() {
    	// The path parameter is forwarded in a map to viewPicGld, whose data must be a byte array
    	// holding the image.
    	String path = getParamter("path");
    	HashMap<String, String> map = new HashMap<>();
    	map.put("path", path);
    	QueryVO queryVo = new QueryVO();
    	queryVo.setMap(map);
    	ResultVO resultVO = fbzlscBusiness.viewPicGld(queryVo);
    	// The content type is set before the output stream is opened, and the bytes go straight to
    	// the stream instead of through write.
    	getResponse().setContentType("image/jpeg;charset=UTF-8");    
  		try {
  			ServletOutputStream out = getResponse().getOutputStream();
  			out.write((byte[])resultVO.getData());
  			out.flush();
  			out.close();
  		} catch (IOException e) {
  			LOG.error(e);
  		}
    }
	
	 /**
	 * 根据登记序号查询12个月内滚动使用增值税小规模纳税人减免政策额度
	 */
	@Action("queryZzsDkje12Month")
	public void queryZzsDkje12Month(){
		ResultVO resultVO = null;
		resultVO = business.queryZzsDkje12Month(getParamter("djxh"));
		try {
			write(resultVO);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	 /**
	 * 查询使用小微企业和重点群体创业就业两个政策免征增值税的增值税减免额累计
	 */
	@Action("queryOnly1ZzsLxdkje")
	public void queryOnly1ZzsLxdkje(){
		ResultVO resultVO = null;
		resultVO = business.queryOnly1ZzsLxdkje(getParamter("djxh"));
		try {
			write(resultVO);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
}
