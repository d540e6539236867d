/*
 * Stand-in for the platform's registry names of its shared services.
 */
package cn.com.talvonia.platform.ty.constants;

public class TyParLibConstants {

    private TyParLibConstants() {
    }

    /** The taxpayer cache (INsrxxCache). */
    public static final String TY_JC_CACHE_NSRXX = "cn.com.talvonia.platform.ty.cache.INsrxxCache";

    /** The taxpayer data access (IDjNsrxxDao). */
    public static final String TY_JC_DB_NSRXX = "cn.com.talvonia.platform.ty.dao.IDjNsrxxDao";
}
