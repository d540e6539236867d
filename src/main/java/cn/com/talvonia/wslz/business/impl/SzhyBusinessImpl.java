/*
 * Handles the review workflow for three-certificates-in-one applications. It lists pending tasks
 * and application statistics through named logic handlers, builds the registration details for one
 * application, filters tax-office and region reference rows from the DAO, and records a reviewer's
 * decision. Saving a decision runs in a fixed order: for approval, rejection or termination it
 * first calls the document-processing service through callWsclSoaService, and it writes the review
 * result through the DAO only after that call succeeds. The service and the DAO are looked up once
 * from the interface factory into static fields that every instance shares.
 */
package cn.com.talvonia.wslz.business.impl;

import cn.com.jdls.foundation.util.StringUtil;
import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.commons.utils.DateUtil;
import cn.com.talvonia.platform.wssq.service.WswjLzService;
import cn.com.talvonia.wslz.business.ISzhyBusiness;
import cn.com.talvonia.wslz.commons.constants.WslzErrorConstants;
import cn.com.talvonia.wslz.commons.constants.WslzRwztConstants;
import cn.com.talvonia.wslz.commons.utils.SuiUtil;
import cn.com.talvonia.wslz.dao.ISzhyDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.log4j.Logger;

/**
 * 三证合一相关功能BusinessImpl
 *
 */
@Interface(value = "cn.com.talvonia.wslz.business.ISzhyBusiness")
public class SzhyBusinessImpl implements ISzhyBusiness {

	private static final Logger LOG = Logger.getLogger(SzhyBusinessImpl.class);

	/**
	 * Both references are resolved by name when the class loads and are shared by all methods, so
	 * no method looks them up again.
	 */
	private static WswjLzService wswjLzService = (WswjLzService) BondeInterfaceFactory.getInstance().getInterface("wsbsfwt.wssq.WswjService");
	private static ISzhyDao szhyDao = (ISzhyDao) BondeInterfaceFactory.getInstance().getInterface("cn.com.talvonia.wslz.dao.ISzhyDao");

	/* (non-Javadoc)
	 * @see cn.com.talvonia.wslz.business.ISzhyBusiness#queryDbsx(java.util.Map)
	 */
	@Override
	public ResultVO queryDbsx(Map requestMap) {
		// The request map goes through SuiUtil.getQueryParams and then to the named logic handler,
		// and the handler's ResultVO is returned as it is.
		return SuiUtil.logicHandle("Logic_QuerySzhyDbrw", SuiUtil.getQueryParams(requestMap));
	}

	/* (non-Javadoc)
	 * @see cn.com.talvonia.wslz.business.ISzhyBusiness#queryDjxxBySqh(java.lang.String)
	 */
	@Override
	public ResultVO queryDjxxBySqh(String sqh) { 
		// The result combines three separate DAO reads under the keys nsrxx, fzjgxx and tzfxx.
		// Each read's data is stored whether or not that ResultVO reports success, and zczb is
		// always an empty JSON array.
		HashMap<String,Object> map =new HashMap<String,Object>();
		ResultVO resultVo = szhyDao.queryJbxx(sqh);
		map.put("nsrxx", resultVo.getData());
		resultVo = szhyDao.queryFzjgxx(sqh);
		map.put("fzjgxx", resultVo.getData());
		resultVo = szhyDao.queryTzfxx(sqh);
		map.put("tzfxx", resultVo.getData());
		map.put("zczb", new JSONArray());
		return ResultVO.setSuccess(map);
	}

