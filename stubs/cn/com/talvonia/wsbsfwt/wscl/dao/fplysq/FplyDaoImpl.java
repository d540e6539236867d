/*
 * Stand-in for the online service hall's invoice applications: the invoice lines of an
 * application (WSSQ_FPFS_SQMX), their processed copies, and the rows issued (WSSQ_FPFS_HFMX).
 */
package cn.com.talvonia.wsbsfwt.wscl.dao.fplysq;

import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.vo.fp.FpfsqkVo;
import cn.com.talvonia.platform.wssq.commons.vo.fp.FpkfkcVo;
import cn.com.talvonia.platform.wssq.dao.ProjectBaseDAO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sf.json.JSONArray;

@Interface("cn.com.talvonia.wsbsfwt.wscl.dao.fplysq.IFplyDao")
public class FplyDaoImpl extends ProjectBaseDAO implements IFplyDao {

    @Override
    public ResultVO queryFpfssqxx(String sqxh) {
        return lines(select(new Object[] { sqxh }));
    }

    @Override
    public ResultVO queryFpfsYclsqxx(String sqxh) {
        return lines(select(new Object[] { sqxh }));
    }

    @Override
    public ResultVO updateFpfsYclsqxx(String sqxh, String fpzlDm, String gprXm, String hffs, String czryDm) {
        return update(new Object[] { gprXm, hffs, czryDm, sqxh, fpzlDm });
    }

    @Override
    public ResultVO insertFpfssqMxxx(List fpkfkcVoList) {
        List<Object> rows = new ArrayList<Object>();
        for (Object item : fpkfkcVoList) {
            FpkfkcVo vo = (FpkfkcVo) item;
            rows.add(Arrays.asList(vo.getSqxh(), vo.getDjxh(), vo.getFpzlDm(), vo.getZslbs(), vo.getMbfs(), vo.getHfbs()));
        }
        return rows.isEmpty() ? ResultVO.setSuccess(0) : insert(rows.toArray());
    }

    /** The rows of a select as FpfsqkVo (the statements name their columns after its fields). */
    private static ResultVO lines(ResultVO rows) {
        if (!rows.isSuccess()) {
            return rows;
        }
        return ResultVO.setSuccess(new ArrayList<Object>(JSONArray.toCollection(JSONArray.fromObject(rows.getData()), FpfsqkVo.class)));
    }
}
