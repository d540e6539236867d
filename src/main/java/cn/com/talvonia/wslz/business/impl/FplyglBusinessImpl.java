/*
 * Serves the invoice collection screens for one taxpayer. queryLyqk and queryYclLyqk read the
 * taxpayer, the application, stock, authorization and purchase records, and return them as one
 * JSON string. queryGprBydjxh asks the external invoice service for the taxpayer's authorized
 * buyers. fplyBysl, fplyglSaveZgqt and fplyglSave write the outcome of a collection, and each
 * moves the workflow task and the process instance on, inside a transaction on "wscl_database".
 * The stock rows that queryLyqk builds carry the hfbs, mbfs and zslbs fields that the two save
 * methods later parse back out of the fpfsGrid JSON.
 */
package cn.com.talvonia.wslz.business.impl;

import cn.com.jdls.foundation.architectures.aop.ResultVo;
import cn.com.jdls.foundation.cache2.exception.CacheException;
import cn.com.jdls.foundation.dao.DAOFactory;
import cn.com.jdls.foundation.dao.DataRow;
import cn.com.jdls.foundation.dao.DataSet;
import cn.com.jdls.foundation.dao.IDAO;
import cn.com.jdls.foundation.util.StringUtil;
import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.commons.utils.ResultConvertUtil;
import cn.com.talvonia.platform.commons.vo.NsrxxVO;
import cn.com.talvonia.platform.ty.constants.TyParLibConstants;
import cn.com.talvonia.platform.ty.dao.IDjNsrxxDao;
import cn.com.talvonia.platform.wssq.commons.enums.CzztEunm;
import cn.com.talvonia.platform.wssq.commons.vo.fp.FpfsqkVo;
import cn.com.talvonia.platform.wssq.commons.vo.fp.fplygl.request.FPLyMxJcVO;
import cn.com.talvonia.platform.wssq.commons.vo.fp.fplygl.request.FPLyVO;
import cn.com.talvonia.platform.wssq.commons.vo.fp.fplygl.request.HXZGFP00051Request;
import cn.com.talvonia.platform.wssq.commons.vo.fp.gpr.request.HXZGFP00272Request;
import cn.com.talvonia.platform.wssq.commons.vo.fp.gpr.response.FPPzhdgprxxVO;
import cn.com.talvonia.platform.wssq.commons.vo.fp.gpr.response.HXZGFP00272Response;
import cn.com.talvonia.platform.wssq.dao.common.IWsclDAO;
import cn.com.talvonia.platform.wssq.outservice.sjgt3.IFpService;
import cn.com.talvonia.wsbsfwt.wscl.common.cachedobject.CachedObjectManager;
import cn.com.talvonia.wsbsfwt.wscl.dao.fplysq.IFplyDao;
import cn.com.talvonia.wsbsfwt.wscl.dao.ptfp.IPtfpPzxxDao;
import cn.com.talvonia.wslz.business.IFplyglBusiness;
import cn.com.talvonia.wslz.commons.constants.WslzErrorConstants;
import cn.com.talvonia.wslz.commons.constants.WslzRwztConstants;
import cn.com.talvonia.wslz.commons.vo.fp.FpkfkcVo;
import cn.com.talvonia.wslz.dao.IFplyglDao;
import cn.com.talvonia.wslz.dao.IGzlLzrwDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.httpclient.util.DateUtil;
import org.apache.log4j.Logger;

@Interface("cn.com.talvonia.wslz.business.IFplyglBusiness")
public class FplyglBusinessImpl implements IFplyglBusiness {

	private static final Logger LOG = Logger.getLogger(FplyglBusinessImpl.class);
	/**
	 * The DAOs and the invoice service are looked up once, when the class loads, and every call on
	 * every instance shares them.
	 */
	private static IFplyglDao fplyglDao = (IFplyglDao) BondeInterfaceFactory.getInstance().getInterface("cn.com.talvonia.wslz.dao.IFplyglDao");
	private static IFplyDao fplyDao = (IFplyDao) BondeInterfaceFactory.getInstance().getInterface(IFplyDao.class.getName());
	public static final IPtfpPzxxDao ptfpPzxxDao = (IPtfpPzxxDao) BondeInterfaceFactory.getInstance().getInterface("cn.com.talvonia.wsbsfwt.wscl.dao.ptfp.IPtfpPzxxDao");
	private static final IWsclDAO wsclDAO = (IWsclDAO) BondeInterfaceFactory.getInstance().getInterface(IWsclDAO.class);
	private static IFpService fpService = (IFpService) BondeInterfaceFactory.getInstance().getInterface(IFpService.class.getName());
	/**
	 * Unlike the lookups around it, this one is an instance field, so it is resolved once for each
	 * new instance.
	 */
	IDjNsrxxDao nsrxxDao = (IDjNsrxxDao) BondeInterfaceFactory.getInstance().getInterface(TyParLibConstants.TY_JC_DB_NSRXX);
	private static final IGzlLzrwDao gzlLzrwDao = (IGzlLzrwDao) BondeInterfaceFactory.getInstance().getInterface(IGzlLzrwDao.class.getName());
	
