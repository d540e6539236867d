/*
 * Builds and reads tax-matter notice data. buildMslSwsxTzs fills a notice from the item's notice
 * configuration, which comes from getMslSwsxtzsConfig, and from the taxpayer's cached authority,
 * then saves it through saveSwsxtzs. querySwsxTzsxx loads a process instance and finds the
 * applicant's name and district authority, either from the stored application JSON for four item
 * codes or from the taxpayer cache. It returns a filled, unsaved notice. Both use getFlyj, which
 * joins legal-basis entries from the CS_FLFG base-code table.
 */
package cn.com.talvonia.wslz.business.impl;

import cn.com.jdls.foundation.cache2.exception.CacheException;
import cn.com.talvonia.bonde.basecode.BaseCodeManager;
import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.commons.utils.DateUtil;
import cn.com.talvonia.platform.commons.utils.SwjgUtil;
import cn.com.talvonia.platform.commons.vo.NsrxxVO;
import cn.com.talvonia.platform.commons.vo.SwjgVo;
import cn.com.talvonia.platform.ty.cache.INsrxxCache;
import cn.com.talvonia.platform.ty.constants.TyParLibConstants;
import cn.com.talvonia.platform.wssq.business.ISwsxTzsBusiness;
import cn.com.talvonia.platform.wssq.commons.vo.MslSwsxtzVo;
import cn.com.talvonia.platform.wssq.commons.vo.SwsxTzsVo;
import cn.com.talvonia.platform.wssq.dao.common.ISwtzsDao;
import cn.com.talvonia.platform.wssq.dao.common.IWsclDAO;
import cn.com.talvonia.wslz.commons.constants.WslzErrorConstants;
import cn.com.talvonia.wslz.commons.constants.WslzMsgConstants;
import cn.com.talvonia.wslz.commons.utils.WslzConfigUtil;
import cn.com.talvonia.wslz.commons.vo.GzlLcslVo;
import cn.com.talvonia.wslz.dao.IGzlLzrwDao;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import org.apache.log4j.Logger;

/**
 * 税务事项通知书接口
 */
@Interface("cn.com.talvonia.platform.wssq.business.ISwsxTzsBusiness")
public class SwsxTzsBusinessImpl  implements ISwsxTzsBusiness{

	/**
	 * The DAO and cache references below are resolved once at class load and shared by all
	 * instances.
	 */
	private static INsrxxCache nsrxxCache = (INsrxxCache) BondeInterfaceFactory.getInstance().getInterface(TyParLibConstants.TY_JC_CACHE_NSRXX);

	private static ISwtzsDao swsxtzsDao = (ISwtzsDao) BondeInterfaceFactory.getInstance().getInterface("cn.com.talvonia.platform.wssq.dao.common.ISwtzsDao");

	private static IWsclDAO iWsclDAO = (IWsclDAO) BondeInterfaceFactory.getInstance().getInterface("cn.com.talvonia.platform.wssq.dao.common.IWsclDAO");
	
	private static IGzlLzrwDao lzrwdao = (IGzlLzrwDao) BondeInterfaceFactory.getInstance().getInterface("cn.com.talvonia.wslz.dao.IGzlLzrwDao");
	
	private static final Logger LOG = Logger.getLogger(SwsxTzsBusinessImpl.class);

