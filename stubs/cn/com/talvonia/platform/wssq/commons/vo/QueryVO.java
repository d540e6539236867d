/*
 * Stand-in for the online service hall's query arguments.
 */
package cn.com.talvonia.platform.wssq.commons.vo;

import java.util.HashMap;

public class QueryVO {

    private String sqxh;
    private String swsxdm;
    private String djxh;
    private String nsrsbh;
    private HashMap<String, String> map;

    public String getSqxh() {
        return sqxh;
    }

    public void setSqxh(String sqxh) {
        this.sqxh = sqxh;
    }

    public String getSwsxdm() {
        return swsxdm;
    }

    public void setSwsxdm(String swsxdm) {
        this.swsxdm = swsxdm;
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

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }
}
