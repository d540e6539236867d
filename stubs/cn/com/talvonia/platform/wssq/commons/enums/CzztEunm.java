/*
 * Stand-in for the online service hall's operation states of an application.
 */
package cn.com.talvonia.platform.wssq.commons.enums;

public enum CzztEunm {
    DQS("03");

    public final String dm;

    CzztEunm(String dm) {
        this.dm = dm;
    }
}
