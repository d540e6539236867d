/*
 * Defines eight-digit business error codes as string constants, each naming an operation that
 * failed, such as a save, a query, an update or building a notice. All codes share the prefix
 * 804245 and rise in their last two digits. The values 08, 13 and 14 are not assigned, so check
 * the codes already present before adding one. The prompt codes in WslzMsgConstants use the
 * separate prefix 804250, so the two sets cannot collide.
 */
package cn.com.talvonia.wslz.commons.constants;

/**
 * 8位业务错误码
 * @ClassName: WslzErrorConstants 
 */
public class WslzErrorConstants {
	/**
	 * A private constructor prevents instances, so the codes are only read statically.
	 */
	private WslzErrorConstants() {
	}

	/**
	 * 保存任务信息失败
	 */
	public final static String SAVE_RWXX_FAIL = "80424501";

	/**
	 * 从缓存中获取纳税人信息失败
	 */
	public final static String GET_CACHE_NSRXX_FAIL = "80424502";
	
	/**
	 * 查询清册状态失败
	 * */
	public final static String ERROR_QUERY_LCSL = "80424503";
	
	/**
	 * 查询流转任务信息失败
	 * */
	public final static String ERROR_QUERY_LZRWXX = "80424504";
	
	/**
	 * 修改任务状态失败
	 * */
	public final static String UPDATE_RWZT_FAIL = "80424505";
	
	/**
	 * 查询补正资料受理人员失败
	 * */
	public final static String QUERY_BZZL_SLRY_FAIL = "80424506";
	
	/**
	 * 查询失败
	 * */
	public final static String COMMON_QUERY_FAIL = "80424507";
	
	/**
	 * 修改待办事项办理状态失败
	 * */
	public final static String UPDATE_DBSX_STATE_FAIL = "80424509";
	
	/**
	 * 生成税务事项通知书失败
	 * */
	public final static String BUILD_SWSXTZS_FAIL = "80424510";
	
	/**
	 * 保存税务事项办理结果信息失败
	 * */
	public final static String SWSX_BLJG_SAVE_FAIL = "80424511";
	
	/**
	 * 办理事项待办数据处理失败
	 * */
	public final static String SWSX_BJCL_FAIL = "80424512";
	
	/**
	 * 获取申请人税务机关实体失败
	 * */
	public final static String GET_SQR_SWJG_FAIL = "80424515";
	
	/**
	 * 获取纳税人税种信息失败
	 * */
	public final static String QUERY_NSR_SZXX_FAIL = "80424516";
	
	/**
	 * 保存附表资料信息失败
	 * */
	public final static String SAVE_FBZL_FAIL = "80424517";
	
	/**
	 * 获取疑点纠错信息失败
	 * */
	public final static String QUERY_YDFZCH_FAIL = "80424518";
	
	/**
	 * 获取事项受理人信息失败
	 * */
	public final static String QUERY_SLR_FAIL = "80424519";
	
	/**
	 * 获取事证核验信息失败
	 * */
	public final static String ERROR_QUERY_SZHY = "80424520";
	
	/**
	 * 保存事证核验信息失败
	 * */
	public final static String ERROR_SAVE_SZHY = "80424521";
	
	/**
	 * 获取反馈方式信息失败
	 * */
	public final static String ERROR_FP_FPFSQK_FAIL = "80424522";
	
	/**
	 * 获取返回发票信息失败
	 * */
	public final static String ERROR_FP_CXFPCX_FAIL = "80424523";
	
	/**
	 * 获取邮寄地址信息失败
	 * */
	public final static String ERROR_FP_MBFS_FAIL = "80424524";
	
	/**
	 * 拉取公用发票数据接口：获取发票使用人失败
	 * */
	public final static String ERROR_GT3_FP_GPR_FAIL = "80424525";
	
	/**
	 * 拉取公用发票数据接口：获取发票来源失败
	 * */
	public final static String ERROR_GT3_FP_FPLY_FAIL = "80424526";
}
