/*
 * Reads and writes workflow process-instance and task records through the select, update and
 * insert calls inherited from ProjectBaseDAO, each given a positional Object array of parameters.
 * Single-statement methods log a failed ResultVO and hand it back unchanged. The save methods
 * group several statements inside one "wscl_database" transaction. saveSlRwxx, saveSpRwxx,
 * saveSwsxBlyj and saveSwsxBlzt each begin that transaction, then call the single-statement
 * methods or the private saveLcsl and saveRwxx inserts in a fixed order. Each stops at the first
 * failure and ends the transaction with a flag that is true only when every step succeeded.
 * Queries map the first row, or for querySqsxAllSpxx the whole DataSet, through DaoResultUtil.
 */
package cn.com.talvonia.wslz.dao.impl;

import cn.com.jdls.foundation.dao.DAOParamGenerator;
import cn.com.jdls.foundation.dao.DataSet;
import cn.com.jdls.foundation.util.StringUtil;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.vo.SwsxTzsVo;
import cn.com.talvonia.platform.wssq.dao.ProjectBaseDAO;
import cn.com.talvonia.wslz.commons.constants.WslzCommonConstants;
import cn.com.talvonia.wslz.commons.constants.WslzErrorConstants;
import cn.com.talvonia.wslz.commons.constants.WslzMsgConstants;
import cn.com.talvonia.wslz.commons.constants.WslzRwztConstants;
import cn.com.talvonia.wslz.commons.utils.DaoResultUtil;
import cn.com.talvonia.wslz.commons.vo.GzlLcslVo;
import cn.com.talvonia.wslz.commons.vo.GzlRwxxVo;
import cn.com.talvonia.wslz.dao.IGzlLzrwDao;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Relies on select, update, insert and the dao handle inherited through ProjectBaseDAO; none of
 * them is declared in this class.
 */
@Interface("cn.com.talvonia.wslz.dao.IGzlLzrwDao")
public class GzlLzrwDaoImpl extends ProjectBaseDAO implements IGzlLzrwDao {

    private static final long serialVersionUID = 1L;

    private static final Logger LOG = Logger.getLogger(GzlLzrwDaoImpl.class);

    @Override
    public ResultVO queryLzRwxx(String lcslId, String rwlxDm) {
        ResultVO resultVO = this.select(new Object[] { lcslId, rwlxDm });
        if (!resultVO.isSuccess()) {
            LOG.error("查询流转任务信息失败，错误原因：" + resultVO.getMessage());
            return resultVO;
        }
        DataSet dataSet = (DataSet) resultVO.getData();
        GzlRwxxVo rwxxVo = null;
        // When hasNext reports no row, the result is still a success, with null data, so callers
        // must check the payload; only the first row is mapped even if more come back.
        if (dataSet.hasNext()) {
            rwxxVo = (GzlRwxxVo) DaoResultUtil.buildQueryResult(
                    dataSet.getDataRow(0), GzlRwxxVo.class);
        }
        return ResultVO.setSuccess(rwxxVo);
    }

