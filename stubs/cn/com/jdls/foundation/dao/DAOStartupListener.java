/*
 * Stand-in for the platform's start-up of its data access: opens wscl_database and applies the
 * project's schema when the web application starts.
 */
package cn.com.jdls.foundation.dao;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class DAOStartupListener implements ServletContextListener {

    @Override
    public void contextInitialized(ServletContextEvent event) {
        DAOFactory.getInstance();
    }

    @Override
    public void contextDestroyed(ServletContextEvent event) {
    }
}
