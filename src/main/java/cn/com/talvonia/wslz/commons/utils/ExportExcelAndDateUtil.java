/*
 * Builds an .xls file with jxl and streams it to the response as a download of mailing order
 * records, and also formats the current time as a string. yjddxxExportExcel lays out fixed rows: a
 * merged title in row 0, a date line in row 1, headers in row 2 from addSheetHead, records from
 * row 3, then a footer with the record count and sign-off fields. Errors are logged and never
 * rethrown, so the caller cannot tell a failed export from a finished one.
 */
package cn.com.talvonia.wslz.commons.utils;

import cn.com.jdls.foundation.util.StringUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import jxl.JXLException;
import jxl.SheetSettings;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.log4j.Logger;

/**
 * 导出Excel并获取系统时间
 * @ClassName: ExportExcelAndDateUtil 
 */
public class ExportExcelAndDateUtil {
	
	private static Logger log = Logger.getLogger(ExportExcelAndDateUtil.class);
	
	/**
	 * 获取时间字符串
	 */
	public static String getDateStr(String formatType) {
		// A pattern that StringUtil reports as null falls back to yyyy-MM-dd. A new
		// SimpleDateFormat is created on each call because instances of that class are not
		// thread-safe to share.
		if (StringUtil.isNullString(formatType)) {
			formatType = "yyyy-MM-dd";
		}
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat myFmt = new SimpleDateFormat(
				formatType);
		return myFmt.format(cal.getTime());
	}
	


