/*
 * Finds a due date by counting working days forward from a start date, where a working day is any
 * date not in a holiday table. The table is loaded from the CS_GY_JJR base code list on the first
 * call and kept for all later calls; synchronized guards that lazy load.
 */
package cn.com.talvonia.wslz.commons.utils;

import cn.com.talvonia.bonde.basecode.BaseCodeManager;
import cn.com.talvonia.platform.commons.utils.DateUtil;
import cn.com.talvonia.wslz.commons.vo.HolidayVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JjrUtil {

	/** 节假日 **/
	private static Map jjrMap;
	
	private JjrUtil(){
		
	}
	/**
	 * 从起始日期起顺延指定的工作日天数，跳过节假日。
	 * 
	 * @param startDate
	 *            起始日期
	 * @param days
	 *            顺延的工作日天数
	 * 
	 * @return 顺延后的日期
	 */
	public synchronized static String getJjrSyrq(String startDate, int days) {
		if (null == jjrMap) {
			jjrMap = new HashMap();
			List list = BaseCodeManager.getResultList("CS_GY_JJR");
			int size = list.size();
			// Rows are read from last to first, so where ranges overlap the earlier row's VO ends
			// up stored for the shared dates. Keys ignore swjgDm, so the holidays of every office
			// apply.
			for (int i = size - 1; i > -1; i--) {
				List temp = (List) list.get(i);
				HolidayVO vo = new HolidayVO();

				vo.setSwjgDm((String) temp.get(0));
				vo.setYyyf((String) temp.get(1));
				vo.setJjrqsrq((String) temp.get(2));
				vo.setJjrzzrq((String) temp.get(3));
				vo.setJjrbz((String) temp.get(4));
				jjrMap.put(vo.getJjrqsrq(), vo);
				// A holiday runs from its start date through its end date (or is its start date alone).
				for (String rq = vo.getJjrqsrq(); rq.compareTo(vo.getJjrzzrq()) < 0;) {
					// Dates are compared as strings, so table dates must use the same format that
					// DateUtil.addDays returns.
					rq = DateUtil.addDays(rq, 1);
					jjrMap.put(rq, vo);
				}
			}
		}
		String tempDate = startDate;
		int workday = 0;
		// The start date itself is never counted: with days 2, start D and D+1 a holiday, the
		// result is D+3. Zero or fewer days returns startDate unchanged.
		while (workday < days) {
			tempDate = DateUtil.addDays(tempDate, 1);
			if (!jjrMap.containsKey(tempDate)) {
				workday++;
			}
		}

		return tempDate;
	}
}
