/*
 * Stand-in for the core tax system's invoice service: the purchasers approved for a taxpayer
 * (FP_PZHD_GPR), and the issuance of invoices, recorded line by line in FP_FPLY, where a range
 * is issued once. A request with no lines, or one the table refuses, answers a failure.
 */
package cn.com.talvonia.platform.wssq.outservice.sjgt3;

import cn.com.jdls.foundation.architectures.aop.ResultVo;
import cn.com.jdls.foundation.dao.DAOFactory;
import cn.com.jdls.foundation.dao.DAOParam;
import cn.com.jdls.foundation.dao.DAOResult;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.platform.wssq.commons.vo.fp.fplygl.request.FPLyMxJcVO;
import cn.com.talvonia.platform.wssq.commons.vo.fp.fplygl.request.FPLyVO;
import cn.com.talvonia.platform.wssq.commons.vo.fp.fplygl.request.HXZGFP00051Request;
import cn.com.talvonia.platform.wssq.commons.vo.fp.gpr.request.HXZGFP00272Request;
import cn.com.talvonia.platform.wssq.commons.vo.fp.gpr.response.FPPzhdgprxxVO;
import cn.com.talvonia.platform.wssq.commons.vo.fp.gpr.response.HXZGFP00272Response;

import java.util.Arrays;
import java.util.List;

import net.sf.json.JSONArray;

@Interface("cn.com.talvonia.platform.wssq.outservice.sjgt3.IFpService")
public class FpServiceImpl implements IFpService {

    @Override
    public ResultVo sendGprByDjxhRequestXml(HXZGFP00272Request request, String serviceId, Class<?> responseType,
            String djxh) {
        DAOParam param = new DAOParam();
        param.getParams().add(request.getDjxh());
        DAOResult rows = DAOFactory.getInstance().getDao().select("FpServiceImpl.sendGprByDjxhRequestXml", param);
        if (!rows.isSuccess()) {
            return answer(false, rows.getError(), null);
        }
        HXZGFP00272Response response = new HXZGFP00272Response();
        response.setFppzhdgprxxGrid(new HXZGFP00272Response.FppzhdgprxxGrid());
        response.getFppzhdgprxxGrid().getFppzhdgprxxGridlb()
                .addAll(JSONArray.toCollection(JSONArray.fromObject(rows.toDataSet(0)), FPPzhdgprxxVO.class));
        return answer(true, null, response);
    }

    @Override
    public ResultVo sendFplyFsRequestXml(HXZGFP00051Request request, String sjjg, String czryDm, String serviceId,
            Class<?> responseType, String djxh) {
        List<FPLyMxJcVO> lines = request.getMxVOList().getMxVOListlb();
        if (lines.isEmpty()) {
            return answer(false, "no invoices to issue", null);
        }
        FPLyVO ly = request.getLyVO();
        DAOParam param = new DAOParam();
        for (FPLyMxJcVO mx : lines) {
            param.getParams().add(Arrays.<Object>asList(mx.getFpDm(), mx.getFpqshm(), mx.getFpzzhm(), mx.getFpzlDm(),
                    mx.getFpsl(), mx.getMbfs(), mx.getDjxh(), mx.getNsrsbh(), mx.getGprxm(), ly.getSfzjhm(),
                    ly.getFpkfDm(), sjjg, czryDm, mx.getRq()));
        }
        DAOResult result = DAOFactory.getInstance().getDao().update("FpServiceImpl.sendFplyFsRequestXml", param);
        return answer(result.isSuccess(), result.getError(), result.getUpdateCount());
    }

    private static ResultVo answer(boolean success, String message, Object value) {
        ResultVo result = new ResultVo();
        result.setSuccess(success);
        result.setMessage(message);
        result.setValue(value);
        return result;
    }
}
