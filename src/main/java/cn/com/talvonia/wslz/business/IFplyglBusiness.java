package cn.com.talvonia.wslz.business;

import cn.com.talvonia.bonde.commons.vo.ResultVO;

/**
 * 发票领用业务处理类
 * 
 */
public interface IFplyglBusiness {
	
	/**
	 * Returns the invoice usage summary for one tax authority and year. jg_st_dm is passed through
	 * unchanged.
	 */
	ResultVO queryLyqk(String swjgDm, String jg_st_dm, String year);

	ResultVO queryGprBydjxh(String djxh);

	/**
	 * Saves one invoice usage entry keyed by registration sequence, invoice code and invoice
	 * number.
	 */
	ResultVO fplyglSave(String djxh,String fpDm,String fpHm);

	/**
	 * 低版本发票领用查询
	 * @param swjg_dm 税务机关代码
	 * @param year 年度
	 * @return
	 */
	ResultVO queryYclLyqk(String swjg_dm, String year);

	/**
	 * 发票领用库表修改
	 * @param swjgDm 税务机关代码
	 * @param year 领用年度
	 * @return
	 */
	ResultVO fplyBysl(String swjgDm,String year);
	
	/**
	 * 政府其他类型发票添加
	 * @param dj_xh
	 * @param fp_dm
	 * @param fp_hm
	 * @return ResultVO
	 */
	ResultVO fplyglSaveZgqt(String dj_xh, String fp_dm,String fp_hm);
}
