/*
 * Serves the to-do task pages for submitted applications. Each method goes through DAOs and a
 * document service that are fetched once from BondeInterfaceFactory into static fields.
 * queryWssqJbxx builds one map for approval tasks from three queries: basic info, acceptance info,
 * and the approver list with the current user's entry moved to the front. wssqSxbl runs in order:
 * save the handling info, optionally call the document service, turn the handling status into a
 * task status, save it, then run the matter-specific special data handler. The other methods pass
 * their argument straight to one DAO query.
 */
package cn.com.talvonia.wslz.business.impl;

import cn.com.jdls.foundation.util.StringUtil;
import cn.com.talvonia.bonde.basecode.BaseCodeManager;
import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.bonde.message.Messages;
import cn.com.talvonia.platform.commons.utils.CommonUtil;
import cn.com.talvonia.platform.wssq.commons.vo.SwsxTzsVo;
import cn.com.talvonia.platform.wssq.commons.vo.WssqQkVO;
import cn.com.talvonia.platform.wssq.dao.common.IWsclDAO;
import cn.com.talvonia.platform.wssq.service.WswjLzService;
import cn.com.talvonia.wslz.business.IDbsxBusiness;
import cn.com.talvonia.wslz.business.impl.dealTssj.ISwsxTssjDealBusiness;
import cn.com.talvonia.wslz.commons.constants.WslzCommonConstants;
import cn.com.talvonia.wslz.commons.constants.WslzErrorConstants;
import cn.com.talvonia.wslz.commons.constants.WslzMsgConstants;
import cn.com.talvonia.wslz.commons.constants.WslzRwztConstants;
import cn.com.talvonia.wslz.commons.constants.WslzXtcsConstants;
import cn.com.talvonia.wslz.commons.utils.SuiUtil;
import cn.com.talvonia.wslz.dao.IDbsxFzxxDao;
import cn.com.talvonia.wslz.dao.IGzlLzrwDao;
import cn.com.talvonia.wslz.dao.INsrSzDjxxDao;
import cn.com.talvonia.wslz.dao.IYdfzchDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.log4j.Logger;

/**
 * <p>Description: 待办事项业务逻辑操作实现类</p>
 */
@Interface("cn.com.talvonia.wslz.business.IDbsxBusiness")
public class DbsxBusinessImpl implements IDbsxBusiness {

    private static final Logger LOG = Logger.getLogger(DbsxBusinessImpl.class);

    /**
     * Each DAO is looked up by interface name when the class loads and is then shared by every
     * instance, so all methods use the same objects.
     */
    private static IGzlLzrwDao lzrwDao = (IGzlLzrwDao) BondeInterfaceFactory
            .getInstance()
            .getInterface(
                    "cn.com.talvonia.wslz.dao.IGzlLzrwDao");

    private static IWsclDAO iWsclDAO = (IWsclDAO) BondeInterfaceFactory
            .getInstance()
            .getInterface(
                    "cn.com.talvonia.platform.wssq.dao.common.IWsclDAO");

    private static INsrSzDjxxDao szDjxxDao = (INsrSzDjxxDao) BondeInterfaceFactory
            .getInstance()
            .getInterface(
                    "cn.com.talvonia.wslz.dao.INsrSzDjxxDao");

    private static IYdfzchDao ydfzchDao = (IYdfzchDao) BondeInterfaceFactory.getInstance().getInterface("cn.com.talvonia.wslz.dao.IYdfzchDao");

    private static IDbsxFzxxDao dbsxFzxxDao = (IDbsxFzxxDao) BondeInterfaceFactory.getInstance().getInterface("cn.com.talvonia.wslz.dao.IDbsxFzxxDao");

    private static WswjLzService wswjLzService = (WswjLzService) BondeInterfaceFactory.getInstance().getInterface("wsbsfwt.wssq.WswjService");

