/*
 * Stand-in for the online service hall's codes of mail orders.
 */
package cn.com.talvonia.platform.wssq.commons.enums;

public class YjEnum {

    private YjEnum() {
    }

    /** The handling state of a mail order: printed (YDY), handed over (YTD). */
    public enum Clzt {
        YDY("6"),
        YTD("7");

        private final String value;

        Clzt(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
