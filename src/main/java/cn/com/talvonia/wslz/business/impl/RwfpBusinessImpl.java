/*
 * Assigns workflow tasks for tax-matter applications and saves them through the task-flow DAO.
 * Both acceptance paths (original and resubmitted) settle on a tax authority and a handler. Each
 * draws one sequence number as the process-instance id, builds one acceptance task plus a
 * process-instance record, and saves both with saveSlRwxx. Approval assignment loads an existing
 * process instance and takes the taxpayer's authority from the cache. It then creates one approval
 * task per configured approver and saves them with saveSpRwxx. createRwxxVo is shared by all three
 * paths and computes each task's deadline from the item's configured time limit.
 */
package cn.com.talvonia.wslz.business.impl;

import cn.com.jdls.foundation.util.StringUtil;
import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.commons.utils.DateUtil;
import cn.com.talvonia.platform.commons.utils.SwjgUtil;
import cn.com.talvonia.platform.commons.vo.NsrxxVO;
import cn.com.talvonia.platform.commons.vo.SwjgVo;
import cn.com.talvonia.platform.ty.cache.INsrxxCache;
import cn.com.talvonia.platform.ty.constants.TyParLibConstants;
import cn.com.talvonia.wslz.business.IRwfpBusiness;
import cn.com.talvonia.wslz.commons.config.RyfpConfigManager;
import cn.com.talvonia.wslz.commons.constants.WslzCommonConstants;
import cn.com.talvonia.wslz.commons.constants.WslzErrorConstants;
import cn.com.talvonia.wslz.commons.constants.WslzMsgConstants;
import cn.com.talvonia.wslz.commons.constants.WslzRwztConstants;
import cn.com.talvonia.wslz.commons.utils.JjrUtil;
import cn.com.talvonia.wslz.commons.utils.WslzConfigUtil;
import cn.com.talvonia.wslz.commons.vo.CsSwsxRypzVo;
import cn.com.talvonia.wslz.commons.vo.CsSwsxVo;
import cn.com.talvonia.wslz.commons.vo.GzlLcslVo;
import cn.com.talvonia.wslz.commons.vo.GzlRwxxVo;
import cn.com.talvonia.wslz.dao.IGzlLzrwDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.log4j.Logger;

/**
 * 执行任务分配接口实现
 * 
 * assignBzzlTask：分配补正提交后的税务事项申请的受理任务。
 * assignSlTask：分配原始申请的税务事项受理任务，并生成流程实例信息入库。
 * assignSpTask：按照流程实例ID匹配审批人员，生成审批任务。
 */
@Interface("cn.com.talvonia.wslz.business.IRwfpBusiness")
public class RwfpBusinessImpl  implements IRwfpBusiness {

	private static final Logger LOG = Logger.getLogger(RwfpBusinessImpl.class);
	
    /** 接口配置 ：任务流转记录维护**/
	private static IGzlLzrwDao gzlLzrwDao = (IGzlLzrwDao) BondeInterfaceFactory.getInstance().getInterface("cn.com.talvonia.wslz.dao.IGzlLzrwDao");
   
	/**
	 * Looked up once at class load and shared by all instances; it maps a djxh to taxpayer data
	 * whose competent-authority code drives task routing.
	 */
	private static INsrxxCache nsrxxCache = (INsrxxCache) BondeInterfaceFactory.getInstance().getInterface(TyParLibConstants.TY_JC_CACHE_NSRXX);

