/*
 * Stand-in type for the online service hall's data access to the applications it holds.
 */
package cn.com.talvonia.platform.wssq.dao.common;

import cn.com.talvonia.bonde.commons.vo.ResultVO;

public interface IWsclDAO {

    ResultVO queryWsPzxx(String sqxh);

    ResultVO saveBlxx(String sqxh, String blxx);

    ResultVO queryWssqQk(String sqxh);

    ResultVO queryZzsDkje12Month(String djxh);

    ResultVO queryOnly1ZzsLxdkje(String djxh);

    ResultVO updateBlztAndCzzt(String sqxh, String blztDm, String czztDm);

    ResultVO saveTsxx(String sqxh, String tsxx);
}
