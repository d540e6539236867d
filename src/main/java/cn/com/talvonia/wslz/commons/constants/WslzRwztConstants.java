/*
 * Defines two-character status codes in two groups: task states 00 to 05, and SZHY handling states
 * 01 to 03. The groups reuse the values 01 to 03 with different meanings, so read a value together
 * with the group it belongs to.
 */
package cn.com.talvonia.wslz.commons.constants;

/**
 * 流转任务状态常量
 * @ClassName: WslzRwztConstants 
 */
public class WslzRwztConstants {
	private WslzRwztConstants() {
	}
	/**
	 * 任务——00:未办理
	 */
	public final static String SWSX_RWZT_WBL = "00";
	
	/**
	 * 任务——01:已办理
	 */
	public final static String SWSX_RWZT_YBL = "01";
	
	/**
	 * 任务——02:补正资料
	 */
	public final static String SWSX_RWZT_BZZL = "02";
	
	/**
	 * 任务——03
	 */
	public final static String SWSX_RWZT_DJS = "03";
	
	/**
	 * 任务——04
	 */
	public final static String SWSX_RWZT_DSZDJ="04";
	
	/**
	 * 任务——05
	 */
	public final static String SWSX_RWZT_YDJDKP="05";
	/**
	 * 事证核验——01:受理通过
	 */
	public final static String SZHY_BLZT_SLTG = "01";
	/**
	 * 事证核验——02:不予受理
	 */
	public final static String SZHY_BLZT_BYSL = "02";
	/**
	 * 事证核验——03
	 */
	public final static String SZHY_BLZT_BYJS = "03";
}
