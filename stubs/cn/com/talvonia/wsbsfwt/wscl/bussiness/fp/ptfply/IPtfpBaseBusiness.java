/*
 * Stand-in type for the online service hall's ordinary-invoice service.
 */
package cn.com.talvonia.wsbsfwt.wscl.bussiness.fp.ptfply;

import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.vo.QueryVO;

public interface IPtfpBaseBusiness {

    /** The invoice kinds approved for the taxpayer. */
    ResultVO queryNsrPzxx(QueryVO queryVO);
}
