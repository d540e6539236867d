/*
 * Stand-in for the core tax system's invoice issuance line.
 */
package cn.com.talvonia.platform.wssq.commons.vo.fp.fplygl.request;

public class FPLyMxJcVO {

    private String sjgsdq;
    private String djxh;
    private String nsrsbh;
    private String gprxm;
    private String swjgDm;
    private String fpzlDm;
    private String fpDm;
    private String fpqshm;
    private String fpzzhm;
    private String fplbDm;
    private String zppzDm;
    private String wtdkbz;
    private String defpbz;
    private String jldwDm;
    private String skbz;
    private String tdhyDm;
    private String zkdklxDm;
    private String dylxDm;
    private String lrrDm;
    private String xgrDm;
    private String sprq;
    private String rq;
    private Integer fpsl;
    private Integer mbfs;
    private Integer phcd;
    private Double fpme;

    public String getSjgsdq() {
        return sjgsdq;
    }

    public void setSjgsdq(String sjgsdq) {
        this.sjgsdq = sjgsdq;
    }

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

    public String getGprxm() {
        return gprxm;
    }

    public void setGprxm(String gprxm) {
        this.gprxm = gprxm;
    }

    public String getSwjgDm() {
        return swjgDm;
    }

    public void setSwjgDm(String swjgDm) {
        this.swjgDm = swjgDm;
    }

    public String getFpzlDm() {
        return fpzlDm;
    }

    public void setFpzlDm(String fpzlDm) {
        this.fpzlDm = fpzlDm;
    }

    public String getFpDm() {
        return fpDm;
    }

    public void setFpDm(String fpDm) {
        this.fpDm = fpDm;
    }

    public String getFpqshm() {
        return fpqshm;
    }

    public void setFpqshm(String fpqshm) {
        this.fpqshm = fpqshm;
    }

    public String getFpzzhm() {
        return fpzzhm;
    }

    public void setFpzzhm(String fpzzhm) {
        this.fpzzhm = fpzzhm;
    }

    public String getFplbDm() {
        return fplbDm;
    }

    public void setFplbDm(String fplbDm) {
        this.fplbDm = fplbDm;
    }

    public String getZppzDm() {
        return zppzDm;
    }

    public void setZppzDm(String zppzDm) {
        this.zppzDm = zppzDm;
    }

    public String getWtdkbz() {
        return wtdkbz;
    }

    public void setWtdkbz(String wtdkbz) {
        this.wtdkbz = wtdkbz;
    }

    public String getDefpbz() {
        return defpbz;
    }

    public void setDefpbz(String defpbz) {
        this.defpbz = defpbz;
    }

    public String getJldwDm() {
        return jldwDm;
    }

    public void setJldwDm(String jldwDm) {
        this.jldwDm = jldwDm;
    }

    public String getSkbz() {
        return skbz;
    }

    public void setSkbz(String skbz) {
        this.skbz = skbz;
    }

    public String getTdhyDm() {
        return tdhyDm;
    }

    public void setTdhyDm(String tdhyDm) {
        this.tdhyDm = tdhyDm;
    }

    public String getZkdklxDm() {
        return zkdklxDm;
    }

    public void setZkdklxDm(String zkdklxDm) {
        this.zkdklxDm = zkdklxDm;
    }

    public String getDylxDm() {
        return dylxDm;
    }

    public void setDylxDm(String dylxDm) {
        this.dylxDm = dylxDm;
    }

    public String getLrrDm() {
        return lrrDm;
    }

    public void setLrrDm(String lrrDm) {
        this.lrrDm = lrrDm;
    }

    public String getXgrDm() {
        return xgrDm;
    }

    public void setXgrDm(String xgrDm) {
        this.xgrDm = xgrDm;
    }

    public String getSprq() {
        return sprq;
    }

    public void setSprq(String sprq) {
        this.sprq = sprq;
    }

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public Integer getFpsl() {
        return fpsl;
    }

    public void setFpsl(Integer fpsl) {
        this.fpsl = fpsl;
    }

    public Integer getMbfs() {
        return mbfs;
    }

    public void setMbfs(Integer mbfs) {
        this.mbfs = mbfs;
    }

    public Integer getPhcd() {
        return phcd;
    }

    public void setPhcd(Integer phcd) {
        this.phcd = phcd;
    }

    public Double getFpme() {
        return fpme;
    }

    public void setFpme(Double fpme) {
        this.fpme = fpme;
    }
}
