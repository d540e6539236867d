/*
 * Stand-in for the online service hall's data access of income tax preference filings: sets the
 * filing state (BAZT) of the filing of application sqxh in its table QYSDS_YHSXBA and answers the
 * count of rows changed.
 */
package cn.com.talvonia.wsbsfwt.wscl.dao.swdj.impl;

import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.dao.ProjectBaseDAO;
import cn.com.talvonia.wsbsfwt.wscl.dao.wysq.IQysdsYhsxBaDAO;

@Interface("cn.com.talvonia.wsbsfwt.wscl.dao.swdj.impl.QysdsYhsxBaDAOImpl")
public class QysdsYhsxBaDAOImpl extends ProjectBaseDAO implements IQysdsYhsxBaDAO {

    @Override
    public ResultVO updateBazt(String bazt, String sqxh) {
        return update(new Object[] { bazt, sqxh });
    }
}
