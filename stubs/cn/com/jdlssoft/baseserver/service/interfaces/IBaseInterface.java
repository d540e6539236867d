/*
 * Stand-in for the platform's marker of services offered to other programs.
 */
package cn.com.jdlssoft.baseserver.service.interfaces;

public interface IBaseInterface {
}