    @Override
    public ResultVO saveSwsxBlyj(String rwbh, String blyjDm, String blyjsm,
            String userId) {
        // Stays false unless the final status update succeeds, so every early return and every
        // exception leaves the finally block ending the transaction with false.
        boolean isSuccess = false;
        try {
            // If the transaction cannot start, nothing has been written, so the method returns
            // before reaching the try whose finally block would end it.
            dao.beginTransaction("wscl_database");
        } catch (Exception e) {
            LOG.error("保存税务事项办理意见，开启事务发生错误。", e);
            return ResultVO.setFail(WslzErrorConstants.SWSX_BLJG_SAVE_FAIL);
        }
        try {
            ResultVO resultVO = this.update(new Object[] { rwbh, blyjDm,
                    blyjsm, userId });
            if (!resultVO.isSuccess()) {
                LOG.error("保存税务事项办理意见发生DAO错误，错误原因：" + resultVO.getMessage());
                return resultVO;
            }
            // After the opinion update, task rwbh is marked with status SWSX_RWZT_YBL in the same
            // transaction, and that update's ResultVO becomes the method's result.
            ResultVO rwztResultVo = updateLzrwxxRwztAndBlsj(rwbh, WslzRwztConstants.SWSX_RWZT_YBL, userId);
            isSuccess = rwztResultVo.isSuccess();
            return rwztResultVo;
        } catch (Exception e) {
            isSuccess = false;
            LOG.error("保存税务事项办理意见发生错误。", e);
            return ResultVO.setFail(WslzErrorConstants.SAVE_RWXX_FAIL);
        } finally {
            try {
                dao.endTransaction("wscl_database", isSuccess);
            } catch (Exception e) {
                LOG.error("保存税务事项办理意见，开启事务发生错误。", e);
            }
        }
    }

    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public ResultVO queryBzzlScSlry(String sllsh) {
        ResultVO resultVO = this.select(new Object[] { sllsh });
        if (!resultVO.isSuccess()) {
            LOG.error("获取补正资料上次受理人员失败，错误原因：" + resultVO.getMessage());
            return resultVO;
        }
        DataSet dataSet = (DataSet) resultVO.getData();
        // Unlike queryLzRwxx, an empty result here is reported as a failure carrying
        // QUERY_BZZL_SLRY_FAIL.
        if (dataSet.isEmpty()) {
            return ResultVO.setFail(WslzErrorConstants.QUERY_BZZL_SLRY_FAIL);
        }
        return ResultVO.setSuccess(DaoResultUtil.buildQueryResult(dataSet
                .getDataRow(0)));
    }

    @Override
    public String getWslzXh() {
        ResultVO resultVO = this.select(new Object[0]);
        if (!resultVO.isSuccess()) {
            LOG.error("获取文书流转序号发生DAO错误，错误原因：" + resultVO.getMessage());
            return null;
        }
        DataSet dataSet = (DataSet) resultVO.getData();
        // Returns the first column of the first row; a DAO failure yields null instead of a
        // ResultVO, so callers must null-check.
        return dataSet.getDataRow(0).getFieldValueByIndex(0);
    }

    @Override
    public ResultVO saveSlRwxx(List rwxxList, GzlLcslVo lcslVo) {
        boolean isSuccess = false;
        try {
            dao.beginTransaction("wscl_database");
        } catch (Exception e) {
            LOG.error("保存流转任务信息，开启事务发生错误。", e);
            return ResultVO.setFail(WslzErrorConstants.SAVE_RWXX_FAIL);
        }
        try {
            // The instance row is inserted before any task rows; if that insert fails, no task
            // insert is tried.
            isSuccess = saveLcsl(lcslVo);
            if (!isSuccess) {
                return ResultVO.setFail(WslzErrorConstants.SAVE_RWXX_FAIL);
            }
            // Tasks are inserted in list order and the loop stops at the first failed insert.
            // Example: with an empty rwxxList the loop is skipped, isSuccess keeps true from
            // saveLcsl, and the method returns success with empty data.
            for (int i = 0; i < rwxxList.size(); i++) {
                // Every element must be a GzlRwxxVo; any other type throws ClassCastException,
                // which the catch below turns into SAVE_RWXX_FAIL.
                GzlRwxxVo rwxxVo = (GzlRwxxVo) rwxxList.get(i);
                isSuccess = saveRwxx(rwxxVo);
                if (!isSuccess) {
                    break;
                }
            }
            if (!isSuccess) {
                return ResultVO.setFail(WslzErrorConstants.SAVE_RWXX_FAIL);
            }
            return ResultVO.setSuccess("");
        } catch (Exception e) {
            isSuccess = false;
            LOG.error("保存流转任务信息，开启事务发生错误。", e);
            return ResultVO.setFail(WslzErrorConstants.SAVE_RWXX_FAIL);
        } finally {
            try {
                dao.endTransaction("wscl_database", isSuccess);
            } catch (Exception e) {
                LOG.error("保存流转任务信息，开启事务发生错误。", e);
            }

        }
    }