	/**
	 * Passed as the certificate type of the buyer in the collection request that fplyglSave
	 * builds.
	 */
	private static String SFZJLX_JMSFZ = "201";//身份证件类型:居民身份证
	
	/**
	 * 功能：查询领用情况信息
	 * methodName:queryLyqk
	 * @param kfglyDm
	 * @param nsrsbh
	 * @param sqxh
	 * @return ResultVO
	 */
	@Override
	public ResultVO queryLyqk(String kfglyDm, String nsrsbh, String sqxh) {
		// Any exception below, including get(0) on an empty taxpayer list, ends in the catch at
		// the bottom with one generic failure message.
		try {
			//1.查询纳税人基本信息
			ResultVo resultVo = nsrxxDao.queryBaseNsrxxByNsrsbh(nsrsbh);
			// A failed query and a query with no value both return the same failure code.
			if(!resultVo.isSuccess()){
				LOG.error("查询纳税人基本信息失败！" + resultVo.getMessage());
				return ResultVO.setFail("80408729");
			}else if (resultVo.getValue() == null){
				return ResultVO.setFail("80408729");
			}
			@SuppressWarnings("unchecked")
			ArrayList<NsrxxVO> nsrxxVOList = (ArrayList<NsrxxVO>)resultVo.getValue();
			// Only the first match is used when the taxpayer number returns several records.
			NsrxxVO nsrxxVO = nsrxxVOList.get(0);
			
			ResultVO resultVO = null;
			JSONObject object = new JSONObject();
			
			//2.查询发票发售申请情况信息,返回FpfsqkVo集合
			resultVO = fplyDao.queryFpfssqxx(sqxh);
			if(!resultVO.isSuccess()){
				LOG.error("查询发票发售申请情况信息失败！" + resultVO.getMessage());
				return ResultVO.setFail(WslzErrorConstants.ERROR_FP_FPFSQK_FAIL);
			}
			@SuppressWarnings("unchecked")
			List<FpfsqkVo> fpfsqkVoList = (List<FpfsqkVo>) resultVO.getData();
			
			//3.查询发票库存信息,返回fpkfkcVo的集合
			List<FpkfkcVo> fpkfkcVoList = new ArrayList<FpkfkcVo>();
			
			// Stock is queried once per invoice type on the application, within the keeper's store
			// kfglyDm, and the results of all types go into one flat list.
			for (FpfsqkVo fpfsqkVo : fpfsqkVoList) {//遍历查询出来的申请情况
				resultVO = fplyglDao.queryFpkfkc(kfglyDm, fpfsqkVo.getFpzlDm());
				String fpzlMc = fpfsqkVo.getFpzlMc();
				String zslbs = fpfsqkVo.getBs();
				if(!resultVO.isSuccess()){
					LOG.error("查询征管发票库房库存信息失败！" + resultVO.getMessage());
					return ResultVO.setFail(WslzErrorConstants.ERROR_FP_CXFPCX_FAIL);
				}
				
				@SuppressWarnings("unchecked")
				List<FpkfkcVo> fpkfkcVoListByFpzlDm = (List<FpkfkcVo>) resultVO.getData();

				// Each stock row is enriched in place: copies per book come from a per-type
				// lookup, and the type name and requested book count come from the application row
				// that led to it.
				for (FpkfkcVo fpkfkcVo : fpkfkcVoListByFpzlDm) {
					
					//查询每本份数信息
					resultVO = ptfpPzxxDao.queryMbfsByFpzldm(fpkfkcVo.getFpzlDm());
					if(!resultVO.isSuccess()){
						LOG.error("查询每本份数信息出错！" + resultVO.getMessage());
						return ResultVO.setFail(WslzErrorConstants.ERROR_FP_MBFS_FAIL);
					}
					// The per-copy lookup result is stored as a String, and fplyglSave later
					// parses it with Integer.valueOf.
					fpkfkcVo.setMbfs((String) resultVO.getData());
					fpkfkcVo.setFpzlMc(fpzlMc);
					fpkfkcVo.setZslbs(zslbs);
					//默认
					fpkfkcVo.setHfbs("0");
					fpkfkcVo.setSlfs("0");
					
					fpkfkcVoList.add(fpkfkcVo); 
					
				}
			}
			
			LOG.debug("开始查询纳税人票种核 定信息");
			//4.查询纳税人票种核定信息（纳税人领购发票的权限），返回FpfsqkVo的集合
			resultVO = fplyglDao.queryFpfsNsrpzhdxx(nsrxxVO.getDjxh());
			if(!resultVO.isSuccess()){
				LOG.error("查询纳税人票种核定信息失败！" + resultVO.getMessage());
				return ResultVO.setFail(WslzErrorConstants.COMMON_QUERY_FAIL);
			}
			@SuppressWarnings("unchecked")
			List<FpfsqkVo> pzhdxxVoList = (List<FpfsqkVo>)resultVO.getData();
			
			//5.查询纳税人领购信息,返回FpfsqkVo的集合
			LOG.debug("开始查询纳税人领购信息");
			// Like the authorization query, a failure here returns COMMON_QUERY_FAIL and discards
			// the stock already gathered.
			resultVO = fplyglDao.queryFpfsNsrfplgxx(nsrxxVO.getDjxh());
			if(!resultVO.isSuccess()){
				LOG.error("查询纳税人领购信息失败！" + resultVO.getMessage());
				return ResultVO.setFail(WslzErrorConstants.COMMON_QUERY_FAIL);
			}
			@SuppressWarnings("unchecked")
			List<FpfsqkVo> lgxx12VoList = (List<FpfsqkVo>)resultVO.getData();
			
			// The five result sets are serialized under fixed keys, which the caller reads back by
			// name.
			object.put("fpfsqk", JSONArray.fromObject(fpfsqkVoList));
			object.put("fpkfkc", JSONArray.fromObject(fpkfkcVoList));
			object.put("nsrxx", JSONObject.fromObject(nsrxxVO));
			object.put("pzhdxxVoList", JSONArray.fromObject(pzhdxxVoList));
			object.put("lgxx12VoList", JSONArray.fromObject(lgxx12VoList));
			
			// The whole payload is returned as one JSON string in the success result.
			return ResultVO.setSuccess(object.toString());
			
		} catch (Exception e) {
			// The message returned here carries no detail, so the cause is found only in the log.
			LOG.error("获取纳税人领用情况失败", e);
			return ResultVO.setFail("获取纳税人领用情况失败");
		}
	}
	/**
	 * 功能：根据登记序号查询购票人信息
	 * methodName:queryGprBydjxh
	 * @param djxh
	 * @return ResultVO
	 */
	@Override
	public ResultVO queryGprBydjxh(String djxh) {
		ResultVO resultVO = null;
		HXZGFP00272Request hxzgfp00272Request = new HXZGFP00272Request();
		hxzgfp00272Request.setDjxh(djxh);
		// The request goes out synchronously under the service code "SWZJ.HXZG.FP.CXNSRPZHDGPRXX",
		// and the reply is mapped to HXZGFP00272Response.
		ResultVo resultVo  = fpService.sendGprByDjxhRequestXml(hxzgfp00272Request,
				"SWZJ.HXZG.FP.CXNSRPZHDGPRXX", HXZGFP00272Response.class,djxh);
		resultVO = ResultConvertUtil.convertToResultVO(resultVo);
		if(!resultVO.isSuccess()){
			LOG.error("调用征管请求查询购票人信息失败" + resultVO.getMessage());
			return ResultVO.setFail(WslzErrorConstants.ERROR_GT3_FP_GPR_FAIL);
		}
		HXZGFP00272Response hxzgfp00272Response = (HXZGFP00272Response) resultVO.getData();
		// A reply with no grid is given a freshly built one, so the call on the next line does not
		// dereference a null grid.
		if(hxzgfp00272Response.getFppzhdgprxxGrid() == null){
			HXZGFP00272Response.FppzhdgprxxGrid fpzhdgprxxGrid = new HXZGFP00272Response.FppzhdgprxxGrid();
			hxzgfp00272Response.setFppzhdgprxxGrid(fpzhdgprxxGrid);
		}
		JSONArray array = new JSONArray();
		// The buyer list is read without a null check on the list itself.
		List<FPPzhdgprxxVO> fppZhdgprxxVOList=hxzgfp00272Response.getFppzhdgprxxGrid().getFppzhdgprxxGridlb();
		for(FPPzhdgprxxVO fppZhdgprxxVO : fppZhdgprxxVOList){    			
			JSONObject object = new JSONObject();
			// Each buyer becomes an {ID, MC} pair: the ID is the certificate number and the MC is
			// the buyer's name.
			object.put("ID", fppZhdgprxxVO.getSfzjhm());
			object.put("MC", fppZhdgprxxVO.getGprxm());
			array.add(object);
		}
		return ResultVO.setSuccess(array.toString());
	}

