/*
 * Declares the invoice queries, plus one update keyed by sqxh, that FplyglDaoImpl implements, each
 * returning a ResultVO.
 */
package cn.com.talvonia.wslz.dao;

import cn.com.talvonia.bonde.commons.vo.ResultVO;

public interface IFplyglDao {

	ResultVO queryFplyRzgXgxx(String fpzlDm, String fpDm);

	ResultVO queryFpkfkc(String kfglyDm, String fpzlDm);

	ResultVO fpByls(String sqxh);

	ResultVO queryFpkfSsswjgdm(String kfglyDm);

	/**
	 * 查询票种核定信息
	 * @param djxh
	 * @return
	 */
	ResultVO queryFpfsNsrpzhdxx(String djxh);

	/**
	 * 查询发票领购信息
	 * @param djxh
	 * @return
	 */
	ResultVO queryFpfsNsrfplgxx(String djxh);

}
