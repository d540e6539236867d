package cn.com.talvonia.wslz.dao;

import cn.com.talvonia.bonde.commons.vo.ResultVO;

/**
 * Both queries take a single key. saveBlxx writes instead of reading. All three return ResultVO.
 */
public interface IWssqPzxxDao {

    /**
     * 收件列表查询凭证信息
     *
     * @param sqxh
     * @return
     */
    ResultVO queryWsPzxx(String sqxh);

    /**
     * 查询收件列表非本人凭证信息
     *
     * @param sqxh
     * @return
     */
    ResultVO queryFbzl(String sqxh);

    /**
     * @param sqxh
     * @param blxx
     * @return
     */
    ResultVO saveBlxx(String sqxh, String blxx);
}
