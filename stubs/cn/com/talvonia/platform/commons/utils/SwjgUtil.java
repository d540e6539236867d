/*
 * Stand-in for the platform's tax-authority helper, over DM_GY_SWJG (statement
 * SwjgUtil.getSwjgVo). An authority code has 11 digits: a province keeps 3 significant digits,
 * a city 5, a county 7, an office 9 and a section all 11.
 */
package cn.com.talvonia.platform.commons.utils;

import cn.com.jdls.foundation.dao.DAOFactory;
import cn.com.jdls.foundation.dao.DAOParamGenerator;
import cn.com.jdls.foundation.dao.DAOResult;
import cn.com.jdls.foundation.dao.DataRow;
import cn.com.jdls.foundation.dao.IDAO;
import cn.com.talvonia.platform.commons.vo.SwjgVo;

public class SwjgUtil {

    private SwjgUtil() {
    }

    /** The authority of that code, or null. */
    public static SwjgVo getSwjgVo(String swjgDm) {
        IDAO dao = DAOFactory.getInstance().getDao();
        DAOParamGenerator params = dao.getDAOParamGenerator();
        params.addFirstSqlParam(swjgDm);
        DAOResult result = dao.select("SwjgUtil.getSwjgVo", params.getDAOParam());
        if (!result.isSuccess() || result.toDataSet(0).isEmpty()) {
            return null;
        }
        DataRow row = result.toDataSet(0).getDataRow(0);
        SwjgVo vo = new SwjgVo();
        vo.setSwjgDm(row.getFieldValueByName("SWJG_DM"));
        vo.setSwjgmc(row.getFieldValueByName("SWJGMC"));
        vo.setSwjgjg(row.getFieldValueByName("SWJGJG"));
        vo.setSjswjgDm(row.getFieldValueByName("SJSWJG_DM"));
        vo.setJgjcDm(row.getFieldValueByName("JGJC_DM"));
        vo.setSwjgbz(row.getFieldValueByName("SWJGBZ"));
        return vo;
    }

    /** The significant prefix of an 11-digit code: the digits before its trailing zero pairs. */
    public static String getSwjgYxw(String swjgDm) {
        if (swjgDm == null || swjgDm.length() != 11) {
            return "";
        }
        for (int length = 3; length < 11; length += 2) {
            if (swjgDm.substring(length).matches("0+")) {
                return swjgDm.substring(0, length);
            }
        }
        return swjgDm;
    }

    /**
     * The county-level authority that holds this one: the authority itself at county level or
     * above, else its nearest superior at county level.
     */
    public static SwjgVo getSjSwjg(String swjgDm) {
        SwjgVo vo = getSwjgVo(swjgDm);
        while (vo != null && getSwjgYxw(vo.getSwjgDm()).length() > 7) {
            vo = getSwjgVo(vo.getSjswjgDm());
        }
        return vo;
    }
}
