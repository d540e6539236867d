/*
 * Decides the review method for an invoice-issuing application from its total amount. The JSON
 * data is parsed, and the amount ze is read from its fpdksqFormData section. Amounts up to 5000
 * need no review; anything larger goes to the standard review.
 */
package cn.com.talvonia.wslz.business.impl;

import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.wslz.business.ISwsxShfsBusiness;
import cn.com.talvonia.wslz.commons.constants.WslzCommonConstants;

import java.util.HashMap;

import net.sf.json.JSONObject;

import org.apache.log4j.Logger;

/**
 * 代开通票审核方式方式
 */
@Interface("cn.com.talvonia.wslz.business.ISwsxShfsBusiness_110210")
public class PtfpdkShfsBusinessImpl implements ISwsxShfsBusiness {
    private static final Logger LOG = Logger
            .getLogger(PtfpdkShfsBusinessImpl.class);


    //不需要审核的金额上限
    private final static Double XSH_SX = 5000.00 ;

    @Override
    public String getShfsDm(String swsxDm,String sqxh,String data) {
        HashMap<String, Object> mapAll = (HashMap) JSONObject.toBean( JSONObject.fromObject( data ), HashMap.class );
        HashMap<String, Object> fpdksqFormDataMap = (HashMap) JSONObject.toBean( JSONObject.fromObject(mapAll.get("fpdksqFormData") ), HashMap.class );
        // The amount is read via String.valueOf, so a missing ze becomes "null" and Double.valueOf
        // throws NumberFormatException.
        Double bhsje = Double.valueOf( String.valueOf(fpdksqFormDataMap.get("ze")));
        // The limit is inclusive: 5000.00 returns SWSX_SHFS_MSLMSH, while 5000.01 returns
        // SWSX_SHFS_JBSX.
        if( bhsje <= XSH_SX ) {
            LOG.debug("增值税发票代开审核方式分发-------------不需要审核");
            return WslzCommonConstants.SWSX_SHFS_MSLMSH;
        }
        LOG.debug("增值税发票代开审核方式分发-------------需要审核");
        return WslzCommonConstants.SWSX_SHFS_JBSX;
    }
}
