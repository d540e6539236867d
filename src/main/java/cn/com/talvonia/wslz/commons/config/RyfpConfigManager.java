/*
 * Caches, per tax item and tax authority, the acceptance staff read from the CS_SWSXRYPZ base-code
 * table and hands them out in round-robin order. load() reloads that table and clears both static
 * maps. Then, for each CS_SWSX row whose third column equals the by-authority constant, it builds
 * a staff list and a cursor starting at "0" under a composite key. getNextSlryWithRoundRobin
 * advances the cursor for a key and returns the entry at the new position. load() runs in the
 * constructor of the lazily created singleton and can also be called directly.
 */
package cn.com.talvonia.wslz.commons.config;

import cn.com.jdlssoft.baseserver.service.common.NewBaseCode;
import cn.com.talvonia.bonde.basecode.BaseCodeManager;
import cn.com.talvonia.wslz.commons.constants.WslzCommonConstants;
import cn.com.talvonia.wslz.commons.utils.WslzConfigUtil;
import cn.com.talvonia.wslz.commons.vo.CsSwsxRypzVo;
import cn.com.talvonia.wslz.commons.vo.CsSwsxVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 设计描述：给申请单分配给的默认的slry，(tab:  CS_SWSXRYPZ)
 * 业务描述：根据税务事项， 税务机关，获取对应的默认场景的slry
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class RyfpConfigManager {

    private static final Logger LOG = Logger.getLogger(RyfpConfigManager.class);

    // Composite key to a list of CsSwsxRypzVo, kept in table row order.
    private static Map ryConfigMap = new HashMap();

    // Same key to the index of the last staff entry handed out, stored as a String.
    private static Map ryfpqkMap = new HashMap();

    private static RyfpConfigManager manager;

    private RyfpConfigManager() {
        load();
    }

    public static synchronized RyfpConfigManager getInstance() {
        if (manager == null) {
            manager = new RyfpConfigManager();
        }
        return manager;
    }

    /**
     * 根据税务事项和税务机关，通过轮询获取对应的受理人员
     */
    public synchronized CsSwsxRypzVo getNextSlryWithRoundRobin(String swsxDm, String swjgDm) {
        // The task type is fixed to the acceptance constant, so only acceptance-staff keys are
        // looked up here.
        String key = getKey(swsxDm, swjgDm, WslzCommonConstants.SWSX_RWLX_SL);
        if (ryfpqkMap.get(key) == null) {
            LOG.error("未配置税务事项【" + swsxDm + "】在税务机关【" + swjgDm + "】的受理人员。");
            return null;
        }
        int lastIndex = Integer.parseInt(ryfpqkMap.get(key) + "");
        List rypzList = (List) ryConfigMap.get(key);
        // The cursor starts at "0", so the first call returns index 1. With three staff, the calls
        // return 1, 2, 0, 1 in turn.
        int j = lastIndex + 1;
        int length = rypzList.size();
        if (length == 0) {
            LOG.error("未配置税务事项【" + swsxDm + "】的受理人员。");
            return null;
        }
        //按序号轮询
        if (j != lastIndex) {
            j = j % length;
            ryfpqkMap.put(key, j + "");
            return (CsSwsxRypzVo) rypzList.get(j);
        }
        return null;
    }

    /**
     * 加载参数。
     */
    public static void load() {
        //先清空缓存
        NewBaseCode.getInstance().reload("CS_SWSXRYPZ");
        // Both maps are cleared after the table reload, so every entry is rebuilt from the fresh
        // rows.
        ryConfigMap.clear();
        ryfpqkMap.clear();
        List swsxList = BaseCodeManager.getResultList("CS_SWSX");
        List swsxConfig = null;
        for (int j = 0; j < swsxList.size(); j++) {
            // Each CS_SWSX row is a list: column 0 is the tax item code and column 2 its handling
            // method.
            swsxConfig = (ArrayList) swsxList.get(j);
            // 只加载受理类型为01的
            if (WslzCommonConstants.SWSX_BLFS_ASSSWJGFP.equals(swsxConfig.get(2))) {
                initAssignBySwjg((String) swsxConfig.get(0));
            }
        }

    }

    // Builds the key by plain concatenation: item + authority + task type when the item is
    // assigned by authority, otherwise item + task type, so all authorities share one list.
    private static String getKey(String swsxDm, String swjgDm, String rwlxDm) {
        CsSwsxVo swsxVo = WslzConfigUtil.getSwsxConfig(swsxDm);
        // 若是按征管机关受理 则单独匹配受理人员
        if (WslzCommonConstants.SWSX_BLFS_ASSSWJGFP.equals(swsxVo.getBlfsDm())) {
            return swsxDm + swjgDm + rwlxDm;
        } else {
            return swsxDm + rwlxDm;
        }
    }

    /**
     * 初始化税务事项的人员轮询配置
     *
     * @param swsxDm 税务事项代码
     */
    private static void initAssignBySwjg(String swsxDm) {
        //获取基础代码表对应的数据
        List swsxrypzList = BaseCodeManager.getResultList("CS_SWSXRYPZ");
        //如果税务受理与受理人员之间没有配置
        if (swsxrypzList == null) {
            LOG.error("不存在税务事项人员配置信息，加载人员轮询配置失败。");
            return;
        }
        if (swsxrypzList.isEmpty()) {
            LOG.error("不存在税务事项人员配置信息，加载人员轮询配置失败。");
            return;
        }
        List swsxRypz = null;
        String key = "";
        for (int i = 0; i < swsxrypzList.size(); i++) {
            swsxRypz = (ArrayList) swsxrypzList.get(i);
            // Columns used from CS_SWSXRYPZ: 0 item code, 1 authority code, 2 sequence number, 3
            // task type, 4 staff code.
            if (!swsxDm.equals(swsxRypz.get(0))) {
                continue;
            }
            key = getKey(swsxDm, (String) swsxRypz.get(1), (String) swsxRypz.get(3));
            // Repeated rows for the same key are skipped, so each list is built once and its
            // cursor starts at "0".
            if (ryConfigMap.get(key) == null) {
                ryConfigMap.put(key, getSwsxRyConfig(swsxDm, (String) swsxRypz.get(1), (String) swsxRypz.get(3)));
                ryfpqkMap.put(key, "0");
            }
        }
    }

    /**
     * 获取税务事项人员配置
     *
     * @param swsxDm 税务事项代码
     */
    public static List getSwsxRyConfig(String swsxDm, String swjgDm, String rwlxDm) {
        //从基础代码表中获取基础代码
        List swsxrypzList = BaseCodeManager.getResultList("CS_SWSXRYPZ");
        //如果税务受理与受理人员之间没有配置
        if (swsxrypzList == null) {
            // Returns null when the table is missing or has no rows, but an empty list when rows
            // exist and none match all three codes.
            return null;
        }
        if (swsxrypzList.isEmpty()) {
            return null;
        }
        List swsxRypz = null;
        List returnList = new ArrayList();
        CsSwsxRypzVo rypzVo = null;
        for (int i = 0; i < swsxrypzList.size(); i++) {
            swsxRypz = (ArrayList) swsxrypzList.get(i);
            //只加载此税务事项对应的配置
            if (!(swsxDm.equals(swsxRypz.get(0)) && swjgDm.equals(swsxRypz.get(1)) && rwlxDm.equals(swsxRypz.get(3)))) {
                continue;
            }
            // Entries keep the table's row order; the xh sequence value is stored but not used for
            // sorting.
            rypzVo = new CsSwsxRypzVo();
            rypzVo.setSwsxDm(swsxDm);
            rypzVo.setSwjgDm(swjgDm);
            rypzVo.setXh((String) swsxRypz.get(2));
            rypzVo.setRwlxDm(rwlxDm);
            rypzVo.setBlryDm((String) swsxRypz.get(4));
            returnList.add(rypzVo);
        }
        return returnList;
    }
}
