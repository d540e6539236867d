package cn.com.talvonia.wslz.dao;

import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.vo.SwsxTzsVo;
import cn.com.talvonia.wslz.commons.vo.GzlLcslVo;

import java.util.List;

public interface IGzlLzrwDao {
    /**
     * 查询补正资料上次受理人员
     *
     * @param sllsh
     * @return
     */
    public ResultVO queryBzzlScSlry(String sllsh);
    /**
     * 保存任务信息暂不用管
     *
     * @param rwxxList
     * @param lcslId
     * @param rwbh
     * @param userId
     * @return
     */
    public ResultVO saveSpRwxx(List rwxxList, String lcslId, String rwbh, String userId);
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
    public ResultVO saveSlRwxx(List rwxxList, GzlLcslVo lcslVo);

    /**
     * 查询流程实例xx
     *
     * @param lcslId
     * @return
     */
    public ResultVO queryLcslVo(String lcslId);

    /**
     * 修改流程的办理状态
     *
     * @param lcslId
     * @param blztDm
     */
    public ResultVO updateLcslBlzt(String lcslId, String blztDm);

    /**
     * 修改流程的办理状态、办结时间
     *
     * @param lcslId
     * @param blztDm
     */
    public ResultVO updateLcslBlztAndBjsj(String lcslId, String blztDm);

    /**
     * 任务执行结束
     *
     * @param rwbh
     * @param rwztDm
     * @param userId
     */
    public ResultVO updateLzrwxxRwztAndBlsj(String rwbh, String rwztDm, String userId);

    /**
     * 查询待办基本信息
     *
     * @param lcslId
     * @param rwlxDm
     * @return
     */
    public ResultVO queryDbrwJbxx(String lcslId, String rwlxDm);

    /**
     * 查询税务事项受理信息
     *
     * @param lcslId
     * @return
     */
    public ResultVO querySqsxSlxx(String lcslId);

    /**
     * 查询所有税务事项审批信息
     *
     * @param lcslId
     * @return
     */
    public ResultVO querySqsxAllSpxx(String lcslId);

    /**
     * 查询流程任务信息
     *
     * @param lcslId
     * @param rwlxDm
     * @return
     */
    public ResultVO queryLzRwxx(String lcslId, String rwlxDm);

    /**
     * 保存退回、驳回；不同意原因意见等等 保存审批记录信息
     *
     * @param rwbh
     * @param blyjDm
     * @param blyjsm
     * @param userId
     * @return
     */
    public ResultVO saveSwsxBlyj(String rwbh, String blyjDm, String blyjsm, String userId);

    /**
     * 保存退回、驳回；不同意原因意见等等 保存审批记录信息、保存审批通知书信息、修改申请事项办理状态、修改办理流水信息、修改任务信息
     *
     * @param lcslId
     * @param rwbh
     * @param blztDm
     * @param rwztDm
     * @param swsxtzsVo
     * @param blyjDm
     * @param blyjSm
     * @param userId
     * @param shfsDm
     * @return
     */
    public ResultVO saveSwsxBlzt(String lcslId, String rwbh, String blztDm, String rwztDm, SwsxTzsVo swsxtzsVo, String blyjDm, String blyjSm, String userId, String shfsDm);

    /**
     * 系统模拟领导审批同意，任务流转：保存审批记录表 SP_SPJLB
     *
     * @param lcslId
     * @param blyjDm
     * @param blyjSm
     * @param userId
     * @return
     */
    public ResultVO saveSwsxZsyj(String lcslId, String blyjDm, String blyjSm, String userId);

    /**
     * 保存审批通知书信息
     *
     * @param swsxtzsVo
     * @return
     */
    public ResultVO saveSwsxtzs(SwsxTzsVo swsxtzsVo);

}
