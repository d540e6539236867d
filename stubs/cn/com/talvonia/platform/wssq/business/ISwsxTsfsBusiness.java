/*
 * Stand-in type for the online service hall's question whether a matter's result is pushed to
 * the taxpayer; wslz answers it.
 */
package cn.com.talvonia.platform.wssq.business;

import cn.com.jdlssoft.baseserver.service.interfaces.IBaseInterface;

public interface ISwsxTsfsBusiness extends IBaseInterface {

    boolean getTsfsFlag(String swsxDm, String sqxh, String data);
}
