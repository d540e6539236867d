/*
 * Stand-in type for the platform's taxpayer data access.
 */
package cn.com.talvonia.platform.ty.dao;

import cn.com.jdls.foundation.architectures.aop.ResultVo;

public interface IDjNsrxxDao {

    /** The taxpayers of that identification number, as a list of NsrxxVO in getValue(). */
    ResultVo queryBaseNsrxxByNsrsbh(String nsrsbh);
}
