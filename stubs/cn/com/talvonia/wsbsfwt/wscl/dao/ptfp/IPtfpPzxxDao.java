/*
 * Stand-in type for the online service hall's invoice kinds.
 */
package cn.com.talvonia.wsbsfwt.wscl.dao.ptfp;

import cn.com.talvonia.bonde.commons.vo.ResultVO;

public interface IPtfpPzxxDao {

    /** The copies per book of an invoice kind, as text. */
    ResultVO queryMbfsByFpzldm(String fpzlDm);
}
