/*
 * Stand-in for the platform foundation's statement result.
 */
package cn.com.jdls.foundation.dao;

import java.util.ArrayList;
import java.util.List;

public class DAOResult {

    private final boolean success;
    private final String error;
    private final List<DataSet> dataSets = new ArrayList<DataSet>();
    private final int updateCount;

    DAOResult(boolean success, String error, DataSet dataSet, int updateCount) {
        this.success = success;
        this.error = error;
        if (dataSet != null) {
            dataSets.add(dataSet);
        }
        this.updateCount = updateCount;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public DataSet toDataSet(int index) {
        return dataSets.get(index);
    }

    /** The result sets, each a list of rows, each a list of column values. */
    public List<List<List<String>>> getResultList() {
        List<List<List<String>>> sets = new ArrayList<List<List<String>>>();
        for (DataSet dataSet : dataSets) {
            List<List<String>> rows = new ArrayList<List<String>>();
            for (DataRow row : dataSet) {
                rows.add(new ArrayList<String>(row.getDataList()));
            }
            sets.add(rows);
        }
        return sets;
    }
}