	/**
	 * <pre>
	 * Description: 生成税务事项通知书内容主要信息
	 * </pre>
	 * @param swsxDm 税务事项代码
	 * @param sllsh 受理流水号
	 * @param sqxh 申请序号
	 * @param djxh 登记序号
	 */
	public ResultVO buildMslSwsxTzs(String swsxDm, String sllsh, String sqxh, String djxh) {
	
		
		try {
			SwsxTzsVo swsxtzsVo =new SwsxTzsVo();
			
			swsxtzsVo.setSqxh(sqxh);
			
			// A missing configuration ends the build with MSLMSH_SWSXTZS_NOT_CONFIG before the
			// cache is touched.
			MslSwsxtzVo swsxtzConfig = WslzConfigUtil.getMslSwsxtzsConfig(swsxDm);
			
			if(swsxtzConfig==null){
				LOG.error("未配置免受理免审核税务事项【"+swsxDm+"】的税务事项通知书配置。");
				return ResultVO.setFail(WslzMsgConstants.MSLMSH_SWSXTZS_NOT_CONFIG);
			}

			 NsrxxVO nsrxxVO = nsrxxCache.getNsrxx(djxh);
			
			if (nsrxxVO == null)
			{
				LOG.error("缓存纳税人对象为空！");
				return ResultVO.setFail(WslzErrorConstants.GET_CACHE_NSRXX_FAIL);
			}
			// Here the authority is always the cached competent authority; the JSON district path
			// used by querySwsxTzsxx is not applied.
			String swjgDm=nsrxxVO.getZgswjDm();
			
			swsxtzsVo.setSwjgDm(swjgDm);
			
			SwjgVo swjgVo = SwjgUtil.getSwjgVo(swjgDm);
			
			swsxtzsVo.setJg(swjgVo.getSwjgjg());
			
			// Zg receives a fresh sequence number, whereas querySwsxTzsxx fills Zg with the
			// process-instance id.
			swsxtzsVo.setZg(lzrwdao.getWslzXh());
			
			swsxtzsVo.setFlyj(getFlyj(swsxDm));
			
			swsxtzsVo.setSwsxtzsNr(swsxtzConfig.getSwsxtzsNr());
			
			/** 保存通知书信息 */
			return lzrwdao.saveSwsxtzs(swsxtzsVo);
		} catch (CacheException e) {
			// Cache errors are reported as BUILD_SWSXTZS_FAIL.
			LOG.error("获取纳税人税务机关发生错误。",e);
			return ResultVO.setFail(WslzErrorConstants.BUILD_SWSXTZS_FAIL);
		} catch (Exception e) {
			// Any other exception is logged, and the method returns null instead of a ResultVO, so
			// callers must handle null.
			LOG.error("",e);
			return null;
		}
		
	}

