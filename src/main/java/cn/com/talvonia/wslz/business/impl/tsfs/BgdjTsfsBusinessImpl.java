/*
 * Decides whether a change-registration application needs a prompt by parsing the JSON data for
 * its change items and its taxpayer block. Each condition that holds appends a fixed message to
 * one accumulated string. If anything was appended, the string is saved against the application
 * sequence number through a shared DAO and true is returned; otherwise false. Both checks parse
 * the same data string separately, and the data must hold a "bgxx" array and an "nsrxx" object.
 */
package cn.com.talvonia.wslz.business.impl.tsfs;

import cn.com.jdls.foundation.util.StringUtil;
import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.business.ISwsxTsfsBusiness;
import cn.com.talvonia.platform.wssq.dao.common.IWsclDAO;
import cn.com.talvonia.wslz.commons.vo.dj.BgXmVO;

import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.log4j.Logger;

/**
 * 变更登记事项的推送方式
 */
@Interface("cn.com.talvonia.platform.wssq.business.ISwsxTsfsBusiness_110104")
public class BgdjTsfsBusinessImpl implements ISwsxTsfsBusiness {

    private static final Logger log = Logger.getLogger(BgdjTsfsBusinessImpl.class);
    private static IWsclDAO wsclDao = (IWsclDAO) BondeInterfaceFactory.getInstance().getInterface(
            "cn.com.talvonia.platform.wssq.dao.common.IWsclDAO"
    );
    private static String BGDJTSXX = "本次变更登记中包含‘经营范围’的变更，需要重新核定税种、行业明细和预算科目。";
    private static String BGDJYSXX_YQDJ = "该纳税人变更税务登记日期与工商变更登记日期相差超过30日，为逾期变更登记！";

    /**
     * 获取事项的推送方式
     *
     * @return true或false boolean 是否需要提示信息
     */
    @Override
    public boolean getTsfsFlag(String swsxDm, String sqxh, String data) {
        //推送消息提示
        String tsxx = "";
        //1. 判断是否有经营范围发生变化
        JSONArray bgxxArray = JSONObject.fromObject(data).getJSONArray("bgxx");
        if (bgxxArray.size() > 0) {
            List bgxxList = JSONArray.toList(bgxxArray, BgXmVO.class);
            for (int i = 0; i < bgxxList.size(); i++) {
                BgXmVO bgXmVO = (BgXmVO) bgxxList.get(i);
                // Each change item with code "029" appends the message again, so duplicate items
                // repeat it in the saved text.
                if ("029".equals(bgXmVO.getYwsxDm())) {
                    log.debug(BGDJTSXX);
                    tsxx += BGDJTSXX;
                }
            }
        }
        //2.判断纳税人逾期变更登记
        JSONObject nsrxxObj = JSONObject.fromObject(data).getJSONObject("nsrxx");
        // The raw value is compared with a String by equals, so a numeric 1120 in the JSON would
        // not match. isYqBgdj is read only when the type matches.
        if ("1120".equals(nsrxxObj.get("kzztdjlxDm")) && "Y".equals(nsrxxObj.getString("isYqBgdj")) ) {
            tsxx += BGDJYSXX_YQDJ;
        }

        // The text is saved before true is returned, and the DAO's ResultVO is discarded.
        if (!StringUtil.isNullString(tsxx)) {
            updatePzxxForTsxx(sqxh, tsxx);
            return true;
        }
        log.debug("本次变更登记的事项推送类型为：不推送。");
        return false;
    }

    private ResultVO updatePzxxForTsxx(String sqxh, String tsxx) {
        return wsclDao.saveTsxx(sqxh, tsxx);
    }

}
