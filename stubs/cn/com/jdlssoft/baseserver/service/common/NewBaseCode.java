/*
 * Stand-in for the platform's code-table cache control.
 */
package cn.com.jdlssoft.baseserver.service.common;

import cn.com.talvonia.bonde.basecode.BaseCodeManager;

public class NewBaseCode {

    private static final NewBaseCode INSTANCE = new NewBaseCode();

    public static NewBaseCode getInstance() {
        return INSTANCE;
    }

    /** Drops the cached table, so its next use reads it again. */
    public void reload(String name) {
        BaseCodeManager.reload(name);
    }
}