	@Override
	public ResultVO assignSlTask(String djxh, String nsrsbh, String sqxh, String swsxDm, String sqsj, String sllsh,String sxshfsDm,String sqpzxx){
		if(LOG.isDebugEnabled()){
			LOG.debug("开始分配税务事项【sqxh："+sqxh+"】的受理任务。");
		}
		
		// The result is tested with isNullString before any task is built. The helper returns an
		// empty string when the cache lookup fails and null when no authority is resolved.
		String swjgDm = getQxswjgFromDjxh(djxh,swsxDm,sqpzxx);
		
		if(StringUtil.isNullString(swjgDm)){
			LOG.error("获取当前申请人"+nsrsbh+"所属税务机关失败。");
			return ResultVO.setFail(WslzErrorConstants.GET_SQR_SWJG_FAIL);
		}

		CsSwsxVo swsxConfig = WslzConfigUtil.getSwsxConfig(swsxDm);

		// Stays empty unless round-robin assignment applies. In the self-pick mode or any other
		// configuration, the acceptance task is saved with an empty handler code.
		String slryDm = "";
		if(WslzCommonConstants.SWSX_BLFS_ASSSWJGFP.equals(swsxConfig.getBlfsDm()) && WslzCommonConstants.SWSX_FPFS_LX.equals(swsxConfig.getRwfpfsDm())){
			//办理方式与分配方式均为01时，从配置中轮询分配受理人员。
			
			
			CsSwsxRypzVo slryVo = RyfpConfigManager.getInstance().getNextSlryWithRoundRobin(swsxDm,swjgDm);

			// The round-robin pick is made per swsxDm and swjgDm pair; null means no handler is
			// configured for that pair, and nothing is saved.
			if(slryVo==null){
				LOG.error("没有查询到待分配的受理人员。");
				return ResultVO.setFail(WslzMsgConstants.MSG_NOT_CONFIG_SLRY);
			}
			slryDm = slryVo.getBlryDm();
		
			if(LOG.isDebugEnabled()){
				LOG.debug("事项办理方式为税务人员轮发,当前税务事项申请分配受理人："+slryDm);
			}
		}else if(WslzCommonConstants.SWSX_BLFS_ASSSWJGFP.equals(swsxConfig.getBlfsDm())
				&& WslzCommonConstants.SWSX_FPFS_YZ.equals(swsxConfig.getRwfpfsDm())){
			//由税务人员自行选取，不分配受理人员。
			if(LOG.isDebugEnabled()){
				LOG.debug("事项办理方式为税务人员选取，产生代办任务，不分配受理人员。");
			}
			
		}
		
		// Becomes the process-instance id. createRwxxVo calls getWslzXh again for each task
		// number, so the instance id and the task number come from separate calls.
		String lcslId = gzlLzrwDao.getWslzXh();
		//生产流转任务信息记录
		List<GzlRwxxVo> rwxxList = new ArrayList<GzlRwxxVo>();
		rwxxList.add(createRwxxVo(swsxDm,lcslId,swjgDm,slryDm,WslzCommonConstants.SWSX_RWLX_SL));		
		//生产流程实例信息记录
		GzlLcslVo lcslVo = createLcslVo(swsxDm, lcslId, sqxh, djxh, nsrsbh, sqsj,"00",sllsh,sxshfsDm);		
		//保存工作流任务信息
		return gzlLzrwDao.saveSlRwxx(rwxxList, lcslVo);
	}

