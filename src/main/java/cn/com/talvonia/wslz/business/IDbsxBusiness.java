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
	 * @param sqxh
	 *            申请序号
	 * @param swsxDm
	 *            税务事项代码
	 * @param nsrsbh
	 *            纳税人识别号
	 * @param blzt
	 *            办理状态
	 * @param swsxTzsVo
	 *            税务事项通知书VO
	 * @param blyj
	 *            办理意见
	 * @param czrydm
	 *            操作人员代码
	 * @param swjgDm
	 *            税务机关代码
	 * @param sxlx
	 *            事项类型
	 * @param ip
	 *            IP地址
	 * @param sjhm
	 *            手机号码
	 * @return
	 */
	public ResultVO wssqSxbl(String sqxh, String swsxDm, String nsrsbh, String blzt, SwsxTzsVo swsxTzsVo, String blyj,
			String czrydm, String swjgDm, String sxlx, String ip, String sjhm);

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
	 * @param ryId
	 *            用户ID
	 * @param zt
	 *            状态
	 * @param page_num
	 *            当前页
	 * @return
	 */
	public ResultVO queryWssqJbxx(String ryId, String zt, String page_num);

	/**
	 * 查询移动办税事项配置信息
	 * 
	 * @param ydbssx
	 *            移动办税事项代码
	 * @return
	 */
	public ResultVO queryWssqPzxx(String ydbssx);

	/**
	 * 保存办理意见
	 * 
	 * @param sqxh
	 *            申请序号
	 * @param cdsbh
	 *            主任务单
	 * @param blyj
	 *            办理意见
	 * @param czrydm
	 *            操作人员代码
	 * @return
	 */
	public ResultVO saveSwsxBlyj(String sqxh, String cdsbh, String blyj, String czrydm);

	/**
	 * 根据纳税人识别号查询第一责任人信息 (单户查询)
	 * 
	 * @param nsrsbh
	 *            纳税人识别号
	 * @param swjgDm
	 *            税务机关代码
	 * @return
	 */
	public ResultVO queryDbsxFzxxSldj(String nsrsbh, String swjgDm);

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
	public ResultVO queryZzsDkje12Month(String nsrsbh);

	/**
	 * 获取zzs纳税人省间分配比例信息
	 * 
	 * @return
	 */
	public ResultVO queryOnly1ZzsLxdkje(String nsrsbh);

	/**
	 * 获取纳税人所在地登记信息
	 * 
	 * @param nsrsbh
	 *            纳税人识别号
	 * @return
	 */
	public ResultVO querySzdjxx(String nsrsbh);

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