	/**
	 * 功能：按份数领用
	 * methodName:fplyBysl
	 * @param kfglyDm
	 * @param otherFzData
	 * @return ResultVO
	 */
	@Override
	public ResultVO fplyBysl(String kfglyDm, String otherFzData) {
		ResultVO resultVO = null;
		// otherFzData must be a JSON object. sqxh, lcslId and rwbh are read from it as Strings,
		// and a missing key gives null.
		@SuppressWarnings("unchecked")
		HashMap<String, Object> otherFzMap = (HashMap<String, Object>) JSONObject.toBean(JSONObject.fromObject(otherFzData),  
				 HashMap.class);
		String sqxh = (String) otherFzMap.get("sqxh");
		String lcslId = (String) otherFzMap.get("lcslId");
		String rwbh = (String) otherFzMap.get("rwbh");
		IDAO dao = (IDAO)DAOFactory.getInstance().getDao("IDAO");
		boolean succ = false;
		try {
			// The three updates below share one transaction. Every early return leaves succ false,
			// and the finally block still runs and ends the transaction with that value.
			dao.beginTransaction("wscl_database");
			// 1、处理流转任务表
			resultVO = gzlLzrwDao.updateLzrwxxRwztAndBlsj(rwbh, "02", kfglyDm);
			if(!resultVO.isSuccess()){
				LOG.error("更新流转任务失败" + resultVO.getMessage());
				// The DAO's own failure result is returned as it came, not mapped to a local error
				// code.
				return resultVO;
			}
			// 2、处理流程实例表
			resultVO = gzlLzrwDao.updateLcslBlztAndBjsj(lcslId, "02");
			if(!resultVO.isSuccess()){
				LOG.error("更新流程实例失败" + resultVO.getMessage());
				return resultVO;
			}
			// 3、处理发票发售申请表
			resultVO = fplyglDao.fpByls(sqxh);
			if(!resultVO.isSuccess()){
				LOG.error("更新发票发售表失败" + resultVO.getMessage());
				return resultVO;
			}

			// succ becomes true only after all three updates succeed, so only this path ends the
			// transaction with true.
			succ = true;
		}catch (Exception e) {
			LOG.error("领用信息写入征管失败" + e.getMessage(), e);
			resultVO = ResultVO.setFail(WslzErrorConstants.ERROR_GT3_FP_FPLY_FAIL);
		}finally {
			try {
				// A failure while ending the transaction is only logged, and the result computed
				// above is still returned.
				dao.endTransaction("wscl_database", succ);
			} catch (Exception e) {
				LOG.error("领用信息写入征管失败" + e.getMessage(), e);
			}
		}
		return resultVO;
	}
	/**
	 * 功能：征管前台领用，更新已处理申请及流转信息
	 * methodName:fplyglSaveZgqt
	 * @param fpfsGrid
	 * @param kfglyDm
	 * @param otherFzData
	 * @return ResultVO
	 */
	@Override
	public ResultVO fplyglSaveZgqt(String fpfsGrid,String kfglyDm,String otherFzData) {
		ResultVO resultVO = null;
		boolean succ = false;
		@SuppressWarnings("unchecked")
		HashMap<String, Object> otherFzMap = (HashMap<String, Object>) JSONObject.toBean(JSONObject.fromObject(otherFzData),  
				 HashMap.class);
		String djxh = (String) otherFzMap.get("djxh");
		String gprXm = (String) otherFzMap.get("gprXm");
		String gprZjhm = (String) otherFzMap.get("gprZjhm");
		String sqxh = (String) otherFzMap.get("sqxh");
		String lcslId = (String) otherFzMap.get("lcslId");
		String rwbh = (String) otherFzMap.get("rwbh");
		String lqfs = (String) otherFzMap.get("lqfs");
		IDAO dao = (IDAO)DAOFactory.getInstance().getDao("IDAO");
		try {
			
			dao.beginTransaction("wscl_database");
			// fpfsGrid is parsed into the platform FpkfkcVo type. This is a different class from
			// the FpkfkcVo imported at the top of the file.
			List<cn.com.talvonia.platform.wssq.commons.vo.fp.FpkfkcVo> fpVoList = (List<cn.com.talvonia.platform.wssq.commons.vo.fp.FpkfkcVo>) JSONArray.toCollection(JSONArray.fromObject(fpfsGrid),  cn.com.talvonia.platform.wssq.commons.vo.fp.FpkfkcVo.class);
			
			for (int j = 0; j < fpVoList.size(); j++) {
				//根据领用份数更新已处理申请表
				int hffs =  (Integer.valueOf(fpVoList.get(j).getZslbs())) * (Integer.valueOf(fpVoList.get(j).getMbfs()));
				resultVO = fplyDao.updateFpfsYclsqxx(sqxh, fpVoList.get(j).getFpzlDm(), gprXm, String.valueOf(hffs), kfglyDm);
				if(!resultVO.isSuccess()){
					LOG.error("领用信息写入中间库失败" + resultVO.getMessage());
					resultVO = ResultVO.setFail(WslzErrorConstants.ERROR_GT3_FP_FPLY_FAIL);
					return resultVO;
				}
				// When j is 0 the loop reaches break, so only the first grid row is written here.
				if(j != 0){
					continue;
				}
				//只处理第一条
				break;
			}
			//处理流转任务表
			resultVO = gzlLzrwDao.updateLzrwxxRwztAndBlsj(rwbh, WslzRwztConstants.SWSX_RWZT_YBL, kfglyDm);
			if(!resultVO.isSuccess()){
				LOG.error("更新流转任务失败" + resultVO.getMessage());
				return resultVO;
			}
			// 处理流程实例表
			resultVO = gzlLzrwDao.updateLcslBlztAndBjsj(lcslId, "01");
			if(!resultVO.isSuccess()){
				LOG.error("更新流程实例失败" + resultVO.getMessage());
				return resultVO;
			}
			// The status update runs only when "03" ends with lqfs, which holds for "03". A null
			// lqfs throws, and the catch handles it.
			if("03".endsWith(lqfs)){
				// 更新申请情况表的办理状态和操作状态
				resultVO = wsclDAO.updateBlztAndCzzt(sqxh, "30", CzztEunm.DQS.dm);
			}
			// When the branch above is skipped, resultVO still holds the successful
			// process-instance result, so this check passes.
			if(!resultVO.isSuccess()){
				LOG.error("更新申请情况表失败" + resultVO.getMessage());
				return resultVO;
			}

			succ = true;
		}catch (Exception e) {
			LOG.error("领用信息写入征管失败" + e.getMessage(), e);
			resultVO = ResultVO.setFail(WslzErrorConstants.ERROR_GT3_FP_FPLY_FAIL);
		}finally {
			try {
				dao.endTransaction("wscl_database", succ);
			} catch (Exception e) {
				LOG.error("领用信息写入征管失败" + e.getMessage(), e);
			}
		}
		return resultVO;
	}
	/**
	 * 功能：领用信息写入征管
	 * methodName:fplyglSave
	 * @param fpfsGrid
	 * @param kfglyDm
	 * @param otherFzData
	 * @return ResultVO
	 */
	@Override
	public ResultVO fplyglSave(String fpfsGrid,String kfglyDm,String otherFzData) {
		ResultVO resultVO = null;
		boolean succ = false;
		cn.com.talvonia.platform.wssq.commons.vo.dj.NsrxxVO nsrjbxxVO = null;
		@SuppressWarnings("unchecked")
		HashMap<String, Object> otherFzMap = (HashMap<String, Object>) JSONObject.toBean(JSONObject.fromObject(otherFzData),
				 HashMap.class);
		String djxh = (String) otherFzMap.get("djxh");
		String gprXm = (String) otherFzMap.get("gprXm");
		String gprZjhm = (String) otherFzMap.get("gprZjhm");
		String sqxh = (String) otherFzMap.get("sqxh");
		String lcslId = (String) otherFzMap.get("lcslId");
		String rwbh = (String) otherFzMap.get("rwbh");
		String lqfs = (String) otherFzMap.get("lqfs");
		try {
			LOG.debug("通过获取缓存中的纳税人信息取的数据归属地区...");
			// The taxpayer's region, tax office and number come from the cache, not from the
			// database. A cache error stops the method before anything is parsed or written.
			nsrjbxxVO = CachedObjectManager.getNsrxxVO(djxh);
		} catch (CacheException e) {
			LOG.error("获取djxh[" + djxh
					+ "]纳税人基本信息缓存失败!", e);
			return ResultVO.setFail(WslzErrorConstants.GET_CACHE_NSRXX_FAIL);
		}
		LOG.debug("djxh[" + djxh + "]的数据归属地区为：" + nsrjbxxVO.getSjgsdq());
		String sjgsdq = nsrjbxxVO.getSjgsdq();
		// The date is formatted as yyyy-MM-dd and is used for every date field in the request.
		String dateNow = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
		String nsrsbh = nsrjbxxVO.getNsrsbh();
		String swjgDm = nsrjbxxVO.getSwjgDm();//税务机关代码（税务登记机关）
		
		HXZGFP00051Request hxzgfp00051Request = new HXZGFP00051Request();
		try {
			// Stage one only builds the HXZGFP00051Request and writes nothing. Any error, such as
			// a malformed grid, returns ERROR_GT3_FP_FPLY_FAIL before a transaction is opened.
			List<FpkfkcVo> fpkfkcVoList = (List<FpkfkcVo>) JSONArray.toCollection(JSONArray.fromObject(fpfsGrid),  FpkfkcVo.class);
			//拼接用户信息
			FPLyVO lyVO = new FPLyVO();
			lyVO.setDjxh(djxh);
			lyVO.setSjgsdq(sjgsdq);
			lyVO.setGprxm(gprXm);
			lyVO.setSfzjlxDm(SFZJLX_JMSFZ);
			lyVO.setSfzjhm(gprZjhm);
			// The store code comes from the first grid row. An empty grid makes get(0) throw, and
			// the catch below handles it.
			lyVO.setFpkfDm(fpkfkcVoList.get(0).getFpkfDm());
			lyVO.setLrrDm(kfglyDm);//生成人
			lyVO.setSlswjgDm(swjgDm);
			lyVO.setXgrDm(kfglyDm);
			lyVO.setSlrq(dateNow);
			lyVO.setSlrDm(kfglyDm);
			
			hxzgfp00051Request.setLyVO(lyVO);
			//拼接发票信息
			HXZGFP00051Request.MxVOList mxVOList = new HXZGFP00051Request.MxVOList();
			hxzgfp00051Request.setMxVOList(mxVOList);
			for (FpkfkcVo fpkfkcVo : fpkfkcVoList) {
				//核发本数为0的不参与领用
                if("0".equals(fpkfkcVo.getHfbs())){
                    continue;
                }

				String fpzlDm = fpkfkcVo.getFpzlDm();
				String fpDm = fpkfkcVo.getFpDm();
				// Extra attributes are looked up by invoice type and invoice code, and they fill
				// in the detail only when a row comes back.
				resultVO = fplyglDao.queryFplyRzgXgxx(fpzlDm, fpDm);
				if(!resultVO.isSuccess()){
					LOG.error("查询发票领用入征管前的相关信息失败！" + resultVO.getMessage());
					return ResultVO.setFail("查询发票领用入征管前的相关信息失败！" + resultVO.getMessage());
				}
				DataSet dataSet = (DataSet) resultVO.getData();
				
				
				FPLyMxJcVO fplyMxJcVO = new FPLyMxJcVO();
				fplyMxJcVO.setSjgsdq(sjgsdq);
				fplyMxJcVO.setFpDm(fpkfkcVo.getFpDm());
				fplyMxJcVO.setWtdkbz("N");
				fplyMxJcVO.setFpzlDm(fpkfkcVo.getFpzlDm());
				fplyMxJcVO.setFpzzhm(fpkfkcVo.getFpzzhm());
				fplyMxJcVO.setFpqshm(fpkfkcVo.getFpqshm());
				// "0" is a default that the zppzDm of the looked-up row replaces, when there is
				// one.
				fplyMxJcVO.setZppzDm("0");
				//发票数量取核发本数
				fplyMxJcVO.setFpsl(Integer.valueOf(fpkfkcVo.getHfbs()));
				fplyMxJcVO.setLrrDm(kfglyDm);
				fplyMxJcVO.setXgrDm(kfglyDm);
				fplyMxJcVO.setSwjgDm(swjgDm);
				fplyMxJcVO.setDefpbz("N");
				fplyMxJcVO.setMbfs(Integer.valueOf(fpkfkcVo.getMbfs()));
				fplyMxJcVO.setDjxh(djxh);
				fplyMxJcVO.setGprxm(gprXm);
				fplyMxJcVO.setSprq(dateNow);
				fplyMxJcVO.setRq(dateNow);
				fplyMxJcVO.setNsrsbh(nsrsbh);
				fplyMxJcVO.setZkdklxDm("1");
				fplyMxJcVO.setDylxDm("03");
				
				// Only the first returned row is used. fpme and phcd are parsed only when they are
				// not blank, so an empty column leaves those fields unset and does not throw.
				if(!dataSet.isEmpty()){
					DataRow dataRow = dataSet.getDataRow(0);

					String fpme = dataRow.getFieldValueByName("fpme");
					String jldwDm = dataRow.getFieldValueByName("jldwDm");
					String skbz = dataRow.getFieldValueByName("skbz");
					String tdhyDm = dataRow.getFieldValueByName("tdhyDm");
					String phcd = dataRow.getFieldValueByName("phcd");
					
					if(!StringUtil.isNullString(fpme)){
						fplyMxJcVO.setFpme(Double.valueOf(fpme));
					}
					fplyMxJcVO.setJldwDm(jldwDm);
					fplyMxJcVO.setSkbz(skbz);
					fplyMxJcVO.setTdhyDm(tdhyDm);
					if(!StringUtil.isNullString(phcd)){
						fplyMxJcVO.setPhcd(Integer.valueOf(phcd));
					}
					fplyMxJcVO.setFplbDm(dataRow.getFieldValueByName("fplbDm"));
					fplyMxJcVO.setZppzDm(dataRow.getFieldValueByName("zppzDm"));
				}
				
				mxVOList.getMxVOListlb().add(fplyMxJcVO);
			}
		} catch (Exception e) {
			LOG.error("领用信息写入征管失败" + e.getMessage(), e);
			return ResultVO.setFail(WslzErrorConstants.ERROR_GT3_FP_FPLY_FAIL);
		}
		// Stage two runs the local writes and the external call in one transaction. Every early
		// return leaves succ false for the finally block.
		IDAO dao = (IDAO)DAOFactory.getInstance().getDao("IDAO");
		try {
			dao.beginTransaction("wscl_database");
			// The grid is parsed a second time, into the platform FpkfkcVo type, because the
			// detail insert below takes that type.
			List<cn.com.talvonia.platform.wssq.commons.vo.fp.FpkfkcVo> fpVoList = (List<cn.com.talvonia.platform.wssq.commons.vo.fp.FpkfkcVo>) JSONArray.toCollection(JSONArray.fromObject(fpfsGrid),  cn.com.talvonia.platform.wssq.commons.vo.fp.FpkfkcVo.class);

			for (int j = 0; j < fpVoList.size(); j++) {
				//核发本数为0的不参与领用
				if("0".equals(fpVoList.get(j).getHfbs())){
					// Removing a row and stepping j back keeps the index on the next row. For
					// example, in [A hfbs "0", B hfbs "2"], A is removed at j=0, j becomes -1 and
					// then 0, and B is processed.
					fpVoList.remove(j);
					j--;
					continue;
				}
				//根据领用份数更新已处理申请表
				int hffs =  (Integer.valueOf(fpVoList.get(j).getHfbs())) * (Integer.valueOf(fpVoList.get(j).getMbfs()));
				resultVO = fplyDao.updateFpfsYclsqxx(sqxh, fpVoList.get(j).getFpzlDm(), gprXm, String.valueOf(hffs), kfglyDm);
				if(!resultVO.isSuccess()){
					LOG.error("领用信息写入征管失败" + resultVO.getMessage());
					resultVO = ResultVO.setFail(WslzErrorConstants.ERROR_GT3_FP_FPLY_FAIL);
					return resultVO;
				}
				fpVoList.get(j).setDjxh(djxh);
				fpVoList.get(j).setSqxh(sqxh);
			}
			
			// The insert receives only the rows that survived the filter, each now stamped with
			// djxh and sqxh.
			resultVO = fplyDao.insertFpfssqMxxx(fpVoList);
			if(!resultVO.isSuccess()){
				LOG.error("领用信息写入征管失败" + resultVO.getMessage());
				resultVO = ResultVO.setFail(WslzErrorConstants.ERROR_GT3_FP_FPLY_FAIL);
				return resultVO;
			}

			//查询所属库房的税务机关代码
			resultVO = fplyglDao.queryFpkfSsswjgdm(kfglyDm);
			if(!resultVO.isSuccess()){
				LOG.error("查询征管发票库房信息失败！" + resultVO.getMessage());
				return ResultVO.setFail(WslzErrorConstants.ERROR_FP_CXFPCX_FAIL);
			}
			List<FpkfkcVo> fpkfVo = (List<FpkfkcVo>) resultVO.getData();
			if(fpkfVo == null || fpkfVo.isEmpty()){
				LOG.error("查询征管发票库房信息失败" + resultVO.getMessage());
				return ResultVO.setFail("查询征管发票库房信息失败");
			}
			String sjjg = fpkfVo.get(0).getSsswjgDm();
			// The request built in stage one is sent with the service code "SWZJ.HXZG.FP.BCFSXX",
			// addressed to the store's tax office. The local writes come before this call, so a
			// failed send returns while succ is still false.
			ResultVo resultVo  = fpService.sendFplyFsRequestXml(hxzgfp00051Request,
					sjjg, kfglyDm, "SWZJ.HXZG.FP.BCFSXX", Object.class,djxh);
			resultVO = ResultConvertUtil.convertToResultVO(resultVo);
			if(!resultVO.isSuccess()){
				LOG.error("领用信息写入征管失败" + resultVO.getMessage());
				return resultVO;
			}
			//处理流转任务表
			resultVO = gzlLzrwDao.updateLzrwxxRwztAndBlsj(rwbh, WslzRwztConstants.SWSX_RWZT_YBL, kfglyDm);
			if(!resultVO.isSuccess()){
				LOG.error("更新流转任务失败" + resultVO.getMessage());
				return resultVO;
			}
			// 处理流程实例表
			resultVO = gzlLzrwDao.updateLcslBlztAndBjsj(lcslId, "01");
			if(!resultVO.isSuccess()){
				LOG.error("更新流程实例失败" + resultVO.getMessage());
				return resultVO;
			}
			// succ is set only here, after the send and both workflow updates succeed.
			succ = true;
		}catch (Exception e) {
			LOG.error("领用信息写入征管失败" + e.getMessage(), e);
			resultVO = ResultVO.setFail(WslzErrorConstants.ERROR_GT3_FP_FPLY_FAIL);
		}finally {
			try {
				dao.endTransaction("wscl_database", succ);
			} catch (Exception e) {
				LOG.error("领用信息写入征管失败" + e.getMessage(), e);
			}
		}
		return resultVO;
	}
	
