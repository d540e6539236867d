/*
 * Serializable holder for one item of a record change: the change key, business matter code,
 * values before and after the change, item-table id, notes on affected certificates and a further
 * value zmz, all as strings.
 */
package cn.com.talvonia.wslz.commons.vo.dj;

import java.io.Serializable;

/**
 * 变更信息项目
 * 对应档案变更信息项目表
 */
public class BgXmVO implements Serializable {
	/**
	 * An explicit serial version keeps the serialized form stable while the field set is
	 * unchanged.
	 */
	private static final long serialVersionUID = 4693994506612401778L;
	//档案变更主键ID
	private String xh;
	//业务事项代码
	private String ywsxDm;
	//变更后值
	private String bghz;
	//变更前值
	private String bgqz;
	//档案变更项目信息表ID
	private String drxh;
	//涉及证件情况
	private String sjzjqk;
	//政名值
	private String zmz;
	public String getXh() {
		return xh;
	}
	public void setXh(String xh) {
		this.xh = xh;
	}
	public String getYwsxDm() {
		return ywsxDm;
	}
	public void setYwsxDm(String ywsxDm) {
		this.ywsxDm = ywsxDm;
	}
	/**
	 * bghz and bgqz hold the new and old values separately; nothing here compares them.
	 */
	public String getBghz() {
		return bghz;
	}
	public void setBghz(String bghz) {
		this.bghz = bghz;
	}
	public String getBgqz() {
		return bgqz;
	}
	public void setBgqz(String bgqz) {
		this.bgqz = bgqz;
	}
	public String getDrxh() {
		return drxh;
	}
	public void setDrxh(String drxh) {
		this.drxh = drxh;
	}
	public String getSjzjqk() {
		return sjzjqk;
	}
	public void setSjzjqk(String sjzjqk) {
		this.sjzjqk = sjzjqk;
	}
	public String getZmz() {
		return zmz;
	}
	public void setZmz(String zmz) {
		this.zmz = zmz;
	}
	
}
