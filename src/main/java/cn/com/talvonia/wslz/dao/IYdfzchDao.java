package cn.com.talvonia.wslz.dao;

import cn.com.talvonia.bonde.commons.vo.ResultVO;

/**
 * queryBlzt takes no filter and returns every status. The other two look up by a single key.
 */
public interface IYdfzchDao {
    /**
     * 查询远程发证查回表获取对应的受理人员信息
     *
     * @param zjhm
     * @return
     */
    public ResultVO queryYdfzchByZjhm(String zjhm);

    /**
     * 查询税务机关的受理人员信息
     *
     * @param swjgDm
     * @return
     */
    public ResultVO querySlr(String swjgDm);

    /**
     * 查询所有办理状态
     *
     * @return
     */
    public ResultVO queryBlzt();
}
