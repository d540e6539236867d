/*
 * Web actions under /wtgl/fplygl that record invoice pickups and query pickup details through one
 * IFplyglBusiness instance, resolved by interface name once when the class loads and shared by all
 * requests. The writing handlers fplyBysl, lyqkRzg and lyqkZgqtcl take the stock keeper code from
 * the session's loginuserid, forward the grid and auxiliary data as raw strings, and on any
 * exception log it and write a fixed failure result. The query handlers only log on exception and
 * write nothing. In both kinds, a result whose isSuccess is false is logged and still written back
 * unchanged.
 */
package cn.com.talvonia.wslz.web.action.fply;

import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.tygld.web.actions.common.CommonAction;
import cn.com.talvonia.wslz.business.IFplyglBusiness;
import cn.com.talvonia.wslz.commons.constants.WslzErrorConstants;

import java.io.IOException;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;

/**
 * 发票领用
 *
 */
@Namespace("/wtgl/fplygl")
public class FplyglAction extends CommonAction {

	private static final long serialVersionUID = 1L;

	private static final Logger LOG = Logger.getLogger(FplyglAction.class);

	/**
	 * Static, so a failed lookup or cast surfaces when the class is first initialized rather than
	 * on each request.
	 */
	private static IFplyglBusiness fplyglBusiness = (IFplyglBusiness) BondeInterfaceFactory.getInstance().getInterface("cn.com.talvonia.wslz.business.IFplyglBusiness");

	/**
	 * 发票领用，领用信息写入征管
	 */
	@Action(value = "fplyBysl")
	public void fplyBysl() throws IOException {
		ResultVO resultVO = null;
		// The business call is inside the try, so its exceptions are logged rather than thrown,
		// and a failure is written. The same happens when a null result reaches isSuccess.
		try {
			String kfglyDm = (String) this.getSession().getAttribute("loginuserid");
			String otherFzData = this.getParamter("otherFzData");
			resultVO = fplyglBusiness.fplyBysl(kfglyDm, otherFzData);
			if (!resultVO.isSuccess()) {
				LOG.error("领用信息写入征管失败！"+ resultVO.getMessage());
			}
			this.write(resultVO);
		} catch (Exception e) {
			LOG.error("领用信息写入征管失败" + e.getMessage(), e);
			// If this write itself throws IOException it is not caught and leaves the method,
			// which the throws clause allows.
			this.write(ResultVO.setFail(WslzErrorConstants.ERROR_GT3_FP_FPLY_FAIL));
		}
	}

	/**
	 * 从征管发票库房库存信息中获取发票领用情况
	 */
	@Action(value = "queryLyqk")
	public void queryLyqk() {
		try {
			String nsrsbh = this.getParamter("nsrsbh");
			String sqxh = this.getParamter("sqxh");
			// Like the writing handlers, this stock query is scoped by the logged-in user's
			// loginuserid, while queryYclLyqk below passes only sqxh and nsrsbh.
			String kfglyDm = (String) this.getSession().getAttribute("loginuserid");
			ResultVO resultVO = fplyglBusiness.queryLyqk(kfglyDm, nsrsbh, sqxh);
			if (!resultVO.isSuccess()) {
				LOG.error("查询征管发票库房库存信息失败！" + resultVO.getMessage());
			}
			this.write(resultVO);
		} catch (Exception e) {
			LOG.error("查询征管发票库房库存信息失败！" + e.getMessage(), e);
		}
	}

	/**
	 * 按申请序号和纳税人识别号查询已处理的领用情况
	 */
	@Action(value = "queryYclLyqk")
	public void queryYclLyqk() {
		try {
			String nsrsbh = this.getParamter("nsrsbh");
			String sqxh = this.getParamter("sqxh");
			// Argument order here is sqxh then nsrsbh, the reverse of how queryLyqk receives them
			// after kfglyDm.
			ResultVO resultVO = fplyglBusiness.queryYclLyqk(sqxh, nsrsbh);
			if (!resultVO.isSuccess()) {
				LOG.error("查询征管发票库房库存信息失败！" + resultVO.getMessage());
			}
			this.write(resultVO);
		} catch (Exception e) {
			LOG.error("查询征管发票库房库存信息失败！" + e.getMessage(), e);
		}
	}

	/**
	 * 根据登记序号获取购票人信息
	 */
	@Action(value = "queryGprByDjxh")
	public void queryGprByDjxh() {
		ResultVO resultVO = null;
		try {
			String djxh = this.getParamter("djxh");
			resultVO = fplyglBusiness.queryGprBydjxh(djxh);
			if (!resultVO.isSuccess()) {
				LOG.error("查询根据登记序号查询购票人信息失败！" + resultVO.getMessage());
			}
			this.write(resultVO);
		} catch (Exception e) {
			LOG.error("根据登记序号查询纳税人购票人信息失败" + e.getMessage(), e);
		}
	}

	/**
	 * 保存领用信息，将领用信息写入征管
	 */
	@Action(value = "lyqkRzg")
	public void lyqkRzg() throws IOException {
		ResultVO resultVO = null;
		try {
			String kfglyDm = (String) this.getSession().getAttribute("loginuserid");
			String fpfsGrid = this.getParamter("fpfsGrid");
			String otherFzData = this.getParamter("otherFzData");
			// fpfsGrid and otherFzData pass through unparsed; lyqkZgqtcl sends the same three
			// inputs to fplyglSaveZgqt instead, with the same failure handling.
			resultVO = fplyglBusiness.fplyglSave(fpfsGrid, kfglyDm, otherFzData);
			if (!resultVO.isSuccess()) {
				LOG.error("领用信息写入征管失败！" + resultVO.getMessage());
			}
			this.write(resultVO);
		} catch (Exception e) {
			LOG.error("领用信息写入征管失败" + e.getMessage(), e);
			this.write(ResultVO.setFail(WslzErrorConstants.ERROR_GT3_FP_FPLY_FAIL));
		}
	}

	/**
	 * 领用情况征管其他处理，将领用信息写入征管
	 */
	@Action(value = "lyqkZgqtcl")
	public void lyqkZgqtcl() throws IOException {
		ResultVO resultVO = null;
		try {
			String kfglyDm = (String) this.getSession().getAttribute("loginuserid");
			String otherFzData = this.getParamter("otherFzData");
			String fpfsGrid = this.getParamter("fpfsGrid");
			resultVO = fplyglBusiness.fplyglSaveZgqt(fpfsGrid, kfglyDm, otherFzData);
			if (!resultVO.isSuccess()) {
				LOG.error("领用信息写入征管失败！" + resultVO.getMessage());
			}
			this.write(resultVO);
		} catch (Exception e) {
			LOG.error("领用信息写入征管失败" + e.getMessage(), e);
			this.write(ResultVO.setFail(WslzErrorConstants.ERROR_GT3_FP_FPLY_FAIL));
		}
	}

}
