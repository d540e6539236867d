/*
 * Implements the invoice queries and the one update of IFplyglDao on the inherited ProjectBaseDAO
 * select and update. Each query logs and returns a failure carrying the select message when the
 * call does not succeed. Otherwise it either returns the raw result (queryFplyRzgXgxx) or converts
 * the DataSet into a typed list: FpkfkcVo rows for the stock and warehouse-authority queries, and
 * FpfsqkVo rows for the ticket-type and purchase queries. fpByls hands back the update result
 * unchanged.
 */
package cn.com.talvonia.wslz.dao.impl;

import cn.com.jdls.foundation.dao.DataSet;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.wslz.commons.utils.DaoResultUtil;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.vo.fp.FpfsqkVo;
import cn.com.talvonia.platform.wssq.dao.ProjectBaseDAO;
import cn.com.talvonia.wslz.commons.utils.HBDateUtil;
import cn.com.talvonia.wslz.commons.vo.fp.FpkfkcVo;
import cn.com.talvonia.wslz.dao.IFplyglDao;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

@Interface("cn.com.talvonia.wslz.dao.IFplyglDao")
public class FplyglDaoImpl extends ProjectBaseDAO implements IFplyglDao {

	private static final long serialVersionUID = 1L;
	
	private static final Logger LOG = Logger.getLogger(FplyglDaoImpl.class);

	@Override
	public ResultVO queryFplyRzgXgxx(String fpzlDm, String fpDm) {
		// fpzlDm fills the first two of the three parameter positions and fpDm the third, so the
		// query's placeholders must follow that order.
		ResultVO resultVO = select(new Object[] { fpzlDm,fpzlDm,fpDm});
		if (resultVO == null || !resultVO.isSuccess()) {
			LOG.error("查询发票领用入征管前的相关信息失败！"+resultVO.getMessage());
			return ResultVO.setFail("查询发票领用入征管前的相关信息失败！"+resultVO.getMessage());
		} else {
			// On success the select ResultVO is returned as is, so its data is still a DataSet,
			// not a converted list.
			return resultVO;
		}
	}

	@Override
	public ResultVO queryFpkfkc(String kfglyDm, String fpzlDm) {
		// kfglyDm is bound first and fpzlDm second.
		ResultVO resultVO = select(new Object[] { kfglyDm,fpzlDm });
		if (resultVO == null || !resultVO.isSuccess()) {
			LOG.error("查询征管发票库房库存信息失败！"+resultVO.getMessage());
			return ResultVO.setFail("查询征管发票库房库存信息失败！"+resultVO.getMessage());
		} else {
			DataSet dataSet = (DataSet)resultVO.getData();
			List<FpkfkcVo> fpkfkcVoList = null;
			// An empty result skips buildQueryResult and returns a new ArrayList, so callers get
			// an empty list rather than null.
			if (dataSet.isEmpty()) {
				fpkfkcVoList = new ArrayList<FpkfkcVo>();
				return ResultVO.setSuccess(fpkfkcVoList);
			}
			fpkfkcVoList = DaoResultUtil.buildQueryResult(dataSet, FpkfkcVo.class);
			return ResultVO.setSuccess(fpkfkcVoList);
		}
	}

	@Override
	public ResultVO fpByls(String sqxh) {
		// No check or logging here; whatever update returns goes straight back to the caller.
		return update(new Object []{sqxh});
	}

	@Override
	public ResultVO queryFpkfSsswjgdm(String kfglyDm) {
		// The same empty-to-empty-list rule applies, with rows mapped to FpkfkcVo as in
		// queryFpkfkc.
		ResultVO resultVO = select(new Object[] { kfglyDm });
		if (resultVO == null || !resultVO.isSuccess()) {
			LOG.error("查询征管发票库信息失败！"+resultVO.getMessage());
			return ResultVO.setFail("查询征管发票库房信息失败！"+resultVO.getMessage());
		} else {
			DataSet dataSet = (DataSet)resultVO.getData();
			List<FpkfkcVo> fpkfkcVoList = null;
			if (dataSet.isEmpty()) {
				fpkfkcVoList = new ArrayList<FpkfkcVo>();
				return ResultVO.setSuccess(fpkfkcVoList);
			}
			fpkfkcVoList = DaoResultUtil.buildQueryResult(dataSet, FpkfkcVo.class);
			return ResultVO.setSuccess(fpkfkcVoList);
		}
	}

	/**
	 * 查询票种核定信息
	 * @param djxh
	 * @return
	 */
	@Override
	public ResultVO queryFpfsNsrpzhdxx(String djxh) {
		// Rows map to FpfsqkVo, and an empty DataSet again yields an empty ArrayList.
		ResultVO resultVO = select(new Object[] { djxh });
		if (resultVO == null || !resultVO.isSuccess()) {
			LOG.error("查询票种核定信息失败！"+resultVO.getMessage());
			return ResultVO.setFail("查询票种核定信息失败！"+resultVO.getMessage());
		} else {
			DataSet dataSet = (DataSet)resultVO.getData();
			List<FpfsqkVo> fpfsqkVoList = null;
			if (dataSet.isEmpty()) {
				fpfsqkVoList = new ArrayList<FpfsqkVo>();
				return ResultVO.setSuccess(fpfsqkVoList);
			}
			fpfsqkVoList = DaoResultUtil.buildQueryResult(dataSet, FpfsqkVo.class);
			return ResultVO.setSuccess(fpfsqkVoList);
		}
	}

	/**
	 * 查询发票领购信息
	 * @param djxh
	 * @return
	 */
	@Override
	public ResultVO queryFpfsNsrfplgxx(String djxh) {
		// The year-and-month value is computed at each call and bound ahead of djxh, so the result
		// depends on the date when the query runs.
		String dateStr = HBDateUtil.getLastYearAndMonth();
		ResultVO resultVO = select(new Object[] { dateStr, djxh });
		if (resultVO == null || !resultVO.isSuccess()) {
			LOG.error("查询发票领购信息失败！"+resultVO.getMessage());
			return ResultVO.setFail("查询发票领购信息失败！"+resultVO.getMessage());
		} else {
			DataSet dataSet = (DataSet)resultVO.getData();
			List<FpfsqkVo> fpfsqkVoList = null;
			if (dataSet.isEmpty()) {
				fpfsqkVoList = new ArrayList<FpfsqkVo>();
				return ResultVO.setSuccess(fpfsqkVoList);
			}
			fpfsqkVoList = DaoResultUtil.buildQueryResult(dataSet, FpfsqkVo.class);
			return ResultVO.setSuccess(fpfsqkVoList);
		}
	}

}
