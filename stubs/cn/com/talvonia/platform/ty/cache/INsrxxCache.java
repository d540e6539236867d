/*
 * Stand-in type for the platform's taxpayer cache.
 */
package cn.com.talvonia.platform.ty.cache;

import cn.com.jdls.foundation.cache2.exception.CacheException;
import cn.com.talvonia.platform.commons.vo.NsrxxVO;

public interface INsrxxCache {

    /** The taxpayer of that registration number, or null. */
    NsrxxVO getNsrxx(String djxh) throws CacheException;
}
