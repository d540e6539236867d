/*
 * Declares maintenance operations on tax-matter handling staff: updating assigned staff or
 * sections and looking up users, staff codes and operator names. Only the two lookups that declare
 * DAOException force callers to handle it.
 */
package cn.com.talvonia.wslz.dao;

import cn.com.jdls.foundation.exception.base.DAOException;
import cn.com.talvonia.bonde.commons.vo.ResultVO;

public interface IXtwhDao {
    /**
     * 修改受理人员或受理科室
     *
     * @return
     */
    public ResultVO updateSwsxRyxx(String swjgDm, String swsxDm, String allrydms, String rydms);

    /**
     * 根据用户ID查询用户信息
     *
     * @return
     */
    public ResultVO queryUsersByCzrydm(String czrydm) throws DAOException;

    /**
     * 查询税务事项办理人员代码
     *
     * @return
     */
    public ResultVO querySwsxBlRyDm(String swsxDm, String swjgDm) throws DAOException;

    /**
     * 获取操作人员名称
     *
     * @return
     */
    public ResultVO queryCtaisCzryxx(String swjgDm);
}
