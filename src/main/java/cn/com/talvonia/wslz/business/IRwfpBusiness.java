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
	 * @param djxh
	 *            登记序号
	 * @param nsrsbh
	 *            纳税人识别号
	 * @param sqxh
	 *            申请序号
	 * @param swsxDm
	 *            税务事项代码
	 * @param sqsj
	 *            申请时间
	 * @param sllsh
	 *            受理流水号
	 * @param sxshfsDm
	 *            事项审核方式代码
	 * @param sqpzxx
	 *            申请凭证信息
	 * @return
	 */
	ResultVO assignSlTask(String djxh, String nsrsbh, String sqxh, String swsxDm, String sqsj, String sllsh,
			String sxshfsDm, String sqpzxx);

	/**
	 * 按照流程实例ID匹配审批人员，生成审批任务
	 * 
	 * @param lcslId
	 * @param rwbh
	 * @param userId
	 * @return
	 */
	ResultVO assignSpTask(String lcslId, String rwbh, String userId);

	/**
	 * 分配补正提交后的税务事项申请的受理任务
	 * 
	 * @param djxh
	 * @param nsrsbh
	 * @param sqxh
	 * @param sllsh
	 * @param swsxDm
	 * @param sqsj
	 * @param sxshfsDm
	 * @return
	 */
	ResultVO assignBzzlTask(String djxh, String nsrsbh, String sqxh, String sllsh, String swsxDm, String sqsj,
			String sxshfsDm);
}
