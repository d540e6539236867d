/*
 * Stand-in for the platform's taxpayer cache: reads the taxpayer table DJ_NSRXX
 * (statement NsrxxCache.getNsrxx) on every call.
 */
package cn.com.talvonia.platform.ty.cache;

import cn.com.jdls.foundation.dao.DAOFactory;
import cn.com.jdls.foundation.dao.DAOParamGenerator;
import cn.com.jdls.foundation.dao.DAOResult;
import cn.com.jdls.foundation.dao.DataRow;
import cn.com.jdls.foundation.dao.IDAO;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.platform.commons.vo.NsrxxVO;
import cn.com.talvonia.platform.ty.constants.TyParLibConstants;

@Interface(TyParLibConstants.TY_JC_CACHE_NSRXX)
public class NsrxxCache implements INsrxxCache {

    @Override
    public NsrxxVO getNsrxx(String djxh) {
        IDAO dao = DAOFactory.getInstance().getDao();
        DAOParamGenerator params = dao.getDAOParamGenerator();
        params.addFirstSqlParam(djxh);
        DAOResult result = dao.select("NsrxxCache.getNsrxx", params.getDAOParam());
        if (!result.isSuccess() || result.toDataSet(0).isEmpty()) {
            return null;
        }
        DataRow row = result.toDataSet(0).getDataRow(0);
        NsrxxVO vo = new NsrxxVO();
        vo.setDjxh(row.getFieldValueByName("DJXH"));
        vo.setNsrsbh(row.getFieldValueByName("NSRSBH"));
        vo.setNsrmc(row.getFieldValueByName("NSRMC"));
        vo.setZgswjDm(row.getFieldValueByName("ZGSWJ_DM"));
        return vo;
    }
}