	/* (non-Javadoc)
	 * @see cn.com.talvonia.wslz.business.ISzhyBusiness#saveSljg(java.util.Map)
	 */
	@Override
	public ResultVO saveSljg(Map requestMap) { 
		// Every input is cast to String from the request map, so a value of another type there
		// fails with ClassCastException.
		String sqxh = (String) requestMap.get("sqxh");
		String nsrsbh = (String) requestMap.get("nsrsbh");
		String sqxx = (String) requestMap.get("sqxx");
		String blxx = (String) requestMap.get("blxx");
		String userId = (String) requestMap.get("userId");
		String userName = (String) requestMap.get("userName");
		String swjgDm = (String) requestMap.get("swjgDm");
		String shjgDm = (String) requestMap.get("shjgDm");
		String shyj = (String) requestMap.get("shyj");

		// fzsj stays empty unless an approval call succeeds, and lsbz becomes 1 only on
		// termination. Any shjgDm other than 1, 2 or 3 skips the service and saves with these
		// defaults.
		ResultVO resultVO = null;
		String fzsj = "";
		// 历史标志
		String lsbz = "0";
		// 办理状态代码
		String blztDm = WslzRwztConstants.SZHY_BLZT_SLTG;

		// "审核结果（1--核准，2--驳回，3--终止）"
		if ("1".equals(shjgDm)) {
			// When shjgDm is 1 but blxx is blank, the service is skipped and the result is still
			// saved, with nsrsbh unchanged and fzsj empty.
			if (!StringUtil.isNullString(blxx)) {
				// 核准
				resultVO = callWsclSoaService(sqxh, nsrsbh, blztDm, swjgDm, userId, sqxx, blxx);
				// 失败
				if (!resultVO.isSuccess()) {
					LOG.debug("sqh=【" + sqxh + "】保存三证合一审核结果结束<<<,调用文书处理保存征管失败！");
					// Nothing is written to the result table when the approval call fails.
					return ResultVO.setFail(WslzErrorConstants.SWSX_BJCL_FAIL);
				}
				// Only a successful approval passes a non-empty fzsj value to the DAO.
				fzsj = "fzsj";
			}
		} else if ("2".equals(shjgDm)) {
			// 驳回
			nsrsbh = "";
			// 办理状态代码
			blztDm = WslzRwztConstants.SZHY_BLZT_BYSL;
			// Reject and terminate clear nsrsbh for both the service call and the save. A failed
			// call is returned and nothing is saved.
			resultVO = callWsclSoaService(sqxh, nsrsbh, blztDm, swjgDm, userId, sqxx, blxx);
			if (!resultVO.isSuccess()) {
				return resultVO;
			}
		} else if ("3".equals(shjgDm)) {
			// 终止
			shjgDm = "1";
			// Termination is saved with shjgDm rewritten to 1 and lsbz set to 1. The stored row
			// therefore has the same result code as an approval and differs by its cleared nsrsbh
			// and its history flag.
			nsrsbh = "";
			// 办理状态代码
			blztDm = WslzRwztConstants.SZHY_BLZT_BYJS;
			// 终止
			resultVO = callWsclSoaService(sqxh, nsrsbh, blztDm, swjgDm, userId, sqxx, blxx);
			if (!resultVO.isSuccess()) {
				return resultVO;
			}
			// 历史标志
			lsbz = "1";
		}

		// 更新审核结果表
		resultVO = szhyDao.saveSzhyShjg(sqxh, fzsj, nsrsbh, shjgDm, userId, userName, shyj, lsbz);

		// The DAO's ResultVO is returned unchanged, so a failed save is reported even when the
		// service call before it succeeded.
		LOG.debug("sqh=【" + sqxh + "】保存三证合一审核结果结束<<<");
		return resultVO;
	}

