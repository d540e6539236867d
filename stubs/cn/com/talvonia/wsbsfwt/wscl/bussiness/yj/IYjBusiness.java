/*
 * Stand-in type for the online service hall's mail-order service.
 */
package cn.com.talvonia.wsbsfwt.wscl.bussiness.yj;

import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.vo.QueryVO;

public interface IYjBusiness {

    ResultVO getFpXx(String sqxh);

    ResultVO queryBySqxh(String sqxh);

    ResultVO queryYjqk(QueryVO queryVO);

    ResultVO updateClztByDdh(String clzt, String ddh);
}
