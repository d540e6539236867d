/*
 * Stand-in for the online service hall's ordinary-invoice service: the invoice kinds approved
 * for a taxpayer (by djxh), from FP_PZHD.
 */
package cn.com.talvonia.wsbsfwt.wscl.bussiness.fp.ptfply;

import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.vo.QueryVO;
import cn.com.talvonia.platform.wssq.dao.ProjectBaseDAO;

@Interface("cn.com.talvonia.wsbsfwt.wscl.bussiness.fp.ptfply.IPtfpBaseBusiness")
public class PtfpBaseBusinessImpl extends ProjectBaseDAO implements IPtfpBaseBusiness {

    @Override
    public ResultVO queryNsrPzxx(QueryVO queryVO) {
        return select(new Object[] { queryVO.getDjxh() });
    }
}
