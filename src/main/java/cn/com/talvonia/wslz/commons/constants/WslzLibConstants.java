package cn.com.talvonia.wslz.commons.constants;

/**
 * 流转常量类
 * @ClassName: WslzLibConstants 
 */
public class WslzLibConstants {
	
	/**
	 * Each value is a fully qualified interface name held as a plain string. Renaming or moving
	 * one of those interfaces is not caught by the compiler, so the string must be changed with
	 * it. Most entries sit under cn.com.talvonia.wslz and some under cn.com.talvonia.platform.wssq.
	 * SWSX_TSSJ_BUSINESS_ID points into an impl subpackage, so check the right root before
	 * editing.
	 */
	private WslzLibConstants() {
	}
	
	/**
	 * 注入任务分配业务处理bean
	 */
	public final static String RWFP_BUSINESS_ID="cn.com.talvonia.wslz.business.IRwfpBusiness";
	
	/**
	 * 查询统计业务处理bean
	 */
	public final static String CXTJ_BUSINESS_ID="cn.com.talvonia.wslz.business.ICxtjBusiness";
	
	/**
	 * 注入待办事项业务处理bean
	 */
	public final static String DBSX_BUSINESS_ID="cn.com.talvonia.wslz.business.IDbsxBusiness";
	
	/**
	 * 注入附表资料上传业务bean
	 */
	public final static String FBZL_SC_BUSINESS_ID="cn.com.talvonia.wslz.business.IFbzlscBusiness";
	
	/**
	 * 注入审核方式业务bean
	 */
	public final static String SWSX_SHFS_BUSINESS_ID="cn.com.talvonia.wslz.business.ISwsxShfsBusiness";
	
	/**
	 * 注入投诉方式业务bean
	 */
	public final static String SWSX_TSFS_BUSINESS_ID="cn.com.talvonia.platform.wssq.business.ISwsxTsfsBusiness";
	
	
	/**
	 * 注入税务事项通知书业务bean
	 */
	public final static String SWSX_TZS_BUSINESS_ID="cn.com.talvonia.platform.wssq.business.ISwsxTzsBusiness";
	/**
	 * 注入系统维护业务bean
	 */
	public final static String XTWH_BUSINESS_ID="cn.com.talvonia.wslz.business.IXtwhBusiness";
	/**
	 * 注入事证核验业务bean
	 */
	public final static String SZHY_BUSINESS_ID="cn.com.talvonia.wslz.business.ISzhyBusiness";
	
	/**
	 * 注入发票领用管理业务bean
	 */
	public final static String FPLY_BUSINESS_ID="cn.com.talvonia.wslz.business.IFplyglBusiness";
	
	/**
	 * 注入投诉数据处理业务bean
	 */
	public final static String SWSX_TSSJ_BUSINESS_ID="cn.com.talvonia.wslz.business.impl.dealTssj.ISwsxTssjDealBusiness";
	
	/**
	 * 注入工作流流转任务DAO
	 */
	public final static String GZLZRW_DAO_ID="cn.com.talvonia.wslz.dao.IGzlLzrwDao";
	
	/**
	 * 注入待办事项纳税人附件信息DAO
	 */
	public final static String DBSX_FZXX_DAO_ID="cn.com.talvonia.wslz.dao.IDbsxFzxxDao";
	
	/**
	 * 注入附表资料上传DAO
	 */
	public final static String FBZL_SC_DAO_ID="cn.com.talvonia.wslz.dao.IFbzlscDao";
	
	/**
	 * 纳税人税种登记信息DAO
	 */
	public final static String NSRSZ_DJXX_DAO_ID="cn.com.talvonia.wslz.dao.INsrSzDjxxDao";
	
	/**
	 * 注入税务事项通知书DAO
	 */
	public final static String SWSX_TZS_DAO_ID="cn.com.talvonia.platform.wssq.dao.common.ISwtzsDao";
	
	/**
	 * 注入发票领用管理DAO
	 */
	public final static String FPLY_GL_DAO_ID="cn.com.talvonia.wslz.dao.IFplyglDao";
	
	
	/**
	 * 注入文书处理DAO
	 */
	public final static String WSCL_DAO_ID="cn.com.talvonia.platform.wssq.dao.common.IWsclDAO";
	
	/**
	 * 注入系统维护DAO
	 */
	public final static String XTWH_DAO_ID="cn.com.talvonia.wslz.dao.IXtwhDao";
	
	/**
	 * 注入疑点信息DAO
	 */
	public final static String YDFZCH_DAO_ID="cn.com.talvonia.wslz.dao.IYdfzchDao";
	
	/**
	 * 注入事证核验信息DAO
	 */
	public final static String SZHY_DAO_ID="cn.com.talvonia.wslz.dao.ISzhyDao";
}
