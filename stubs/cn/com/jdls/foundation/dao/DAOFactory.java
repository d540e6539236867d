/*
 * Stand-in for the platform foundation's data-access factory, over one H2 database
 * (wscl_database). The JDBC URL is the setting "url" of the project resource
 * wslz/database.properties, overridden by the system property wslz.db.url. At start the
 * project's schema (wslz/schema.sql) is applied without dropping what the database holds, and
 * the project's named statements are read from wslz/statements.xml.
 */
package cn.com.jdls.foundation.dao;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.h2.jdbcx.JdbcConnectionPool;

public class DAOFactory {

    private static final Logger LOG = Logger.getLogger(DAOFactory.class);

    public static final String URL_PROPERTY = "wslz.db.url";

    private static DAOFactory instance;

    private final JdbcConnectionPool pool;
    private final Properties statements;
    private final JdbcDAO dao;

    private DAOFactory() {
        Properties settings = new Properties();
        try {
            settings.load(resource("wslz/database.properties"));
        } catch (Exception e) {
            throw new IllegalStateException("wslz/database.properties cannot be read", e);
        }
        String url = System.getProperty(URL_PROPERTY, settings.getProperty("url"));
        LOG.info("wscl_database: " + url);
        pool = JdbcConnectionPool.create(url, settings.getProperty("user", "sa"),
                settings.getProperty("password", ""));
        statements = loadXml("wslz/statements.xml");
        applySchema();
        dao = new JdbcDAO(pool, statements);
    }

    public static synchronized DAOFactory getInstance() {
        if (instance == null) {
            instance = new DAOFactory();
        }
        return instance;
    }

    public IDAO getDao() {
        return dao;
    }

    public IDAO getDao(String name) {
        return dao;
    }

    /** The data access that also runs SQL text of the project's other resources. */
    public JdbcDAO getJdbcDao() {
        return dao;
    }

    /** Reads a Properties XML resource of the project; a missing one gives no entries. */
    public static Properties loadXml(String name) {
        Properties properties = new Properties();
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(name);
        if (in == null) {
            in = DAOFactory.class.getClassLoader().getResourceAsStream(name);
        }
        if (in == null) {
            LOG.warn("resource " + name + " not found");
            return properties;
        }
        try {
            properties.loadFromXML(in);
        } catch (Exception e) {
            throw new IllegalStateException(name + " cannot be read", e);
        }
        return properties;
    }

    static Reader resource(String name) {
        InputStream in = DAOFactory.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException("resource " + name + " not found");
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    private void applySchema() {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        try (Reader reader = resource("wslz/schema.sql");
             Connection connection = pool.getConnection();
             Statement statement = connection.createStatement()) {
            for (int n; (n = reader.read(buffer)) > 0;) {
                text.append(buffer, 0, n);
            }
            for (String sql : text.toString().split(";\\s*(\\r?\\n|$)")) {
                if (!sql.replaceAll("(?m)^\\s*--.*$", "").trim().isEmpty()) {
                    statement.execute(sql);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("schema cannot be applied", e);
        }
    }
}
