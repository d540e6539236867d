package cn.com.talvonia.wslz.business;

import cn.com.jdlssoft.baseserver.service.interfaces.IBaseInterface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.vo.SwsxTzsVo;

import java.util.Map;

/**
 * 待办事项接口
 */
public interface IDbsxBusiness extends IBaseInterface {

	/**
	 * 查询待办事项接口
	 * 
	 * @param dbsxMap
	 *            待办事项入参map
	 * @return
	 */
	public ResultVO queryJrDbsx(Map dbsxMap);

	/**
	 * 申请办理
	 * 
	 * @param lcslId
	 *            流程实例ID
	 * @param rwbh
	 *            任务编号
	 * @param sqxh
	 *            申请序号
	 * @param blztDm
	 *            办理状态代码
	 * @param swsxtzsVo
	 *            税务事项通知书VO
	 * @param wssqBlxx
	 *            申请表办理信息
	 * @param blyjDm
	 *            办理意见代码
	 * @param blyjsm
	 *            办理意见说明
	 * @param userId
	 *            操作人员代码
	 * @param swjgDm
	 *            税务机关代码
	 * @param sxshfsDm
	 *            事项审核方式代码
	 * @return
	 */
	public ResultVO wssqSxbl(String lcslId, String rwbh, String sqxh, String blztDm, SwsxTzsVo swsxtzsVo, String wssqBlxx,
			String blyjDm, String blyjsm, String userId, String swjgDm, String sxshfsDm);

	/**
	 * 查询纳税人（第一责任人）信息
	 * 
	 * @param nsrsbh
	 * @return
	 */
	public ResultVO queryNsrszxx(String nsrsbh);

	/**
	 * 查询事项基本信息
	 * 
	 * @param lcslId
	 *            流程实例ID
	 * @param rwlxDm
	 *            任务类型代码
	 * @param userId
	 *            用户ID
	 * @return
	 */
	public ResultVO queryWssqJbxx(String lcslId, String rwlxDm, String userId);

	/**
	 * 查询网上申请凭证信息
	 * 
	 * @param sqxh
	 *            申请序号
	 * @return
	 */
	public ResultVO queryWssqPzxx(String sqxh);

	/**
	 * 保存办理意见
	 * 
	 * @param rwbh
	 *            任务编号
	 * @param blyjDm
	 *            办理意见代码
	 * @param blyjsm
	 *            办理意见说明
	 * @param userId
	 *            操作人员代码
	 * @return
	 */
	public ResultVO saveSwsxBlyj(String rwbh, String blyjDm, String blyjsm, String userId);

	/**
	 * 根据纳税人识别号查询第一责任人信息 (单户查询)
	 * 
	 * @param nsrsbh
	 *            纳税人识别号
	 * @param tag
	 *            查询类别：1或2
	 * @return
	 */
	public ResultVO queryDbsxFzxxSldj(String nsrsbh, String tag);

	/**
	 * 获取报告登记的纳税人信息 (单户查询)
	 * 
	 * @return
	 */
	public ResultVO queryDbsxFzxxBgdj(String nsrsbh);

	/**
	 * 根据纳税人识别号查询财务会计制度备案信息 (单户查询)
	 * 
	 * @param nsrsbh
	 *            纳税人识别号
	 * @return
	 */
	public ResultVO queryFzxxCwkjzdba(String nsrsbh);

	/**
	 * 根据纳税人识别号查询纳税人信息
	 * 
	 * @param nsrsbh
	 * @return
	 */
	public ResultVO queryDbsxFzxxSwdjxx(String nsrsbh);

	/**
	 * 获取纳税人近12个月zzs征收信息
	 * 
	 * @return
	 */
	public ResultVO queryZzsDkje12Month(String djxh);

	/**
	 * 获取zzs纳税人省间分配比例信息
	 * 
	 * @return
	 */
	public ResultVO queryOnly1ZzsLxdkje(String djxh);

	/**
	 * 获取纳税人所在地登记信息
	 * 
	 * @param nsrdzdah
	 *            纳税人电子档案号
	 * @return
	 */
	public ResultVO querySzdjxx(String nsrdzdah);

	/**
	 * 根据证件号码查询纳税人信息
	 * 
	 * @param zjhm
	 * @return
	 */
	public ResultVO queryYdfzchByZjhm(String zjhm);

	/**
	 * 查询普通发票代开相关信息
	 * 
	 * @param nsrsbh
	 *            纳税人识别号
	 * @return
	 */
	public ResultVO queryWssqPtfpdkcxsfz(String nsrsbh);
}
