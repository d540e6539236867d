/*
 * Stand-in for the platform's common helper: only the member the project calls.
 */
package cn.com.talvonia.platform.commons.utils;

import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;

public class CommonUtil {

    private CommonUtil() {
    }

    /** The service registered as type's name + "_" + suffix, else the one registered as type's name. */
    public static Object getInstanceBySuf(String suffix, Class<?> type) {
        Object service = BondeInterfaceFactory.getInstance().getInterface(type.getName() + "_" + suffix);
        return service != null ? service : BondeInterfaceFactory.getInstance().getInterface(type);
    }
}
