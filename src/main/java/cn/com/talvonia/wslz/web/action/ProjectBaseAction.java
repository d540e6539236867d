package cn.com.talvonia.wslz.web.action;

import cn.com.talvonia.platform.tygld.web.actions.common.CommonAction;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.interceptor.ServletRequestAware;

/**
 * Base of the project's actions that read the servlet request directly: Struts hands it in as
 * request before the action runs.
 */
public abstract class ProjectBaseAction extends CommonAction implements ServletRequestAware {

	private static final long serialVersionUID = 1L;

	protected HttpServletRequest request;

	@Override
	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}
}
