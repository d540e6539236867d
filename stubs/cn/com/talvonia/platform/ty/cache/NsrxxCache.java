/*
 * Stand-in for the platform's taxpayer cache: reads the taxpayer table DJ_NSRXX
 * (statement NsrxxCache.getNsrxx) on every call.
 */
package cn.com.talvonia.platform.ty.cache;

import cn.com.jdls.foundation.dao.DataRow;
import cn.com.jdls.foundation.dao.DataSet;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.commons.vo.NsrxxVO;
import cn.com.talvonia.platform.ty.constants.TyParLibConstants;
import cn.com.talvonia.platform.wssq.dao.ProjectBaseDAO;

@Interface(TyParLibConstants.TY_JC_CACHE_NSRXX)
public class NsrxxCache extends ProjectBaseDAO implements INsrxxCache {

    @Override
    public NsrxxVO getNsrxx(String djxh) {
        ResultVO result = select(new Object[] { djxh });
        if (!result.isSuccess() || ((DataSet) result.getData()).isEmpty()) {
            return null;
        }
        DataRow row = ((DataSet) result.getData()).getDataRow(0);
        NsrxxVO vo = new NsrxxVO();
        vo.setDjxh(row.getFieldValueByName("DJXH"));
        vo.setNsrsbh(row.getFieldValueByName("NSRSBH"));
        vo.setNsrmc(row.getFieldValueByName("NSRMC"));
        vo.setZgswjDm(row.getFieldValueByName("ZGSWJ_DM"));
        return vo;
    }
}
