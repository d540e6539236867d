/*
 * Fetches the rows for one nsrsbh with a single select and returns them as a list of string maps.
 */
package cn.com.talvonia.wslz.dao.impl;

import cn.com.jdls.foundation.dao.DataSet;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.wslz.commons.constants.WslzErrorConstants;
import cn.com.talvonia.wslz.commons.utils.DaoResultUtil;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.dao.ProjectBaseDAO;
import cn.com.talvonia.wslz.dao.INsrSzDjxxDao;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

@Interface("cn.com.talvonia.wslz.dao.INsrSzDjxxDao")
public class NsrSzDjxxDaoImpl extends ProjectBaseDAO implements INsrSzDjxxDao {

	private static final long serialVersionUID = 1L;

	private static final Logger LOG = Logger.getLogger(NsrSzDjxxDaoImpl.class);

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ResultVO querySzDjxxByNsrsbh(String nsrsbh) {
		ResultVO resultVO = this.select(new Object[] { nsrsbh });
		if (!resultVO.isSuccess()) {
			LOG.error("查询纳税人税种登记信息失败，错误原因：" + resultVO.getMessage());
			// A DAO failure is replaced with QUERY_NSR_SZXX_FAIL, so the underlying message
			// reaches only the log, unlike the pass-through in GzlLzrwDaoImpl's queries.
			return ResultVO.setFail(WslzErrorConstants.QUERY_NSR_SZXX_FAIL);
		}
		DataSet dataSet = (DataSet) resultVO.getData();
		// The whole DataSet is mapped with no emptiness check, so an nsrsbh with no rows still
		// yields success.
		List<Map<String, String>> szxxList = DaoResultUtil.buildQueryResult(dataSet);
		return ResultVO.setSuccess(szxxList);
	}

}
