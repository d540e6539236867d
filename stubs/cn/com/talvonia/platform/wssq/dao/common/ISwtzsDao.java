/*
 * Stand-in type for the online service hall's notice data access.
 */
package cn.com.talvonia.platform.wssq.dao.common;

import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.vo.SwsxTzsVo;

public interface ISwtzsDao {

    ResultVO saveSwsxtzs(SwsxTzsVo swsxTzsVo);
}
