/*
 * Defines eight-digit prompt codes for messages to the user under the prefix 804250, which keeps
 * them apart from the 804245 error codes.
 */
package cn.com.talvonia.wslz.commons.constants;

/**
 * 8位提示码常量
 * @ClassName: WslzMsgConstants 
 */
public class WslzMsgConstants {
	private WslzMsgConstants() {
	}
	
	/**
	 * 未配置受理人员
	 */
	public final static String MSG_NOT_CONFIG_SLRY = "80425001";
	
	/**
	 * 网上申请不存在
	 */
	public final static String WSSQ_NOT_EXIST = "80425002";
	
	/**
	 * 未配置免受理免审核税务事项通知书
	 */
	public final static String MSLMSH_SWSXTZS_NOT_CONFIG = "80425003";
	
	/**
	 * 税务事项办理成功
	 */
	public final static String SWSX_SXBL_SUCCESS = "80425004";
}
