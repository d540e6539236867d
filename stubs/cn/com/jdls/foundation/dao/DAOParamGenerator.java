/*
 * Stand-in for the platform foundation's parameter builder.
 */
package cn.com.jdls.foundation.dao;

public class DAOParamGenerator {

    private final DAOParam param = new DAOParam();

    public void addFirstSqlParam(Object value) {
        param.getParams().add(value);
    }

    public DAOParam getDAOParam() {
        return param;
    }
}