    /**
     * 待办事项页面查看申请单信息
     */
    @Override
    public ResultVO queryWssqJbxx(String lcslId, String rwlxDm,
                                  String userId) {
        ResultVO resultVo = lzrwDao.queryDbrwJbxx(lcslId, rwlxDm);
        // Only approval-type tasks get the extra acceptance and approver data; any other task type
        // returns the basic query result unchanged.
        if (!WslzCommonConstants.SWSX_RWLX_SP.equals(rwlxDm)) {
            return resultVo;
        }

        if(!resultVo.isSuccess()){
            return resultVo;
        }

        Map jbxxMap = (Map) resultVo.getData();


        resultVo = lzrwDao.querySqsxSlxx(lcslId);
        if(!resultVo.isSuccess()){
            return resultVo;
        }
        Map slxxMap = (Map) resultVo.getData();
        // putAll lets acceptance-info keys overwrite basic-info keys that have the same name.
        jbxxMap.putAll(slxxMap);
        //查询所有审批人，本人审批排在第一个
        resultVo = lzrwDao.querySqsxAllSpxx(lcslId);
        if(!resultVo.isSuccess()){
            return resultVo;
        }
        // The casts here require the DAO data to be an ArrayList whose entries are HashMaps.
        List spxxList = (ArrayList) resultVo.getData();
        List spSortList = new ArrayList();

        Map spxxMap = null;
        // Only the first entry whose blryDm equals userId is moved to the front; the others
        // follow in their order. A null userId throws here.
        for (int i = 0; i < spxxList.size(); i++) {
            spxxMap = (HashMap) spxxList.get(i);
            if (userId.equals(spxxMap.get("blryDm"))) {
                // remove(i) takes the entry out of the source list, so the addAll below does not
                // add it twice; for example [A, B(user), C] becomes [B, A, C].
                spSortList.add(spxxList.remove(i));
                break;
            }
        }

        spSortList.addAll(spxxList);
        jbxxMap.put("spxx",spSortList);
        // The returned ResultVO is the one from the approver query, with its data replaced by the
        // merged map.
        resultVo.setData(jbxxMap);
        return resultVo;
    }

    @Override
    public ResultVO queryWssqPzxx(String sqxh) {
        return iWsclDAO.queryWsPzxx(sqxh);
    }

