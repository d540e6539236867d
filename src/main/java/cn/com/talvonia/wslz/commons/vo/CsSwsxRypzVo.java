/*
 * Carries, as plain strings with getters and setters, a row linking a tax authority and a matter
 * code to a handling person and a task type, with a sequence number, a validity flag and edit
 * audit fields.
 */
package cn.com.talvonia.wslz.commons.vo;

public class CsSwsxRypzVo {
    // 税务机关代码
    private String swjgDm;
    // 事务事项代码
    private String swsxDm;
    // 经办人代码
    private String blryDm;
    // 有效标志 1-有效  0-无效
    private String yxbz;
    // 修改时间
    private String xgsj;
    // 序号
    private String xh;
    // 任务类型代码
    private String rwlxDm;
    // 修改人
    private String xgryDm;

    public String getSwjgDm() {
        return swjgDm;
    }

    public void setSwjgDm(String swjgDm) {
        this.swjgDm = swjgDm;
    }

    public String getSwsxDm() {
        return swsxDm;
    }

    public void setSwsxDm(String swsxDm) {
        this.swsxDm = swsxDm;
    }

    public String getBlryDm() {
        return blryDm;
    }

    public void setBlryDm(String blryDm) {
        this.blryDm = blryDm;
    }

    /**
     * The flag is returned as stored; nothing here checks that it is "1" or "0".
     */
    public String getYxbz() {
        return yxbz;
    }

    public void setYxbz(String yxbz) {
        this.yxbz = yxbz;
    }

    /**
     * The edit time is kept as a String, so its format is whatever the code that set it used.
     */
    public String getXgsj() {
        return xgsj;
    }

    public void setXgsj(String xgsj) {
        this.xgsj = xgsj;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getRwlxDm() {
        return rwlxDm;
    }

    public void setRwlxDm(String rwlxDm) {
        this.rwlxDm = rwlxDm;
    }

    public String getXgryDm() {
        return xgryDm;
    }

    public void setXgryDm(String xgryDm) {
        this.xgryDm = xgryDm;
    }
}
