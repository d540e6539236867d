/*
 * Serializable holder for one holiday block of a tax authority: the effective month, the block's
 * start and end dates, and a holiday flag, all kept as strings.
 */
package cn.com.talvonia.wslz.commons.vo;

import java.io.Serializable;

/**
 * 假日VO,用于取得假日数据列表
 */
public class HolidayVO implements Serializable {
    /**
     * A fixed serial version keeps serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -3571486844653271400L;
    // 税务机关代码
    private String swjgDm;
    // 有效月份
    private String yyyf;
    // 假日区块开始日期
    private String jjrqsrq;
    // 假日区块终止日期
    private String jjrzzrq;
    // 假日标志
    private String jjrbz;

    public String getSwjgDm() {
        return swjgDm;
    }

    public void setSwjgDm(String swjgDm) {
        this.swjgDm = swjgDm;
    }

    public String getYyyf() {
        return yyyf;
    }

    public void setYyyf(String yyyf) {
        this.yyyf = yyyf;
    }

    /**
     * The start and end dates are independent strings; nothing here checks that the start is not
     * after the end.
     */
    public String getJjrqsrq() {
        return jjrqsrq;
    }

    public void setJjrqsrq(String jjrqsrq) {
        this.jjrqsrq = jjrqsrq;
    }

    public String getJjrzzrq() {
        return jjrzzrq;
    }

    public void setJjrzzrq(String jjrzzrq) {
        this.jjrzzrq = jjrzzrq;
    }

    public String getJjrbz() {
        return jjrbz;
    }

    public void setJjrbz(String jjrbz) {
        this.jjrbz = jjrbz;
    }
}
