/*
 * Stand-in for the online service hall's document service (registered as
 * wsbsfwt.wssq.WswjService): records the handling state it is given (blztDm) on the
 * application sqxh in WSSQ_SQXX and answers success true, or false with a message for an
 * application it does not hold.
 */
package cn.com.talvonia.platform.wssq.service;

import cn.com.jdls.foundation.dao.DAOFactory;
import cn.com.jdls.foundation.dao.DAOParamGenerator;
import cn.com.jdls.foundation.dao.DAOResult;
import cn.com.jdls.foundation.dao.IDAO;
import cn.com.talvonia.bonde.commons.annotation.Interface;

import java.util.HashMap;
import java.util.Map;

@Interface("wsbsfwt.wssq.WswjService")
public class WswjLzServiceImpl implements WswjLzService {

    @Override
    public Map execute(Map inputMap) {
        IDAO dao = DAOFactory.getInstance().getDao();
        DAOParamGenerator params = dao.getDAOParamGenerator();
        params.addFirstSqlParam(inputMap.get("blztDm"));
        params.addFirstSqlParam(inputMap.get("sqxh"));
        DAOResult result = dao.update("WswjLzServiceImpl.execute", params.getDAOParam());
        Map<String, Object> output = new HashMap<String, Object>();
        output.put("success", result.isSuccess() && result.getUpdateCount() > 0);
        if (!result.isSuccess()) {
            output.put("message", result.getError());
        } else if (result.getUpdateCount() == 0) {
            output.put("message", "no application " + inputMap.get("sqxh"));
        }
        return output;
    }
}
