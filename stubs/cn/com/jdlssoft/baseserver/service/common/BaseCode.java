/*
 * Stand-in for the platform's code service: only the member the project calls, over the
 * tax-authority table (statement BaseCode.getZgswjgCollection_BJ).
 */
package cn.com.jdlssoft.baseserver.service.common;

import cn.com.jdls.foundation.cache2.jscache.LabelValueBean;
import cn.com.jdls.foundation.dao.DAOFactory;
import cn.com.jdls.foundation.dao.DAOParamGenerator;
import cn.com.jdls.foundation.dao.DAOResult;
import cn.com.jdls.foundation.dao.DataRow;
import cn.com.jdls.foundation.dao.IDAO;

import java.util.ArrayList;
import java.util.List;

public class BaseCode {

    private static final BaseCode INSTANCE = new BaseCode();

    public static BaseCode getInstance() {
        return INSTANCE;
    }

    /** The authority itself and the authorities directly under it, as name/code pairs. */
    public List<LabelValueBean> getZgswjgCollection_BJ(String swjgDm) {
        IDAO dao = DAOFactory.getInstance().getDao();
        DAOParamGenerator params = dao.getDAOParamGenerator();
        params.addFirstSqlParam(swjgDm);
        params.addFirstSqlParam(swjgDm);
        DAOResult result = dao.select("BaseCode.getZgswjgCollection_BJ", params.getDAOParam());
        List<LabelValueBean> list = new ArrayList<LabelValueBean>();
        if (result.isSuccess()) {
            for (DataRow row : result.toDataSet(0)) {
                list.add(new LabelValueBean(row.getFieldValueByIndex(1), row.getFieldValueByIndex(0)));
            }
        }
        return list;
    }
}
