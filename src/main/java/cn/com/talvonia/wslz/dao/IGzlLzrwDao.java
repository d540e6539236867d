package cn.com.talvonia.wslz.dao;

import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.vo.SwsxTzsVo;
import cn.com.talvonia.wslz.commons.vo.GzlLcslVo;

import java.util.List;

public interface IGzlLzrwDao {
    /**
     * 查询纳税人对应的市局受理人员
     *
     * @param nsrsbh
     * @return
     */
    public ResultVO queryBzzlScSlry(String nsrsbh);
    /**
     * 保存任务信息暂不用管
     *
     * @param rwxxList
     * @param lcslXh
     * @param rwyy
     * @return
     */
    public ResultVO saveSpRwxx(List rwxxList, String lcslXh, String rwyy, String tjr);
    /**
     * 获取业务流水号
     *
     * @return
     */
    public String getWslzXh();

    /**
     * 保存流程及流转任务信息
     *
     * @param rwxxList
     * @return
     */
    public ResultVO saveSlRwxx(List rwxxList, GzlLcslVo gzlLcslVo);

    /**
     * 查询流程实例xx
     *
     * @param swssqyslcslXh
     * @return
     */
    public ResultVO queryLcslVo(String swssqyslcslXh);

    /**
     * 修改流程的补录状态
     *
     * @param swssqyslcslXh
     * @param s
     */
    public ResultVO updateLcslBlzt(String swssqyslcslXh, String s);

    /**
     * 修改流程的办理状态、办结时间
     *
     * @param swssqyslcslXh
     * @param s
     */
    public ResultVO updateLcslBlztAndBjsj(String swssqyslcslXh, String s);

    /**
     * 任务执行结束
     *
     * @param lzrwXh
     * @param blzt
     */
    public ResultVO updateLzrwxxRwztAndBlsj(String lzrwXh, String blzt, String rwbz);

    /**
     * 查询待办基本信息
     *
     * @param dbrybh
     * @param lcslxh
     * @return
     */
    public ResultVO queryDbrwJbxx(String dbrybh, String lcslxh);

    /**
     * 查询税务事项受理信息
     *
     * @param dbrwxh
     * @return
     */
    public ResultVO querySqsxSlxx(String dbrwxh);

    /**
     * 查询所有税务事项审批信息
     *
     * @param blsxxh
     * @return
     */
    public ResultVO querySqsxAllSpxx(String blsxxh);

    /**
     * 查询流程任务信息
     *
     * @param dbrywh
     * @param lcslxh
     * @return
     */
    public ResultVO queryLzRwxx(String dbrywh, String lcslxh);

    /**
     * 保存退回、驳回；不同意原因意见等等 保存审批记录信息
     *
     * @param rsspxh
     * @param swsxlx
     * @param blyj
     * @param blr
     * @return
     */
    public ResultVO saveSwsxBlyj(String rsspxh, String swsxlx, String blyj, String blr);

    /**
     * 保存退回、驳回；不同意原因意见等等 保存审批记录信息、保存审批通知书信息、修改申请事项办理状态、修改办理流水信息、修改任务信息
     *
     * @param sqxh
     * @param blzt
     * @param blyj
     * @param blr
     * @param swsxtzsVo
     * @param swsxxh
     * @return
     */
    public ResultVO saveSwsxBlzt(String sqxh, String swsxxh, String blzt, String blyj, SwsxTzsVo swsxtzsVo, String blr, String blsj, String dbrwxh, String dbrywh);

    /**
     * 系统模拟领导审批同意，任务流转：保存审批记录表 SP_SPJLB
     *
     * @param sqxh
     * @param swsxxh
     * @param blyj
     * @param blr
     * @return
     */
    public ResultVO saveSwsxZsyj(String sqxh, String swsxxh, String blyj, String blr);

    /**
     * 保存审批通知书信息
     *
     * @param swsxtzsVo
     * @return
     */
    public ResultVO saveSwsxtzs(SwsxTzsVo swsxtzsVo);

}
