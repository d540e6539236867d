/*
 * Serves the query and statistics pages by building parameter maps, running named logic modules
 * through LogicManager, and wrapping the result in a ResultVO. Most query methods copy request
 * fields into a BaseVO, call handle, and treat any error response other than "0" as failure.
 * queryYwl has the most steps. getCXSJ picks the date range and the logic name, getJGDM turns two
 * authority codes into level and match parameters, getSXLX and getSXDM expand type and matter
 * filters into code lists, and the chosen logic then runs with all of them. Lookups for handlers
 * and states go to the DAO field.
 */
package cn.com.talvonia.wslz.business.impl;

import cn.com.jdls.foundation.action.BaseVO;
import cn.com.jdls.foundation.cache2.jscache.LabelValueBean;
import cn.com.jdls.foundation.dao.DataSet;
import cn.com.jdls.foundation.logic.LogicManager;
import cn.com.jdls.foundation.util.StringUtil;
import cn.com.jdlssoft.baseserver.service.common.BaseCode;
import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.wslz.commons.utils.DaoResultUtil;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.commons.utils.DateUtil;
import cn.com.talvonia.platform.commons.utils.SwjgUtil;
import cn.com.talvonia.wslz.commons.utils.SuiUtil;
import cn.com.talvonia.wslz.business.ICxtjBusiness;
import cn.com.talvonia.wslz.dao.IYdfzchDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

@Interface("cn.com.talvonia.wslz.business.ICxtjBusiness")
public class CxtjBusinessImpl implements ICxtjBusiness {

	/**
	 * Resolved once per instance through the interface factory and shared by querySlr and
	 * queryBlzt.
	 */
	IYdfzchDao ydfzchDao = (IYdfzchDao) BondeInterfaceFactory.getInstance().getInterface("cn.com.talvonia.wslz.dao.IYdfzchDao");

	@Override
	public ResultVO querySxgz(Map<String,Object> requestMap) {
		BaseVO baseVO = new BaseVO();
		baseVO.setRequestDataMap((HashMap<String, Object>) SuiUtil.getQueryParams(requestMap));
		
		String total = "";
		LogicManager.getInstance().handle("Logic_WslzCxtjQuerySxgz", baseVO);
        // Only an error value of "0" counts as success, and a missing error entry also fails.
        if(!"0".equals(baseVO.getResponseObject("error"))) {
	       return ResultVO.setFail((String)baseVO.getResponseObject("error"));
		}
	    total=(String) baseVO.getResponseObject("recordCount");
		
	    DataSet dataSet = (DataSet) baseVO.getResponseObject("queryResult");
	    // Unlike queryYwl, the raw DataSet is converted by DaoResultUtil before it is returned.
	    Object data = DaoResultUtil.buildQueryResult(dataSet);
		return ResultVO.setSuccess(data, total);
	}

