/*
 * Stand-in for the platform's sign-in, which is not rebuilt: GET /login?userId= signs in an
 * officer of the staff table (DM_GY_SWRY) with no password, putting the user and the user's
 * authority into the session under the names the actions read. An unknown officer is refused.
 */
package cn.com.talvonia.platform.tygld.web.login;

import cn.com.jdls.foundation.dao.DAOFactory;
import cn.com.jdls.foundation.dao.DAOParamGenerator;
import cn.com.jdls.foundation.dao.DAOResult;
import cn.com.jdls.foundation.dao.DataRow;
import cn.com.jdls.foundation.dao.IDAO;
import cn.com.talvonia.platform.tygld.commons.vo.UserInfoVo;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class LoginServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        IDAO dao = DAOFactory.getInstance().getDao();
        DAOParamGenerator params = dao.getDAOParamGenerator();
        params.addFirstSqlParam(request.getParameter("userId"));
        DAOResult result = dao.select("LoginServlet.queryUser", params.getDAOParam());
        response.setContentType("text/plain;charset=UTF-8");
        if (!result.isSuccess() || result.toDataSet(0).isEmpty()) {
            response.sendError(HttpServletResponse.SC_FORBIDDEN, "unknown user");
            return;
        }
        DataRow user = result.toDataSet(0).getDataRow(0);
        String userId = user.getFieldValueByIndex(0);
        String swjgDm = user.getFieldValueByIndex(2);
        HttpSession session = request.getSession(true);
        session.setAttribute("loginuserid", userId);
        session.setAttribute("loginUserSwjgdm", swjgDm);
        session.setAttribute("swjgdm", swjgDm);
        session.setAttribute("loginUserInfo", new UserInfoVo(userId, user.getFieldValueByIndex(1), swjgDm));
        response.getWriter().write(userId + " " + swjgDm);
    }
}
