/*
 * Default extra-data handler: it ignores its input, logs at debug level and always returns a
 * success result with an empty message, so nothing is written for the application.
 */
package cn.com.talvonia.wslz.business.impl.dealTssj.impl;

import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.vo.WssqQkVO;
import cn.com.talvonia.wslz.business.impl.dealTssj.ISwsxTssjDealBusiness;

import org.apache.log4j.Logger;

@Interface("cn.com.talvonia.wslz.business.impl.dealTssj.ISwsxTssjDealBusiness")
public class SwsxTssjDealBusinessImpl implements ISwsxTssjDealBusiness {
    private static Logger log = Logger.getLogger(SwsxTssjDealBusinessImpl.class);
    @Override
    public ResultVO dealTssjService(WssqQkVO wssqQkVO) {
        log.debug("此税务事项无特殊数据，无需处理！");
        return ResultVO.setSuccess("");
    }
}
