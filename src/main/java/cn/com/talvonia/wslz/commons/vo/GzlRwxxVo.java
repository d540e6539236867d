/*
 * Carries one workflow task as plain string fields: its number, type and status codes, the handler
 * and tax authority, the owning process instance id, and the deadline, creation and handling
 * times. There is no logic beyond getters and setters.
 */
package cn.com.talvonia.wslz.commons.vo;

public class GzlRwxxVo {
    // 办理期限
    private String blqx;
    // 办理人代码
    private String blryDm;
    // 创建时间
    private String cjsj;
    // 流程实例id
    private String lcslid;
    // 任务编号
    private String rwbh;
    // 任务类型代码
    private String rwlxDm;
    // 任务状态代码
    private String rwztDm;
    //办理时间
    private String blsj;
    //税务机关代码
    private String swjgDm;

    /**
     * The deadline is a String, so any date comparison is left to callers.
     */
    public String getBlqx() {
        return blqx;
    }

    public void setBlqx(String blqx) {
        this.blqx = blqx;
    }

    public String getBlryDm() {
        return blryDm;
    }

    public void setBlryDm(String blryDm) {
        this.blryDm = blryDm;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    /**
     * Holds the id of the process instance the task belongs to, matching GzlLcslVo's lcslid.
     */
    public String getLcslid() {
        return lcslid;
    }

    public void setLcslid(String lcslid) {
        this.lcslid = lcslid;
    }

    public String getRwbh() {
        return rwbh;
    }

    public void setRwbh(String rwbh) {
        this.rwbh = rwbh;
    }

    public String getRwlxDm() {
        return rwlxDm;
    }

    public void setRwlxDm(String rwlxDm) {
        this.rwlxDm = rwlxDm;
    }

    public String getRwztDm() {
        return rwztDm;
    }

    public void setRwztDm(String rwztDm) {
        this.rwztDm = rwztDm;
    }

    public String getSwjgDm() {
        return swjgDm;
    }

    public void setSwjgDm(String swjgDm) {
        this.swjgDm = swjgDm;
    }

    public String getBlsj() {
        return blsj;
    }

    public void setBlsj(String blsj) {
        this.blsj = blsj;
    }
}
