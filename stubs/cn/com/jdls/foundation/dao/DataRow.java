/*
 * Stand-in for the platform foundation's result row: column values as text, in column order.
 * It is also a map of label to value, so a row written as JSON shows its columns.
 */
package cn.com.jdls.foundation.dao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DataRow extends LinkedHashMap<String, String> {

    private static final long serialVersionUID = 1L;

    private final List<String> labels = new ArrayList<String>();
    private final List<String> values = new ArrayList<String>();

    void add(String label, String value) {
        labels.add(label);
        values.add(value);
        put(label, value);
    }

    public List<String> getDataList() {
        return values;
    }

    public ColumnMetaData getColumnMetaData(int index) {
        return new ColumnMetaData(labels.get(index));
    }

    public String getFieldName(int index) {
        return labels.get(index);
    }

    public String getFieldValueByIndex(int index) {
        return values.get(index);
    }

    /** The value of the first column whose label matches, ignoring case; null if none does. */
    public String getFieldValueByName(String name) {
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).equalsIgnoreCase(name)) {
                return values.get(i);
            }
        }
        return null;
    }
}
