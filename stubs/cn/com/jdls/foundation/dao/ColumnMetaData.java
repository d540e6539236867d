/*
 * Stand-in for the platform foundation's column description of a result row.
 */
package cn.com.jdls.foundation.dao;

public class ColumnMetaData {

    private final String label;

    public ColumnMetaData(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
