/*
 * Stand-in for the platform's code tables. Each table is one of the project's SELECTs in
 * wslz/basecode.xml, read on first use and kept until NewBaseCode.reload drops it. Rows are
 * lists of column values as text (NULL as ""); a table nothing defines gives null.
 */
package cn.com.talvonia.bonde.basecode;

import cn.com.jdls.foundation.dao.DAOFactory;
import cn.com.jdls.foundation.dao.DAOResult;
import cn.com.jdls.foundation.dao.DataRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class BaseCodeManager {

    private static final BaseCodeManager INSTANCE = new BaseCodeManager();

    private static final Properties TABLES = DAOFactory.loadXml("wslz/basecode.xml");

    private static final Map<String, List<ArrayList<String>>> CACHE = new HashMap<String, List<ArrayList<String>>>();

    public static BaseCodeManager getInstance() {
        return INSTANCE;
    }

    public static synchronized List getResultList(String name) {
        if (name == null || !TABLES.containsKey(name)) {
            return null;
        }
        List<ArrayList<String>> rows = CACHE.get(name);
        if (rows == null) {
            DAOResult result = DAOFactory.getInstance().getJdbcDao().execute(name, TABLES.getProperty(name),
                    Collections.<Object>emptyList(), true);
            if (!result.isSuccess()) {
                throw new IllegalStateException("code table " + name + ": " + result.getError());
            }
            rows = new ArrayList<ArrayList<String>>();
            for (DataRow row : result.toDataSet(0)) {
                ArrayList<String> values = new ArrayList<String>();
                for (String value : row.getDataList()) {
                    values.add(value == null ? "" : value);
                }
                rows.add(values);
            }
            CACHE.put(name, rows);
        }
        return rows;
    }

    /** The row whose first column is code, or null. */
    public static List getDataList(String name, String code) {
        List rows = getResultList(name);
        if (rows != null) {
            for (Object row : rows) {
                if (((List) row).get(0).equals(code)) {
                    return (List) row;
                }
            }
        }
        return null;
    }

    /** Column 1 of the row whose first column is code, or null. */
    public static String getNameByCode(String name, String code) {
        List row = getDataList(name, code);
        return row == null ? null : (String) row.get(1);
    }

    /** Drops the cached rows of a table, so the next use reads it again. */
    public static synchronized void reload(String name) {
        CACHE.remove(name);
    }
}
