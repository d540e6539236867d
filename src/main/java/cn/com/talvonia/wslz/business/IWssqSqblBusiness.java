package cn.com.talvonia.wslz.business;

import cn.com.jdlssoft.baseserver.service.interfaces.IBaseInterface;

/**
 * 提交前办理公共请求业务处理类
 * 
 */
public interface IWssqSqblBusiness extends IBaseInterface {
}
