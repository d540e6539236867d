/*
 * Stand-in for the core tax system's request for a taxpayer's approved invoice purchasers.
 */
package cn.com.talvonia.platform.wssq.commons.vo.fp.gpr.request;

public class HXZGFP00272Request {

    private String djxh;

    public String getDjxh() {
        return djxh;
    }

    public void setDjxh(String djxh) {
        this.djxh = djxh;
    }
}
