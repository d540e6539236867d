/*
 * Holds a matter's processing configuration as plain strings: how it is reviewed, handled and
 * assigned, and its acceptance and approval matters. WslzConfigUtil.getSwsxConfig fills six of
 * these fields from a code-table row and leaves yxbz, xgryDm and xgsj unset.
 */
package cn.com.talvonia.wslz.commons.vo;

public class CsSwsxVo {
    //有效标志0无效1有效
    private String yxbz;
    //修改人代码
    private String xgryDm;
    //修改时间
    private String xgsj;
    //审批事项
    private String spsx;
    //受理事项
    private String slsx;
    //任务分配方式代码：01-来源指定；02-当地主管；03-责任人员
    private String rwfpfsDm;
    //办理方式代码 1-直接办理；2-审核稽核后办理；3-连续审核稽核后办理；4-受理后层层再审批后办理；	5-审核稽核前置后递交后办理
    private String blfsDm;
    //事项审核方式代码 1-本级； 2-上级机关（不含总局）； 3-上级机关（含总局）；0-无需上级审批事项
    private String sxshfsDm;
    //事务事项代码
    private String swsxDm;

    public String getYxbz() {
        return yxbz;
    }

    public void setYxbz(String yxbz) {
        this.yxbz = yxbz;
    }

    public String getXgryDm() {
        return xgryDm;
    }

    public void setXgryDm(String xgryDm) {
        this.xgryDm = xgryDm;
    }

    public String getXgsj() {
        return xgsj;
    }

    public void setXgsj(String xgsj) {
        this.xgsj = xgsj;
    }

    public String getSpsx() {
        return spsx;
    }

    public void setSpsx(String spsx) {
        this.spsx = spsx;
    }

    public String getSlsx() {
        return slsx;
    }

    public void setSlsx(String slsx) {
        this.slsx = slsx;
    }

    /**
     * The value is returned as stored; the codes listed in the field comment are not enforced.
     */
    public String getRwfpfsDm() {
        return rwfpfsDm;
    }

    public void setRwfpfsDm(String rwfpfsDm) {
        this.rwfpfsDm = rwfpfsDm;
    }

    public String getBlfsDm() {
        return blfsDm;
    }

    /**
     * Any string is accepted; nothing here checks it against the documented codes 1 to 5.
     */
    public void setBlfsDm(String blfsDm) {
        this.blfsDm = blfsDm;
    }

    public String getSxshfsDm() {
        return sxshfsDm;
    }

    /**
     * getSwsxConfig sets this from position 1 of the CS_SWSX row.
     */
    public void setSxshfsDm(String sxshfsDm) {
        this.sxshfsDm = sxshfsDm;
    }

    public String getSwsxDm() {
        return swsxDm;
    }

    public void setSwsxDm(String swsxDm) {
        this.swsxDm = swsxDm;
    }
}
