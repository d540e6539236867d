/*
 * Stand-in type for the online service hall's income tax preference filings.
 */
package cn.com.talvonia.wsbsfwt.wscl.dao.wysq;

import cn.com.talvonia.bonde.commons.vo.ResultVO;

public interface IQysdsYhsxBaDAO {

    ResultVO updateBazt(String bazt, String sqxh);
}
