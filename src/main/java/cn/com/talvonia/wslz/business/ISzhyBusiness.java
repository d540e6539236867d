package cn.com.talvonia.wslz.business;

import cn.com.jdlssoft.baseserver.service.interfaces.IBaseInterface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;

import java.util.Map;

/**
 * Acceptance-side service for pending items and acceptance results. It also maps tax authorities
 * to county-level administrative regions in both directions.
 */
public interface ISzhyBusiness extends IBaseInterface {
	/**
	 * 查询待办事项接口
	 *
	 * @param dbsxMap 待办事项入参map
	 * @return
	 */
	ResultVO queryDbsx(Map dbsxMap);

	/**
	 * 根据申请号查询登记信息接口
	 *
	 * @param sqh 申请号
	 * @return
	 */
	ResultVO queryDjxxBySqh(String sqh);

	/**
	 * 保存受理结果表
	 *
	 * @param sljgMap 入参map
	 * @return
	 */
	public ResultVO saveSljg(Map sljgMap);

	/**
	 * 更新县级行政区代码对应的税务机关
	 * @param sqh 申请号
	 * @param xzqhDm 县级单位行政区dm
	 * @param swjgDm 税务机关代码
	 * @return
	 */
	ResultVO updateXzqhSwjg(String sqh, String xzqhDm, String swjgDm);

	/**
	 * 查询事项规则表
	 *
	 * @param requestMap 请求参数
	 * @return
	 */
	ResultVO querySxgz(Map<String, Object> requestMap);

	/**
	 * 根据县区获取税务机关
	 * @param xzqhDm 县级单位行政区dm
	 * @return
	 */
	ResultVO querySwjgDqh(String xzqhDm);

	/**
	 * 查询县级行政区对应税务机关
	 * @param xzqhDm 县级单位行政区dm
	 * @return
	 */
	ResultVO queryTjXzqh(String xzqhDm);

	/**
	 * 查询税务机关对应县级行政区
	 * @param dlrSwjgDm 登录人税务机关代码
	 * @return
	 */
	ResultVO queryTjSwjg(String dlrSwjgDm);

}
