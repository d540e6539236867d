/*
 * Stand-in for the platform's taxpayer data access: the taxpayers of an identification number,
 * from the taxpayer table DJ_NSRXX (statement DjNsrxxDaoImpl.queryBaseNsrxxByNsrsbh).
 */
package cn.com.talvonia.platform.ty.dao;

import cn.com.jdls.foundation.architectures.aop.ResultVo;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.commons.vo.NsrxxVO;
import cn.com.talvonia.platform.ty.constants.TyParLibConstants;
import cn.com.talvonia.platform.wssq.dao.ProjectBaseDAO;

import java.util.ArrayList;

import net.sf.json.JSONArray;

@Interface(TyParLibConstants.TY_JC_DB_NSRXX)
public class DjNsrxxDaoImpl extends ProjectBaseDAO implements IDjNsrxxDao {

    @Override
    public ResultVo queryBaseNsrxxByNsrsbh(String nsrsbh) {
        ResultVO rows = select(new Object[] { nsrsbh });
        ResultVo result = new ResultVo();
        result.setSuccess(rows.isSuccess());
        result.setMessage(rows.getMessage());
        if (rows.isSuccess()) {
            result.setValue(new ArrayList<Object>(JSONArray.toCollection(JSONArray.fromObject(rows.getData()), NsrxxVO.class)));
        }
        return result;
    }
}