	/* (non-Javadoc)
	 * <pre>
	 * Description: 查询税务事项通知书信息
	 * </pre>
	 * @param lcslId 流程实例ID
	 * @see cn.com.talvonia.platform.wssq.business.ISwsxTzsBusiness#querySwsxTzsxx(java.lang.String)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public ResultVO querySwsxTzsxx(String lcslId){
		
		// A failed process-instance lookup is returned unchanged.
		ResultVO  resultVo = lzrwdao.queryLcslVo(lcslId);
		
		if(!resultVo.isSuccess()){
			return resultVo;
		}
		
		GzlLcslVo lcslVo = (GzlLcslVo)resultVo.getData();
		
		SwsxTzsVo swsxtzsVo =new SwsxTzsVo();
		
		swsxtzsVo.setSqxh(lcslVo.getSqxh());
		
		swsxtzsVo.setZg(lcslVo.getLcslid());
		
		swsxtzsVo.setFlyj(getFlyj(lcslVo.getSwsxDm()));
		
		// Sqr holds the nsrsbh that createLcslVo stored when the acceptance task was assigned.
		swsxtzsVo.setNsrsbh(lcslVo.getSqr());
		
		
		SwjgVo swjgVo = null;

		// These are the same four codes that getQxswjgFromDjxh routes through the application
		// JSON, so the notice names the same district authority used for acceptance assignment.
		if("110101".equals(lcslVo.getSwsxDm()) ||"110121".equals(lcslVo.getSwsxDm())
				||"110122".equals(lcslVo.getSwsxDm())||"110210".equals(lcslVo.getSwsxDm())){
				
			 // Reads the stored application JSON by sqxh; a failed read is returned unchanged.
			 resultVo = iWsclDAO.queryWsPzxx(lcslVo.getSqxh());

			if(!resultVo.isSuccess()){
				return resultVo;
			}

			String wssqPzxx = (String)resultVo.getData();
			
			JSONObject pzxxJo = JSONObject.fromObject(wssqPzxx);
			
			JSONObject nsrxxJo = (JSONObject)pzxxJo.get("nsrxx");
			String zcdzQx = (String)nsrxxJo.get("zcdz_qx");
			swjgVo = SwjgUtil.getSwjgVo(zcdzQx);
			
			String nsrmc = nsrxxJo.getString("nsrmc");
			swsxtzsVo.setNsrmc(nsrmc);
			
			
		}else{
			
			try {
				 NsrxxVO nsrxxVO = nsrxxCache.getNsrxx(lcslVo.getDjxh());
				if (nsrxxVO == null)
				{
					LOG.error("缓存纳税人对象为空！");
					return ResultVO.setFail(WslzErrorConstants.GET_CACHE_NSRXX_FAIL);
				}
				swjgVo = SwjgUtil.getSwjgVo(nsrxxVO.getZgswjDm());
				swsxtzsVo.setNsrmc(nsrxxVO.getNsrmc());

			} catch (Exception e) {
				// Any exception from the cache branch is reported as BUILD_SWSXTZS_FAIL.
				LOG.error("获取纳税人税务机关发生错误。",e);

				return ResultVO.setFail(WslzErrorConstants.BUILD_SWSXTZS_FAIL);
			} 
			
		}
		
		// Both branches reach this check, and a null authority fails the whole query.
		if(swjgVo==null){
			LOG.error("生成税务事项通知书时获取区县级税务机关为空。");
			return ResultVO.setFail(WslzErrorConstants.BUILD_SWSXTZS_FAIL);
		}

		swsxtzsVo.setSwjgDm(swjgVo.getSwjgDm());
		
		swsxtzsVo.setSwjgMc(swjgVo.getSwjgmc());
		
		swsxtzsVo.setJg(swjgVo.getSwjgjg());
		
		// Bjrq is the date of the query itself, so the same instance queried on different days
		// shows different dates. Sqrq comes from cjsj, which assignment filled from sqsj.
		swsxtzsVo.setBjrq(DateUtil.getDateStr("yyyy-MM-dd"));
		
		swsxtzsVo.setSqrq(lcslVo.getCjsj());

		swsxtzsVo.setSwsxMc(WslzConfigUtil.getSwsxMc(lcslVo.getSwsxDm()));

		// The notice is returned without being saved.
		return ResultVO.setSuccess(swsxtzsVo);
		
	}

	/**
	 * <pre>
	 * Description: 法律依据拼接，根据CS_FLFG配置表配置的数据,拼接,显示在通知书上
	 * </pre>
	 * @param swsxDm 税务事项代码
	 * @return 法律依据
	 */
	@SuppressWarnings("unchecked")
	private String getFlyj(String swsxDm){
		
		// Each CS_FLFG row is matched on column 0. Columns 1 and 3 are joined with "、", and the
		// matches are separated by "</br>".
		List csFlyjList = BaseCodeManager.getResultList("CS_FLFG"); 
		List flfgxx =null;
		StringBuilder sb = new StringBuilder("");
		for (int i = 0; i < csFlyjList.size(); i++) {
			flfgxx=(ArrayList)csFlyjList.get(i);
			if(flfgxx.get(0).equals(swsxDm)){
				// For example, two matching rows ("A","x","?","1") and ("A","y","?","2") with
				// swsxDm "A" produce "x、1</br>y、2". No match yields an empty string.
				if(sb.length() > 0){
					sb.append("</br>");
				}
				sb.append(flfgxx.get(1)).append("、").append(flfgxx.get(3));
			}
		}
		
		return sb.toString();
		
	}
}
