/*
 * Decides the review mode of a change registration by matching the items in the application
 * against the DM_DJ_BGXM code table. The sqsj JSON's bgxx array is read as BgXmVO items, and each
 * item is compared with every code-table row. If any row matches an item's ywsxDm and has N in its
 * eleventh column, the result is SWSX_SHFS_JBSX. Otherwise it is SWSX_SHFS_MSLMSH, and null when
 * bgxx is empty.
 */
package cn.com.talvonia.wslz.business.impl;

import cn.com.talvonia.bonde.basecode.BaseCodeManager;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.wslz.business.ISwsxShfsBusiness;
import cn.com.talvonia.wslz.commons.constants.WslzCommonConstants;
import cn.com.talvonia.wslz.commons.vo.dj.BgXmVO;

import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.log4j.Logger;

/**
 * 变更登记审核方式dm获取
 * 
 *
 */
@Interface("cn.com.talvonia.wslz.business.ISwsxShfsBusiness_110104")
public class BgdjShfsBusinessImpl implements ISwsxShfsBusiness {
	private final static Logger LOG = Logger.getLogger(BgdjShfsBusinessImpl.class);
	@Override
	public String getShfsDm(String swsxDm, String sqxh, String sqsj) {
		// Each row of this list is itself a List of column values, read by index below.
		List bgxmList = BaseCodeManager.getResultList("DM_DJ_BGXM");
		JSONArray bgxxArray = JSONObject.fromObject(sqsj).getJSONArray("bgxx");
		// 变更信息为空时返回null
		if (!bgxxArray.isEmpty()) {
			List bgxxList = JSONArray.toList(bgxxArray, BgXmVO.class);
			// 遍历本次变更登记的变更事项
			for (int i = 0; i < bgxxList.size(); i++) {
				BgXmVO bgXmVO = (BgXmVO) bgxxList.get(i);
				// 遍历基础码表配置的dm_bgxm的内容
				for (int j = 0; j < bgxmList.size(); j++) {
					List list = (List) bgxmList.get(j);
					// 码表中的业务事项代码与本次变更事项的业务事项代码一致，且第11列配置为N
					// 只要有一个事项配置为N，本次变更登记就是即办类
					if (list.get(0).equals(bgXmVO.getYwsxDm()) && "N".equalsIgnoreCase((String) list.get(10))) {
						LOG.debug("本次变更登记的事项类型为：即办类。");
						// Returns on the first match, so later items and rows are not checked.
						return WslzCommonConstants.SWSX_SHFS_JBSX;
					}
				}
			}
			LOG.debug("本次变更登记的事项类型为：免受理免审核。");
			// Reached only when bgxx had items but none matched a row flagged N.
			return WslzCommonConstants.SWSX_SHFS_MSLMSH;
		}
		return null;
	}
}
