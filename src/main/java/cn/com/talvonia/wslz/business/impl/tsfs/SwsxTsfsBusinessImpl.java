/*
 * Default prompt decision: it ignores all three arguments and always returns false, so it saves no
 * prompt text and produces no message.
 */
package cn.com.talvonia.wslz.business.impl.tsfs;

import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.platform.wssq.business.ISwsxTsfsBusiness;

/**
 * 默认的事项推送方式
 */
@Interface("cn.com.talvonia.platform.wssq.business.ISwsxTsfsBusiness")
public class SwsxTsfsBusinessImpl implements ISwsxTsfsBusiness{
    /**
     * 获取事项的推送方式
     *
     * @return true或false boolean 是否需要提示信息
     */
    @Override
    public boolean getTsfsFlag(String swsxDm, String sqxh, String data) {
        return false;
    }
}
