/*
 * Converts rows from the DataRow and DataSet query API into Java objects. Two overloads return
 * plain maps whose keys are the lowercased column labels turned into camelCase. The other two
 * create a VO by reflection and fill it through castMapToVO, which matches fields to columns while
 * ignoring underscores and case. Failures are logged rather than thrown, so callers can receive
 * null or partly filled VOs.
 */
package cn.com.talvonia.wslz.commons.utils;

import cn.com.jdls.foundation.dao.DataRow;
import cn.com.jdls.foundation.dao.DataSet;
import cn.com.jdls.foundation.util.StringUtil;
import cn.com.jdlssoft.baseserver.service.common.DateUtilities;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DaoResultUtil {
	private DaoResultUtil(){
		
	}
	private static final Logger LOG = Logger.getLogger(DaoResultUtil.class);
	/**
	 * Map keys here stay as lowercase labels with their underscores, because getValueFromMap
	 * strips the underscores when matching. If clazz cannot be instantiated, the error is logged
	 * and null is returned.
	 */
	public static Object buildQueryResult(
			DataRow dataRow, Class clazz) {
		Map onemap = new HashMap();

			for (int i = 0; i < dataRow.getDataList().size(); i++) {
				onemap.put(dataRow.getColumnMetaData(i).getLabel()
						.toLowerCase(), dataRow.getFieldValueByIndex(i));
			}
		Object vo = null;
		try {
			vo = Class.forName(clazz.getName()).newInstance();
		} catch (Exception e) {
			LOG.error("\u53cd\u5c04\u521b\u5efaVO\u5b9e\u4f8b\u65f6\u53d1\u751f\u9519\u8bef\uff01",e);
		}
		castMapToVO(onemap, vo);
		return vo;

	}
	
	/**
	 * Column SWJG_DM becomes the key swjgDm; a later label that converts to the same key
	 * overwrites the earlier one.
	 */
	public static Map buildQueryResult(
			DataRow dataRow) {
		Map onemap = new HashMap();

			for (int i = 0; i < dataRow.getDataList().size(); i++) {
				onemap.put(
						replaceDownLine(dataRow.getColumnMetaData(i).getLabel()
						.toLowerCase()), dataRow.getFieldValueByIndex(i));
			}
		return onemap;

	}
	
	
	/**
	 * Walks the DataSet cursor once and adds one element per row: a filled VO, or null when
	 * instantiation fails.
	 */
	public static List buildQueryResult(DataSet dataSet,
			Class clazz) {
		List resultlist = new ArrayList();
		while (dataSet.hasNext()) {
			DataRow dataRow = (DataRow) dataSet.next();
			Map onemap = new HashMap();

			for (int i = 0; i < dataRow.getDataList().size(); i++) {
				onemap.put(dataRow.getColumnMetaData(i).getLabel()
						.toLowerCase(), dataRow.getFieldValueByIndex(i));
			}
			Object vo = null;
			try {
				vo = Class.forName(clazz.getName()).newInstance();
			} catch (Exception e) {
				LOG.error("\u53cd\u5c04\u521b\u5efaVO\u5b9e\u4f8b\u65f6\u53d1\u751f\u9519\u8bef\uff01",e);
			}
			castMapToVO(onemap, vo);
			resultlist.add(vo);
		}

		return resultlist;

	}
	
	
	/**
	 * Each setter is looked up as set plus the capitalised field name, with exactly the field's
	 * type, among the methods declared in the class being scanned. A field without such a setter
	 * throws, and the catch skips it.
	 */
	private static void castMapToVO(Map inMap,
			Object target) {
		if (null == target) {
			return;
		}
		Class clazz = target.getClass();
		Field[] fields = null;
		String fieldname = null;

		Method method = null;
		Object value = null;
		
		
			// walk up the class hierarchy so inherited fields are filled as well
			do {
				fields = clazz.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					try {
						fieldname = fields[i].getName();
						if(!"serialVersionUID".equals(fieldname)){
							Class[] parameterTypes = { fields[i].getType() };
							method = clazz.getDeclaredMethod("set"
									+ fieldname.substring(0, 1).toUpperCase()
									+ fieldname.substring(1), parameterTypes);
							// For example, field swjgDm becomes SWJGDM, which matches the key
							// swjg_dm once its underscore is removed and case is ignored.
							value = getValueFromMap(fieldname.toUpperCase(), inMap);
							// Values are treated as strings and parsed into the field's wrapper
							// type below; a value that StringUtil reports as null leaves the field
							// unset.
							if (!StringUtil.isNullString((String) value)) {
								String type = fields[i].getType().getName();
								
								
								if ("java.lang.String".equals(type)) {
									Object[] setObject = { StringUtil
											.trim((String) value) };
									method.invoke(target, setObject);
								} else if ("java.util.Date".equals(type)) {
									Object[] setObject = { DateUtilities.parseDate(
											(String) value, "yyyy-MM-dd") };
									method.invoke(target, setObject);
								} else if ("java.lang.Integer".equals(type)) {
									Object[] setObject = { Integer
											.valueOf((String) value) };
									method.invoke(target, setObject);
								} else if ("java.lang.Long".equals(type)) {
									Object[] setObject = { Long
											.valueOf((String) value) };
									method.invoke(target, setObject);
								} else if ("java.lang.Float".equals(type)) {
									Object[] setObject = { Float
											.valueOf((String) value) };
									method.invoke(target, setObject);
								} else if ("java.lang.Double".equals(type)) {
									Object[] setObject = { Double
											.valueOf((String) value) };
									method.invoke(target, setObject);
								}else {
									LOG.info("\u7c7b\u578b\u4e3a\uff1a"+type+"\u7684\u53c2\u6570\u672a\u653e\u5165VO\u3002");
								}
							}
						}
					} catch (Exception e) {
						LOG.error("Map\u8f6c\u6362\u53d1\u751f\u9519\u8bef\uff01",e);
					} 
				}
				// Superclass fields are filled next, with each setter looked up in the class that
				// declares its field.
				clazz = clazz.getSuperclass();
			} while (clazz != null && !Object.class.equals(clazz));

		

	}

	/**
	 * Produces one camelCase map per row, like the single-row overload; an empty DataSet gives an
	 * empty list.
	 */
	public static List buildQueryResult(
			DataSet dataSet) {
		List resultlist = new ArrayList();
		if (dataSet.hasNext()) {
			while (dataSet.hasNext()) {
				DataRow dataRow = (DataRow) dataSet.next();
				Map onemap = new HashMap();

					for (int i = 0; i < dataRow.getDataList().size(); i++) {
						onemap.put(replaceDownLine(dataRow.getColumnMetaData(i).getLabel()
								.toLowerCase()), dataRow.getFieldValueByIndex(i));
					}
					resultlist.add(onemap);

			}
		}
		return resultlist;

	}

	/**
	 * Drops each underscore and upper-cases the character after it, so swjg_dm gives swjgDm and a
	 * trailing underscore is dropped (a_ gives a).
	 */
	private static String replaceDownLine(String key) {
		char[] chars = key.toLowerCase().toCharArray();
		int charsLen = chars.length;
		StringBuilder buffer = new StringBuilder("");
		for (int i = 0; i < charsLen; i++) {
			if (chars[i] == '_') {
				if (i < charsLen - 1) {
					buffer.append(String.valueOf(chars[i + 1]).toUpperCase());
					i++;
				}
			} else {
				buffer.append(chars[i]);
			}
		}
		return buffer.toString();
	}
	
	/**
	 * Scans every key and returns the first one that equals fieldName once underscores are removed
	 * and case is ignored; HashMap order decides between ties, and null means no match.
	 */
	private static Object getValueFromMap(String fieldName, Map map){
		for(Object item : map.entrySet()){
			String key = (String) ((Map.Entry)item).getKey();
			if(fieldName.equalsIgnoreCase(key.replaceAll("_", ""))){
				return map.get(key);
			}
		}
		return null;
	}
}
