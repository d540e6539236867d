/*
 * Serves system-maintenance screens that link staff to tax matters. It queries staff per matter
 * through a named logic handler, saves staff assignments, and turns DAO DataSet rows into plain
 * maps or ID lists for callers. Every DAO call uses the shared static xtwhDao. The two DataSet
 * readers catch DAOException and return its error code as a failed ResultVO.
 */
package cn.com.talvonia.wslz.business.impl;

import cn.com.jdls.foundation.action.BaseVO;
import cn.com.jdls.foundation.dao.DataRow;
import cn.com.jdls.foundation.dao.DataSet;
import cn.com.jdls.foundation.exception.base.DAOException;
import cn.com.jdls.foundation.logic.LogicManager;
import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.commons.utils.SwjgUtil;
import cn.com.talvonia.wslz.commons.utils.SuiUtil;
import cn.com.talvonia.wslz.business.IXtwhBusiness;
import cn.com.talvonia.wslz.dao.IXtwhDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 系统维护BusinessImpl
 *
 */
@Interface(value = "cn.com.talvonia.wslz.business.IXtwhBusiness")
public class XtwhBusinessImpl implements IXtwhBusiness {
	private static final Logger LOG = Logger.getLogger(XtwhBusinessImpl.class);
	public static final IXtwhDao xtwhDao = (IXtwhDao) BondeInterfaceFactory.getInstance().getInterface("cn.com.talvonia.wslz.dao.IXtwhDao");
	/* (non-Javadoc)
	 * @see cn.com.talvonia.wslz.business.IXtwhBusiness#queryRySwsx(java.util.Map)
	 */
	@Override
	public ResultVO queryRySwsx(Map requestMap) {
		BaseVO baseVO = new BaseVO();
		baseVO.setRequestDataMap((HashMap)SuiUtil.getQueryParams(requestMap));
		//记录数
		String total = "";
				
		//调用逻辑
		LogicManager.getInstance().handle("Logic_WslzXtwhQueryRySwsx",baseVO);
		// The logic handler reports through response objects. Only an error value of exactly 0
		// counts as success, and a missing error entry also fails.
		if (!"0".equals(baseVO.getResponseObject("error"))) {
			return ResultVO.setFail((String) baseVO.getResponseObject("error"));
		}
		//获取结果集
		total = (String) baseVO.getResponseObject("recordCount");
		// recordCount is passed with the rows so callers can page through the result.
		return ResultVO.setSuccess(baseVO.getResponseObject("queryResult"), total);
	}

	/* (non-Javadoc)
	 * @see cn.com.talvonia.wslz.business.IXtwhBusiness#saveSwsxRyxx(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public ResultVO saveSwsxRyxx(String swjgDm, String swsxDm, String allrydms,
			String rydms) {
		// Delegates to the DAO, which receives both the full staff list and the selected one.
		return xtwhDao.updateSwsxRyxx(swjgDm, swsxDm, allrydms, rydms);
	}

	@Override
	public ResultVO queryUsersByCzrydm(String czrydm) {
		try{
			ResultVO resultVO = xtwhDao.queryUsersByCzrydm(czrydm);
			ArrayList list =new ArrayList();
			DataSet dataSet  = (DataSet)resultVO.getData();
			while(dataSet.hasNext()){
				DataRow dataRow = (DataRow) dataSet.next() ;
				HashMap map = new HashMap();
				// Each row becomes a map keyed by lower-cased field name, so a field CZRY_DM is
				// read by callers as czry_dm.
				for(int i=0; i<dataRow.getDataList().size(); i++){
					map.put(dataRow.getFieldName(i).toLowerCase(), dataRow.getFieldValueByIndex(i));
				}
				list.add(map);
			}
			return ResultVO.setSuccess(list);
		}catch(DAOException e){
			LOG.error("查询失败"+e.getMessage(),e);
			return ResultVO.setFail(e.getErrorCode());
		}
	}

	@Override
	public ResultVO querySwsxryId(String swsxDm, String swjgDm) {
			try{
				ResultVO resultVO = xtwhDao.querySwsxBlRyDm(swsxDm,swjgDm);
				ArrayList list =new ArrayList();
				DataSet dataSet  = (DataSet)resultVO.getData();
				while(dataSet.hasNext()){
					DataRow dataRow = (DataRow) dataSet.next() ;
					//获得办理人员Id
					String blrydm = dataRow.getFieldValueByName("BLRY_DM");
					list.add(blrydm);
				}
				return ResultVO.setSuccess(list);
			}catch(DAOException e){
				LOG.error("查询失败"+e.getMessage(),e);
				return ResultVO.setFail(e.getErrorCode());
			}
	}
	
	/*
	 * 根据办税人员所在区域(依据所属税务机关查询所在区域代码) 查询出当前区域的办税人员的信息
	 */
	@Override
	public ResultVO queryCtaisCzry(String swjgDm) {
		// The DAO is queried with the value SwjgUtil derives from swjgDm, not with swjgDm itself.
		String swjgYxw = SwjgUtil.getSwjgYxw(swjgDm);
		ResultVO resultVO = xtwhDao.queryCtaisCzryxx(swjgYxw);
		if(!resultVO.isSuccess()) {
			// The DAO's own failure detail is replaced by a fixed message.
			return ResultVO.setFail("根据用户ID查询用户信息出错。");
		}
		return resultVO;
	}
	
	
}
