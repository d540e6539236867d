/*
 * Stand-in for the platform foundation's data access: statements are run by their name (see
 * DAOFactory); a transaction binds one connection to the calling thread.
 */
package cn.com.jdls.foundation.dao;

public interface IDAO {

    DAOParamGenerator getDAOParamGenerator();

    DAOResult select(String statementName, DAOParam param);

    DAOResult update(String statementName, DAOParam param);

    void beginTransaction(String database);

    void endTransaction(String database, boolean commit);
}
