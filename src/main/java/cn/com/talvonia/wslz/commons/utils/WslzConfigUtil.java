/*
 * Looks up code-table rows through BaseCodeManager by matter code and maps each row's positional
 * string list into a value object or a name. Each method returns null when the lookup gives no
 * list, and the two object builders also return null for an empty list.
 */
package cn.com.talvonia.wslz.commons.utils;

import cn.com.talvonia.bonde.basecode.BaseCodeManager;
import cn.com.talvonia.platform.wssq.commons.vo.MslSwsxtzVo;
import cn.com.talvonia.wslz.commons.vo.CsSwsxVo;

import java.util.List;

public class WslzConfigUtil {

    private WslzConfigUtil() {
    }

    /**
     * 获取事项配置
     * @param swsxDm 事项代码
     * @return
     */
    public static CsSwsxVo getSwsxConfig(String swsxDm) {
        List<String> swsxList = BaseCodeManager.getDataList("CS_SWSX",
                swsxDm);
        if (swsxList == null) {
            return null;
        }

        if (swsxList.isEmpty()) {
            return null;
        }

        CsSwsxVo swsxVo = new CsSwsxVo();
        swsxVo.setSwsxDm(swsxDm);
        // Entry 0 is not read; the code comes from the argument. Entries 1 to 5 fill the other
        // fields, so the row needs at least six entries.
        swsxVo.setSxshfsDm(swsxList.get(1));
        swsxVo.setBlfsDm(swsxList.get(2));
        swsxVo.setRwfpfsDm(swsxList.get(3));
        swsxVo.setSlsx(swsxList.get(4));
        swsxVo.setSpsx(swsxList.get(5));
        return swsxVo;
    }

    /**
     * 获取【事项代码+知识点】配置
     * @param swsxDm 事项代码
     * @return
     */
    public static MslSwsxtzVo getMslSwsxtzsConfig(String swsxDm) {
        List<String> swsxtzConfig = BaseCodeManager.getDataList("CS_MSLSWSXTZ",swsxDm);
        if (swsxtzConfig == null) {
            return null;
        }

        if (swsxtzConfig.isEmpty()) {
            return null;
        }
        MslSwsxtzVo vo = new MslSwsxtzVo();
        // This row is read by positions 0 to 2 only, so it needs at least three entries.
        vo.setFlfgBh(swsxtzConfig.get(1));
        vo.setSwsxDm(swsxtzConfig.get(0));
        vo.setSwsxtzsNr(swsxtzConfig.get(2));
        return vo;
    }

    /**
     * 获取事项名称
     * @param swsxDm 事项代码
     * @return
     */
    public static String getSwsxMc(String swsxDm){
        List<String> swsxList = BaseCodeManager.getDataList("DM_SWSX",
                swsxDm);
        if (swsxList == null) {
            return null;
        }
        // The name is taken from position 1 of the DM_SWSX row.
        return swsxList.get(1);
    }
}
