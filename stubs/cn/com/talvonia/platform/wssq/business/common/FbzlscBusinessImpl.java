/*
 * Stand-in for the online service hall's attachment service: the attachments recorded for an
 * application in WSSQ_FBZL (its path in WJLJ), and the bytes of a file stored there.
 */
package cn.com.talvonia.platform.wssq.business.common;

import cn.com.jdls.foundation.dao.DAOFactory;
import cn.com.jdls.foundation.dao.DAOParamGenerator;
import cn.com.jdls.foundation.dao.DAOResult;
import cn.com.jdls.foundation.dao.DataSet;
import cn.com.jdls.foundation.dao.IDAO;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.vo.QueryVO;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

@Interface("cn.com.talvonia.platform.wssq.business.common.IFbzlscBusiness")
public class FbzlscBusinessImpl implements IFbzlscBusiness {

    @Override
    public ResultVO fbzlQueryList(QueryVO queryVO) {
        return select("FbzlscBusinessImpl.fbzlQueryList", queryVO.getSqxh(), queryVO.getSwsxdm());
    }

    @Override
    public ResultVO fbzlQueryListBySqxh(QueryVO queryVO) {
        return select("FbzlscBusinessImpl.fbzlQueryListBySqxh", queryVO.getSqxh());
    }

    @Override
    public ResultVO viewPicGld(QueryVO queryVO) {
        String path = queryVO.getMap() == null ? null : queryVO.getMap().get("path");
        ResultVO stored = select("FbzlscBusinessImpl.viewPicGld", path);
        if (!stored.isSuccess()) {
            return stored;
        }
        if (((DataSet) stored.getData()).isEmpty()) {
            return ResultVO.setFail("no attachment stored at " + path);
        }
        try {
            return ResultVO.setSuccess(Files.readAllBytes(Paths.get(path)));
        } catch (IOException e) {
            return ResultVO.setFail("attachment cannot be read: " + path);
        }
    }

    private static ResultVO select(String statement, String... values) {
        IDAO dao = DAOFactory.getInstance().getDao();
        DAOParamGenerator params = dao.getDAOParamGenerator();
        for (String value : values) {
            params.addFirstSqlParam(value);
        }
        DAOResult result = dao.select(statement, params.getDAOParam());
        if (!result.isSuccess()) {
            return ResultVO.setFail(result.getError());
        }
        return ResultVO.setSuccess(result.toDataSet(0));
    }
}
