/*
 * Reads and updates the stored record for an sqxh and reads summed amounts for a djxh. Most
 * methods call the inherited select or update with an Object[] of positional values and unwrap the
 * DataSet they return. saveBlxx first calls queryWsPzxx to fetch the stored sqsj text, adds a
 * "blxx" key to it as JSON, then writes it back through the named statement
 * "WslzWssqPzxxUpdatePzxx". queryWssqQk treats a missing record as a failure, whereas queryWsPzxx
 * returns an empty string.
 */
package cn.com.talvonia.wslz.dao.impl;

import cn.com.jdls.foundation.dao.DAOFactory;
import cn.com.jdls.foundation.dao.DAOParamGenerator;
import cn.com.jdls.foundation.dao.DAOResult;
import cn.com.jdls.foundation.dao.DataSet;
import cn.com.jdls.foundation.dao.IDAO;
import cn.com.jdls.foundation.util.StringUtil;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.wslz.commons.constants.WslzMsgConstants;
import cn.com.talvonia.wslz.commons.utils.DaoResultUtil;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.vo.WssqQkVO;
import cn.com.talvonia.platform.wssq.dao.ProjectBaseDAO;
import cn.com.talvonia.platform.wssq.dao.common.IWsclDAO;
import cn.com.talvonia.wslz.dao.IWssqPzxxDao;

import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.log4j.Logger;

@Interface("cn.com.talvonia.platform.wssq.dao.common.IWsclDAO")
public class WssqPzxxDaoImpl extends ProjectBaseDAO implements
		IWssqPzxxDao, IWsclDAO {
	
	private static final Logger LOG = Logger.getLogger(WssqPzxxDaoImpl.class);
	/**
	 * This private field hides the inherited dao, so saveBlxx runs its update on the instance
	 * taken from DAOFactory.
	 */
	private IDAO dao = DAOFactory.getInstance().getDao();
	
	/* (non-Javadoc)
	 * @see cn.com.talvonia.wslz.dao.IWssqPzxxDao#queryWsPzxx(java.lang.String)
	 */
	@Override
	public ResultVO queryWsPzxx(String sqxh) {
		// On success the ResultVO data is a DataSet, which is cast below.
		ResultVO resultVO = select(new Object[] { sqxh });
		if (!resultVO.isSuccess()) {
			LOG.error("查询文书申请凭证信息失败，失败原因：" + resultVO.getMessage());
			return resultVO;
		}
		DataSet dataSet = (DataSet) resultVO.getData();

		if (dataSet.isEmpty()) {
			LOG.error("查询文书申请凭证信息为空。");
			// An empty string as data lets saveBlxx detect a missing record with isNullString.
			return ResultVO.setSuccess("");
		}
		// Only the first row is read, and its "sqsj" column value becomes the result data, which
		// saveBlxx then parses as a JSON object.
		Map<String, String> row = DaoResultUtil.buildQueryResult(dataSet.getDataRow(0));
		String sqsj = row.get("sqsj");
		return ResultVO.setSuccess(sqsj);
	}

	/* (non-Javadoc)
	 * @see cn.com.talvonia.wslz.dao.IWssqPzxxDao#queryFbzl(java.lang.String)
	 */
	@Override
	public ResultVO queryFbzl(String sqxh) {
		return null;
	}

	
	@Override
	public ResultVO saveBlxx(String sqxh,String blxx) {
		ResultVO resultVo = queryWsPzxx(sqxh);
		String pzxx = (String) resultVo.getData();
		if(StringUtil.isNullString(pzxx)){
			LOG.error("查询凭证信息为空，无法保存补录信息。");
			return ResultVO.setFail("查询凭证信息为空，无法保存补录信息。");
		}
		// For example, stored {"a":1} with blxx "x" becomes {"a":1,"blxx":"x"}, and an existing
		// "blxx" key is replaced.
		JSONObject jo = JSONObject.fromObject(pzxx);
		jo.put("blxx",blxx);
		String pzxxAndBlxx = jo.toString();
		DAOParamGenerator params = dao.getDAOParamGenerator();
		params.addFirstSqlParam(pzxxAndBlxx);
		// sqxh is added twice because the statement uses it in two placeholders after the merged
		// JSON.
		params.addFirstSqlParam(sqxh);
		params.addFirstSqlParam(sqxh);
		DAOResult daoResult = dao.update("WslzWssqPzxxUpdatePzxx", params.getDAOParam());
		if (!daoResult.isSuccess()) {
			LOG.error("保存补录信息失败，失败原因：" + daoResult.getError());
			return ResultVO.setFail(daoResult.getError());
		}
		return ResultVO.setSuccess(null);
	}

	/**
	 * 查询申请情况，申请不存在时返回80425002
	 */
	@Override
	public ResultVO queryWssqQk(String sqxh) {
		ResultVO resultVO = select(new Object[] { sqxh });
		if (!resultVO.isSuccess()) {
			LOG.error("查询申请情况失败，失败原因：" + resultVO.getMessage());
			return resultVO;
		}
		DataSet dataSet = (DataSet) resultVO.getData();
		// A missing record is a failure with WSSQ_NOT_EXIST, unlike queryWsPzxx, which returns
		// success with "".
		if (dataSet.isEmpty()) {
			return ResultVO.setFail(WslzMsgConstants.WSSQ_NOT_EXIST);
		}
		// The first row is mapped onto a WssqQkVO rather than a plain map.
		return ResultVO.setSuccess(DaoResultUtil.buildQueryResult(dataSet.getDataRow(0), WssqQkVO.class));
	}

	/**
	 * 查询12个月内增值税小规模纳税人减免额
	 */
	@Override
	public ResultVO queryZzsDkje12Month(String djxh) {
		return queryJe(select(new Object[] { djxh }));
	}

	/**
	 * 查询小微企业和重点群体两个政策的增值税减免额累计
	 */
	@Override
	public ResultVO queryOnly1ZzsLxdkje(String djxh) {
		return queryJe(select(new Object[] { djxh }));
	}

	/**
	 * Shared by both amount queries: it returns the first column of the first row, so the
	 * statement is expected to yield one aggregate value.
	 */
	private ResultVO queryJe(ResultVO resultVO) {
		if (!resultVO.isSuccess()) {
			LOG.error("查询增值税减免额失败，失败原因：" + resultVO.getMessage());
			return resultVO;
		}
		return ResultVO.setSuccess(((DataSet) resultVO.getData()).getDataRow(0).getFieldValueByIndex(0));
	}

	/**
	 * 更新申请情况的办理状态和操作状态
	 */
	@Override
	public ResultVO updateBlztAndCzzt(String sqxh, String blztDm, String czztDm) {
		// Values bind in this order: blztDm, czztDm, then sqxh as the key.
		return update(new Object[] { blztDm, czztDm, sqxh });
	}

	/**
	 * 保存推送信息
	 */
	@Override
	public ResultVO saveTsxx(String sqxh, String tsxx) {
		return update(new Object[] { tsxx, sqxh });
	}

}
