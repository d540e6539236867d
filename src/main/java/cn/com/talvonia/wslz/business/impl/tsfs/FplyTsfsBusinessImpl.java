/*
 * Decides whether an invoice-collection application needs a prompt. It converts the JSON data to a
 * map, reads its "lgxxGrid" array as invoice rows and checks the collection method of the first
 * row. Method "04" gives false and any other method gives true.
 */
package cn.com.talvonia.wslz.business.impl.tsfs;

import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.platform.wssq.business.ISwsxTsfsBusiness;
import cn.com.talvonia.platform.wssq.commons.vo.fp.FpfsqkVo;

import java.util.HashMap;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.log4j.Logger;

@Interface
("cn.com.talvonia.platform.wssq.business.ISwsxTsfsBusiness_110209")
public class FplyTsfsBusinessImpl implements ISwsxTsfsBusiness {
    private static final Logger log = Logger.getLogger(FplyTsfsBusinessImpl.class);
    private static final String LQFS_ZZZD = "04";

    /**
     * 发票领用推送方式
     */
    @Override
    public boolean getTsfsFlag(String swsxDm, String sqxh, String data) {
        log.error("发票领用推送方式++++++++++++++++++++");

        HashMap<String, Object> mapAll = (HashMap<String, Object>) JSONObject.toBean(JSONObject.fromObject(data), HashMap.class);

        List<FpfsqkVo> fpfsqkVoList = (List) JSONArray.toCollection(JSONArray.fromObject(mapAll.get("lgxxGrid")), FpfsqkVo.class);

        // Only the first row decides the result; an empty lgxxGrid makes get(0) throw
        // IndexOutOfBoundsException.
        if (LQFS_ZZZD.equals(fpfsqkVoList.get(0).getLqfs())) {
            return false;
        }

        return true;

    }

}
