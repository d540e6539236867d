/*
 * Declares one query that takes an nsrsbh string and returns a ResultVO.
 */
package cn.com.talvonia.wslz.dao;

import cn.com.talvonia.bonde.commons.vo.ResultVO;

public interface INsrSzDjxxDao {
    
    public ResultVO querySzDjxxByNsrsbh(String nsrsbh);

}
