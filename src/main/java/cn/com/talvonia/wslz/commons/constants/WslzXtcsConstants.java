/*
 * Holds keys used to look up system parameters: two numeric parameter codes and one named key, all
 * kept as strings.
 */
package cn.com.talvonia.wslz.commons.constants;

/**
 * 系统参数常量
 */
public class WslzXtcsConstants {
	private WslzXtcsConstants() {
	}
	
	/**
	 * XTCS_WSCL_URL_XH
	 */
	public final static String XTCS_WSCL_URL_XH = "90000";
	
	/**
	 * XTCS_VIEW_FBZL_URL
	 */
	public final static String XTCS_VIEW_FBZL_URL = "90001";
	
	/** 环保柜地址 **/ 
	public final static String HBGL_ST_CMS_URL = "HBGL_ST_CMS_URL";
}
