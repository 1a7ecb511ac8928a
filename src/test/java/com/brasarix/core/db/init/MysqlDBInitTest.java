/*
 * Runs the DBInitTest cases with MysqlDBInit against a MySQL or MariaDB server, through the
 * MariaDB driver.
 */
package com.brasarix.core.db.init;

import java.sql.SQLException;

import javax.sql.DataSource;

import org.mariadb.jdbc.MariaDbDataSource;

/**
 * Needs a MySQL or MariaDB server with the database iam; .ci/run starts one.
 */
public class MysqlDBInitTest extends DBInitTest {

    @Override
    protected DataSource dataSource() throws SQLException {
        // The system properties mysql.url, mysql.user and mysql.password override these local
        // defaults, so the tests can use another server without code changes.
        MariaDbDataSource dataSource = new MariaDbDataSource(System.getProperty("mysql.url", "jdbc:mariadb://localhost:3306/iam"));
        dataSource.setUser(System.getProperty("mysql.user", "iam"));
        dataSource.setPassword(System.getProperty("mysql.password", "iam"));
        return dataSource;
    }

    @Override
    protected DBInit newDBInit() {
        return new MysqlDBInit();
    }
}
