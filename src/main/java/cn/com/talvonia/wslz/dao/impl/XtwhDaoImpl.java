/*
 * Maintains which staff codes are assigned to a swsxDm/swjgDm pair and looks up user records.
 * updateSwsxRyxx opens a transaction on "wscl_database", deletes each code listed in allrydms,
 * then batch-inserts the codes in rydms. It ends the transaction with the final success flag and
 * reloads RyfpConfigManager on every exit once the transaction has started. The three query
 * methods pass positional values to the inherited select, and queryCtaisCzryxx also converts the
 * DataSet into row maps.
 */
package cn.com.talvonia.wslz.dao.impl;

import cn.com.jdls.foundation.dao.DAOParamGenerator;
import cn.com.jdls.foundation.dao.DataSet;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.wslz.commons.utils.DaoResultUtil;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.dao.ProjectBaseDAO;
import cn.com.talvonia.wslz.commons.config.RyfpConfigManager;
import cn.com.talvonia.wslz.dao.IXtwhDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import org.apache.log4j.Logger;

/**
 * <p>Title: 系统维护DaoImpl</p>
 */
@Interface("cn.com.talvonia.wslz.dao.IXtwhDao")
public class XtwhDaoImpl extends ProjectBaseDAO implements IXtwhDao {

    private static final long serialVersionUID = 1L;
    private final static Logger LOG = Logger.getLogger(XtwhDaoImpl.class);

    /**
     * allrydms and rydms are JSON array texts of staff codes. The result starts as a failure, so
     * any exit before the end hands false to endTransaction.
     */
    @Override
    public ResultVO updateSwsxRyxx(String swjgDm, String swsxDm, String allrydms, String rydms) {
        ResultVO resultVO = new ResultVO();
        resultVO.setSuccess(false);
        //开启事务
        try {
            dao.beginTransaction("wscl_database");
        } catch (Exception e) {
            LOG.error("保存税务事项人员信息，开启事务发生错误。", e);
            resultVO.setMessage("保存税务事项人员信息开启事务发生错误");
            return resultVO;
        }
        try {
            /**删除已选人员**/
            if (allrydms == null) {
                // A null allrydms returns success before rydms is looked at, so nothing is
                // inserted and the transaction ends with success.
                resultVO.setSuccess(true);
                return resultVO;
            }
            // Malformed JSON throws here, and the catch below turns it into a failure that reaches
            // endTransaction as false.
            JSONArray allrydmsArray = JSONArray.fromObject(allrydms);
            if (allrydmsArray != null) {
                for (int i = 0; i < allrydmsArray.size(); i++) {
                    // Each deletion replaces resultVO, and the first failed deletion stops the
                    // loop while its success flag stays false.
                    resultVO = wslzDeleteSwsxRyxx(swsxDm, swjgDm, (String)allrydmsArray.get(i));
                    if (!resultVO.isSuccess()) {
                        LOG.error("删除税务事项人员信息失败，失败原因：" + resultVO.getMessage());
                        resultVO.setMessage("删除税务事项人员信息失败");
                        return resultVO;
                    }
                }
            }
            // A null rydms or "[]" skips the insert, so the call only removes assignments.
            if (rydms != null) {
                JSONArray rydmsArray = JSONArray.fromObject(rydms);
                if (!rydmsArray.isEmpty()) {
                    resultVO = wslzUpdateSwsxRyxx(rydmsArray, swsxDm, swjgDm);
                    if (!resultVO.isSuccess()) {
                        LOG.error("更新税务事项人员信息失败，错误原因：" + resultVO.getMessage());
                        resultVO.setMessage("更新税务事项人员信息失败");
                        return resultVO;
                    }
                }
            }
            resultVO.setSuccess(true);
        } catch (Exception e) {
            LOG.error("保存税务事项人员信息发生错误。", e);
            resultVO.setSuccess(false);
            resultVO.setMessage("保存税务事项人员信息发生错误");
            // This return still runs the finally block, so the transaction is ended and the config
            // reloaded.
            return resultVO;
        } finally {
            // Runs on every exit after beginTransaction succeeded, including the early returns
            // inside the try.
            try {
                // The success flag passed here decides how the transaction ends.
                dao.endTransaction("wscl_database", resultVO.isSuccess());
            } catch (Exception e) {
                LOG.error("保存税务事项人员信息发生，关闭事务发生错误。", e);
                // Only the message changes here, so a result already marked successful stays
                // successful even if ending the transaction fails.
                resultVO.setMessage("关闭事务发生错误");
            }
         // 重新加载人员分配
            RyfpConfigManager.load();
        }
        return resultVO;
    }
    