	/**
	 * 查询已处理的领用情况信息-当领用方式为份数发放时
	 *
	 * @param nsrsbh 纳税人识别号
	 * @param sqxh   申请序号
	 */
	@Override
	public ResultVO queryYclLyqk(String sqxh, String nsrsbh) {
		try {
			//1.查询纳税人基本信息
			ResultVo resultVo = nsrxxDao.queryBaseNsrxxByNsrsbh(nsrsbh);
			if(!resultVo.isSuccess()){
				LOG.error("查询纳税人基本信息失败！" + resultVo.getMessage());
				return ResultVO.setFail("80408729");
			}
			@SuppressWarnings("unchecked")
			ArrayList<NsrxxVO> nsrxxVOList = (ArrayList<NsrxxVO>)resultVo.getValue();
			// Unlike queryLyqk, this method checks for an empty list explicitly. A null value
			// would still throw and reach the catch.
			if(nsrxxVOList.isEmpty()) {
				LOG.error("查询纳税人基本信息失败！");
				return ResultVO.setFail("80408729");
			}
			NsrxxVO nsrxxVO = nsrxxVOList.get(0);

			ResultVO resultVO = null;
			JSONObject object = new JSONObject();

			//2.查询已处理的发票发售申请情况信息,返回FpfsqkVo集合
			resultVO = fplyDao.queryFpfsYclsqxx(sqxh);
			if(!resultVO.isSuccess()){
				LOG.error("查询发票发售申请情况信息失败！" + resultVO.getMessage());
				return ResultVO.setFail(WslzErrorConstants.ERROR_FP_FPFSQK_FAIL);
			}
			@SuppressWarnings("unchecked")
			List<FpfsqkVo> fpfsqkVoList = (List<FpfsqkVo>) resultVO.getData();

			// Only two keys are returned here, fpfsqk and nsrxx, with no stock, authorization or
			// purchase lists.
			object.put("fpfsqk", JSONArray.fromObject(fpfsqkVoList));
			object.put("nsrxx", JSONObject.fromObject(nsrxxVO));

			return ResultVO.setSuccess(object.toString());

		} catch (Exception e) {
			LOG.error("获取纳税人领用情况失败", e);
			return ResultVO.setFail("获取纳税人领用情况失败");
		}
	}

}
