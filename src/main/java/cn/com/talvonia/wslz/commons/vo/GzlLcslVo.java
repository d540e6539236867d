/*
 * Carries one workflow process instance as plain string fields: its key lcslid, registration and
 * application numbers, applicant, matter code, acceptance serial number, status code, review-mode
 * code, and creation and archive times. It has only getters and setters, with no checks or derived
 * values.
 */
package cn.com.talvonia.wslz.commons.vo;

public class GzlLcslVo {
    // 归档时间
    private String bjsj;
    // 创建时间
    private String cjsj;
    // 办理状态代码
    private String blztDm;
    //主键
    private String lcslid;
    //登记序号
    private String djxh;
    //申请人
    private String sqr;
    //申请序号
    private String sqxh;
    //事务事项
    private String swsxDm;
    //受理流水号
    private String sllsh;
    //事项审核方式代码
    private String sxshfsDm;

    public String getBjsj() {
        return bjsj;
    }

    /**
     * The archive time is stored as given, with no date parsing or format applied.
     */
    public void setBjsj(String bjsj) {
        this.bjsj = bjsj;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public String getLcslid() {
        return lcslid;
    }

    /**
     * lcslid is the primary key. GzlRwxxVo carries a process-instance id field of the same name,
     * which lets task rows refer to an instance.
     */
    public void setLcslid(String lcslid) {
        this.lcslid = lcslid;
    }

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

    public String getDjxh() {
        return djxh;
    }

    public void setDjxh(String djxh) {
        this.djxh = djxh;
    }

    public String getSqr() {
        return sqr;
    }

    public void setSqr(String sqr) {
        this.sqr = sqr;
    }

    public String getSllsh() {
        return sllsh;
    }

    public void setSllsh(String sllsh) {
        this.sllsh = sllsh;
    }

    public String getBlztDm() {
        return blztDm;
    }

    public void setBlztDm(String blztDm) {
        this.blztDm = blztDm;
    }

    public String getSxshfsDm() {
        return sxshfsDm;
    }

    public void setSxshfsDm(String sxshfsDm) {
        this.sxshfsDm = sxshfsDm;
    }
}