	/**
	 * 导出邮寄订单信息
	 */
	public static void yjddxxExportExcel(HttpServletResponse response, List<String> headNames, List<String> fieldNames, JSONArray gridDataArray) {
		WritableWorkbook wwb = null;
		OutputStream os = null;
		
			try {
				// Clears headers and buffered output already on the response before the file
				// headers are set; if the response is already committed, reset throws and the
				// export ends in the catch.
				response.reset();
				String time = getDateStr("yyyyMMddHHmmss");
				// The 14-digit timestamp from getDateStr makes the file name differ from one
				// second to the next.
				response.setHeader("Content-disposition", "attachment; filename="+ "yjddxx" + time +".xls");
				response.setContentType("APPLICATION/msexcel");
				os = response.getOutputStream();
				wwb = Workbook.createWorkbook(os);
				WritableSheet ws = wwb.createSheet("\u90ae\u5bc4\u8ba2\u5355\u4fe1\u606f", 1);
				// Columns 1, 2 and 8 get width 40 and the rest get 20; column 3 is never set, so
				// it keeps jxl's default width.
				ws.setColumnView(0, 20);
				ws.setColumnView(1, 40);
				ws.setColumnView(2, 40);
				ws.setColumnView(4, 20);
				ws.setColumnView(5, 20);
				ws.setColumnView(6, 20);
				ws.setColumnView(7, 20);
				ws.setColumnView(8, 40);
				ws.setColumnView(9, 20);
				ws.setColumnView(10, 20);
				ws.setColumnView(11, 20);
				ws.setColumnView(12, 20);
				// 设置字体
				WritableFont titleFont = new WritableFont(WritableFont.ARIAL,
						15, WritableFont.BOLD, false,
						UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableFont bodyFont = new WritableFont(WritableFont.ARIAL, 10,
						WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
						Colour.BLACK);
	
				// 设置第一行
				ws.mergeCells(0, 0, 6, 0);
				WritableCellFormat wcf_title = new WritableCellFormat(titleFont);
				wcf_title.setVerticalAlignment(VerticalAlignment.CENTRE); // 设置垂直居中
				wcf_title.setAlignment(Alignment.CENTRE);
				ws.addCell(new Label(0, 0, "\u4ea4\u63a5\u6e05\u5355\uff08\u4e00\u5f0f\u4e09\u4efd\uff09", wcf_title));
	
				// 设置第二行
				ws.mergeCells(0, 1, 6, 1);
				WritableCellFormat wcf_date = new WritableCellFormat(bodyFont);
				wcf_date.setVerticalAlignment(VerticalAlignment.CENTRE); // 设置垂直居中
				wcf_date.setAlignment(Alignment.RIGHT);
				Date d = new Date();
				DateFormat df = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5");
				String date = df.format(d);
				ws.addCell(new Label(0, 1, "\u65e5\u671f\uff1a " + date, wcf_date));
	
				// 表头
				addSheetHead(ws, headNames);
	
				// 冻结
				SheetSettings ss = ws.getSettings();
				// Freezing the first 3 rows keeps the title, date and header rows in view while
				// the records scroll.
				ss.setVerticalFreeze(3);
				// 填写报表内容
				int row = 3;
				// Body cells get thin borders and wrapping, so long values wrap inside their
				// columns instead of spilling over.
				WritableCellFormat wcf_body = new WritableCellFormat(bodyFont);
				wcf_body.setBorder(Border.ALL, BorderLineStyle.THIN);
				wcf_body.setVerticalAlignment(VerticalAlignment.CENTRE); // 设置垂直居中
				wcf_body.setAlignment(Alignment.LEFT);
				wcf_body.setWrap(true); // 设置自动换行
				// Each JSON record becomes one row. headNames and fieldNames are matched by
				// position, so the j-th field lands under the j-th header.
				for (int i = 0; i < gridDataArray.size(); i++) {
					JSONObject dataObject = gridDataArray.getJSONObject(i);
					String ztdm=dataObject.getString("clzt");
					// clzt is overwritten in the caller's own JSON object: code 6 maps to one
					// display label, and every other value, including a missing one, maps to the
					// other.
					if("6".equals(ztdm)){
						dataObject.put("clzt","\u5df2\u6253\u5370");
					}else{
						dataObject.put("clzt","\u672a\u6253\u5370");
					}
					for (int j = 0; j < fieldNames.size(); j++) {
						// A field missing from the record gives null from getString, which is then
						// passed to StringUtil.trim.
						String data = dataObject.getString(fieldNames.get(j));
						ws.addCell(new Label(j, row, StringUtil.trim(data), wcf_body));
					}
					row++;
				}
	
				// 总件数
				String total = row - 3 + "";
				// After the loop, row equals 3 plus the record count, so 5 records leave row at 8
				// and total at 5. The footer uses rows row and row + 1.
				ws.mergeCells(0, row, 2, row);
				WritableCellFormat wcf_total = new WritableCellFormat(bodyFont);
				wcf_total.setVerticalAlignment(VerticalAlignment.CENTRE); // 设置垂直居中
				wcf_total.setAlignment(Alignment.LEFT);
				ws.addCell(new Label(0, row, "\u603b\u4ef6\u6570\uff1a  \uff08" + total + "\uff09\u4ef6", wcf_total));
	
				// 交接人
				ws.mergeCells(3, row, 4, row);
				WritableCellFormat wcf_jjr = new WritableCellFormat(bodyFont);
				wcf_jjr.setVerticalAlignment(VerticalAlignment.CENTRE); // 设置垂直居中
				wcf_jjr.setAlignment(Alignment.LEFT);
				ws.addCell(new Label(3, row, "\u4ea4\u63a5\u4eba\uff1a", wcf_jjr));
	
				// 接收人
				ws.mergeCells(5, row, 6, row);
				WritableCellFormat wcf_jsr = new WritableCellFormat(bodyFont);
				wcf_jsr.setVerticalAlignment(VerticalAlignment.CENTRE); // 设置垂直居中
				wcf_jsr.setAlignment(Alignment.LEFT);
				ws.addCell(new Label(5, row, "\u63a5\u6536\u4eba\uff1a", wcf_jsr));
	
				// 备注
				ws.mergeCells(0, row + 1, 2, row + 1);
				WritableCellFormat wcf_bz = new WritableCellFormat(bodyFont);
				wcf_bz.setVerticalAlignment(VerticalAlignment.CENTRE); // 设置垂直居中
				wcf_bz.setAlignment(Alignment.LEFT);
				ws.addCell(new Label(0, row + 1, "\u5907\u6ce8\uff1a\u7a0e\u5c40\u4e00\u4efd\u7559\u5b58\uff0c\u90ae\u653f\u4fe9\u4efd", wcf_bz));
				
				// Cells are only written out by write, so an exception before this point skips to
				// the catch without writing the workbook.
				wwb.write();
		
			} catch (Exception e) {
				log.error("\u5bfc\u51faecxel\u8fc7\u7a0b\u4e2d\u51fa\u73b0\u5f02\u5e38", e);
			} finally {
				// Closes the workbook before its stream and then flushes. All three calls share
				// one try, so the first failure skips the rest and is only logged.
				try {
					wwb.close();
					os.close();
					response.flushBuffer();
				} catch (Exception e) {
					log.error("\u6587\u4ef6\u5b57\u8282\u8f93\u51fa\u6d41\u5173\u95ed\u5f02\u5e38", e);
				}
			}
	}
	
	/**
	 * Writes columnNames left to right into row 2, starting at column 0, bold and centred with
	 * thin borders, and returns the same sheet it was given.
	 */
	private static WritableSheet addSheetHead(WritableSheet ws, List<String> columnNames)
			throws WriteException, JXLException {
		WritableFont wf = new WritableFont(WritableFont.ARIAL, 10,
				WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		WritableCellFormat wcf = new WritableCellFormat(wf);
		wcf.setBorder(Border.ALL, BorderLineStyle.THIN);
		wcf.setVerticalAlignment(VerticalAlignment.CENTRE); // 设置垂直居中
		wcf.setAlignment(Alignment.CENTRE);

		int index = 0;
		for (String name : columnNames) {
			ws.addCell(new Label(index, 2, name, wcf));
			index++;
		}
		return ws;

	}

}
