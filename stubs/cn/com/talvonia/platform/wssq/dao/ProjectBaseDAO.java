/*
 * Stand-in for the platform's base of project DAOs: select, insert, update and delete run the
 * project's statement named after the calling DAO class and method (for example
 * "GzlLzrwDaoImpl.queryLzRwxx" in wslz/statements.xml) with the given values as its "?"
 * parameters; a single DAOParamGenerator or DAOParam argument gives the values instead. A select
 * answers the DataSet of its rows, a change the count of rows it changed.
 */
package cn.com.talvonia.platform.wssq.dao;

import cn.com.jdls.foundation.dao.DAOFactory;
import cn.com.jdls.foundation.dao.DAOParam;
import cn.com.jdls.foundation.dao.DAOParamGenerator;
import cn.com.jdls.foundation.dao.DAOResult;
import cn.com.jdls.foundation.dao.IDAO;
import cn.com.talvonia.bonde.commons.vo.ResultVO;

import java.util.Arrays;

public abstract class ProjectBaseDAO {

    protected IDAO dao = DAOFactory.getInstance().getDao();

    protected ResultVO select(Object[] params) {
        return run(params, true);
    }

    protected ResultVO insert(Object[] params) {
        return run(params, false);
    }

    protected ResultVO update(Object[] params) {
        return run(params, false);
    }

    protected ResultVO delete(Object[] params) {
        return run(params, false);
    }

    private ResultVO run(Object[] params, boolean query) {
        DAOParam param;
        if (params.length == 1 && params[0] instanceof DAOParamGenerator) {
            param = ((DAOParamGenerator) params[0]).getDAOParam();
        } else if (params.length == 1 && params[0] instanceof DAOParam) {
            param = (DAOParam) params[0];
        } else {
            param = new DAOParam();
            param.getParams().addAll(Arrays.asList(params));
        }
        String name = statementName();
        DAOResult result = query ? dao.select(name, param) : dao.update(name, param);
        if (!result.isSuccess()) {
            return ResultVO.setFail(result.getError(), result.getError());
        }
        return ResultVO.setSuccess(query ? result.toDataSet(0) : (Object) result.getUpdateCount());
    }

    private static String statementName() {
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            if (!frame.getClassName().equals(ProjectBaseDAO.class.getName())) {
                String type = frame.getClassName();
                return type.substring(type.lastIndexOf('.') + 1) + "." + frame.getMethodName();
            }
        }
        throw new IllegalStateException("no calling DAO");
    }
}
