/*
 * Stand-in type for the online service hall's invoice applications.
 */
package cn.com.talvonia.wsbsfwt.wscl.dao.fplysq;

import cn.com.talvonia.bonde.commons.vo.ResultVO;

import java.util.List;

public interface IFplyDao {

    ResultVO queryFpfssqxx(String sqxh);

    ResultVO queryFpfsYclsqxx(String sqxh);

    ResultVO updateFpfsYclsqxx(String sqxh, String fpzlDm, String gprXm, String hffs, String czryDm);

    ResultVO insertFpfssqMxxx(List fpkfkcVoList);
}
