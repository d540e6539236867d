/*
 * Stand-in for the online service hall's invoice kinds: the copies per book of a kind, from
 * WSSQ_PTFP_PZXX; an unknown kind answers a failure.
 */
package cn.com.talvonia.wsbsfwt.wscl.dao.ptfp;

import cn.com.jdls.foundation.dao.DataSet;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.dao.ProjectBaseDAO;

@Interface("cn.com.talvonia.wsbsfwt.wscl.dao.ptfp.IPtfpPzxxDao")
public class PtfpPzxxDaoImpl extends ProjectBaseDAO implements IPtfpPzxxDao {

    @Override
    public ResultVO queryMbfsByFpzldm(String fpzlDm) {
        ResultVO rows = select(new Object[] { fpzlDm });
        if (!rows.isSuccess()) {
            return rows;
        }
        DataSet dataSet = (DataSet) rows.getData();
        if (dataSet.isEmpty()) {
            return ResultVO.setFail("no invoice kind " + fpzlDm);
        }
        return ResultVO.setSuccess(dataSet.getDataRow(0).getFieldValueByName("MBFS"));
    }
}
