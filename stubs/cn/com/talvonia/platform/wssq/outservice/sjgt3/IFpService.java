/*
 * Stand-in type for the core tax system's invoice service.
 */
package cn.com.talvonia.platform.wssq.outservice.sjgt3;

import cn.com.jdls.foundation.architectures.aop.ResultVo;
import cn.com.talvonia.platform.wssq.commons.vo.fp.fplygl.request.HXZGFP00051Request;
import cn.com.talvonia.platform.wssq.commons.vo.fp.gpr.request.HXZGFP00272Request;

public interface IFpService {

    ResultVo sendGprByDjxhRequestXml(HXZGFP00272Request request, String serviceId, Class<?> responseType,
            String djxh);

    ResultVo sendFplyFsRequestXml(HXZGFP00051Request request, String sjjg, String czryDm, String serviceId,
            Class<?> responseType, String djxh);
}
