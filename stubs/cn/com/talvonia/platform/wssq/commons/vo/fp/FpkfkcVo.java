/*
 * Stand-in for the online service hall's issued invoice row.
 */
package cn.com.talvonia.platform.wssq.commons.vo.fp;

public class FpkfkcVo {

    private String sqxh;
    private String djxh;
    private String fpzlDm;
    private String zslbs;
    private String mbfs;
    private String hfbs;

    public String getSqxh() {
        return sqxh;
    }

    public void setSqxh(String sqxh) {
        this.sqxh = sqxh;
    }

    public String getDjxh() {
        return djxh;
    }

    public void setDjxh(String djxh) {
        this.djxh = djxh;
    }

    public String getFpzlDm() {
        return fpzlDm;
    }

    public void setFpzlDm(String fpzlDm) {
        this.fpzlDm = fpzlDm;
    }

    public String getZslbs() {
        return zslbs;
    }

    public void setZslbs(String zslbs) {
        this.zslbs = zslbs;
    }

    public String getMbfs() {
        return mbfs;
    }

    public void setMbfs(String mbfs) {
        this.mbfs = mbfs;
    }

    public String getHfbs() {
        return hfbs;
    }

    public void setHfbs(String hfbs) {
        this.hfbs = hfbs;
    }
}
