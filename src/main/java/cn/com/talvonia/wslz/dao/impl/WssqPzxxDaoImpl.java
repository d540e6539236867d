package cn.com.talvonia.wslz.dao.impl;

import cn.com.jdls.foundation.dao.DAOFactory;
import cn.com.jdls.foundation.dao.DAOParamGenerator;
import cn.com.jdls.foundation.dao.DAOResult;
import cn.com.jdls.foundation.dao.DataSet;
import cn.com.jdls.foundation.dao.IDAO;
import cn.com.jdls.foundation.util.StringUtil;
import cn.com.talvonia.wslz.commons.utils.DaoResultUtil;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.dao.ProjectBaseDAO;
import cn.com.talvonia.wslz.dao.IWssqPzxxDao;

import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.log4j.Logger;

public class WssqPzxxDaoImpl extends ProjectBaseDAO implements
		IWssqPzxxDao {
	
	private static final Logger LOG = Logger.getLogger(WssqPzxxDaoImpl.class);
	private IDAO dao = DAOFactory.getInstance().getDao();
	
	/* (non-Javadoc)
	 * @see cn.com.talvonia.wslz.dao.IWssqPzxxDao#queryWsPzxx(java.lang.String)
	 */
	@Override
	public ResultVO queryWsPzxx(String sqxh) {
		ResultVO resultVO = select(new Object[] { sqxh });
		if (!resultVO.isSuccess()) {
			LOG.error("查询文书申请凭证信息失败，失败原因：" + resultVO.getMessage());
			return resultVO;
		}
		DataSet dataSet = (DataSet) resultVO.getData();

		// An empty result returns success with an empty string, which saveBlxx treats as no record
		// and refuses to save.
		if (dataSet.isEmpty()) {
			LOG.error("查询文书申请凭证信息为空。");
			return ResultVO.setSuccess("");
		}
		// Only the sqsj column of the first row is returned, and saveBlxx parses that text as a
		// JSON object.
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
		// Any existing blxx key is replaced, and every other key of the stored JSON is kept.
		JSONObject jo = JSONObject.fromObject(pzxx);
		jo.put("blxx",blxx);
		String pzxxAndBlxx = jo.toString();
		DAOParamGenerator params = dao.getDAOParamGenerator();
		params.addFirstSqlParam(pzxxAndBlxx);
		// sqxh is bound twice after the JSON text, so the update statement takes it at two
		// placeholders.
		params.addFirstSqlParam(sqxh);
		params.addFirstSqlParam(sqxh);
		DAOResult daoResult = dao.update("WslzWssqPzxxUpdatePzxx", params.getDAOParam());
		if (!daoResult.isSuccess()) {
			LOG.error("保存补录信息失败，失败原因：" + daoResult.getError());
			return ResultVO.setFail(daoResult.getError());
		}
		return ResultVO.setSuccess(null);
	}

}
