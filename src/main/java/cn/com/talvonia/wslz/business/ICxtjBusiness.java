/*
 * Declares the lookups behind query-and-statistics pages: matter rules, business volume,
 * subordinate authorities, handlers, handling states, and login records with their details, each
 * answered as a ResultVO.
 */
package cn.com.talvonia.wslz.business;

import cn.com.jdlssoft.baseserver.service.interfaces.IBaseInterface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;

import java.util.Map;

/**
 * Map-based methods take the raw request map, whose data entry holds the page's JSON filters.
 */
public interface ICxtjBusiness extends IBaseInterface{
	/**
	 * 办税事项规则查询
	 */
	public ResultVO querySxgz(Map<String,Object> map);
	/**
	 * 业务量查询统计
	 */
	public ResultVO queryYwl(Map<String, Object> params);
	/**
	 * 下属税务机关查询
	 */
	public ResultVO queryXsswjg(String curSwjgDm);
	/**
	 * 受理人查询
	 */
	public ResultVO querySlr(String swjgDm);
	/**
	 * 办理状态查询
	 */
	public ResultVO queryBlzt();
	/**
	 * 登录情况
	 */
	public ResultVO queryDlqk(Map<String, Object> map);
	/**
	 * 登录情况明细
	 */
	public ResultVO queryDlqkMx(Map<String, Object> map);
}
