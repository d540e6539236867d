/*
 * Stand-in for the online service hall's tax matter notice.
 */
package cn.com.talvonia.platform.wssq.commons.vo;

public class SwsxTzsVo {

    private String sqxh;
    private String nsrsbh;
    private String nsrmc;
    private String swjgDm;
    private String swjgMc;
    private String jg;
    private String zg;
    private String flyj;
    private String swsxtzsNr;
    private String swsxMc;
    private String sqrq;
    private String bjrq;

    public String getSqxh() {
        return sqxh;
    }

    public void setSqxh(String sqxh) {
        this.sqxh = sqxh;
    }

    public String getNsrsbh() {
        return nsrsbh;
    }

    public void setNsrsbh(String nsrsbh) {
        this.nsrsbh = nsrsbh;
    }

    public String getNsrmc() {
        return nsrmc;
    }

    public void setNsrmc(String nsrmc) {
        this.nsrmc = nsrmc;
    }

    public String getSwjgDm() {
        return swjgDm;
    }

    public void setSwjgDm(String swjgDm) {
        this.swjgDm = swjgDm;
    }

    public String getSwjgMc() {
        return swjgMc;
    }

    public void setSwjgMc(String swjgMc) {
        this.swjgMc = swjgMc;
    }

    public String getJg() {
        return jg;
    }

    public void setJg(String jg) {
        this.jg = jg;
    }

    public String getZg() {
        return zg;
    }

    public void setZg(String zg) {
        this.zg = zg;
    }

    public String getFlyj() {
        return flyj;
    }

    public void setFlyj(String flyj) {
        this.flyj = flyj;
    }

    public String getSwsxtzsNr() {
        return swsxtzsNr;
    }

    public void setSwsxtzsNr(String swsxtzsNr) {
        this.swsxtzsNr = swsxtzsNr;
    }

    public String getSwsxMc() {
        return swsxMc;
    }

    public void setSwsxMc(String swsxMc) {
        this.swsxMc = swsxMc;
    }

    public String getSqrq() {
        return sqrq;
    }

    public void setSqrq(String sqrq) {
        this.sqrq = sqrq;
    }

    public String getBjrq() {
        return bjrq;
    }

    public void setBjrq(String bjrq) {
        this.bjrq = bjrq;
    }
}
