/*
 * Chooses the review mode for one freight invoice application. The amount tested is the fee total
 * minus the tax total, both read from the nested fpdksqFormData object.
 */
package cn.com.talvonia.wslz.business.impl;

import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.wslz.business.ISwsxShfsBusiness;
import cn.com.talvonia.wslz.commons.constants.WslzCommonConstants;

import java.util.HashMap;

import net.sf.json.JSONObject;

import org.apache.log4j.Logger;

/**
 * 增值税货运发票代开申请审核方式处理类 

 */
@Interface(value = "cn.com.talvonia.wslz.business.ISwsxShfsBusiness_110213")
public class ZzshyfpdkShfsBusinessImpl implements ISwsxShfsBusiness {
	 private static final Logger LOG = Logger.getLogger(ZzshyfpdkShfsBusinessImpl.class);
	 //需要审核 --判断依据，开票金额
	 private static final Double XSH_SX = 5000.00;
	 
	@Override
	public String getShfsDm(String swsxDm, String sqxh, String data) {
		
		HashMap<String, Object> mapAll = (HashMap<String, Object>) JSONObject.toBean(JSONObject.fromObject(data), HashMap.class);
		// Both fyxmje01_hj and zzsynse01_hj must be present as numeric strings, or Double.valueOf
		// throws.
		HashMap<String, Object> mapFpdksqForm = (HashMap<String, Object>) JSONObject.toBean(JSONObject.fromObject(mapAll.get("fpdksqFormData")), HashMap.class);
		//获取发票金额信息
		Double hjje = Double.valueOf((String)mapFpdksqForm.get("fyxmje01_hj")) - Double.valueOf((String)mapFpdksqForm.get("zzsynse01_hj"));
		//进行判断 
		// 金额小于等于5000则不需要审核
		if(hjje <= XSH_SX) {
			// Example: 6000 minus 1200 gives 4800, which is at most 5000, so no review is needed.
			// 7000 minus 1000 gives 6000, which goes to review.
			LOG.debug("增值税货运发票代开审核方式分发-------------不需要审核");
			return WslzCommonConstants.SWSX_SHFS_MSLMSH;
		}else {
			LOG.debug("增值税货运发票代开审核方式分发-------------需要审核");
			return WslzCommonConstants.SWSX_SHFS_JBSX;
		}
	}

}
