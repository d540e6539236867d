/*
 * Implements the to-do page's auxiliary-information queries on the inherited ProjectBaseDAO
 * select, with each method passing its one argument in a one-element array. Every method follows
 * the same path: run select, stop on failure, cast the result data to a DataSet, flatten it with
 * DaoResultUtil.buildQueryResult into a list of string maps, and return that list in a success
 * ResultVO together with the list size as text. The methods differ only in how they report
 * failure, so callers cannot rely on one failure message format.
 */
package cn.com.talvonia.wslz.dao.impl;

import cn.com.jdls.foundation.dao.DataSet;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.wslz.commons.constants.WslzErrorConstants;
import cn.com.talvonia.wslz.commons.utils.DaoResultUtil;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.dao.ProjectBaseDAO;
import cn.com.talvonia.wslz.dao.IDbsxFzxxDao;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The implemented interface is named here as a plain string, which an interface rename will not
 * update.
 */
@Interface("cn.com.talvonia.wslz.dao.IDbsxFzxxDao")
public class DbsxFzxxDaoImpl extends ProjectBaseDAO implements IDbsxFzxxDao {

    private static final long serialVersionUID = 326319343811157528L;
    private static final Logger LOG = Logger.getLogger(DbsxFzxxDaoImpl.class);

    /**
     * 查询待办事项页面-辅助信息查询-变更登记类
     *
     * @param nsrsbh
     * @return
     */
    @Override
    public ResultVO queryDbsxFzxxBgdj(String nsrsbh) {
        ResultVO resultVO = select(new Object[]{nsrsbh});
        // Unlike the other queries in this class, a failure returns the select result itself, so
        // the caller sees the original error message rather than the shared constant.
        if (!resultVO.isSuccess()) {
            LOG.error("查询-待办事项页面-辅助信息查询-变更登记类，错误原因：" + resultVO.getMessage());
            return resultVO;
        }
        DataSet dataSet = (DataSet) resultVO.getData();
        List<Map<String, String>> szxxList = DaoResultUtil.buildQueryResult(dataSet);
        // The count is the list size as text, so a list of 3 maps gives "3".
        return ResultVO.setSuccess(szxxList, szxxList.size() + "");
    }

    /**
     * 查询-待办事项页面-辅助信息查询-财务会计制度备案
     *
     * @param nsrsbh
     * @return
     */
    @Override
    public ResultVO queryFzxxCwkjzdba(String nsrsbh) {
        ResultVO resultVO = select(new Object[]{nsrsbh});
        if (!resultVO.isSuccess()) {
            LOG.error("查询-待办事项页面-辅助信息查询-财务会计制度备案，错误原因：" + resultVO.getMessage());
            // The detailed select message goes only to the log; the caller receives the shared
            // COMMON_QUERY_FAIL constant.
            return ResultVO.setFail(WslzErrorConstants.COMMON_QUERY_FAIL);
        }
        DataSet dataSet = (DataSet) resultVO.getData();
        List<Map<String, String>> szxxList = DaoResultUtil.buildQueryResult(dataSet);
        return ResultVO.setSuccess(szxxList, szxxList.size() + "");
    }

    /***
     * 查询待办事项-辅助信息-税务登记信息（三个fzxx页面使用到）<br>
     *
     * @param nsrsbh 纳税人识别号<br>
     */
    @Override
    public ResultVO queryDbsxFzxxSwdjxx(String nsrsbh) {
        ResultVO resultVO = select(new Object[]{nsrsbh});
        if (!resultVO.isSuccess()) {
            LOG.error("查询-待办事项-辅助信息-税务登记信息（三个fzxx页面使用到），错误原因：" + resultVO.getMessage());
            return ResultVO.setFail(WslzErrorConstants.COMMON_QUERY_FAIL);
        }
        DataSet dataSet = (DataSet) resultVO.getData();
        List<Map<String, String>> szxxList = DaoResultUtil.buildQueryResult(dataSet);
        return ResultVO.setSuccess(szxxList, szxxList.size() + "");
    }

    /***
     * 查询待办事项-辅助信息-税务登记信息--查询身份证<br>
     *
     * @param nsrsbh 纳税人识别号<br>
     */
    @Override
    public ResultVO queryDbsxFzxxCxsfz(String nsrsbh) {
        ResultVO resultVO = select(new Object[]{nsrsbh});
        if (!resultVO.isSuccess()) {
            LOG.error("查询-待办事项-辅助信息-税务登记信息--查询身份证，错误原因：" + resultVO.getMessage());
            return ResultVO.setFail(WslzErrorConstants.COMMON_QUERY_FAIL);
        }
        DataSet dataSet = (DataSet) resultVO.getData();
        List<Map<String, String>> szxxList = DaoResultUtil.buildQueryResult(dataSet);
        return ResultVO.setSuccess(szxxList, szxxList.size() + "");
    }
    /**
     * 获取税种登记信息
     * @param nsrdzdah
     * @return
     */
    @Override
    public ResultVO querySzdjxx(String nsrdzdah) {
        // The key here is nsrdzdah rather than nsrsbh, though the failure handling matches the
        // methods above.
        ResultVO resultVO = select(new Object[]{nsrdzdah});
        if (!resultVO.isSuccess()) {
            LOG.error("获取税种登记信息失败，错误原因：" + resultVO.getMessage());
            return ResultVO.setFail(WslzErrorConstants.COMMON_QUERY_FAIL);
        }
        DataSet dataSet = (DataSet) resultVO.getData();
        List<Map<String, String>> szxxList = DaoResultUtil.buildQueryResult(dataSet);
        return ResultVO.setSuccess(szxxList, szxxList.size() + "");
    }

    /**
     * 查询待办事项设立登记辅助信息
     *
     * @param nsrsbh
     * @return
     */
    @Override
    public ResultVO queryDbsxFzxxSldj(String nsrsbh) {
        ResultVO resultVO = select(new Object[]{nsrsbh});
        // This path writes no log and replaces the select error with fixed text, so the cause
        // reaches neither the log nor the caller.
        if (!resultVO.isSuccess()) {
            return ResultVO.setFail("查询待办事项设立登记辅助信息失败");
        }
        DataSet dataSet = (DataSet) resultVO.getData();
        List<Map<String, String>> szxxList = DaoResultUtil.buildQueryResult(dataSet);
        return ResultVO.setSuccess(szxxList, szxxList.size() + "");
    }

    /**
     * 查询待办事项设立登记辅助信息
     *
     * @param nsrsbh
     * @return
     */
    @Override
    public ResultVO queryDbsxFzxxSldj02(String nsrsbh) {
        // The body matches queryDbsxFzxxSldj, failure text included, so a failed ResultVO alone
        // does not show which of the two ran.
        ResultVO resultVO = select(new Object[]{nsrsbh});
        if (!resultVO.isSuccess()) {
            return ResultVO.setFail("查询待办事项设立登记辅助信息失败");
        }
        DataSet dataSet = (DataSet) resultVO.getData();
        List<Map<String, String>> szxxList = DaoResultUtil.buildQueryResult(dataSet);
        return ResultVO.setSuccess(szxxList, szxxList.size() + "");
    }



}
