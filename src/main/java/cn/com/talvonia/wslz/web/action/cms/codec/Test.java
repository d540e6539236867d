/*
 * Declares an empty class whose private constructor blocks outside instantiation.
 */
package cn.com.talvonia.wslz.web.action.cms.codec;

public class Test {
    private Test() {
    }
}
