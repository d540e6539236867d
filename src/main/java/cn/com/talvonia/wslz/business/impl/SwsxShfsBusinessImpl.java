/*
 * Returns the review-mode code stored in the tax item's configuration for swsxDm, as looked up
 * through WslzConfigUtil.
 */
package cn.com.talvonia.wslz.business.impl;

import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.wslz.business.ISwsxShfsBusiness;
import cn.com.talvonia.wslz.commons.utils.WslzConfigUtil;
import cn.com.talvonia.wslz.commons.vo.CsSwsxVo;

@Interface("cn.com.talvonia.wslz.business.ISwsxShfsBusiness")
public class SwsxShfsBusinessImpl implements ISwsxShfsBusiness{

	/**
	 * 
	 * <pre>
	 * Description: 审核方式计算方法
	 * </pre>
	 * @param swsxDm
	 * @param sqxh
	 * @param sqsj
	 * @return String
	 */
	@Override
	public String getShfsDm(String swsxDm,String sqxh,String sqsj){
		CsSwsxVo swsxConfig = WslzConfigUtil.getSwsxConfig(swsxDm);
		
		return swsxConfig.getSxshfsDm();
		
	}
}