    @Override
    public ResultVO wssqSxbl(String lcslId, String rwbh, String sqxh, String blztDm, SwsxTzsVo swsxtzsVo, String wssqBlxx, String blyjDm, String blyjsm,String userId, String swjgDm, String sxshfsDm) {

        ResultVO resultVo = null;

        // A null or empty wssqBlxx skips the save entirely, and resultVo stays null until a later
        // step sets it.
        if (!StringUtil.isNullString(wssqBlxx)) {
            //保存申请表办理信息
            //将传入的办理信息Json串处理后，增加slrDm和slswjgDm，再保存
            JSONObject blxxObj = JSONObject.fromObject(wssqBlxx);
            blxxObj.put("slrDm", userId);
            blxxObj.put("slswjgDm", swjgDm);
            resultVo = iWsclDAO.saveBlxx(sqxh, blxxObj.toString());
            if (!resultVo.isSuccess()) {
                return resultVo;
            }
        }

        //审核方式为"01"或办理状态为"00"、"03"、"10"时不调用文书服务，
        //其余情况调用文书相关的服务进行任务处理
        String blztDm2 = blztDm;

        if(WslzCommonConstants.SWSX_SHFS_MSLMSH.equals(sxshfsDm) || "00".equals(blztDm) ||"03".equals(blztDm) || "10".equals(blztDm)){

        }
        else{
            resultVo = callWsclSoaService(sqxh,blztDm,swjgDm,userId);
            if(!resultVo.isSuccess()){
                return resultVo;
            }
            // "09" is rewritten only after a successful service call; when the review method is
            // SWSX_SHFS_MSLMSH, "09" is stored as is and falls through to SWSX_RWZT_YBL below.
            if("09".equals(blztDm)){
                blztDm2 = "01";
            }
        }


        // Only "06", "07", "08" and "20" get their own task status; every other code, such as
        // "00", "03" or "10", is saved as SWSX_RWZT_YBL.
        String rwztDm = "";
        if("06".equals(blztDm2)){
            rwztDm = WslzRwztConstants.SWSX_RWZT_BZZL;
        }
        else if("07".equals(blztDm2)){
            rwztDm = WslzRwztConstants.SWSX_RWZT_DJS;
        }
        else if("08".equals(blztDm2)){
            rwztDm = WslzRwztConstants.SWSX_RWZT_DSZDJ;
        }
        else if("20".equals(blztDm2)){
            rwztDm = WslzRwztConstants.SWSX_RWZT_YDJDKP;
        }
        else{
            rwztDm = WslzRwztConstants.SWSX_RWZT_YBL;
        }
        resultVo = lzrwDao.saveSwsxBlzt(lcslId, rwbh, blztDm2, rwztDm,
                swsxtzsVo, blyjDm, blyjsm, userId, sxshfsDm);
        // The success message is set before the status check; on failure the method returns a
        // fresh fail result, so this message is discarded.
        resultVo.setMessage(Messages.getInstance().getMessage(WslzMsgConstants.SWSX_SXBL_SUCCESS, new String[]{""}));
        if(!resultVo.isSuccess()){
            return ResultVO.setFail(WslzErrorConstants.SWSX_BJCL_FAIL);
        }

        // Special data runs only after the status save succeeded; a failed lookup or handler is
        // only logged, and the caller still gets the successful save result.
        LOG.debug("++++++开始处理特色结构化数据++++++");
        ResultVO wssqQkResultVo = iWsclDAO.queryWssqQk(sqxh);
        if (!wssqQkResultVo.isSuccess()) {
            LOG.info("查询申请数据失败，停止处理特色结构化数据。");
            return resultVo;
        }
        WssqQkVO wssqQkVO = (WssqQkVO) wssqQkResultVo.getData();
        // The handler instance is chosen from the matter code that queryWssqQk returned.
        ISwsxTssjDealBusiness tssjDealBusiness = (ISwsxTssjDealBusiness) CommonUtil.getInstanceBySuf(wssqQkVO.getSwsxDm(), ISwsxTssjDealBusiness.class);
        ResultVO tssjResultVo = tssjDealBusiness.dealTssjService(wssqQkVO);
        if (!tssjResultVo.isSuccess())
            LOG.error("处理特色结构化数据失败，失败原因：" + tssjResultVo.getMessage());
        LOG.debug("++++++结束处理特色结构化数据+++++");

        return resultVo;
    }

    @Override
    public ResultVO saveSwsxBlyj(String rwbh, String blyjDm, String blyjsm, String userId) {
        return lzrwDao.saveSwsxBlyj(rwbh,blyjDm,blyjsm,userId);
    }

    private ResultVO callWsclSoaService(String sqxh,String blztDm,String swjgDm,String userId){
        if (LOG.isDebugEnabled()) {
            LOG.debug("调用文书处理服务进行文书处理。");
        }
        // The URL comes from the DM_XTCS base-code table; a blank value is only logged, and the
        // service call below goes ahead either way.
        String wsclSxbjUrl = BaseCodeManager.getNameByCode("DM_XTCS", WslzXtcsConstants.XTCS_WSCL_URL_XH);
        if (StringUtil.isNullString(wsclSxbjUrl)) {
            LOG.error("未配置文书处理及查询应用申请办结处理URL。");
        }

        Map inputMap = new HashMap();
        inputMap.put("sqxh", sqxh);
        inputMap.put("blztDm", blztDm);
        inputMap.put("swsxDm", blztDm);
        inputMap.put("swryDm", userId);
        inputMap.put("swjgDm", swjgDm);
        try {
            Map outputMap = wswjLzService.execute(inputMap);
            if (LOG.isDebugEnabled()) {
                LOG.debug("调用文书处理服务结束，返回结果：" + outputMap);
            }
            // Appending "" turns a missing key into "null", so only a value that prints as "false"
            // counts as failure; with no "success" key the call is treated as successful.
            String result = outputMap.get("success") + "";
            if ("false".equals(result)) {
                LOG.error("税务事项申请办结处理失败，错误原因：" + outputMap.get("message"));
                return ResultVO.setFail((String) outputMap.get("message"));
            }
        } catch (Exception e) {
            LOG.error("调用文书处理及查询应用申请办结处理发生错误。", e);
            return ResultVO.setFail(WslzErrorConstants.SWSX_BJCL_FAIL);
        }
        return ResultVO.setSuccess("");
    }

