package cn.com.talvonia.wslz.business;

import cn.com.jdlssoft.baseserver.service.interfaces.IBaseInterface;

/**
 * 事项审核方式dm获取接口类
 * 
 *
 */
public interface ISwsxShfsBusiness extends IBaseInterface{
	
	/**
	 * 事项审核方式dm获取接口
	 * @param swsxDm  税务事项代码
	 * @param sqxh    申请序号
	 * @param sqsj    申请数据
	 * @return
	 */
	String getShfsDm(String swsxDm, String sqxh, String sqsj);
}