	@Override
	public ResultVO assignSpTask(String lcslId, String rwbh,
			String userId) {
		if(LOG.isDebugEnabled()){
			LOG.debug("开始分配税务事项【lcslid："+lcslId+"】的审批任务。");
		}
		
		// A failed lookup is rewrapped with only its message code, so any data in the original
		// result is dropped.
		ResultVO resultVO = gzlLzrwDao.queryLcslVo(lcslId);
		
		if(!resultVO.isSuccess()){
			return ResultVO.setFail(resultVO.getMessageCode());
		}
		
		GzlLcslVo lcslVo = (GzlLcslVo)resultVO.getData();
		SwjgVo swjgVo = null;
		
		try {
			// The approval authority always comes from the cached competent authority, even for
			// items whose acceptance authority was read from the application JSON.
			NsrxxVO nsrxxVO = nsrxxCache.getNsrxx(lcslVo.getDjxh());
			if (nsrxxVO == null) {
				
				LOG.error("缓存纳税人对象为空！");
				return ResultVO.setFail(WslzErrorConstants.GET_CACHE_NSRXX_FAIL);
				
			}
			swjgVo = SwjgUtil.getSwjgVo(nsrxxVO.getZgswjDm());
			if (swjgVo == null) {
				return ResultVO.setFail(WslzErrorConstants.GET_SQR_SWJG_FAIL);
			}
			
		} catch (Exception e) {
			LOG.error("从缓存中获取纳税人信息失败。",e);
			return ResultVO.setFail(WslzErrorConstants.GET_CACHE_NSRXX_FAIL);
		}
		
		// Approvers are configured per item and authority under task type SP, and one task is
		// created per entry. If none are configured, saveSpRwxx is still called with an empty
		// list, along with rwbh and userId.
		List spryList = RyfpConfigManager.getSwsxRyConfig(lcslVo.getSwsxDm(), swjgVo.getSwjgDm(), WslzCommonConstants.SWSX_RWLX_SP);
		//生产流转任务信息记录
		List<GzlRwxxVo> rwxxList = new ArrayList<GzlRwxxVo>();
		CsSwsxRypzVo sprypzVo = null;
		for(int i=0;i<spryList.size();i++){
			sprypzVo = (CsSwsxRypzVo)spryList.get(i);
			rwxxList.add(createRwxxVo(lcslVo.getSwsxDm(),lcslId,swjgVo.getSwjgDm(),sprypzVo.getBlryDm(),WslzCommonConstants.SWSX_RWLX_SP));	
		}
		//保存工作流任务信息
		return gzlLzrwDao.saveSpRwxx(rwxxList,lcslId,rwbh,userId);

	}
	
	@Override
	public ResultVO assignBzzlTask(String djxh, String nsrsbh, String sqxh, String sllsh, String swsxDm, String sqsj, String sxshfsDm){
		
		if(LOG.isDebugEnabled()){
			LOG.debug("开始分配补正资料后的税务事项【sqxh："+sqxh+"】的受理任务。");
		}
		
		// Looks up the handler and authority of the earlier acceptance recorded under this sllsh;
		// a failure is returned unchanged.
		ResultVO resultVO = gzlLzrwDao.queryBzzlScSlry(sllsh);
		
		if(!resultVO.isSuccess()){
			return resultVO;
		}
		
		@SuppressWarnings("unchecked")
		Map<String,String> slxxMap = (Map<String,String>)resultVO.getData();
		// The resubmission goes back to the previous handler and authority read from the map, so
		// authority resolution and round-robin selection are skipped.
		String blryDm = slxxMap.get("blryDm");
		String swjgDm = slxxMap.get("swjgDm");
		
		if(LOG.isDebugEnabled()){
			LOG.debug("当前税务事项申请为补正资料申请，获取上次受理人："+blryDm);
		}

		// A new process instance is created for the resubmission rather than reusing the earlier
		// one.
		String lcslId = gzlLzrwDao.getWslzXh();
		//生产流转任务信息记录
		List<GzlRwxxVo> rwxxList = new ArrayList<GzlRwxxVo>();
		rwxxList.add(createRwxxVo(swsxDm,lcslId,swjgDm,blryDm,WslzCommonConstants.SWSX_RWLX_SL));		
		//生产流程实例信息记录
		GzlLcslVo lcslVo = createLcslVo(swsxDm, lcslId, sqxh, djxh, nsrsbh, sqsj,"00",sllsh,sxshfsDm);		
		//保存工作流任务信息
		return gzlLzrwDao.saveSlRwxx(rwxxList, lcslVo);
		
	}
	