	@Override
	public ResultVO queryYwl(Map<String, Object> requestMap) {
		//chooseSql为执行语句对应的logic
		String chooseSql = "Logic_WslzCxtjQueryYwlYear";
		//解析请求中的data参数
	    JSONObject jsonObj = JSONObject.fromObject(requestMap.get("data"));
    	//swjgDm：页面传入的机关代码
	    String swjgDm = jsonObj.get("jgDm").toString();
	    //jgDmSQL：请求中的税务机关代码
	    String jgDmSQL = requestMap.get("swjgDm").toString();
	    //取得申请日期起和止的值
	    String lrrqq = (String) jsonObj.get("sqrqKs");
	    // jgDm must be in data and swjgDm in the request map, or toString throws
	    // NullPointerException.
	    String lrrqz = (String) jsonObj.get("sqrqJs");

		//根据申请日期起和止确定查询区间及执行的logic
	    ArrayList<String> listDate = getCXSJ(lrrqq,lrrqz);
	    //lrrqq取得格式化后的申请日期的 起始值
	    lrrqq = listDate.get(0).toString();
	    //lrrqz取得格式化后的申请日期的 结束值
	    lrrqz = listDate.get(1).toString();
	    //返回值(chooseSql) 是执行的LOGIC语句
	    chooseSql = listDate.get(2).toString();
	    
	    //根据两个机关代码生成查询条件，各项含义见getJGDM
	    ArrayList<String> listSWJGDM = getJGDM(swjgDm,  jgDmSQL);
	    //jgDm 记录实际的机关dm	    
	    String jgDm  = listSWJGDM.get(0).toString();
	    //fjNo 机关级别标识
	    // The level comes from the request's authority code (jgDmSQL), even when the page supplied
	    // its own code.
	    int fjNo = Integer.parseInt(listSWJGDM.get(1).toString());
	    //bjNostr 机关代码匹配串
	    String bjNostr = listSWJGDM.get(2).toString();
	    
	    //lfjNo 记录一定的位数值
	    String lfjNo =  listSWJGDM.get(4).toString();
	    //nfjNo 记录一定的位数值
	    String nfjNo =  listSWJGDM.get(5).toString();
	    
	    //zerofjNo，记录一定的机关位数的 字符串0
	    String zerofjNo = listSWJGDM.get(6).toString();
	    // The Blry suffix from getJGDM picks the handler-level variant, for example
	    // Logic_WslzCxtjQueryYwlYearBlry.
	    chooseSql = chooseSql + listSWJGDM.get(7).toString();

	    
	    //将 lfjNo 参数 写入 requestMap
	    requestMap.put("lfjNo",lfjNo);	  
	    //将 nfjNo 参数 写入 requestMap
	    requestMap.put("nfjNo",nfjNo);	  
	    //将 zerofjNo 参数 写入 requestMap
	    requestMap.put("zerofjNo",zerofjNo);		  
	    
	    //获取页面的 事项类型
	    String sxlx = (String) jsonObj.get("sxlx");
	    //事项类型，转换为具体的代码
	    String sxlxStr = getSXLX(sxlx);
	    //将具体的事项类型写入 requestMap
	    requestMap.put("sxlxStr",sxlxStr);
	    //将 机关位数参数 写入 requestMap
	    requestMap.put("bjNostr",bjNostr);
	    
	    //获取页面的 事项dm
	    String sxdm = (String) jsonObj.get("sxdm");
	    sxdm= getSXDM(sxdm);	 
	    //将事项代码写入 requestMap
	    requestMap.put("sxdm",sxdm);
 
	    
	    // Both swjgdm and jgDm carry the same effective code, and the caller's map is modified in
	    // place.
	    requestMap.put("swjgdm",jgDm);
	    requestMap.put("jgDm",jgDm);
	    requestMap.put("sqrqKs",lrrqq);		    
	    requestMap.put("sqrqJs",lrrqz);		
	    requestMap.put("fjNo",fjNo+"");
	    
		BaseVO baseVO = new BaseVO();
		baseVO.setRequestDataMap((HashMap<String, Object>) SuiUtil.getQueryParams(requestMap));
		
		String total = "";
		LogicManager.getInstance().handle(chooseSql, baseVO);
		// Unlike querySxgz, the queryResult object is passed through without conversion.
		if(!"0".equals(baseVO.getResponseObject("error"))) {
	     return ResultVO.setFail((String)baseVO.getResponseObject("error"));
		  }
		  total=(String) baseVO.getResponseObject("recordCount");
		  return ResultVO.setSuccess(baseVO.getResponseObject("queryResult"), total);
	}
	
	/**
	 * Returns an eight-entry list whose order queryYwl relies on: effective code, level, match
	 * pattern, request code, lfjNo, nfjNo, zero string and logic suffix. Example for request code
	 * 11101000000 (level 7): pattern is the first 5 characters plus 00%, lfjNo 8, nfjNo 4, zeros
	 * 0000.
	 */
	private ArrayList<String> getJGDM(String  swjgDm,String jgDmSQL){
		//执行的机关代码
		String jgDm = "";
		//如果单位代码非空，则采用这个单位的机关代码
		if(!StringUtil.isNullString(swjgDm)){
			jgDm = SwjgUtil.getSwjgYxw(swjgDm);
		}else{ //如果单位代码为空，则采用jgDmSQL
			jgDm =SwjgUtil.getSwjgYxw(jgDmSQL);
		}
		  //获取11位机关代码的级别标识号（号数越大，则机关的级别越小）
		  int fjNo = getFjNo(jgDmSQL);
		  //最终的值为bjNostr
		  String bjNostr ="";
		   // The pattern length comes from the request code's level but is cut from the possibly
		   // page-supplied jgDm.
		   if(fjNo != 3) {
			   //bjNo为截取机关代码的长度
			   int bjNo = getFjNo(jgDmSQL) - 2;
			   bjNostr = jgDm.substring(0,bjNo) + "00%";	   
		   }else  if(fjNo ==3){
			  //未指定具体机关时匹配全部
			  bjNostr = "000%"; 
		   }
		   
		   //lfjNo、nfjNo 记录一定的位数值
		   //zerofjNo 长度为11-fjNo的字符串0，fjNo为11或13时取jgDmSQL前3位
		   //sqlTag 标识位，fjNo为13时值为Blry
		   String lfjNo = "";
		   String nfjNo = "";
		   String zerofjNo = "";
		   String sqlTag = "";
		   // Levels 3 to 9 derive the values from the level. For level 3, lfjNo is 4, nfjNo is 8
		   // and there are eight zeros.
		   if(fjNo != 11 && fjNo != 13) {
		      lfjNo = (fjNo +1) + "";
		      nfjNo = (11 - fjNo) + "";
		      zerofjNo = "00000000000".substring(0, (11-fjNo));
		   }
		   else{				
			  // Levels 11 and 13 only occur for 11-character codes, so taking 3 characters is
			  // within range.
			  lfjNo = "0";
			  nfjNo = "3";
			  zerofjNo = jgDmSQL.substring(0, 3);
			 	
			  nfjNo = "3";
			  if(fjNo == 13){
				  sqlTag = "Blry";
			  }		  
		   }
		   
		   ArrayList<String> listSWJGDM = new ArrayList<String>();
		   //jgDm 机关代码的有效位
		   listSWJGDM.add(jgDm);
		   //fjNo 机关级别标识
		   listSWJGDM.add(fjNo +"");
		   //bjNostr 机关代码匹配串
		   listSWJGDM.add(bjNostr);
		   //请求中的机关代码
		   listSWJGDM.add(jgDmSQL);
		   //lfjNo 记录一定的位数值
		   listSWJGDM.add(lfjNo);
		   //nfjNo 记录一定的位数值
		   listSWJGDM.add(nfjNo);
		   //zerofjNo
		   listSWJGDM.add(zerofjNo);
		   //标识位，附加到logic名称之后
		   listSWJGDM.add(sqlTag);
		   return listSWJGDM;
	}
	/**
	 * Codes 01 and 02 select fixed code lists, 03 selects 999999, and anything else, including
	 * null, selects the combined list.
	 */
	private String getSXLX(String sxlx) {
		String sxlxStr = "";
		if("01".equals(sxlx)){
			sxlxStr = "110104,110209,110211,110301,110302,26501,26502,10102,10103,29806,29826,29835,29836";
		}else if("02".equals(sxlx)){
			sxlxStr = "110104,110101,110122,110101,110107,110210,110207,110112,110111,110121,110208,110212,110213,100";
		}else if("03".equals(sxlx)){
			sxlxStr = "999999";
		}else{
			//全部类型
		    sxlxStr = "110104,110209,110211,110301,110302,110101,110122,110101,110107,110210,110207,110112,110111,110121,110208,110212,110213,100,26501,26502,10102,10103,29806,29826,29835,29836";
		}
		return sxlxStr;
	}

