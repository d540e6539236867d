package cn.com.talvonia.wslz.dao;

import cn.com.talvonia.bonde.commons.vo.ResultVO;

public interface ISzhyDao {

    /**
     * 查询纳税人信息
     *
     * @param nsrsbh
     * @return
     */
    ResultVO queryJbxx(String nsrsbh);

    /**
     * 查询纳税人分支机构信息
     *
     * @param nsrsbh
     * @return
     */
    ResultVO queryFzjgxx(String nsrsbh);

    /**
     * 查询投资方信息
     *
     * @param nsrsbh
     * @return
     */
    ResultVO queryTzfxx(String nsrsbh);

    /**
     * 保存税总会议审核结果
     *
     * @param nsrsbh
     * @param szhyXh
     * @param shyj
     * @param czry
     * @param shsj
     * @param shzt
     * @param bz
     * @return
     */
    ResultVO saveSzhyShjg(String nsrsbh, String szhyXh, String shyj, String czry, String shsj, String shzt, String bz, String fj);

    /**
     * 修改行政区划对照信息
     *
     * @param xzqhdm
     * @param xxdz
     * @return
     */
    ResultVO updateXzqhSwjg(String xzqhdm, String xxdz, String gxsj);

    /**
     * 查询行政区划信息
     *
     * @return
     */
    ResultVO queryXzqhxx();

    /**
     * 查询税务机关地址信息
     *
     * @return
     */
    ResultVO querySwjgdzbxx();
}