    /**
     * 删除已选人员，
     *
     * @param swsxDm
     * @param swjgDm
     * @param allrydm
     */
    private ResultVO wslzDeleteSwsxRyxx(String swsxDm, String swjgDm, String allrydm) {
        // Values bind in this order: swsxDm, swjgDm, then the single staff code to remove.
        return delete(new Object[] { swsxDm, swjgDm, allrydm });
    }

    /**
     * 增加勾选人员
     *
     * @param rydmsArray
     * @param swsxDm
     * @param swjgDm
     * @return
     */
    private ResultVO wslzUpdateSwsxRyxx(JSONArray rydmsArray, String swsxDm, String swjgDm) {
        ResultVO resultVO;
        // A separate generator is used, where each added list is one row for the batch insert.
        DAOParamGenerator daoParams = new DAOParamGenerator();
        List list = null;
        for (int i = 0; i < rydmsArray.size(); i++) {
            list = new ArrayList();
            list.add(swsxDm);
            list.add(swjgDm);
            Date now = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String timeStr = dateFormat.format(now);
            // xh is the 14-digit timestamp followed by the loop index, so index 3 yields 15
            // characters and index 12 yields 16, and values stay distinct within one call.
            String xh = timeStr + i;
            list.add(xh);
            list.add(rydmsArray.get(i));
            daoParams.addFirstSqlParam(list);
        }
        // The whole batch goes to insert as a single argument rather than one call per row.
        resultVO = this.insert(new Object[] { daoParams.getDAOParam() });
        return resultVO;
    }

	@Override
	public ResultVO queryUsersByCzrydm(String czrydm) {
		// On success the ResultVO is returned unchanged, with its DataSet as data.
		ResultVO resultVO = select(new Object[]{czrydm});
		if(resultVO.isSuccess()) {
			return resultVO;
		} else {
			LOG.error("根据用户ID查询用户信息出错。"+resultVO.getMessage());
			return ResultVO.setFail("根据用户ID查询用户信息出错。");
		}
	}

	@Override
	public ResultVO querySwsxBlRyDm(String swsxDm,String swjgDm) {
		ResultVO resultVO = select(new Object[]{swsxDm,swjgDm});
		if(resultVO.isSuccess()) {
			return resultVO;
		} else {
			LOG.error("根据用户ID查询用户信息出错。"+resultVO.getMessage());
			return ResultVO.setFail("根据用户ID查询用户信息出错。");
		}
	}

	@Override
	public ResultVO queryCtaisCzryxx(String swjgDm) {
		ResultVO resultVO = select(new Object[]{swjgDm});
		if (!resultVO.isSuccess()) {
			LOG.error("根据用户ID从核心征管查询用户信息出错。" + resultVO.getMessage());
			return ResultVO.setFail("根据用户ID从核心征管查询用户信息出错。");
		}
		DataSet dataSet = (DataSet) resultVO.getData();
		// A null DataSet gives success with "", while an empty but non-null set becomes an empty
		// list.
		if(null == dataSet) {
			// 返回空成功 无数据情况
			return ResultVO.setSuccess("");
		}
		List<Map<String, String>> resultList = DaoResultUtil.buildQueryResult(dataSet);
		return ResultVO.setSuccess(resultList);
	}
}
