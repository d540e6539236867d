/*
 * Holds shared string constants for the module: a database name, codes for handling mode, task
 * type, assignment mode and review mode, result map keys, a service name and a configuration key.
 */
package cn.com.talvonia.wslz.commons.constants;

/**
 * 系统常量
 * @ClassName: WslzCommonConstants 
 */
public class WslzCommonConstants {
	
	/**
	 * A private constructor keeps the class a holder of static values only.
	 */
	private WslzCommonConstants() {
	}
	
	/**
	 * wscl数据库名称
	 */
	public final static String DATABASE_NAME_WSLZ = "wscl_database";
	
	/**
	 * 办理方式：省级统一分派_01
	 */
	public final static String SWSX_BLFS_ASSSWJGFP = "01";
	
	//#任务类型#=#01:受理#=#02:审批#=
	public final static String SWSX_RWLX_SL="01";
	/**
	 * Task-type codes and review-mode codes reuse the same values (01, 02), so a code only has
	 * meaning next to the field it came from.
	 */
	public final static String SWSX_RWLX_SP="02";
	//#分配方式#=
	public final static String SWSX_FPFS_LX="01";
	public final static String SWSX_FPFS_YZ="02";
	//#审核方式#=#01:免受理免审核#=#02:即办事项#=#03:非即办事项#=
	public final static String SWSX_SHFS_MSLMSH="01";
	public final static String SWSX_SHFS_JBSX="02";
	public final static String SWSX_SHFS_FJBSX="03";
	/**
	 * 错误常量
	 */
	public final static  String ERROR="error";
	
	/**
	 * queryResult
	 */
	public final static  String QUERYRESULT="queryResult";
	
	/**
	 * recordCount
	 */
	public final static  String RECORDCOUNT="recordCount";
	
	public final static String WSCL_SQBJ_SERVICE = "wsbsfwt.wssq.WswjService";
	
	/**
	 * 登记注册地址区县
	 */
	public final static String PZXX_ZCDZ_QX = "zcdz_qx";
	
}
