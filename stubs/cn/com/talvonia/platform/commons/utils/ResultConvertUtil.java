/*
 * Stand-in for the platform's result conversion: only the member the project calls.
 */
package cn.com.talvonia.platform.commons.utils;

import cn.com.jdls.foundation.architectures.aop.ResultVo;
import cn.com.talvonia.bonde.commons.vo.ResultVO;

public class ResultConvertUtil {

    private ResultConvertUtil() {
    }

    public static ResultVO convertToResultVO(ResultVo resultVo) {
        if (!resultVo.isSuccess()) {
            return ResultVO.setFail(resultVo.getMessage());
        }
        return ResultVO.setSuccess(resultVo.getValue());
    }
}