    @Override
    public ResultVO queryNsrszxx(String nsrsbh) {
        return szDjxxDao.querySzDjxxByNsrsbh(nsrsbh);
    }

    /**
     * 根据传入参数查询待办任务及受理列表
     *
     * @param requestMap
     * @return
     */
    @Override
    public ResultVO queryJrDbsx(Map requestMap) {
        HashMap cxtjMap = (HashMap) SuiUtil.getQueryParams(requestMap);
        String type = (String)cxtjMap.get("type");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = dateFormat.format(new Date());
        // "jrxz" limits results to tasks created today; "jrgq" sets both bounds of the
        // handling-deadline range to today's yyyy-MM-dd string; a blank or unknown type adds no
        // date filter.
        if(!StringUtil.isNullString(type)){
            if("jrxz".equals(type)){
                cxtjMap.put("cjsj",dateStr);
            }
            else if("jrgq".equals(type)){
                cxtjMap.put("blqxQ",dateStr);
                cxtjMap.put("blqxZ",dateStr);
            }
        }

       return SuiUtil.logicHandle("Logic_WslzGzlLzrwQueryDbrw", cxtjMap);
    }

    /**
     * 查询一店五证号之间的关系
     *
     * @param nsrsbh
     * @return
     */
    @Override
    public ResultVO queryYdfzchByZjhm(String nsrsbh){
        ResultVO resultVO = ydfzchDao.queryYdfzchByZjhm(nsrsbh);
        if(resultVO.isSuccess()) {
            List<Map<String,String>> fzchxxList = (List<Map<String,String>>) resultVO.getData();
            // Only the first relation row is returned, with total fixed at "1"; a failed query or
            // a null or empty list returns the DAO result unchanged.
            if(fzchxxList!=null&&!fzchxxList.isEmpty()){
                Map<String, String> fzchxx = fzchxxList.get(0);
                String total = "1";
                resultVO = ResultVO.setSuccess(fzchxx, total);
            }
        }
        return resultVO;
    }


    @Override
    public ResultVO queryDbsxFzxxSldj(String nsrsbh,String tag) {
      ResultVO resultVO = null;
      // Tag "1" and tag "2" select different queries; any other tag, including null, returns null.
      if("1".equals(tag)){
          resultVO = dbsxFzxxDao.queryDbsxFzxxSldj(nsrsbh);
      }else if("2".equals(tag)){
          resultVO = dbsxFzxxDao.queryDbsxFzxxSldj02(nsrsbh);
      }
        return resultVO;
    }

    @Override
    public ResultVO queryDbsxFzxxBgdj(String nsrsbh) {
        return dbsxFzxxDao.queryDbsxFzxxBgdj(nsrsbh);
    }

    @Override
    public ResultVO queryFzxxCwkjzdba(String nsrsbh) {
        return dbsxFzxxDao.queryFzxxCwkjzdba(nsrsbh);
    }

    @Override
    public ResultVO queryDbsxFzxxSwdjxx(String nsrsbh) {
        return dbsxFzxxDao.queryDbsxFzxxSwdjxx(nsrsbh);
    }


    @Override
    public ResultVO queryWssqPtfpdkcxsfz(String nsrsbh) {
        return dbsxFzxxDao.queryDbsxFzxxCxsfz(nsrsbh);
    }

    @Override
    public ResultVO querySzdjxx(String nsrdzdah) {
        return dbsxFzxxDao.querySzdjxx(nsrdzdah);
    }

    @Override
    public ResultVO queryZzsDkje12Month(String djxh) {
        return iWsclDAO.queryZzsDkje12Month(djxh);
    }

    @Override
    public ResultVO queryOnly1ZzsLxdkje(String djxh) {
        return iWsclDAO.queryOnly1ZzsLxdkje(djxh);
    }
}
