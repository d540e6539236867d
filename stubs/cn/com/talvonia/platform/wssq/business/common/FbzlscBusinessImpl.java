/*
 * Stand-in for the online service hall's attachment service: the attachments recorded for an
 * application in WSSQ_FBZL (its path in WJLJ), and the bytes of a file stored there.
 */
package cn.com.talvonia.platform.wssq.business.common;

import cn.com.jdls.foundation.dao.DataSet;
import cn.com.talvonia.bonde.commons.annotation.Interface;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.wssq.commons.vo.QueryVO;
import cn.com.talvonia.platform.wssq.dao.ProjectBaseDAO;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

@Interface("cn.com.talvonia.platform.wssq.business.common.IFbzlscBusiness")
public class FbzlscBusinessImpl extends ProjectBaseDAO implements IFbzlscBusiness {

    @Override
    public ResultVO fbzlQueryList(QueryVO queryVO) {
        return select(new Object[] { queryVO.getSqxh(), queryVO.getSwsxdm() });
    }

    @Override
    public ResultVO fbzlQueryListBySqxh(QueryVO queryVO) {
        return select(new Object[] { queryVO.getSqxh() });
    }

    @Override
    public ResultVO viewPicGld(QueryVO queryVO) {
        String path = queryVO.getMap() == null ? null : queryVO.getMap().get("path");
        ResultVO stored = select(new Object[] { path });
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
}
