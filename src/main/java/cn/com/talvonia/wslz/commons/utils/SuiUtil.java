/*
 * Builds a query parameter map from request input and runs a named logic task on such a map,
 * wrapping the outcome in a ResultVO. getQueryParams returns a HashMap, which is what logicHandle
 * needs, because logicHandle casts its map argument to HashMap before handing it to the logic
 * manager.
 */
package cn.com.talvonia.wslz.commons.utils;

import cn.com.jdls.foundation.action.BaseVO;
import cn.com.jdls.foundation.logic.LogicManager;
import cn.com.jdls.foundation.util.StringUtil;
import cn.com.talvonia.bonde.commons.vo.ResultVO;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import jline.internal.Log;

public class SuiUtil {
	 private SuiUtil(){}
	 
	/**
	 * 获取分页参数
	 * @return
	 */
	public static Map<String,Object> getQueryParams(Map<String, Object> inputMap) {
		
		// 查询参数集合
		String data = (String)inputMap.get("data");
		Map<String, Object> queryParams=new HashMap<String, Object> ();
		if(!StringUtil.isNullString(data)){
			// When data holds JSON, its entries go into the map, which stays a HashMap.
			queryParams.putAll(JSONObject.parseObject(data));
		}
		
		// dt分页参数整理
		String pageIndex = (String)inputMap.get("pageIndex");
		String pageSize = (String)inputMap.get("pageSize");
		try {
			// Turns a zero-based page index into a one-based one. For example, "0" becomes "1" and
			// "4" becomes "5"; a missing or non-numeric value falls back to "1".
			pageIndex = Integer.parseInt(pageIndex)+1+"";
		} catch (Exception e) {
			pageIndex="1";
			Log.error(e);
		}
		//查询参数放入参数集合
		queryParams.put("pageId", pageIndex);
		// inputMap is copied in last, so any key it shares with the JSON data or with
		// pageId/pageLines replaces the earlier value.
		queryParams.put("pageLines", pageSize);
		//更多其他相关参数放入参数集合
		queryParams.putAll(inputMap);
		
		return queryParams;
	}

	/** 
	  * @描述-功能说明： 公共逻辑处理
	  * @param task
	  * @param cxtjMap
	  * @return
	  *
	  */
	public static ResultVO logicHandle(String task,Map<String, Object> cxtjMap) {
		
		// ①逻辑管理者入参
		BaseVO baseVO = new BaseVO();
		// The cast throws ClassCastException for any map that is not a HashMap.
		baseVO.setRequestDataMap((HashMap<String, Object>) cxtjMap);
		
		// ②调用管理者进行逻辑计算/返回结果
		LogicManager.getInstance().handle(task, baseVO);
		
		//③结果组装并返回
		String total = "";
		// Only an error value of "0" counts as success. Any other value, null included, returns
		// that error text as a failure.
		if ("0".equals(baseVO.getResponseObject("error"))) {
			total = (String) baseVO.getResponseObject("recordCount");
		}else{
        	//异常返回
        	return ResultVO.setFail((String) baseVO.getResponseObject("error"));
		}

		return ResultVO.setSuccess(baseVO.getResponseObject("queryResult"),total);
	}
	
	
}
