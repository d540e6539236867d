/*
 * Runs named SQL statements through the inherited dao to read and update the records keyed by an
 * sqh, plus two unkeyed lookup lists. Each method builds positional parameters with a fresh
 * DAOParamGenerator, calls select or update by statement name, and returns a ResultVO. A failure
 * becomes setFail with ERROR_QUERY_SZHY or ERROR_SAVE_SZHY. An empty keyed query is a success
 * whose data is the literal text "{data:[],total:0}", so callers may receive either that string or
 * converted row maps. No state is kept between calls apart from the inherited dao.
 */
package cn.com.talvonia.wslz.dao.impl;

import cn.com.jdls.foundation.dao.DAOParamGenerator;
import cn.com.jdls.foundation.dao.DAOResult;
import cn.com.jdls.foundation.dao.DataSet;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.dao.ProjectBaseDAO;
import cn.com.talvonia.wslz.commons.constants.WslzErrorConstants;
import cn.com.talvonia.wslz.commons.utils.DaoResultUtil;
import cn.com.talvonia.wslz.dao.ISzhyDao;

import org.apache.log4j.Logger;

/**
 * <p>Title: 三证合一登记DAO层实现方法 </p>
 */
@Interface("cn.com.talvonia.wslz.dao.ISzhyDao")
public class SzhyDaoImpl extends ProjectBaseDAO implements ISzhyDao {
	private static final long serialVersionUID = 326319343811157528L;
	private static final Logger LOG = Logger.getLogger(SzhyDaoImpl.class);
	
	/** 
	 * 查询基本信息
	 * @param sqh
	 * @return
	 * @see cn.com.talvonia.wslz.dao.ISzhyDao#queryJbxx(java.lang.String)
	 */
	@Override
	public ResultVO queryJbxx(String sqh) {
		// The generator collects values in the order they are added, and the single sqh fills the
		// statement's only placeholder.
		DAOParamGenerator params = dao.getDAOParamGenerator();
		params.addFirstSqlParam(sqh);
		
		// "SzhyQueryJbxx" is a statement name resolved by the DAO layer, not SQL text.
		DAOResult daoResult = dao.select("SzhyQueryJbxx", params.getDAOParam());
		if (!daoResult.isSuccess()) {
			LOG.error("查询三证合一基本信息失败，错误原因：" + daoResult.getError());
			return ResultVO.setFail(WslzErrorConstants.ERROR_QUERY_SZHY, daoResult.getError());
		}
		
		// Only the first result set (index 0) is read, and any further sets the statement returns
		// are ignored.
		DataSet dataSet = daoResult.toDataSet(0);
		// An empty set still counts as success, with a fixed JSON-like string as data instead of a
		// map, so callers must handle both shapes.
		if (dataSet.isEmpty()) {
			//TODO 建立返回警告错误code
            return ResultVO.setSuccess("{data:[],total:0}");
        }
		// get(0) keeps only the first row map, so if several rows match, the rest are dropped.
		// queryFzjgxx and queryTzfxx return the whole list instead.
		return ResultVO.setSuccess(DaoResultUtil.buildQueryResult(dataSet).get(0));
	}

	/** 
	 * 查询分支机构信息
	 * @param sqh
	 * @return
	 * @see cn.com.talvonia.wslz.dao.ISzhyDao#queryFzjgxx(java.lang.String)
	 */
	@Override
	public ResultVO queryFzjgxx(String sqh) {
		DAOParamGenerator params = dao.getDAOParamGenerator();
		params.addFirstSqlParam(sqh);
		
		DAOResult daoResult = dao.select("SzhyQueryFzjgxx", params.getDAOParam());
		if (!daoResult.isSuccess()) {
			LOG.error("查询三证合一分支机构信息失败，错误原因：" + daoResult.getError());
			return ResultVO.setFail(WslzErrorConstants.ERROR_QUERY_SZHY, daoResult.getError());
		}
		
		DataSet dataSet = daoResult.toDataSet(0);
		if (dataSet.isEmpty()) {
			//TODO 建立返回警告错误code
            return ResultVO.setSuccess("{data:[],total:0}");
        }
		
		// Unlike queryJbxx, the full list of row maps is returned, one map per row.
		return ResultVO.setSuccess(DaoResultUtil.buildQueryResult(dataSet));
	}

	/** 
	 * 查询投资方信息
	 * @param sqh
	 * @return
	 * @see cn.com.talvonia.wslz.dao.ISzhyDao#queryTzfxx(java.lang.String)
	 */
	@Override
	public ResultVO queryTzfxx(String sqh) {
		DAOParamGenerator params = dao.getDAOParamGenerator();
		params.addFirstSqlParam(sqh);
		
		DAOResult daoResult = dao.select("SzhyQueryTzfxx", params.getDAOParam());
		if (!daoResult.isSuccess()) {
			LOG.error("查询三证合一投资方信息失败，错误原因：" + daoResult.getError());
			return ResultVO.setFail(WslzErrorConstants.ERROR_QUERY_SZHY, daoResult.getError());
		}
		
		DataSet dataSet = daoResult.toDataSet(0);
		if (dataSet.isEmpty()) {
			//TODO 建立返回警告错误code
            return ResultVO.setSuccess("{data:[],total:0}");
        }
		
		return ResultVO.setSuccess(DaoResultUtil.buildQueryResult(dataSet));
	}

