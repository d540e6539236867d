/*
 * Stand-in for the online service hall's ordinary-invoice service: the invoice kinds approved
 * for a taxpayer (by djxh), from FP_PZHD.
 */
package cn.com.talvonia.wsbsfwt.wscl.bussiness.fp.ptfply;

import cn.com.jdls.foundation.dao.DAOFactory;
import cn.com.jdls.foundation.dao.DAOParamGenerator;
import cn.com.jdls.foundation.dao.DAOResult;
import cn.com.jdls.foundation.dao.IDAO;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.vo.QueryVO;

@Interface("cn.com.talvonia.wsbsfwt.wscl.bussiness.fp.ptfply.IPtfpBaseBusiness")
public class PtfpBaseBusinessImpl implements IPtfpBaseBusiness {

    @Override
    public ResultVO queryNsrPzxx(QueryVO queryVO) {
        IDAO dao = DAOFactory.getInstance().getDao();
        DAOParamGenerator params = dao.getDAOParamGenerator();
        params.addFirstSqlParam(queryVO.getDjxh());
        DAOResult result = dao.select("PtfpBaseBusinessImpl.queryNsrPzxx", params.getDAOParam());
        if (!result.isSuccess()) {
            return ResultVO.setFail(result.getError());
        }
        return ResultVO.setSuccess(result.toDataSet(0));
    }
}
