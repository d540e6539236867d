package cn.com.talvonia.wslz.business;

import cn.com.jdlssoft.baseserver.service.interfaces.IBaseInterface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;

import java.util.Map;

/**
 * 业务受理端系统维护接口Interface
 * 
 *
 */
public interface IXtwhBusiness extends IBaseInterface {

	/**
	 * 查询受理人员和所负责的办税事项信息
	 * 
	 * @param requestMap 入参map
	 * @return
	 */
	ResultVO queryRySwsx(Map requestMap);

	/**
	 * 保存事务事项与人员的关系
	 * 
	 * @param swjgDm 税务机关代码
	 * @param swsxDm 事务事项代码
	 * @param allrydms 已选人员代码
	 * @param rydms 勾选人员代码
	 * @return
	 */
	ResultVO saveSwsxRyxx(String swjgDm, String swsxDm, String allrydms, String rydms);

	/**
	 * 查询用户
	 * @param czrydm 用户id
	 * @return 
	 */
	ResultVO queryUsersByCzrydm(String czrydm);

	/**
	 * 查询所属税务机关下事项负责人
	 * @param swsxDm 事项代码
	 * @param swjgDm 税务机关代码
	 * @return
	 */
	ResultVO querySwsxryId(String swsxDm, String swjgDm);

	/**
	 * 查询操作人员
	 * @return
	 */
	ResultVO queryCtaisCzry(String swjgDm);
}