	/** 
	 * 保存三证合一审核结果
	 * @param sqh 申请号
	 * @param fzsj 发证时间
	 * @param nsrsbh 纳税人识别号
	 * @param shjg 审核结果
	 * @param shrId 审核人id
	 * @param shrXm 审核人姓名
	 * @param shyj 审核意见
	 * @param lsbz 录商标志
	 * @return
	 * @see cn.com.talvonia.wslz.dao.ISzhyDao#saveSzhyShjg(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public ResultVO saveSzhyShjg(String sqh, String fzsj, String nsrsbh, String shjg, String shrId,
			String shrXm, String shyj, String lsbz) {
		DAOParamGenerator params = dao.getDAOParamGenerator();
		// Values bind in the order they are added: fzsj through lsbz come first and sqh is added
		// last, so the statement must take sqh as its final placeholder. Reordering these calls
		// would shift every value into the wrong position.
		params.addFirstSqlParam(fzsj);
		params.addFirstSqlParam(nsrsbh);
		params.addFirstSqlParam(shjg);
		params.addFirstSqlParam(shrId);
		params.addFirstSqlParam(shrXm);
		params.addFirstSqlParam(shyj);
		params.addFirstSqlParam(lsbz);
		params.addFirstSqlParam(sqh);
		
		DAOResult daoResult = dao.update("SzhyUpdateCjxx", params.getDAOParam());
		if (!daoResult.isSuccess()) {
			// The DAO error text is not logged or returned here, and the caller gets only the
			// fixed message with ERROR_SAVE_SZHY.
			return ResultVO.setFail(WslzErrorConstants.ERROR_SAVE_SZHY, "保存税务采集表审核信息失败");
		}
		// Success carries null data, so callers can only check isSuccess.
		return ResultVO.setSuccess(null);
	}

	/** 
	 * 更新行政区划/主管税务机关到税务采集表
	 * @param sqh
	 * @param xzqhDm 行政区划DM
	 * @param swjgDm 
	 * @return
	 * @see cn.com.talvonia.wslz.dao.ISzhyDao#updateXzqhSwjg(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public ResultVO updateXzqhSwjg(String sqh, String xzqhDm, String swjgDm) {
		DAOParamGenerator params = dao.getDAOParamGenerator();
		// Same positional rule as saveSzhyShjg: xzqhDm, then swjgDm, then sqh as the last
		// placeholder.
		params.addFirstSqlParam(xzqhDm);
		params.addFirstSqlParam(swjgDm);
		params.addFirstSqlParam(sqh);
		
		DAOResult daoResult = dao.update("SzhyUpdateXzqhSwjg", params.getDAOParam());
		if (!daoResult.isSuccess()) {
			return ResultVO.setFail(WslzErrorConstants.ERROR_SAVE_SZHY, "更新税务采集表行政区划信息失败");
		}
		return ResultVO.setSuccess(null);
	}

	/** 
	 * 查询行政区划信息
	 * @return
	 * @see cn.com.talvonia.wslz.dao.ISzhyDao#queryXzqhxx()
	 */
	@Override
	public ResultVO queryXzqhxx() {
		// No values are added, but select still needs the DAOParam built from an empty generator.
		DAOParamGenerator params = dao.getDAOParamGenerator();
		
		DAOResult daoResult = dao.select("CtaisQueryXzqh", params.getDAOParam());
		if (!daoResult.isSuccess()) {
			return ResultVO.setFail(WslzErrorConstants.ERROR_QUERY_SZHY, "查询ctais行政区划信息失败");
		}
		// getResultList is returned as it comes, without the DaoResultUtil conversion, so its
		// shape differs from the keyed queries above.
		return ResultVO.setSuccess(daoResult.getResultList());
	}

	/** 
	 * 查询税务发证机关信息
	 * @return
	 * @see cn.com.talvonia.wslz.dao.ISzhyDao#querySwjgdzbxx()
	 */
	@Override
	public ResultVO querySwjgdzbxx() {
		DAOParamGenerator params = dao.getDAOParamGenerator();
		
		DAOResult daoResult = dao.select("SzhyQuerySwjgdqh", params.getDAOParam());
		if (!daoResult.isSuccess()) {
			return ResultVO.setFail(WslzErrorConstants.ERROR_QUERY_SZHY, "查询税务采集表税务发证机关信息失败");
		}
		return ResultVO.setSuccess(daoResult.getResultList());
	}
	
}
