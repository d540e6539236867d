package cn.com.talvonia.wslz.dao;

import cn.com.talvonia.bonde.commons.vo.ResultVO;

/**
 * Each query binds the one identifier it is given. In the shown implementation, success carries a
 * list of row maps, with the row count as the message.
 */
public interface IDbsxFzxxDao {
    /**
     * 查询-待办事项-辅助信息查询--变更登记类
     *
     * @param nsrsbh
     * @return
     */
    public ResultVO queryDbsxFzxxBgdj(String nsrsbh);

    /**
     * 查询-待办事项页面-辅助信息查询-财务会计制度备案
     *
     * @param nsrsbh
     * @return
     */
    public ResultVO queryFzxxCwkjzdba(String nsrsbh);

    /**
     * 查询-待办事项-辅助信息-税务登记信息（三个fzxx页面使用到）
     *
     * @param nsrsbh
     * @return
     */
    public ResultVO queryDbsxFzxxSwdjxx(String nsrsbh);

    /**
     * 查询-待办事项-辅助信息-税务登记信息--查询身份证
     *
     * @param nsrsbh
     * @return
     */
    public ResultVO queryDbsxFzxxCxsfz(String nsrsbh);

    /**
     * 获取税种登记信息
     *
     * @param nsrdzdah
     * @return
     */
    public ResultVO querySzdjxx(String nsrdzdah);

    /**
     * 查询待办事项设立登记辅助信息
     *
     * @param nsrsbh
     * @return
     */
    public ResultVO queryDbsxFzxxSldj(String nsrsbh);

    /**
     * 查询待办事项设立登记辅助信息
     *
     * @param nsrsbh
     * @return
     */
    public ResultVO queryDbsxFzxxSldj02(String nsrsbh);

}
