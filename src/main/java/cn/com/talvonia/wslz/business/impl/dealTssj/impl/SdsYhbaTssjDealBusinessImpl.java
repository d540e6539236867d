/*
 * Handles the extra data for one tax item by turning the application's handling status into a
 * filing status and writing it through a DAO, keyed by the application sequence number. The DAO is
 * fetched once from the interface factory when the class loads and is shared by every call. The
 * annotation value carries a code suffix that sets it apart from the default implementation's
 * value.
 */
package cn.com.talvonia.wslz.business.impl.dealTssj.impl;

import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.enums.QysdsYhsxEunm;
import cn.com.talvonia.platform.wssq.commons.vo.WssqQkVO;
import cn.com.talvonia.wsbsfwt.wscl.dao.wysq.IQysdsYhsxBaDAO;
import cn.com.talvonia.wslz.business.impl.dealTssj.ISwsxTssjDealBusiness;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Interface("cn.com.talvonia.wslz.business.impl.dealTssj.ISwsxTssjDealBusiness_110409")
public class SdsYhbaTssjDealBusinessImpl implements ISwsxTssjDealBusiness {
    private static final Log LOG = LogFactory.getFactory().getInstance(SdsYhbaTssjDealBusinessImpl.class);
    private static IQysdsYhsxBaDAO qysdsYhsxBaDAO = (IQysdsYhsxBaDAO)BondeInterfaceFactory.getInstance().getInterface(
            "cn.com.talvonia.wsbsfwt.wscl.dao.swdj.impl.QysdsYhsxBaDAOImpl");
    @Override
    public ResultVO dealTssjService(WssqQkVO wssqQkVO) {
        LOG.debug("开始处理所得税优惠备案的特殊数据！");
        String sqxh = wssqQkVO.getSqxh();
        String blzt = wssqQkVO.getBlztDm();
        String bazt = "";
        // Only status code "04" maps to the approved filing status. Every other code, including
        // null, maps to not-approved, so a new status that needs its own outcome must be handled
        // here.
        if ("04".equals(blzt)){
            bazt = QysdsYhsxEunm.Bazt.SHTG.getValue();
        }else {
            bazt = QysdsYhsxEunm.Bazt.SHBTG.getValue();
        }
        return qysdsYhsxBaDAO.updateBazt(bazt, sqxh);
    }
}
