/*
 * Holds one invoice-warehouse stock row as plain String properties, with no validation, conversion
 * or defaults, so every field starts as null and codes, ranges, counts and dates all stay text.
 * FplyglDaoImpl returns lists of this type from its stock and warehouse-authority queries, built
 * by DaoResultUtil.buildQueryResult from the query's DataSet. Each getter returns its field as
 * stored and each setter overwrites it, with no check on either side.
 */
package cn.com.talvonia.wslz.commons.vo.fp;

public class FpkfkcVo {
	
	/**
	 * The authority name and the code in ssswjgDm are set independently; nothing here keeps the
	 * two in step.
	 */
	private String ssswjgmc;//所属税务机关名称
	public String getSsswjgmc() {
		return ssswjgmc;
	}

	public void setSsswjgmc(String ssswjgmc) {
		this.ssswjgmc = ssswjgmc;
	}

	public String getSsswjgDm() {
		return ssswjgDm;
	}

	public void setSsswjgDm(String ssswjgDm) {
		this.ssswjgDm = ssswjgDm;
	}

	/**
	 * Declared among the accessors rather than with the other fields; the position has no effect
	 * on behaviour.
	 */
	private String ssswjgDm;//所属税务机关代码
	
	public String getFpzlMc() {
		return fpzlMc;
	}

	public void setFpzlMc(String fpzlMc) {
		this.fpzlMc = fpzlMc;
	}

	public String getZslbs() {
		return zslbs;
	}

	public void setZslbs(String zslbs) {
		this.zslbs = zslbs;
	}

	public String getHfbs() {
		return hfbs;
	}

	public void setHfbs(String hfbs) {
		this.hfbs = hfbs;
	}

	public String getMbfs() {
		return mbfs;
	}

	public void setMbfs(String mbfs) {
		this.mbfs = mbfs;
	}

	public String getSlfs() {
		return slfs;
	}

	public void setSlfs(String slfs) {
		this.slfs = slfs;
	}

	/**
	 * The kind name is kept apart from the kind code in fpzlDm, and either may be set without the
	 * other.
	 */
	private String fpzlMc;//发票种类名称
	
	private String zslbs;//征税类别（手动开票，代开发票）
	
	/**
	 * Any string is accepted; the listed 0/1/2 values are not checked here, so callers must
	 * validate them.
	 */
	private String hfbs;//红废标识(0:正票,1:红票,2:废票)
	
	private String mbfs;//媒介方式(01:电子纳税人,02:实体纳税人)
	
	/**
	 * The default of 01 named in the note is not applied by this class, so slfs stays null until
	 * set.
	 */
	private String slfs;//受理方式(01:线上受理(默认),02:线下受理)
	
	/**
	 * 主键uuid
	 */
	private String kfkcuuid;
	
	/**
	 * 发票库房代码
	 */
	private String fpkfDm;
	
	/**
	 * 发票种类代码
	 */
	private String fpzlDm;
	
	/**
	 * 发票代码
	 */
	private String fpDm;
	
	/**
	 * 发票起始号码
	 */
	private String xqshm;
	
	/**
	 * 发票终止号码
	 */
	private String xzzhm;
	
	/**
	 * 份数
	 */
	private String xs;
	
	/**
	 * 份数
	 */
	private String bs;
	
	/**
	 * 发票起始号码
	 */
	private String fpqshm;
	
	/**
	 * 发票终止号码
	 */
	private String fpzzhm;
	
	/**
	 * 发票状态代码
	 */
	private String fpztDm;
	
	/**
	 * 税务机关代码
	 */
	private String swjgDm;
	
	/**
	 * 所属税务所
	 */
	private String sjgsdq;
	
	
	
	/**
	 * 录入人代码
	 */
	private String lrrDm;
	
	/**
	 * 录入日期
	 */
	private String lrrq;
	
	/**
	 * 修改人代码
	 */
	private String xgrDm;
	
	/**
	 * 修改日期
	 */
	private String xgrq;
	

	public String getKfkcuuid() {
		return kfkcuuid;
	}


	public void setKfkcuuid(String kfkcuuid) {
		this.kfkcuuid = kfkcuuid;
	}


	public String getFpkfDm() {
		return fpkfDm;
	}


	public void setFpkfDm(String fpkfDm) {
		this.fpkfDm = fpkfDm;
	}


	public String getFpzlDm() {
		return fpzlDm;
	}


	public void setFpzlDm(String fpzlDm) {
		this.fpzlDm = fpzlDm;
	}


	public String getFpDm() {
		return fpDm;
	}


	public void setFpDm(String fpDm) {
		this.fpDm = fpDm;
	}


	public String getXqshm() {
		return xqshm;
	}


	public void setXqshm(String xqshm) {
		this.xqshm = xqshm;
	}


	public String getXzzhm() {
		return xzzhm;
	}


	public void setXzzhm(String xzzhm) {
		this.xzzhm = xzzhm;
	}


	/**
	 * Both xs and bs are counts held as text, so any arithmetic needs parsing by the caller,
	 * including a null check.
	 */
	public String getXs() {
		return xs;
	}


	public void setXs(String xs) {
		this.xs = xs;
	}


	public String getBs() {
		return bs;
	}


	public void setBs(String bs) {
		this.bs = bs;
	}


	/**
	 * This start/end pair and the xqshm/xzzhm pair are separate fields; nothing here relates or
	 * orders them.
	 */
	public String getFpqshm() {
		return fpqshm;
	}


	public void setFpqshm(String fpqshm) {
		this.fpqshm = fpqshm;
	}


	public String getFpzzhm() {
		return fpzzhm;
	}


	public void setFpzzhm(String fpzzhm) {
		this.fpzzhm = fpzzhm;
	}


	public String getFpztDm() {
		return fpztDm;
	}


	public void setFpztDm(String fpztDm) {
		this.fpztDm = fpztDm;
	}


	public String getSwjgDm() {
		return swjgDm;
	}


	public void setSwjgDm(String swjgDm) {
		this.swjgDm = swjgDm;
	}


	public String getSjgsdq() {
		return sjgsdq;
	}


	public void setSjgsdq(String sjgsdq) {
		this.sjgsdq = sjgsdq;
	}



	public String getLrrDm() {
		return lrrDm;
	}


	public void setLrrDm(String lrrDm) {
		this.lrrDm = lrrDm;
	}


	/**
	 * Dates are stored as text, and no format is enforced on set.
	 */
	public String getLrrq() {
		return lrrq;
	}


	public void setLrrq(String lrrq) {
		this.lrrq = lrrq;
	}


	public String getXgrDm() {
		return xgrDm;
	}


	public void setXgrDm(String xgrDm) {
		this.xgrDm = xgrDm;
	}


	public String getXgrq() {
		return xgrq;
	}


	public void setXgrq(String xgrq) {
		this.xgrq = xgrq;
	}
	
	
}
