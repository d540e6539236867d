package cn.com.talvonia.wslz.dao;

import cn.com.talvonia.bonde.commons.vo.ResultVO;

/**
 * Both queries take a single key. saveBlxx writes instead of reading. All three return ResultVO.
 */
public interface IWssqPzxxDao {

    /**
     * 收件列表查询凭证信息
     *
     * @param pzlx
     * @return
     */
    ResultVO queryWsPzxx(String pzlx);

    /**
     * 查询收件列表非本人凭证信息
     *
     * @param djxh
     * @return
     */
    ResultVO queryFbzl(String djxh);

    /**
     * @param blxx
     * @param blr
     * @return
     */
    ResultVO saveBlxx(String blxx, String blr);
}