	/**
	 * Builds one task in the WBL status for the given instance, authority and handler. Its number
	 * is drawn fresh from the DAO sequence.
	 */
	private GzlRwxxVo createRwxxVo(String swsxDm,String lcslId,String swjgDm,String blry,String rwlxDm){
		
		CsSwsxVo swsxConfig = WslzConfigUtil.getSwsxConfig(swsxDm);
		
		String blsxConfig = "";
		// Acceptance tasks use the slsx limit; every other task type code uses spsx.
		if(WslzCommonConstants.SWSX_RWLX_SL.equals(rwlxDm)){
			blsxConfig = swsxConfig.getSlsx();
		}else{
			blsxConfig = swsxConfig.getSpsx();
		}
		
		// A null or empty limit becomes 0, and "3" becomes 3. Non-numeric text makes parseInt
		// throw NumberFormatException, which propagates out of the calling assign method.
		int blsx = Integer.parseInt(StringUtil.isNullString(blsxConfig)?"0":blsxConfig);
		
		GzlRwxxVo rwxxVo = new GzlRwxxVo();
		rwxxVo.setRwbh(gzlLzrwDao.getWslzXh());
		rwxxVo.setLcslid(lcslId);
		rwxxVo.setBlryDm(blry);
		rwxxVo.setSwjgDm(swjgDm);
		rwxxVo.setRwlxDm(rwlxDm);
		rwxxVo.setRwztDm(WslzRwztConstants.SWSX_RWZT_WBL);
		// The deadline is derived by JjrUtil.getJjrSyrq from today's date, formatted yyyy-MM-dd,
		// and blsx.
		rwxxVo.setBlqx(JjrUtil.getJjrSyrq(DateUtil.getDateStr("yyyy-MM-dd"),blsx));

		return rwxxVo;
		
	}

	/**
	 * Only copies arguments into a new record; no lookups or defaults are applied here.
	 */
	private GzlLcslVo createLcslVo(String swsxDm,String lcslId,String sqxh,
			String djxh,String sqr,String sqsj,String blztDm,String sllsh,String sxshfsDm){
		GzlLcslVo lcslVo = new GzlLcslVo();
		lcslVo.setLcslid(lcslId);
		lcslVo.setSwsxDm(swsxDm);
		lcslVo.setDjxh(djxh);
		lcslVo.setSqr(sqr);
		lcslVo.setSqxh(sqxh);
		lcslVo.setCjsj(sqsj);
		lcslVo.setBlztDm(blztDm);
		lcslVo.setSllsh(sllsh);
		lcslVo.setSxshfsDm(sxshfsDm);
		return lcslVo;
		
	}
	
	private String getQxswjgFromDjxh(String djxh,String swsxDm,String sqpzxx){
		SwjgVo swjgVo = null;
		// For these four item codes the district code is read from nsrxx.zcdz_qx inside the
		// application JSON sqpzxx instead of the taxpayer cache. sqpzxx is parsed only on this
		// branch.
		if("110210".equals(swsxDm)||"110101".equals(swsxDm)
				||"110122".equals(swsxDm)||"110121".equals(swsxDm)){
			
			JSONObject pzxxJo = JSONObject.fromObject(sqpzxx);
			
			JSONObject nsrxxJo = (JSONObject)pzxxJo.get("nsrxx");
			String zcdzQx = (String)nsrxxJo.get("zcdz_qx");
			swjgVo = SwjgUtil.getSwjgVo(zcdzQx);
			
		}else{
			try {
				NsrxxVO nsrxxVO = nsrxxCache.getNsrxx(djxh);
				if (nsrxxVO == null) {
					
					LOG.error("缓存纳税人对象为空！");
					// A cache miss and a cache exception both return an empty string, while an
					// unresolved authority below returns null.
					return "";
					
				}
				swjgVo = SwjgUtil.getSwjgVo(nsrxxVO.getZgswjDm());
				
			} catch (Exception e) {
				LOG.error("从缓存中获取纳税人信息失败。",e);
				return "";
			}
		}

		if(swjgVo==null){
			LOG.error("任务分配时获取区县级税务机关为空。");
			return null;
		}
		
		return swjgVo.getSwjgDm();
		
	}
	
}
