/*
 * Stand-in for the platform's tax authority (a row of DM_GY_SWJG).
 */
package cn.com.talvonia.platform.commons.vo;

public class SwjgVo {

    private String swjgDm;
    private String swjgmc;
    private String swjgjg;
    private String sjswjgDm;
    private String jgjcDm;
    private String swjgbz;

    public String getSwjgDm() {
        return swjgDm;
    }

    public void setSwjgDm(String swjgDm) {
        this.swjgDm = swjgDm;
    }

    public String getSwjgmc() {
        return swjgmc;
    }

    public void setSwjgmc(String swjgmc) {
        this.swjgmc = swjgmc;
    }

    public String getSwjgjg() {
        return swjgjg;
    }

    public void setSwjgjg(String swjgjg) {
        this.swjgjg = swjgjg;
    }

    public String getSjswjgDm() {
        return sjswjgDm;
    }

    public void setSjswjgDm(String sjswjgDm) {
        this.sjswjgDm = sjswjgDm;
    }

    public String getJgjcDm() {
        return jgjcDm;
    }

    public void setJgjcDm(String jgjcDm) {
        this.jgjcDm = jgjcDm;
    }

    public String getSwjgbz() {
        return swjgbz;
    }

    public void setSwjgbz(String swjgbz) {
        this.swjgbz = swjgbz;
    }
}
