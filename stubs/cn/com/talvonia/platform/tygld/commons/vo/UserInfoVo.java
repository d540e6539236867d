/*
 * Stand-in for the platform's signed-in user, as the sign-in puts it in the session.
 */
package cn.com.talvonia.platform.tygld.commons.vo;

import java.io.Serializable;

public class UserInfoVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String userid;
    private final String username;
    private final String swjgDm;

    public UserInfoVo(String userid, String username, String swjgDm) {
        this.userid = userid;
        this.username = username;
        this.swjgDm = swjgDm;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getSwjgDm() {
        return swjgDm;
    }
}
