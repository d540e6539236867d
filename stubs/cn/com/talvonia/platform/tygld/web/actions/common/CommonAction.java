/*
 * Stand-in for the platform's base class of Struts actions: the request's parameters, the
 * servlet objects, and writing an answer (a ResultVO as JSON, a String as it is) in UTF-8.
 */
package cn.com.talvonia.platform.tygld.web.actions.common;

import cn.com.talvonia.bonde.commons.vo.ResultVO;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;

import com.opensymphony.xwork2.ActionSupport;

public abstract class CommonAction extends ActionSupport {

    private static final long serialVersionUID = 1L;

    protected static final Logger LOG = Logger.getLogger(CommonAction.class);

    public HttpServletRequest getRequest() {
        return ServletActionContext.getRequest();
    }

    public HttpServletResponse getResponse() {
        return ServletActionContext.getResponse();
    }

    public HttpSession getSession() {
        return getRequest().getSession();
    }

    public String getParamter(String name) {
        return getRequest().getParameter(name);
    }

    /** Each request parameter's first value, by name. */
    public Map<String, Object> getRequestMap() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        for (Enumeration<String> names = getRequest().getParameterNames(); names.hasMoreElements();) {
            String name = names.nextElement();
            map.put(name, getRequest().getParameter(name));
        }
        return map;
    }

    public void write(ResultVO resultVO) throws IOException {
        write(String.valueOf(resultVO), "application/json;charset=UTF-8");
    }

    public void write(String text) throws IOException {
        write(text, "text/html;charset=UTF-8");
    }

    private void write(String text, String contentType) throws IOException {
        HttpServletResponse response = getResponse();
        response.setContentType(contentType);
        response.setCharacterEncoding("UTF-8");
        response.getWriter().write(text);
        response.getWriter().flush();
    }
}