	/**
	 * An empty or null matter code widens the filter to the full default list, while any given
	 * value passes through unchanged.
	 */
	private String getSXDM(String sxdm) {
		String str = sxdm;
		if(StringUtil.isNullString(sxdm))
		{
			str = "110101,110121,110122,110104,110107,110111,110112,110207,110208,110209,110210,110211,"
					+ "110212,110213,110301,29806,29826,29835,29836,26501,26502,10102,10103";
		}
		return str;
	}
	/**
	 * If both dates are empty, the current year's first and last day are used with the year logic.
	 * Otherwise the month bounds of the given values are used with the plain Ywl logic.
	 */
	private ArrayList<String> getCXSJ(String lrrqq, String lrrqz) {
		//listDate下标0为返回的申请日期起
		//listDate下标1为返回的申请日期止
		//listDate下标2为最终执行的 logic 模块
		String lrrqqR = "";
	    String lrrqzR = "";
	    String chooseSql = "";
	    if(StringUtil.isNullString(lrrqq)&&StringUtil.isNullString(lrrqz)){//没填，默认系统当年
	    	lrrqqR = DateUtil.getFirstDayOfYear(0);//当年取第一天
            lrrqzR = DateUtil.getLastDayOfYear(0);//当年取最后一天
            //最后执行的 logic 模块
            chooseSql = "Logic_WslzCxtjQueryYwlYear";
        }else{//时间从传递进来的参数中获取
        	//起始月份的第一天
        	lrrqqR = DateUtil.getFirstDayOfMonth2(lrrqq);
        	//结束月份的最后一天
        	lrrqzR = DateUtil.getLastDayOfMonth2(lrrqz);
		    //最后执行的 logic 模块  
            chooseSql = "Logic_WslzCxtjQueryYwl" ;		    
		}
		ArrayList<String> listDate = new ArrayList<String>();
		listDate.add(lrrqqR);
		listDate.add(lrrqzR);
		listDate.add(chooseSql);
		return listDate;
	}

	/**
	 * 下属税务机关查询
	 */
	@Override
	public ResultVO queryXsswjg(String curSwjgDm) {
		
		BaseCode baseCode = BaseCode.getInstance();
		// Each LabelValueBean's label is the authority name and its value is the code, remapped to
		// jgMc and jgDm.
		List<LabelValueBean> swjgList = (List<LabelValueBean>) baseCode.getZgswjgCollection_BJ(curSwjgDm);
	    ArrayList<Map<String,String>> list = new ArrayList<Map<String,String>>();
	    for(int i=0;i<swjgList.size();i++){
	      Map<String,String> map = new HashMap<String,String>();
	      LabelValueBean lvb = swjgList.get(i);

	      String swjgMc = lvb.getLabel();
	      String swjgDm = lvb.getValue();
	      
	      map.put("jgDm", swjgDm);
	      map.put("jgMc", swjgMc);
	      list.add(map);
	   }
	    // Built directly rather than through setSuccess, with only the data set.
	    ResultVO resultVo = new ResultVO();
	    resultVo.setData(list);
	    return resultVo;
	}