    @Override
    public ResultVO saveSpRwxx(List rwxxList, String lcslId, String rwbh,
            String userId) {
        boolean isSuccess = false;
        try {
            // Steps run in order: the instance status is set to "03", the current task rwbh is
            // marked SWSX_RWZT_YBL, then the new tasks are inserted; any failed step returns
            // SAVE_RWXX_FAIL.
            dao.beginTransaction("wscl_database");
            // 修改流程实例办理状态
            isSuccess = updateLcslBlzt(lcslId, "03").isSuccess();
            if (!isSuccess) {
                return ResultVO.setFail(WslzErrorConstants.SAVE_RWXX_FAIL);
            }
            // 修改办理任务状态和办理时间
            isSuccess = updateLzrwxxRwztAndBlsj(rwbh, WslzRwztConstants.SWSX_RWZT_YBL, userId).isSuccess();
            if (!isSuccess) {
                return ResultVO.setFail(WslzErrorConstants.SAVE_RWXX_FAIL);
            }
            for (int i = 0; i < rwxxList.size(); i++) {
                GzlRwxxVo rwxxVo = (GzlRwxxVo) rwxxList.get(i);
                isSuccess = saveRwxx(rwxxVo);
                if (!isSuccess) {
                    break;
                }
            }
            if (!isSuccess) {
                return ResultVO.setFail(WslzErrorConstants.SAVE_RWXX_FAIL);
            }
            // On full success the transaction is ended here with true, and the finally block skips
            // its own end call because isSuccess is still true.
            dao.endTransaction("wscl_database", isSuccess);
            return ResultVO.setSuccess("");
        } catch (Exception e) {
            isSuccess = false;
            LOG.error("保存流转任务信息，开启事务发生错误。", e);
            return ResultVO.setFail(WslzErrorConstants.SAVE_RWXX_FAIL);
        } finally {
            // A failed step ends the transaction here with false.
            if (!isSuccess) {
                dao.endTransaction("wscl_database", false);
            }
        }
    }

    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public ResultVO queryLcslVo(String lcslId) {
        ResultVO resultVO = this.select(new Object[] { lcslId });
        if (!resultVO.isSuccess()) {
            LOG.error("查询流程实例失败，错误原因：" + resultVO.getMessage());
            return resultVO;
        }
        DataSet dataSet = (DataSet) resultVO.getData();
        GzlLcslVo lcslVo = null;
        // As in queryLzRwxx, no row gives a success with null data.
        if (dataSet.hasNext()) {
            lcslVo = (GzlLcslVo) DaoResultUtil.buildQueryResult(dataSet.getDataRow(0),
                    GzlLcslVo.class);
        }
        return ResultVO.setSuccess(lcslVo);
    }

    @Override
    public ResultVO updateLcslBlzt(String lcslId, String blztDm) {
        // The array order is blztDm then lcslId: the new status first and the key last.
        ResultVO resultVO = this.update(new Object[] { blztDm, lcslId });
        if (!resultVO.isSuccess()) {
            LOG.error("更新流程实例办理状态失败，错误原因：" + resultVO.getMessage());
        }
        return resultVO;
    }

    @Override
    public ResultVO updateLcslBlztAndBjsj(String lcslId, String blztDm) {
        // Uses the same parameter array and logging as updateLcslBlzt.
        ResultVO resultVO = this.update(new Object[] { blztDm, lcslId });
        if (!resultVO.isSuccess()) {
            LOG.error("更新流程实例办理状态失败，错误原因：" + resultVO.getMessage());
        }
        return resultVO;
    }

    @Override
    public ResultVO updateLzrwxxRwztAndBlsj(String rwbh, String rwztDm,
            String userId) {
        // The order is rwztDm, userId, rwbh; the task number is the last parameter.
        ResultVO resultVO = this.update(new Object[] { rwztDm, userId, rwbh });
        if (!resultVO.isSuccess()) {
            LOG.error("更新受理任务状态DAO错误，错误原因：" + resultVO.getMessage());
        }
        return resultVO;
    }

