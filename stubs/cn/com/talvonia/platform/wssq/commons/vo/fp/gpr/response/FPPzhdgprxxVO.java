/*
 * Stand-in for the core tax system's approved invoice purchaser.
 */
package cn.com.talvonia.platform.wssq.commons.vo.fp.gpr.response;

public class FPPzhdgprxxVO {

    private String sfzjhm;
    private String gprxm;

    public String getSfzjhm() {
        return sfzjhm;
    }

    public void setSfzjhm(String sfzjhm) {
        this.sfzjhm = sfzjhm;
    }

    public String getGprxm() {
        return gprxm;
    }

    public void setGprxm(String gprxm) {
        this.gprxm = gprxm;
    }
}
