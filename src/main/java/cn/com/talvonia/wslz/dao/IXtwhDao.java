package cn.com.talvonia.wslz.dao;

import cn.com.jdls.foundation.exception.base.DAOException;
import cn.com.talvonia.bonde.commons.vo.ResultVO;

/**
 * Only the two lookups by czrydm declare DAOException. The other methods report failure solely
 * through the returned ResultVO.
 */
public interface IXtwhDao {
    /**
     * 修改受理人员或受理科室
     *
     * @return
     */
    public ResultVO updateSwsxRyxx(String sqxh, String ryDm, String ryxm, String blks);

    /**
     * 获取税务机关代码
     *
     * @return
     */
    public ResultVO queryUsersByCzrydm(String czrydm) throws DAOException;

    /**
     * 获取申报基本信息表
     *
     * @return
     */
    public ResultVO querySwsxBlRyDm(String czrydm, String swsxxh) throws DAOException;

    /**
     * 获取操作人员名称
     *
     * @return
     */
    public ResultVO queryCtaisCzryxx(String czry);
}
