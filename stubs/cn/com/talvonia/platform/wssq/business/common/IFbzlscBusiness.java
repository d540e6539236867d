/*
 * Stand-in type for the online service hall's attachment service.
 */
package cn.com.talvonia.platform.wssq.business.common;

import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.vo.QueryVO;

public interface IFbzlscBusiness {

    ResultVO fbzlQueryList(QueryVO queryVO);

    ResultVO fbzlQueryListBySqxh(QueryVO queryVO);

    ResultVO viewPicGld(QueryVO queryVO);
}
