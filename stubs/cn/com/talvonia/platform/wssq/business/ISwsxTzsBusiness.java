/*
 * Stand-in type for the online service hall's tax matter notice service; wslz answers it.
 */
package cn.com.talvonia.platform.wssq.business;

import cn.com.jdlssoft.baseserver.service.interfaces.IBaseInterface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;

public interface ISwsxTzsBusiness extends IBaseInterface {

    ResultVO querySwsxTzsxx(String lcslId);
}
