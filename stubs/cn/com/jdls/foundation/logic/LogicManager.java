/*
 * Stand-in for the platform foundation's logic manager. A logic is one of the project's named
 * queries in wslz/logic.xml, written with ":name" parameters that take the request map's values
 * (an empty value binds as NULL). The result is paged by pageId (1-based) and pageLines, and
 * answered as error ("0" when it worked, else the failure), recordCount (all matching rows) and
 * queryResult (a DataSet of the page).
 */
package cn.com.jdls.foundation.logic;

import cn.com.jdls.foundation.action.BaseVO;
import cn.com.jdls.foundation.dao.DAOFactory;
import cn.com.jdls.foundation.dao.DAOResult;
import cn.com.jdls.foundation.dao.DataSet;
import cn.com.jdls.foundation.dao.JdbcDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class LogicManager {

    private static LogicManager instance;

    private final Properties logics = DAOFactory.loadXml("wslz/logic.xml");

    public static synchronized LogicManager getInstance() {
        if (instance == null) {
            instance = new LogicManager();
        }
        return instance;
    }

    public void handle(String logicName, BaseVO baseVO) {
        String text = logics.getProperty(logicName);
        if (text == null) {
            baseVO.setResponseObject("error", "no logic named " + logicName);
            return;
        }
        Map<String, Object> request = baseVO.getRequestDataMap();
        List<Object> params = new ArrayList<Object>();
        String sql = bindNames(text, request, params);
        JdbcDAO dao = DAOFactory.getInstance().getJdbcDao();
        DAOResult count = dao.execute(logicName, "SELECT COUNT(*) FROM (" + sql + ") T", params, true);
        if (!count.isSuccess()) {
            baseVO.setResponseObject("error", count.getError());
            return;
        }
        int lines = number(request.get("pageLines"), 0);
        if (lines > 0) {
            int page = Math.max(number(request.get("pageId"), 1), 1);
            sql = sql + " LIMIT " + lines + " OFFSET " + (long) (page - 1) * lines;
        }
        DAOResult rows = dao.execute(logicName, sql, params, true);
        if (!rows.isSuccess()) {
            baseVO.setResponseObject("error", rows.getError());
            return;
        }
        DataSet dataSet = rows.toDataSet(0);
        baseVO.setResponseObject("error", "0");
        baseVO.setResponseObject("recordCount", count.toDataSet(0).getDataRow(0).getFieldValueByIndex(0));
        baseVO.setResponseObject("queryResult", dataSet);
    }

    private static int number(Object value, int otherwise) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Replaces each :name outside quotes by ? and collects its value. */
    private static String bindNames(String text, Map<String, Object> request, List<Object> params) {
        StringBuilder sql = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\'') {
                quoted = !quoted;
            }
            boolean start = !quoted && c == ':' && i + 1 < text.length()
                    && Character.isJavaIdentifierStart(text.charAt(i + 1))
                    && (i == 0 || text.charAt(i - 1) != ':');
            if (!start) {
                sql.append(c);
                continue;
            }
            int end = i + 1;
            while (end < text.length() && Character.isJavaIdentifierPart(text.charAt(end))) {
                end++;
            }
            Object value = request.get(text.substring(i + 1, end));
            params.add(value == null || value.toString().trim().isEmpty() ? null : value.toString());
            sql.append('?');
            i = end - 1;
        }
        return sql.toString();
    }
}