	/* (non-Javadoc)
	 * @see cn.com.talvonia.wslz.business.ISzhyBusiness#updateXzqhSwjg(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public ResultVO updateXzqhSwjg(String sqh,String xzqhDm, String swjgDm) {
		return szhyDao.updateXzqhSwjg(sqh, xzqhDm, swjgDm);
	}

	@Override
	public ResultVO querySwjgDqh(String xzqhDm) {
		// The DAO's data is a list whose first element holds the rows, and each row is itself a
		// list. Column 0 is matched against xzqhDm by exact equality, and column 1 is returned as
		// swjgDqh.
		List swjgDqhList = (List) ((List) szhyDao.querySwjgdzbxx().getData()).get(0);
		List resultList =  new ArrayList();
		List swjgxx = null;
		for (int i = 0; i < swjgDqhList.size(); i++) {
			swjgxx = (ArrayList<?>) swjgDqhList.get(i);
			// xzqhDm must be non-null, or equals throws NullPointerException.
			if(xzqhDm.equals(swjgxx.get(0))) {
				Map iMap = new HashMap();
				iMap.put("swjgDqh", swjgxx.get(1));
				resultList.add(iMap);
			}
		}
		return ResultVO.setSuccess(resultList);
	}

	@Override
	public ResultVO queryTjXzqh(String xzqhDm) {
		// The rows come from the region table instead of the tax-office table, with the code in
		// column 0 and the name in column 1.
		List swjgDqhList = (List) ((List) szhyDao.queryXzqhxx().getData()).get(0);
		List<Map<String, Object>> resultList =  new ArrayList<Map<String, Object>>();
		// xzqhDm must have at least four characters, or substring throws. Example: 110105 becomes
		// the prefix 1101.
		xzqhDm = xzqhDm.substring(0, 4);
		List swjgxx = null;
		for (int i = 0; i < swjgDqhList.size(); i++) {
			swjgxx = (ArrayList<?>) swjgDqhList.get(i);
			String gsxzdm = (String) swjgxx.get(0);
			// With prefix 1101, a code 110102 is kept and 110100 is dropped because it ends in 00.
			// A kept row's xzqhMc is the code followed directly by the name.
			if(gsxzdm.startsWith(xzqhDm) && !gsxzdm.endsWith("00") ){
				Map<String,Object> iMap = new HashMap<String,Object>();
				iMap.put("swjgDqh", swjgxx.get(0));
				iMap.put("xzqhMc", gsxzdm + swjgxx.get(1));
				resultList.add(iMap);
			}
		}
		return ResultVO.setSuccess(resultList);
	}

	@Override
	public ResultVO queryTjSwjg(String dlrSwjgDm) { 
		// Reads the same tax-office rows as querySwjgDqh, but uses column 3 as the office code and
		// column 4 as its name.
		List swjgxxList = (List) ((List) szhyDao.querySwjgdzbxx().getData()).get(0);
		List resultList =  new ArrayList();
		List swjgxx = null;
		for (int i = 0; i < swjgxxList.size(); i++) {
			swjgxx = (ArrayList<?>) swjgxxList.get(i);
			String swjgdm = (String) swjgxx.get(3);
			// Keeps offices whose code shares the first five characters of dlrSwjgDm. dlrSwjgDm
			// needs at least five characters, and the prefix is recomputed on each pass.
			if(swjgdm.startsWith(dlrSwjgDm.substring(0, 5)) ) {
				Map iMap = new HashMap();
				iMap.put("swjgDm", swjgxx.get(3));
				iMap.put("swjgMc", swjgxx.get(4));
				resultList.add(iMap);
			}
		}
		return ResultVO.setSuccess(resultList);
	}

	@Override
	public ResultVO querySxgz(Map<String, Object> requestMap) {
		return SuiUtil.logicHandle("Logic_WslzCxtjQuerySzhySqqk", requestMap);
	}

	/**
	 * 调用文书处理SOA服务保存校验结果
	 * @param sqxh
	 */
	private ResultVO callWsclSoaService(String sqxh, String nsrsbh, String blztDm, String swjgDm, String userId, String sqxx, String blxx) {
		if(LOG.isDebugEnabled()){
			LOG.debug("调用文书处理服务进行文书处理[三证合一]。");
		}
		// Only approval builds a payload. Rejection and termination send an empty data field.
		String pzxxAndBlxx = "";
		// 核准
		if (blztDm.equals(WslzRwztConstants.SZHY_BLZT_SLTG)) {

			// sqxx must be a JSON object string. It is parsed before the try block, so a parse
			// error reaches the caller as an exception rather than a fail result.
			JSONObject jo = JSONObject.fromObject(sqxx);
			// 办理信息
			jo.put("blxx", blxx);
			// 税务登记类型代码
			jo.put("swdjlxDm", "7");
			// 税务事项代码
			jo.put("swsxDm", "110101");

			// gsfzrq is set to today's date in yyyy-MM-dd form on the nested nsrxx object.
			JSONObject nsrxxJo = JSONObject.fromObject(jo.get("nsrxx"));

			// gsfzrq取当前日期
			nsrxxJo.put("gsfzrq", DateUtil.getDateStr("yyyy-MM-dd"));

			// The nested nsrxx object is replaced by its JSON text, so the payload carries nsrxx
			// as a string field instead of an object.
			jo.remove("nsrxx");
			jo.put("nsrxx", nsrxxJo.toString());

			pzxxAndBlxx = jo.toString();
		}

		Map<String, String> inputMap = new HashMap<String, String>();
		inputMap.put("sqxh", sqxh);
		inputMap.put("nsrsbh", nsrsbh);
		inputMap.put("blztDm", blztDm);
		inputMap.put("swsxDm", "110101");
		inputMap.put("swryDm", userId);
		inputMap.put("swjgDm", swjgDm);
		inputMap.put("szhyBz", "");
		inputMap.put("data", pzxxAndBlxx);
		try {
			Map outputMap = wswjLzService.execute(inputMap);
			if(LOG.isDebugEnabled()){
				LOG.debug("调用文书处理服务结束，返回结果："+outputMap);
			}
			// success is compared as text, so both Boolean false and the string false count as
			// failure. A missing key becomes null and is treated as success.
			String result = outputMap.get("success")+"";
			if("false".equals(result)){
				LOG.error("税务事项申请办结处理失败，错误原因："+outputMap.get("message"));
				return ResultVO.setFail(WslzErrorConstants.SWSX_BJCL_FAIL);
			}
		} catch (Exception e) {
			// Any exception from the service is logged and turned into the same fail code as a
			// false result.
			LOG.error("调用文书处理及查询应用申请办结处理发生错误。",e);
			return ResultVO.setFail(WslzErrorConstants.SWSX_BJCL_FAIL);
		}
		return ResultVO.setSuccess(null);
	}
}
