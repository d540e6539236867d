/*
 * Stand-in for the online service hall's invoice line of an application.
 */
package cn.com.talvonia.platform.wssq.commons.vo.fp;

public class FpfsqkVo {

    private String fpzlDm;
    private String fpzlMc;
    private String bs;
    private String lqfs;
    private String fs;
    private String gprxm;
    private String hffs;

    public String getFpzlDm() {
        return fpzlDm;
    }

    public void setFpzlDm(String fpzlDm) {
        this.fpzlDm = fpzlDm;
    }

    public String getFpzlMc() {
        return fpzlMc;
    }

    public void setFpzlMc(String fpzlMc) {
        this.fpzlMc = fpzlMc;
    }

    public String getBs() {
        return bs;
    }

    public void setBs(String bs) {
        this.bs = bs;
    }

    public String getLqfs() {
        return lqfs;
    }

    public void setLqfs(String lqfs) {
        this.lqfs = lqfs;
    }

    public String getFs() {
        return fs;
    }

    public void setFs(String fs) {
        this.fs = fs;
    }

    public String getGprxm() {
        return gprxm;
    }

    public void setGprxm(String gprxm) {
        this.gprxm = gprxm;
    }

    public String getHffs() {
        return hffs;
    }

    public void setHffs(String hffs) {
        this.hffs = hffs;
    }
}
