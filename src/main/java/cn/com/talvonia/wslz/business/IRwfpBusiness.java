package cn.com.talvonia.wslz.business;

import cn.com.jdlssoft.baseserver.service.interfaces.IBaseInterface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;

/**
 * 任务分配接口类
 * 
 */
public interface IRwfpBusiness extends IBaseInterface {

	/**
	 * 一般办税事项受理流程快速任务分配
	 * 
	 * @param sqxh
	 *            申请序号
	 * @param nsrsbh
	 *            纳税人识别号
	 * @param sxdm
	 *            事项代码
	 * @param djxh
	 *            登记序号
	 * @param clzt
	 *            处理状态
	 * @return
	 */
	ResultVO assignSlTask(String sqxh, String nsrsbh, String sxdm, String djxh, String clzt, String taskId,
			String tdfpxz, String xcjcrq);

	/**
	 * 注册登记子流程快速任务分配接口
	 * 
	 * @param sqxh
	 * @param nsrsbh
	 * @param swjgDm
	 * @return
	 */
	ResultVO assignSpTask(String sqxh, String nsrsbh, String swjgDm);

	/**
	 * 变更登记任务分配
	 * 
	 * @param sqxh
	 * @param sxdm
	 * @param slzx
	 * @param nsrsbh
	 * @param djxh
	 * @param swjgDm
	 * @param czrydm
	 * @return
	 */
	ResultVO assignBzzlTask(String sqxh, String sxdm, String slzx, String nsrsbh, String djxh, String swjgDm,
			String czrydm);
}
