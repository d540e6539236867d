/*
 * Stand-in for the online service hall's state of an application.
 */
package cn.com.talvonia.platform.wssq.commons.vo;

public class WssqQkVO {

    private String sqxh;
    private String swsxDm;
    private String blztDm;

    public String getSqxh() {
        return sqxh;
    }

    public void setSqxh(String sqxh) {
        this.sqxh = sqxh;
    }

    public String getSwsxDm() {
        return swsxDm;
    }

    public void setSwsxDm(String swsxDm) {
        this.swsxDm = swsxDm;
    }

    public String getBlztDm() {
        return blztDm;
    }

    public void setBlztDm(String blztDm) {
        this.blztDm = blztDm;
    }
}
