/*
 * Declares an empty Struts2 action class bound to the /wtgl/szhy namespace.
 */
package cn.com.talvonia.wslz.web.action.szhy;

import org.apache.struts2.convention.annotation.Namespace;

@Namespace("/wtgl/szhy")
public class SzhyAction {

}