    /**
     * Inserts one task row from eight VO fields in a fixed order and reduces the ResultVO to a
     * boolean, so the DAO message is only logged, never returned.
     */
    private boolean saveRwxx(GzlRwxxVo rwxxVo) {
        ResultVO resultVO = this.insert(new Object[] { rwxxVo.getRwbh(),
                rwxxVo.getLcslid(), rwxxVo.getBlryDm(), rwxxVo.getSwjgDm(),
                rwxxVo.getRwlxDm(), rwxxVo.getBlqx(), rwxxVo.getBlsj(),
                rwxxVo.getRwztDm() });
        if (!resultVO.isSuccess()) {
            LOG.error("保存流转任务信息发生DAO错误，错误原因：" + resultVO.getMessage());
        }
        return resultVO.isSuccess();
    }

    private boolean saveLcsl(GzlLcslVo lcslVo) {
        // Inserts the process instance from ten VO fields; like saveRwxx, it returns only success
        // or failure.
        ResultVO resultVO = this.insert(new Object[] { lcslVo.getLcslid(),
                lcslVo.getSqxh(), lcslVo.getSwsxDm(), lcslVo.getDjxh(),
                lcslVo.getSqr(), lcslVo.getCjsj(), lcslVo.getBjsj(),
                lcslVo.getBlztDm(), lcslVo.getSllsh(), lcslVo.getSxshfsDm() });

        if (!resultVO.isSuccess()) {
            LOG.error("保存工作流流程实例发生DAO错误，错误原因：" + resultVO.getMessage());
        }
        return resultVO.isSuccess();
    }

    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public ResultVO queryDbrwJbxx(String lcslId, String rwlxDm) {
        // Here rwlxDm comes before lcslId, the reverse of queryLzRwxx, so the parameter order is
        // specific to each method and must not be copied between them.
        ResultVO resultVO = this.select(new Object[] { rwlxDm, lcslId });
        if (!resultVO.isSuccess()) {
            LOG.error("获取待办任务基本信息失败，错误原因：" + resultVO.getMessage());
            return resultVO;
        }
        DataSet dataSet = (DataSet) resultVO.getData();
        // An empty result becomes a failure carrying WSSQ_NOT_EXIST rather than a success with no
        // data.
        if (dataSet.isEmpty()) {
            return ResultVO.setFail(WslzMsgConstants.WSSQ_NOT_EXIST);
        }
        return ResultVO.setSuccess(DaoResultUtil.buildQueryResult(dataSet.getDataRow(0)));
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public ResultVO querySqsxSlxx(String lcslId) {
        ResultVO resultVO = this.select(new Object[] { lcslId });
        if (!resultVO.isSuccess()) {
            LOG.error("获取待办任务受理信息失败，错误原因：" + resultVO.getMessage());
            return resultVO;
        }
        DataSet dataSet = (DataSet) resultVO.getData();
        if (dataSet.isEmpty()) {
            return ResultVO.setFail(WslzMsgConstants.WSSQ_NOT_EXIST);
        }
        return ResultVO.setSuccess(DaoResultUtil.buildQueryResult(dataSet.getDataRow(0)));
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public ResultVO querySqsxAllSpxx(String lcslId) {
        ResultVO resultVO = this.select(new Object[] { lcslId });
        if (!resultVO.isSuccess()) {
            LOG.error("获取任务审批信息失败，错误原因：" + resultVO.getMessage());
            return resultVO;
        }
        DataSet dataSet = (DataSet) resultVO.getData();
        // Maps the whole DataSet rather than its first row and has no emptiness check, so zero
        // rows still return success.
        return ResultVO.setSuccess(DaoResultUtil.buildQueryResult(dataSet));
    }

    @Override
    public ResultVO saveSwsxZsyj(String lcslId, String blyjDm, String blyjSm,
            String userId) {
        // The opinion is keyed by lcslId, whereas saveSwsxBlyj updates by task number rwbh.
        ResultVO resultVO = this.insert(new Object[] { lcslId, blyjDm,
                blyjSm, userId });
        if (!resultVO.isSuccess()) {
            LOG.error("获取任务审批信息失败，错误原因：" + resultVO.getMessage());
        }
        return resultVO;
    }

    @Override
    public ResultVO saveSwsxBlzt(String lcslId, String rwbh, String blztDm,
            String rwztDm, SwsxTzsVo swsxtzsVo, String blyjDm, String blyjSm,
            String userId, String shfsDm) {
        // Each step assigns isSuccess before its check, so the finally block ends the transaction
        // with the last step's outcome; a skipped optional step keeps the previous true.
        boolean isSuccess = false;
        try {
            dao.beginTransaction("wscl_database");
        } catch (Exception e) {
            LOG.error("保存文书申请办理结果，开启事务发生错误。", e);
            return ResultVO.setFail(WslzErrorConstants.SWSX_BLJG_SAVE_FAIL);
        }
        try {
            ResultVO resultVo = updateLcslBlztAndBjsj(lcslId, blztDm);
            isSuccess = resultVo.isSuccess();
            if (!isSuccess) {
                return ResultVO.setFail(WslzErrorConstants.SWSX_BLJG_SAVE_FAIL);
            }

            resultVo = updateLzrwxxRwztAndBlsj(rwbh, rwztDm, userId);
            isSuccess = resultVo.isSuccess();
            if (!isSuccess) {
                return ResultVO.setFail(WslzErrorConstants.SWSX_BLJG_SAVE_FAIL);
            }
            // The opinion insert runs only when StringUtil.isNullString does not flag blyjDm, so a
            // missing opinion code skips the insert without failing.
            if (!StringUtil.isNullString(blyjDm)) {
                resultVo = saveSwsxZsyj(lcslId, blyjDm, blyjSm, userId);
                isSuccess = resultVo.isSuccess();
                if (!isSuccess) {
                    return ResultVO.setFail(WslzErrorConstants.SWSX_BLJG_SAVE_FAIL);
                }
            }
            // The notice is written only when swsxtzsVo is present, shfsDm differs from
            // SWSX_SHFS_MSLMSH, and blztDm is none of "08", "07", "20" or "21". Example: blztDm
            // "07" with a notice VO present skips the insert and the method still succeeds.
            if (swsxtzsVo != null
                    && !WslzCommonConstants.SWSX_SHFS_MSLMSH.equals(shfsDm)
                    && !"08".equals(blztDm)
                    && !"07".equals(blztDm)
                    && !"20".equals(blztDm)
                    && !"21".equals(blztDm)) {
                resultVo = saveSwsxtzs(swsxtzsVo);
                isSuccess = resultVo.isSuccess();
                if (!isSuccess) {
                    return ResultVO.setFail(WslzErrorConstants.SWSX_BLJG_SAVE_FAIL);
                }
            }
            return ResultVO.setSuccess(WslzMsgConstants.SWSX_SXBL_SUCCESS, "");
        } catch (Exception e) {
            LOG.error("保存文书申请办理结果发生错误。", e);
            isSuccess = false;
            // Exceptions report SAVE_RWXX_FAIL, while the failed steps above report
            // SWSX_BLJG_SAVE_FAIL.
            return ResultVO.setFail(WslzErrorConstants.SAVE_RWXX_FAIL);
        } finally {
            try {
                dao.endTransaction("wscl_database", isSuccess);
            } catch (Exception e) {
                LOG.error("保存文书申请办理结果，开启事务发生错误。", e);
            }
        }
    }

    @Override
    public ResultVO saveSwsxtzs(SwsxTzsVo swsxtzsVo) {
        // Unlike the other inserts, the six notice fields are added one by one through
        // addFirstSqlParam and the generator itself is passed as the single insert parameter;
        // saveSwsxBlzt calls this only with a non-null VO.
        DAOParamGenerator params = dao.getDAOParamGenerator();
        params.addFirstSqlParam(swsxtzsVo.getSqxh());
        params.addFirstSqlParam(swsxtzsVo.getSwjgDm());
        params.addFirstSqlParam(swsxtzsVo.getJg());
        params.addFirstSqlParam(swsxtzsVo.getZg());
        params.addFirstSqlParam(swsxtzsVo.getFlyj());
        params.addFirstSqlParam(swsxtzsVo.getSwsxtzsNr());
        ResultVO resultVO = this.insert(new Object[] { params });
        if (!resultVO.isSuccess()) {
            LOG.error("保存税务事项通知书失败，错误原因：" + resultVO.getMessage());
        }
        return resultVO;
    }

}
