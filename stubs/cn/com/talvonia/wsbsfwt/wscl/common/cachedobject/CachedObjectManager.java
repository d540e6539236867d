/*
 * Stand-in for the online service hall's object cache: only the taxpayer record, read from
 * the taxpayer table (statement CachedObjectManager.getNsrxxVO).
 */
package cn.com.talvonia.wsbsfwt.wscl.common.cachedobject;

import cn.com.jdls.foundation.cache2.exception.CacheException;
import cn.com.jdls.foundation.dao.DAOFactory;
import cn.com.jdls.foundation.dao.DAOParamGenerator;
import cn.com.jdls.foundation.dao.DAOResult;
import cn.com.jdls.foundation.dao.DataRow;
import cn.com.jdls.foundation.dao.IDAO;
import cn.com.talvonia.platform.wssq.commons.vo.dj.NsrxxVO;

public class CachedObjectManager {

    private CachedObjectManager() {
    }

    /** The taxpayer of that registration number; an unknown one is a CacheException. */
    public static NsrxxVO getNsrxxVO(String djxh) throws CacheException {
        IDAO dao = DAOFactory.getInstance().getDao();
        DAOParamGenerator params = dao.getDAOParamGenerator();
        params.addFirstSqlParam(djxh);
        DAOResult result = dao.select("CachedObjectManager.getNsrxxVO", params.getDAOParam());
        if (!result.isSuccess() || result.toDataSet(0).isEmpty()) {
            throw new CacheException("no taxpayer " + djxh, null);
        }
        DataRow row = result.toDataSet(0).getDataRow(0);
        NsrxxVO vo = new NsrxxVO();
        vo.setDjxh(row.getFieldValueByName("DJXH"));
        vo.setNsrsbh(row.getFieldValueByName("NSRSBH"));
        vo.setNsrmc(row.getFieldValueByName("NSRMC"));
        vo.setSwjgDm(row.getFieldValueByName("SWJG_DM"));
        vo.setSjgsdq(row.getFieldValueByName("SJGSDQ"));
        return vo;
    }
}
