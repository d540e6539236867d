/*
 * Stand-in for the platform's page query helper: only logicHandle, which runs a logic query for
 * a paged grid and answers its rows and total in the result map ("data", "total"). The paging
 * and filter parameters are prepared as the project's own SuiUtil.getQueryParams does.
 */
package cn.com.talvonia.platform.tygld.commons.utils;

import cn.com.jdls.foundation.architectures.aop.ResultVo;
import cn.com.talvonia.bonde.commons.vo.ResultVO;

import java.util.HashMap;
import java.util.Map;

public class SuiUtil {

    private SuiUtil() {
    }

    public static ResultVo logicHandle(String task, Map<String, Object> map) {
        ResultVO result = cn.com.talvonia.wslz.commons.utils.SuiUtil.logicHandle(task,
                cn.com.talvonia.wslz.commons.utils.SuiUtil.getQueryParams(map));
        ResultVo resultVo = new ResultVo();
        resultVo.setSuccess(result.isSuccess());
        resultVo.setMessage(result.getMessage());
        resultVo.setValue(result.getData());
        Map<String, Object> resultMap = new HashMap<String, Object>();
        resultMap.put("data", result.getData());
        resultMap.put("total", result.getTotal());
        resultVo.setResultMap(resultMap);
        return resultVo;
    }
}
