/*
 * Provides three lookups that each call the inherited select with positional values. On success
 * each converts the returned DataSet into a list of row maps. queryYdfzchByZjhm and querySlr
 * replace a failure with a constant error code, while queryBlzt passes the underlying message
 * through.
 */
package cn.com.talvonia.wslz.dao.impl;

import cn.com.jdls.foundation.dao.DataSet;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.wslz.commons.constants.WslzErrorConstants;
import cn.com.talvonia.wslz.commons.utils.DaoResultUtil;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.dao.ProjectBaseDAO;
import cn.com.talvonia.wslz.dao.IYdfzchDao;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

@Interface("cn.com.talvonia.wslz.dao.IYdfzchDao")
public class YdfzchDaoImpl extends ProjectBaseDAO implements IYdfzchDao {
    private static final long serialVersionUID = 1L;
    private static final Logger LOG = Logger.getLogger(YdfzchDaoImpl.class);

    @Override
    public ResultVO queryYdfzchByZjhm(String nsrsbh) {
        // The single nsrsbh fills the statement's only placeholder.
        ResultVO resultVo = select(new Object[]{nsrsbh});
        if (!resultVo.isSuccess()) {
            LOG.error("查询异地非正常户信息失败，错误原因：" + resultVo.getMessage());
            return ResultVO.setFail(WslzErrorConstants.QUERY_YDFZCH_FAIL);
        }
        // Each map holds one row, so no match yields an empty list.
        List<Map<String, String>> szxxList = DaoResultUtil.buildQueryResult((DataSet) resultVo.getData());
        return ResultVO.setSuccess(szxxList);
    }

    @Override
    public ResultVO querySlr(String swjgDm) {
        ResultVO resultVo = select(new Object[]{swjgDm});
        if (!resultVo.isSuccess()) {
            LOG.error("获取当前税务机关受理人员出错，错误原因：" + resultVo.getMessage());
            return ResultVO.setFail(WslzErrorConstants.QUERY_SLR_FAIL);
        }
        List<Map<String, String>> slrList = DaoResultUtil.buildQueryResult((DataSet) resultVo.getData());
        return ResultVO.setSuccess(slrList);
    }

    @Override
    public ResultVO queryBlzt() {
        // An empty array means the statement takes no placeholders.
        ResultVO resultVo = select(new Object[]{});
        if (!resultVo.isSuccess()) {
            LOG.error("获取当前税务机关受理人员出错，错误原因：" + resultVo.getMessage());
            // Unlike the other two methods, the underlying failure message is passed to the
            // caller.
            return ResultVO.setFail(resultVo.getMessage());
        }
        List<Map<String, String>> blztList = DaoResultUtil.buildQueryResult((DataSet) resultVo.getData());
        return ResultVO.setSuccess(blztList);
    }
}