	/**
	 * 受理人查询
	 */
	@Override
	public ResultVO querySlr(String swjgDm) {
		return ydfzchDao.querySlr(swjgDm);
	}

	/**
	 * 办理状态查询
	 */
	@Override
	public ResultVO queryBlzt() {
		return ydfzchDao.queryBlzt();
	}
	
	/**
	 * 获取11位机关代码的级别标识号（号数越大，则机关的级别越小）
	 * @param swjgdm
	 * @return
	 */
	public static int  getFjNo(String swjgdm) {
		  // Level 3 covers null, empty, any length other than 11, and all zeros. Otherwise the
		  // level rises as fewer trailing zeros remain. Example: 11101000000 has 01000000 after
		  // position 3 but 000000 after position 5, giving 7.
		  int fjNo = 0;
		  if (StringUtil.isNullString(swjgdm)) {
			  fjNo = 3;
		  } else {
			if (swjgdm.length() != 11 || "00000000000".equals(swjgdm)) {
			    fjNo = 3;
			} else {
				if ("00000000".equals(swjgdm.substring(3))) {
				    fjNo = 5;
				} else {
					if ("000000".equals(swjgdm.substring(5))) {
						fjNo = 7;  
					} else {
						if ("0000".equals(swjgdm.substring(7))) {
							fjNo = 9;
						 } else {
							if ("00".equals(swjgdm.substring(9))) {
								fjNo = 11;
							} else {
								// 末两位非零
								fjNo = 13;
							}
						}
					}
				}
			}
		  }
		  return fjNo;
	  }

	@Override
	public ResultVO queryDlqk(Map<String, Object> requestMap) {
		// Unlike queryYwl, the level here comes from the page's own swjgdm.
		JSONObject jsonObj = JSONObject.fromObject(requestMap.get("data"));
		// 机关代码swjgdm
		String swjgdm = jsonObj.get("swjgdm").toString();
		requestMap.put("year", (String) jsonObj.get("year"));
		//机关代码
		requestMap.put("swjgYxw",SwjgUtil.getSwjgYxw(swjgdm));
		//登录方式
		requestMap.put("dlfs", (String) jsonObj.get("dlfs"));
		//机关级别标识
		requestMap.put("fjNo", (getFjNo(swjgdm) + ""));
		BaseVO baseVO = new BaseVO();
		baseVO.setRequestDataMap((HashMap<String, Object>) SuiUtil.getQueryParams(requestMap));
		String total = "";
		LogicManager.getInstance().handle("Logic_WslzCxtjQueryDlqk", baseVO);
        // The logic's error text is replaced by a fixed message.
        if(!"0".equals(baseVO.getResponseObject("error"))) {
	       return ResultVO.setFail("登录情况查询失败");
		}
        total=(String) baseVO.getResponseObject("recordCount");
		return ResultVO.setSuccess(baseVO.getResponseObject("queryResult"), total);
	}

	/**
	 * 登录情况明细
	 */
	@Override
	public ResultVO queryDlqkMx(Map<String, Object> requestMap) {
		// Sends no level, so detail rows are filtered only by the effective code, taxpayer number,
		// month and login method.
		JSONObject jsonObj = JSONObject.fromObject(requestMap.get("data"));
		// 机关代码swjgdm
		String swjgdm = jsonObj.get("swjgdm").toString();
		requestMap.put("nsrsbh", (String) jsonObj.get("nsrsbh"));
		requestMap.put("yearMonth", (String) jsonObj.get("yearMonth"));
		//机关代码
		requestMap.put("swjgYxw",SwjgUtil.getSwjgYxw(swjgdm));
		//登录方式
		requestMap.put("dlfs", (String) jsonObj.get("dlfs"));
		BaseVO baseVO = new BaseVO();
		baseVO.setRequestDataMap((HashMap<String, Object>) SuiUtil.getQueryParams(requestMap));
		String total = "";
		LogicManager.getInstance().handle("Logic_WslzCxtjQueryDlqkMx", baseVO);
        // As in queryDlqk, any error becomes a fixed message.
        if(!"0".equals(baseVO.getResponseObject("error"))) {
	       return ResultVO.setFail("登录情况明细查询失败");
		}
        total=(String) baseVO.getResponseObject("recordCount");
		return ResultVO.setSuccess(baseVO.getResponseObject("queryResult"), total);
	}
}
