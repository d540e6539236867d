/*
 * Stand-in for the online service hall's mail-order service (registered as
 * cn.com.talvonia.wsbsfwt.wscl.bussiness.yj.IYjBusiness), over its own tables WSSQ_YJDD (the
 * mail orders of applications, their handling state CLZT) and WSSQ_YJFP (the invoices of an
 * application to mail); statements YjBusinessImpl.* in wslz/statements.xml.
 */
package cn.com.talvonia.wsbsfwt.wscl.bussiness.yj;

import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.vo.QueryVO;
import cn.com.talvonia.platform.wssq.dao.ProjectBaseDAO;

@Interface("cn.com.talvonia.wsbsfwt.wscl.bussiness.yj.IYjBusiness")
public class YjBusinessImpl extends ProjectBaseDAO implements IYjBusiness {

    @Override
    public ResultVO getFpXx(String sqxh) {
        return select(new Object[] {sqxh});
    }

    @Override
    public ResultVO queryBySqxh(String sqxh) {
        return select(new Object[] {sqxh});
    }

    @Override
    public ResultVO queryYjqk(QueryVO queryVO) {
        return select(new Object[] {queryVO.getSqxh()});
    }

    /** Sets the state of the order ddh; fails for an order it does not hold. */
    @Override
    public ResultVO updateClztByDdh(String clzt, String ddh) {
        ResultVO result = update(new Object[] {clzt, ddh});
        if (result.isSuccess() && Integer.valueOf(0).equals(result.getData())) {
            return ResultVO.setFail("YJDD_NOT_FOUND", "no mail order " + ddh);
        }
        return result;
    }
}
