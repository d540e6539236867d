package cn.com.talvonia.wslz.dao;

import cn.com.talvonia.bonde.commons.vo.ResultVO;

public interface ISzhyDao {

    /**
     * 查询纳税人信息
     *
     * @param sqh
     * @return
     */
    ResultVO queryJbxx(String sqh);

    /**
     * 查询纳税人分支机构信息
     *
     * @param sqh
     * @return
     */
    ResultVO queryFzjgxx(String sqh);

    /**
     * 查询投资方信息
     *
     * @param sqh
     * @return
     */
    ResultVO queryTzfxx(String sqh);

    /**
     * 保存三证合一审核结果
     *
     * @param sqh
     * @param fzsj
     * @param nsrsbh
     * @param shjg
     * @param shrId
     * @param shrXm
     * @param shyj
     * @param lsbz
     * @return
     */
    ResultVO saveSzhyShjg(String sqh, String fzsj, String nsrsbh, String shjg, String shrId, String shrXm, String shyj, String lsbz);

    /**
     * 修改行政区划对照信息
     *
     * @param sqh
     * @param xzqhDm
     * @param swjgDm
     * @return
     */
    ResultVO updateXzqhSwjg(String sqh, String xzqhDm, String swjgDm);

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
