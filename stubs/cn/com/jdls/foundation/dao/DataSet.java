/*
 * Stand-in for the platform foundation's result set: the rows of a query, read by index or
 * once through hasNext()/next(). It is a list, so it is written as a JSON array of rows.
 */
package cn.com.jdls.foundation.dao;

import java.util.ArrayList;

public class DataSet extends ArrayList<DataRow> {

    private static final long serialVersionUID = 1L;

    private transient int cursor;

    public boolean hasNext() {
        return cursor < size();
    }

    public Object next() {
        return get(cursor++);
    }

    public DataRow getDataRow(int index) {
        return get(index);
    }
}
