package cn.com.talvonia.wslz.business;

import cn.com.talvonia.bonde.commons.vo.ResultVO;

/**
 * 发票领用业务处理类
 * 
 */
public interface IFplyglBusiness {
	
	/**
	 * 查询领用情况信息
	 * @param kfglyDm 库房管理员代码
	 * @param nsrsbh 纳税人识别号
	 * @param sqxh 申请序号
	 * @return
	 */
	ResultVO queryLyqk(String kfglyDm, String nsrsbh, String sqxh);

	ResultVO queryGprBydjxh(String djxh);

	/**
	 * 领用信息写入征管
	 * @param fpfsGrid 发票发售表格
	 * @param kfglyDm 库房管理员代码
	 * @param otherFzData 其他辅助数据
	 * @return
	 */
	ResultVO fplyglSave(String fpfsGrid,String kfglyDm,String otherFzData);

	/**
	 * 查询已处理的领用情况信息
	 * @param sqxh 申请序号
	 * @param nsrsbh 纳税人识别号
	 * @return
	 */
	ResultVO queryYclLyqk(String sqxh, String nsrsbh);

	/**
	 * 按份数领用
	 * @param kfglyDm 库房管理员代码
	 * @param otherFzData 其他辅助数据
	 * @return
	 */
	ResultVO fplyBysl(String kfglyDm,String otherFzData);
	
	/**
	 * 征管前台领用，更新已处理申请及流转信息
	 * @param fpfsGrid 发票发售表格
	 * @param kfglyDm 库房管理员代码
	 * @param otherFzData 其他辅助数据
	 * @return ResultVO
	 */
	ResultVO fplyglSaveZgqt(String fpfsGrid, String kfglyDm,String otherFzData);
}
