/*
 * Stand-in for the platform foundation's label/value pair of a code list.
 */
package cn.com.jdls.foundation.cache2.jscache;

public class LabelValueBean {

    private final String label;
    private final String value;

    public LabelValueBean(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
