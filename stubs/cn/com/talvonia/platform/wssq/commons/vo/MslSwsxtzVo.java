/*
 * Stand-in for the online service hall's notice configuration of a matter needing no acceptance.
 */
package cn.com.talvonia.platform.wssq.commons.vo;

public class MslSwsxtzVo {

    private String swsxDm;
    private String flfgBh;
    private String swsxtzsNr;

    public String getSwsxDm() {
        return swsxDm;
    }

    public void setSwsxDm(String swsxDm) {
        this.swsxDm = swsxDm;
    }

    public String getFlfgBh() {
        return flfgBh;
    }

    public void setFlfgBh(String flfgBh) {
        this.flfgBh = flfgBh;
    }

    public String getSwsxtzsNr() {
        return swsxtzsNr;
    }

    public void setSwsxtzsNr(String swsxtzsNr) {
        this.swsxtzsNr = swsxtzsNr;
    }
}
