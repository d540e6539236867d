/*
 * Repeats the error and result-map key strings defined in WslzCommonConstants, with identical
 * values.
 */
package cn.com.talvonia.wslz.commons.constants;

/**
 * 逻辑提示常量
 * @ClassName: WslzLogicConstants 
 */
public class WslzLogicConstants {
	private WslzLogicConstants() {
	}
	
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
}
