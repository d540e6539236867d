/*
 * Stand-in for the platform's cached taxpayer (a row of the taxpayer table DJ_NSRXX).
 */
package cn.com.talvonia.platform.commons.vo;

public class NsrxxVO {

    private String djxh;
    private String nsrsbh;
    private String nsrmc;
    private String zgswjDm;

    public String getDjxh() {
        return djxh;
    }

    public void setDjxh(String djxh) {
        this.djxh = djxh;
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

    public String getZgswjDm() {
        return zgswjDm;
    }

    public void setZgswjDm(String zgswjDm) {
        this.zgswjDm = zgswjDm;
    }
}
