/*
 * Stand-in for the online service hall's codes of income tax preference filings.
 */
package cn.com.talvonia.platform.wssq.commons.enums;

public class QysdsYhsxEunm {

    private QysdsYhsxEunm() {
    }

    /** The state of a filing. */
    public enum Bazt {
        SHTG("2"), SHBTG("3");

        private final String value;

        Bazt(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
