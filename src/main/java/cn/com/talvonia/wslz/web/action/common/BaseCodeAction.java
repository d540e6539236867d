/*
 * Serves code-table lookups to the client as JSON arrays. Each action reads one named table from
 * BaseCodeManager.getResultList, where a row is a list read by column position. It copies chosen
 * columns into maps under keys such as ID, MC and PID, and passes
 * JSONArray.fromObject(...).toString() to the inherited write. Several actions narrow rows by a
 * code prefix through isXjswjg, or to direct children through getXjSwjg. Some take their starting
 * code from the session attribute loginUserSwjgdm rather than a request parameter. Exceptions
 * thrown by write are only logged.
 */
package cn.com.talvonia.wslz.web.action.common;

import cn.com.jdls.foundation.util.StringUtil;
import cn.com.talvonia.bonde.basecode.BaseCodeManager;
import cn.com.talvonia.platform.commons.utils.SwjgUtil;
import cn.com.talvonia.platform.commons.vo.SwjgVo;
import cn.com.talvonia.platform.tygld.web.actions.common.CommonAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;

@Namespace("/wtgl/common")
public class BaseCodeAction extends CommonAction{
	
	private static final long serialVersionUID = 1L;
	
	@Action("getGsjgMc")
	public void getGsjgMc() {
		String baseCodeName = getParamter("codename");
		List list = BaseCodeManager.getResultList(baseCodeName);
		List<Map<String, String>> returnList = new ArrayList<Map<String, String>>();
		// codename picks any table with an id in column 0 and a name in column 1; a null table
		// still writes "[]", unlike getDmHymx and getDmJdxz, which then write nothing.
		if (list!=null) {
			for(int i=0;i<list.size();i++){
				List<String> tempList = (List) list.get(i);
				HashMap<String,String> map = new HashMap<String,String>();
				map.put("ID", tempList.get(0));
				map.put("MC", tempList.get(1));			
				returnList.add(map);
			}
		}
		try {
			write(JSONArray.fromObject(returnList).toString());
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	@Action("getCsBgdjFbzl")
	public void getCsBgdjFbzl(){
		BaseCodeManager.getInstance();
		List bgdjFbzlList = BaseCodeManager.getResultList("CS_BGDJ_FBZL");
		List subList = null;
		Map iMap = null;
		List returnList = new ArrayList();
		for(int i=0;i<bgdjFbzlList.size();i++){
			subList = (ArrayList)bgdjFbzlList.get(i);
			iMap = new HashMap();
			iMap.put("BGXM_DM", subList.get(0));
			iMap.put("FBZL_DM", subList.get(1));
			iMap.put("SFBB", subList.get(2));
			returnList.add(iMap);
		}
		try {
			write(JSONArray.fromObject(returnList).toString());
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	@Action("getCsYhbaFbzl")
	public void getCsYhbaFbzl(){
		BaseCodeManager.getInstance();
		List yhbaFbzlList = BaseCodeManager.getResultList("CS_YHBA_FBZL");
		List subList = null;
		Map iMap = null;
		List returnList = new ArrayList();
		for(int i=0;i<yhbaFbzlList.size();i++){
			subList = (ArrayList)yhbaFbzlList.get(i);
			iMap = new HashMap();
			iMap.put("YHSX_DM", subList.get(0));
			iMap.put("FBZL_DM", subList.get(1));
			iMap.put("SFBB", subList.get(2));
			returnList.add(iMap);
		}
		try {
			write(JSONArray.fromObject(returnList).toString());
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	@Action("getCsFbzlPzb")
	public void getCsFbzlPzb(){
		BaseCodeManager.getInstance();
		List fbzlPzbList = BaseCodeManager.getResultList("CS_FBZL_PZB");
		List subList = null;
		Map iMap = null;
		List resultList = new ArrayList();
		for(int i=0;i<fbzlPzbList.size();i++){
			subList = (ArrayList)fbzlPzbList.get(i);
			iMap = new HashMap();
			iMap.put("SWSX_DM", subList.get(0));
			iMap.put("YWSX_DM", subList.get(1));
			iMap.put("FBZL_DM", subList.get(2));
			iMap.put("SFBB", subList.get(3));
			resultList.add(iMap);
		}
		try {
			write(JSONArray.fromObject(resultList).toString());
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	/*
	 * 承办税务人员
	 */
	@Action("getWslzSwry")
	public void getWslzSwry(){
		String swjgDm = getParamter("swjgDm");
		String czgwDm = getParamter("czgwDm");
		// An empty or null czgwDm ends the request before anything is written, so the response
		// body stays empty rather than "[]".
		if(StringUtil.isNullString(czgwDm)){
			return;
		}
		BaseCodeManager.getInstance();
		List swryList = BaseCodeManager.getResultList("WSLZ_DBSX_SWRY");
		List resultList = new ArrayList();
		List swryxx = null;
		Map iMap = null;
		for(int i=0;i<swryList.size();i++){
			swryxx = (ArrayList)swryList.get(i);
			// A row is kept only if column 3 equals czgwDm and column 2 starts with the prefix
			// SwjgUtil.getSwjgYxw derives from swjgDm, so every row sharing that prefix passes,
			// not just direct children.
			if(czgwDm.equals(swryxx.get(3))
					&& isXjswjg(swjgDm, (String) swryxx.get(2))){
				iMap = new HashMap();
				iMap.put("ID", swryxx.get(0));
				iMap.put("MC", swryxx.get(1));
				resultList.add(iMap);
			}
		}
		
		try {
			write(JSONArray.fromObject(resultList).toString());
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	/*
	 * 获取当前登录用户机构代码税务机关DM
	 */
	@Action("getSwjgDmByCurrentUser")
	public void getSwjgDmByCurrentUser(){
		 // The starting code comes from the session, and getXjSwjg is called without a flag, so
		 // all direct children are considered while the session entry itself is not listed.
		 String swjgDm = (String)getSession().getAttribute("loginUserSwjgdm");	 
		 List swjgList = getXjSwjg(swjgDm);
		 String qxJgjc = "00,01,03,05,";
		 Map iMap = null;
		 SwjgVo swjgVo = null;	
		 List resultList = new ArrayList();
		 for (int i = 0; i < swjgList.size(); i++) {
			 swjgVo = (SwjgVo)swjgList.get(i);
			 // indexOf is a substring test on the comma list: jgjcDm "03" is found at index 6 and
			 // kept, "02" gives -1 and is dropped; the child's swjgbz must also be "0".
			 if(qxJgjc.indexOf(swjgVo.getJgjcDm())!=-1
				&& "0".equals(swjgVo.getSwjgbz())){
				 iMap = new HashMap();
				 iMap.put("ID", swjgVo.getSwjgDm());
				 iMap.put("PID", swjgVo.getSjswjgDm());
				 iMap.put("JGJC_DM", swjgVo.getJgjcDm());
				 iMap.put("MC", swjgVo.getSwjgmc());
				 resultList.add(iMap);
			 }
		 }
		 
		 try {
			write(JSONArray.fromObject(resultList).toString());
		 } catch (Exception e) {
			LOG.error(e);
		 }
	}
	
	/*
	 *查询法律法规
	 */
	@Action("getCsFlfg")
	public void getCsFlfg(){
		
		String swsxDm = getParamter("swsxDm");

		BaseCodeManager.getInstance();
		List list = BaseCodeManager.getResultList("CS_FLFG");
		Map iMap = null;
		List flfgxx = null;
		List resultList = new ArrayList();	
		for(int i=0; i<list.size(); i++){
			flfgxx = (ArrayList)list.get(i);
			iMap = new HashMap();
			// A null swsxDm matches no row, since equals(null) is false; note column 2 goes to
			// flfgBh and column 1 to xh, the reverse of their order in the row.
			if(flfgxx.get(0).equals(swsxDm)){
				iMap.put("swsxDm", flfgxx.get(0));
				iMap.put("flfgBh", flfgxx.get(2));
				iMap.put("xh", flfgxx.get(1));
				iMap.put("flfgMc", flfgxx.get(3));
				resultList.add(iMap);
			}	
			}
		try {
			write(JSONArray.fromObject(resultList).toString());
		 } catch (Exception e) {
			LOG.error(e);
		 }
	}
	
	@Action("getBaseCode")
	public void getBaseCode(){
		String baseCodeName = getParamter("BCName");
		String showCode = getParamter("showCode");
		BaseCodeManager.getInstance();
		List list = BaseCodeManager.getResultList(baseCodeName);
		List bcList = null;
		Map iMap = null;
		List resultList = new ArrayList();	
		for(int i=0; i<list.size(); i++){
			bcList = (ArrayList)list.get(i);
			iMap = new HashMap();
			iMap.put("ID", bcList.get(0));
			// Any non-empty showCode prefixes the code to the name: row ["01","Alpha"] gives MC
			// "01 Alpha", otherwise just "Alpha".
			if(!StringUtil.isNullString(showCode))
				iMap.put("MC", bcList.get(0)+" "+bcList.get(1));
			else
				iMap.put("MC", bcList.get(1));
			resultList.add(iMap);
		}
		try {
			write(JSONArray.fromObject(resultList).toString());
		 } catch (Exception e) {
			LOG.error(e);
		 }
	}
	
	@Action("getTree")
	public void getTree(){
		String baseCodeName = getParamter("BCName");
		BaseCodeManager.getInstance();
		List list = BaseCodeManager.getResultList(baseCodeName);
		List dataList = null;
		HashMap<String,Object> map = null;
		List<HashMap<String,Object>> resultList = new ArrayList<HashMap<String,Object>>();
		// Rows are emitted flat in table order; the hierarchy is carried only by PID from column
		// 2, with no nesting done here.
		for(int i=0; i<list.size(); i++){
			dataList = (List) list.get(i);
			map = new HashMap<String,Object>();
			map.put("ID", dataList.get(0));
			map.put("MC", dataList.get(1));
			map.put("PID", dataList.get(2));
			resultList.add(map);
		}
		try {
			write(JSONArray.fromObject(resultList).toString());
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	@Action("getDmSwjgQx")
	public void getDmSwjgQx() {
		BaseCodeManager.getInstance();
		List list = BaseCodeManager.getResultList("WSLZ_DM_SWJG");
		List swjgBo = null;
		// Level codes are matched by substring in this comma list, and only rows whose column 0
		// starts with the prefix of hbsjSwjg are kept; ID is column 0, PID column 3, MC column 2.
		String qxJgjc = "00,11,12,21,22,23,24,31,32,41,42,";
		String hbsjSwjg = "11300000000";//河北省机关DM
		Map iMap = null;
		List resultList = new ArrayList();	
		for(int i=0; i<list.size(); i++){
			swjgBo = (ArrayList)list.get(i);
			String jgjc = (String) swjgBo.get(4);
			if(qxJgjc.indexOf(jgjc)!=-1&&
			   isXjswjg(hbsjSwjg, (String) swjgBo.get(0))){
				iMap = new HashMap();
			    iMap.put("ID", swjgBo.get(0));
			    iMap.put("PID", swjgBo.get(3));
				iMap.put("MC", swjgBo.get(2));
				resultList.add(iMap);
			}		
		}
		
		try {
			write(JSONArray.fromObject(resultList).toString());
		}catch (Exception e) {
			LOG.error(e);
		}
	}
	
	@Action("getDmSwjgKs")
	public void getDmSwjgKs(){
		String swjgDm = getParamter("swjgDm");
		// Without swjgDm nothing is written; unlike getDmSwjgQx no level filter applies, so every
		// row sharing the prefix is returned.
		if(StringUtil.isNullString(swjgDm)){
			return;
		}
		BaseCodeManager.getInstance();
		List list = BaseCodeManager.getResultList("WSLZ_DM_SWJG");
		List swjgBo = null;
		Map iMap = null;
		List resultList = new ArrayList();	
		
		for(int i=0; i<list.size(); i++){
			swjgBo = (ArrayList)list.get(i);
			if(isXjswjg(swjgDm, (String) swjgBo.get(0))){
				iMap = new HashMap();
			    iMap.put("ID", swjgBo.get(0));
			    iMap.put("PID", swjgBo.get(3));
				iMap.put("MC", swjgBo.get(2));
				resultList.add(iMap);
			}		
		}
		
		try {
			write(JSONArray.fromObject(resultList).toString());
		}catch (Exception e) {
			LOG.error(e);
		}	
	}
	
	@Action("getDmJdxz")
	public void getDmJdxz(){
		String swjgDm = getParamter("swjgDm");
		String xzqhDm="";
        if(StringUtil.isNullString(swjgDm)){
            return;
        }
        //获取税务机关DM对应的行政区划DM
        List swjgList = BaseCodeManager.getResultList("WSLZ_DM_SWJG");
        List swjgxx = null;
        // The first WSLZ_DM_SWJG row whose column 0 equals swjgDm supplies xzqhDm from column 7;
        // if none matches, xzqhDm keeps its initial value and only DM_JDXZ rows whose column 2
        // equals it are returned.
        for (int j = 0; j < swjgList.size(); j++) {
            swjgxx = (List)swjgList.get(j);
            if(swjgDm.equals(swjgxx.get(0))){
                xzqhDm = (String) swjgxx.get(7);
                break;
            }
        }
        
        //获取街道乡镇
		BaseCodeManager.getInstance();
		List list = BaseCodeManager.getResultList("DM_JDXZ");
		// A null DM_JDXZ table ends the request with nothing written.
		if(list==null){
		    return;
		}
		List jdxzList = null;
		Map iMap = null;
		List resultList = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
		    jdxzList = (ArrayList)list.get(i);
		    if(xzqhDm.equals(jdxzList.get(2))){
		        iMap = new HashMap();
		        iMap.put("ID", jdxzList.get(0));
		        iMap.put("MC", jdxzList.get(1));		        
		        resultList.add(iMap);
		    }
		}
		
		try{
		    write(JSONArray.fromObject(resultList).toString());
		}catch(Exception e ){
		    LOG.error(e);
		}
	}
	
	@Action("getDmHymx")
	public void getDmHymx(){
		BaseCodeManager.getInstance();
		List list = BaseCodeManager.getResultList("WSLZ_DM_GY_HY");
		// A null table ends the request with no body at all, not an empty array.
		if(list==null){
			return;
		}
		List<String> tempList = null;
		Map<String,String> map = null;
		List<Map<String,String>> returnList = new ArrayList<Map<String,String>>();
		for (int i = 0; i < list.size(); i++) {
			tempList = (List<String>) list.get(i);
			map = new HashMap<String,String>();
			map.put("ID", tempList.get(0));
			map.put("MC", tempList.get(1));
			map.put("PID", tempList.get(2));
			returnList.add(map);
			}
		try {
			write(JSONArray.fromObject(returnList).toString());
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	
	@Action("getWslzSwsx")
	public void getWslzSwsx(){
		BaseCodeManager.getInstance();
		List swsxList = BaseCodeManager.getResultList("DM_SWSX");
		List resultList = new ArrayList();
		List swsxxx = null;
		Map iMap = null;
		for(int i=0;i<swsxList.size();i++){
			swsxxx = (ArrayList)swsxList.get(i);
			iMap = new HashMap();
			iMap.put("ID", swsxxx.get(0));
			iMap.put("MC", swsxxx.get(1));
			resultList.add(iMap);
		}		
		try {
			write(JSONArray.fromObject(resultList).toString());
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	@Action("getSwjgDqh")
	public void getSwjgDqh() { //首先选择行政区划
		BaseCodeManager.getInstance();
		List swjgDqhList = BaseCodeManager.getResultList("SZHY_SWJGDQH");
		List resultList = new ArrayList();
		String xzqhDm = getParamter("xzqhDm");
		List swjgxx = null;
		for(int i=0;i<swjgDqhList.size();i++){
			swjgxx = (ArrayList)swjgDqhList.get(i);
			// Only exact matches on column 0 count here, and each result exposes just column 1.
			if(xzqhDm.equals(swjgxx.get(0))){
				Map iMap = new HashMap();
				iMap.put("swjgDqh", swjgxx.get(1));
				resultList.add(iMap);
			}
		}	
		try {
			write(JSONArray.fromObject(resultList).toString());
		} catch (Exception e) {
			LOG.error(e);
		}
	
	}
	
	@Action("getSzhyXzqh")
	public void getSzhyXzqh() { //三证合一改为注册地址选择注册地址
		BaseCodeManager.getInstance();
		List swjgDqhList = BaseCodeManager.getResultList("SZHY_SWJGDQH");
		List resultList = new ArrayList();
		String xzqhDm = getParamter("xzqhDm");
		// The parameter needs at least four characters, or substring throws
		// StringIndexOutOfBoundsException before any output.
		xzqhDm = xzqhDm.substring(0,4); // 取行政区划代码前四位
		List swjgxx = null;
		for(int i=0;i<swjgDqhList.size();i++){
			swjgxx = (ArrayList)swjgDqhList.get(i);
			String gsxzdm = (String) swjgxx.get(0);
			// Worked case: parameter "123456" gives prefix "1234"; row "123411" is kept when
			// columns 1 and 2 are non-empty, while "123400" fails the endsWith("00") test.
			if (gsxzdm.startsWith(xzqhDm)&&!gsxzdm.endsWith("00")&&!StringUtil.isNullString((String) swjgxx.get(1))
						&&!StringUtil.isNullString((String) swjgxx.get(2))) { // 获取0302,不包括0300,并且不包括税务机管代码和名称为空的
				Map iMap = new HashMap();
				iMap.put("swjgDqh", swjgxx.get(1));
				iMap.put("xzqhMc", swjgxx.get(2));
				resultList.add(iMap);
			}
		}	
		
		try {
			write(JSONArray.fromObject(resultList).toString());
		} catch (Exception e) {
			LOG.error(e);
		}
	
	}
	

	@Action("getSzhySwjg")
	public void getSzhySwjg() {
		BaseCodeManager.getInstance();
		List swjgxxList = BaseCodeManager.getResultList("SZHY_SWJGDQH");
		String dlrSwjgDm = (String)getSession().getAttribute("loginUserSwjgdm");
		List resultList = new ArrayList();
		List swjgxx = null;
		for(int i=0;i<swjgxxList.size();i++){
			swjgxx = (ArrayList)swjgxxList.get(i);
			String swjgdm = (String) swjgxx.get(3);
			// The session code must have at least five characters; "12345678900" keeps rows whose
			// column 3 starts with "12345".
			if (swjgdm.startsWith(dlrSwjgDm.substring(0, 5))) {
				Map iMap = new HashMap();
				iMap.put("swjgDm", swjgxx.get(3));
				iMap.put("swjgMc", swjgxx.get(4));
				resultList.add(iMap);
			}
		}
		try {
			write(JSONArray.fromObject(resultList).toString());
		} catch (Exception e) {
			LOG.error(e);
		}
	
	}
	
	@Action("getRywhSwjg")
	public void getRywhSwjg() {
		String swjgdm = (String)getSession().getAttribute("loginUserSwjgdm");
		// This adjustment happens once: a code whose getSwjgYxw result is longer than 7 characters
		// is replaced by its parent from SwjgUtil.getSjSwjg before the walk starts.
		if (SwjgUtil.getSwjgYxw(swjgdm).length() > 7) { // 若是县市及以下，则上溯至县市级机关，其余不变
			swjgdm = SwjgUtil.getSjSwjg(swjgdm).getSwjgDm();
		}

		List<Map<String, String>> returnList = new ArrayList<Map<String, String>>();
		SwjgVo swjgVo = null;
		HashMap<String, String> map = null;
		List<SwjgVo> swjgList = new ArrayList<SwjgVo>();
		swjgList.add(SwjgUtil.getSwjgVo(swjgdm));
		// Breadth-first walk: remove(0) takes the oldest entry and each kept entry appends its
		// direct children at the end, so output runs level by level.
		while (!swjgList.isEmpty()) {
			swjgVo = swjgList.remove(0);
			// Entries come from SwjgUtil.getSwjgVo, so a null is skipped here instead of ending
			// the walk.
			if (null == swjgVo) {

				continue;
			}
			String swjgDm = swjgVo.getSwjgDm();
			// jgjcDm must be numeric; parseInt throws NumberFormatException outside the try below,
			// so the request fails before write.
			int jgjc = Integer.parseInt(swjgVo.getJgjcDm());
			// A rejected entry is dropped with its whole subtree, because its children are never
			// queued: jgjc "42" is cut off, "41" is kept and expanded.
			if (SwjgUtil.getSwjgYxw(swjgDm).length() > 7 || jgjc > 41) { // 只保留县市级及以上且机构级次不超过41的机关
				continue;
			} else {
				map = new HashMap<String, String>();
				map.put("ID", swjgDm);
				map.put("MC", swjgVo.getSwjgmc());
				map.put("PID", swjgVo.getSjswjgDm());
				returnList.add(map);
				swjgList.addAll(getXjSwjg(swjgVo.getSwjgDm()));
			}
		}

		try {
			write(JSONArray.fromObject(returnList).toString());
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	//判断子税务机关是否为父税务机关的下级-层级关系
	private static boolean isXjswjg(String sjSwjg, String targetSwjg){
		// Any target sharing this prefix passes, at any depth, not only direct children; a null
		// targetSwjg throws NullPointerException.
		String swjgYxw = SwjgUtil.getSwjgYxw(sjSwjg);
		if (targetSwjg.startsWith(swjgYxw)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Collects direct children of swjgDm: rows of DM_GY_SWJG_HBGL whose column 4 equals swjgDm,
	 * each turned into a SwjgVo from column 0. Only the first swjgbz value is used, matched
	 * against column 3; with none given, as both callers do, no flag filter applies. A null table
	 * yields an empty list.
	 */
	private static List<SwjgVo> getXjSwjg(String swjgDm, String... swjgbz){
		
		List<SwjgVo> xjswjgList = new ArrayList<SwjgVo>();
		List swjgList = BaseCodeManager.getResultList("DM_GY_SWJG_HBGL");
		if(swjgList==null){
			return xjswjgList;
		}
		
		List swjgBo = null;
		for(int i=0; i<swjgList.size(); i++){
			swjgBo = (ArrayList)swjgList.get(i);
			String sjswjgdm = (String) swjgBo.get(4);
			if((swjgbz==null||swjgbz.length<=0||swjgbz[0].equals(swjgBo.get(3)))&&swjgDm.equals(sjswjgdm)) 
				xjswjgList.add(SwjgUtil.getSwjgVo((String) swjgBo.get(0)));
		}
		return xjswjgList;
	}

}
