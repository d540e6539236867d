/*
 * Declares one operation that takes an online application's summary record and returns a result
 * after any item-specific handling of extra data.
 */
package cn.com.talvonia.wslz.business.impl.dealTssj;

import cn.com.jdlssoft.baseserver.service.interfaces.IBaseInterface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.vo.WssqQkVO;

public interface ISwsxTssjDealBusiness extends IBaseInterface{
    ResultVO dealTssjService(WssqQkVO wssqQkVO);
}
