/*
 * Stand-in for the platform foundation's data access object, on JDBC: runs the named statements
 * of wslz/statements.xml (and SQL text of the project's other resources) with "?" parameters.
 * beginTransaction binds one connection to the thread until endTransaction commits or rolls
 * back; without a transaction each statement commits by itself.
 */
package cn.com.jdls.foundation.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.h2.jdbcx.JdbcConnectionPool;

public class JdbcDAO implements IDAO {

    private static final Logger LOG = Logger.getLogger(JdbcDAO.class);

    private static final ThreadLocal<Connection> TRANSACTION = new ThreadLocal<Connection>();

    private final JdbcConnectionPool pool;
    private final Properties statements;

    JdbcDAO(JdbcConnectionPool pool, Properties statements) {
        this.pool = pool;
        this.statements = statements;
    }

    @Override
    public DAOParamGenerator getDAOParamGenerator() {
        return new DAOParamGenerator();
    }

    @Override
    public DAOResult select(String statementName, DAOParam param) {
        return run(statementName, statements.getProperty(statementName), param.getParams(), true);
    }

    @Override
    public DAOResult update(String statementName, DAOParam param) {
        return run(statementName, statements.getProperty(statementName), param.getParams(), false);
    }

    /** Runs SQL text of a project resource; query tells a SELECT from a change. */
    public DAOResult execute(String name, String sql, List<Object> params, boolean query) {
        return run(name, sql, params, query);
    }

    @Override
    public void beginTransaction(String database) {
        Connection old = TRANSACTION.get();
        if (old != null) {
            LOG.warn("a transaction left open on this thread is rolled back");
            close(old, false);
        }
        try {
            Connection connection = pool.getConnection();
            connection.setAutoCommit(false);
            TRANSACTION.set(connection);
        } catch (SQLException e) {
            throw new IllegalStateException("transaction cannot begin", e);
        }
    }

    @Override
    public void endTransaction(String database, boolean commit) {
        Connection connection = TRANSACTION.get();
        TRANSACTION.remove();
        if (connection != null) {
            close(connection, commit);
        }
    }

    private static void close(Connection connection, boolean commit) {
        try {
            if (commit) {
                connection.commit();
            } else {
                connection.rollback();
            }
        } catch (SQLException e) {
            LOG.error("transaction end failed", e);
        } finally {
            try {
                connection.setAutoCommit(true);
                connection.close();
            } catch (SQLException e) {
                LOG.error("connection close failed", e);
            }
        }
    }

    private DAOResult run(String name, String sql, List<Object> params, boolean query) {
        if (sql == null) {
            LOG.error("no statement named " + name);
            return new DAOResult(false, "no statement named " + name, null, 0);
        }
        Connection bound = TRANSACTION.get();
        Connection connection = null;
        try {
            connection = bound != null ? bound : pool.getConnection();
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                if (query) {
                    bind(statement, params);
                    return new DAOResult(true, null, read(statement.executeQuery()), 0);
                }
                if (!params.isEmpty() && allLists(params)) {
                    int count = 0;
                    for (Object row : params) {
                        bind(statement, (List<?>) row);
                        statement.addBatch();
                    }
                    for (int n : statement.executeBatch()) {
                        count += Math.max(n, 0);
                    }
                    return new DAOResult(true, null, null, count);
                }
                bind(statement, params);
                return new DAOResult(true, null, null, statement.executeUpdate());
            }
        } catch (SQLException e) {
            LOG.error("statement " + name + " failed: " + e.getMessage());
            return new DAOResult(false, e.getMessage(), null, 0);
        } finally {
            if (bound == null && connection != null) {
                try {
                    connection.close();
                } catch (SQLException e) {
                    LOG.error("connection close failed", e);
                }
            }
        }
    }

    private static boolean allLists(List<Object> params) {
        for (Object param : params) {
            if (!(param instanceof List)) {
                return false;
            }
        }
        return true;
    }

    private static void bind(PreparedStatement statement, List<?> params) throws SQLException {
        for (int i = 0; i < params.size(); i++) {
            Object value = params.get(i);
            statement.setObject(i + 1, value == null ? null : value.toString());
        }
    }

    private static DataSet read(ResultSet resultSet) throws SQLException {
        DataSet dataSet = new DataSet();
        ResultSetMetaData meta = resultSet.getMetaData();
        while (resultSet.next()) {
            DataRow row = new DataRow();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                row.add(meta.getColumnLabel(i), resultSet.getString(i));
            }
            dataSet.add(row);
        }
        resultSet.close();
        return dataSet;
    }
}
